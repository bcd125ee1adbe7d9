package us.renlavex.myfarebot.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.j_2;
import com.bumptech.glide.n.h_2;
import com.bumptech.glide.n.m_2;
import com.bumptech.glide.q.f_2;

public class GlideRequestManager extends j_2 {
    public GlideRequestManager(com.bumptech.glide.c glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void s(f_2 options) {
        f_2 applied = options;
        // Plain f_2 options are copied into a new GlideRequestOptions, so super.s always receives
        // the subclass type.
        if (!(options instanceof GlideRequestOptions)) {
            applied = (new GlideRequestOptions()).c(options);
        }

        super.s(applied);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> i(Class<ResourceType> resourceClass) {
        // Builds a GlideRequestBuilder, so every request chain started from this manager stays
        // typed.
        return new GlideRequestBuilder<>(this.e, this, resourceClass, this.f);
    }

    @Override
    public GlideRequestBuilder<Bitmap> j() {
        return (GlideRequestBuilder)super.j();
    }
}
