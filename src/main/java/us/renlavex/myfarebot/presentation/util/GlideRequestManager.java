/*
 * Request manager that hands out GlideRequestBuilder and stores its options as
 * GlideRequestOptions, so requests started from it keep the app's subclass types.
 */
package us.renlavex.myfarebot.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        RequestOptions applied = options;
        // Plain RequestOptions are copied into a new GlideRequestOptions, so the super call always receives
        // the subclass type.
        if (!(options instanceof GlideRequestOptions)) {
            applied = (new GlideRequestOptions()).apply(options);
        }

        super.setRequestOptions(applied);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builds the subclass directly from the inherited glide and context fields, tied to this
        // manager.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast relies on the base asBitmap building its builder through the overridden as.
        return (GlideRequestBuilder)super.asBitmap();
    }
}
