package us.renlavex.myfarebot.presentation.util;

import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.q.f_2;

/**
 * Each override only narrows the return type to GlideRequestOptions, so chained option calls keep
 * this type. The behavior stays in f_2.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {
    @Override
    public GlideRequestOptions c(com.bumptech.glide.q.a<?> options) {
        // GlideRequestManager.s passes plain f_2 options through c on a new instance to turn them
        // into a GlideRequestOptions.
        return (GlideRequestOptions)super.c(options);
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions)super.d();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions g(Class<?> resourceClass) {
        return (GlideRequestOptions)super.g(resourceClass);
    }

    @Override
    public GlideRequestOptions h(j_2 strategy) {
        return (GlideRequestOptions)super.h(strategy);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        return (GlideRequestOptions)super.format(format);
    }

    @Override
    public GlideRequestOptions Q() {
        // Returns this rather than casting super's result, so a Q() call always yields this same
        // instance.
        super.Q();
        return (GlideRequestOptions) this;
    }

    @Override
    public GlideRequestOptions R(int width, int height) {
        return (GlideRequestOptions)super.R(width, height);
    }

    @Override
    public GlideRequestOptions S(g_2 priority) {
        return (GlideRequestOptions)super.S(priority);
    }

    @Override
    public <Y> GlideRequestOptions V(h_2<Y> option, Y value) {
        return (GlideRequestOptions)super.V(option, value);
    }

    @Override
    public GlideRequestOptions W(com.bumptech.glide.load.g_2 key) {
        return (GlideRequestOptions)super.W(key);
    }

    @Override
    public GlideRequestOptions X(float multiplier) {
        return (GlideRequestOptions)super.X(multiplier);
    }

    @Override
    public GlideRequestOptions Y(boolean enabled) {
        return (GlideRequestOptions)super.Y(enabled);
    }

    @Override
    public GlideRequestOptions Z(m_2<Bitmap> transformation) {
        return (GlideRequestOptions)super.Z(transformation);
    }

    @Override
    public GlideRequestOptions c0(boolean enabled) {
        return (GlideRequestOptions)super.c0(enabled);
    }
}
