package us.renlavex.myfarebot.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.h_2;
import com.bumptech.glide.load.m_2;

/**
 * Each override narrows its return to GlideRequestBuilder, so chained calls keep this type. The
 * behavior comes from i_2.
 */
public class GlideRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {
    /**
     * Package-private. GlideRequestManager.i creates the instances.
     */
    GlideRequestBuilder(com.bumptech.glide.c glide, j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S(g_2 priority) {
        return (GlideRequestBuilder)super.S(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> V(h_2<Y> option, Y value) {
        return (GlideRequestBuilder)super.V(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W(com.bumptech.glide.load.g_2 key) {
        return (GlideRequestBuilder)super.W(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X(float multiplier) {
        return (GlideRequestBuilder)super.X(multiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Y(boolean enabled) {
        return (GlideRequestBuilder)super.Y(enabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Z(m_2<Bitmap> transformation) {
        return (GlideRequestBuilder)super.Z(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(boolean enabled) {
        return (GlideRequestBuilder)super.c0(enabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(com.bumptech.glide.q.e_2<TranscodeType> listener) {
        // Returns this after super.d0 instead of casting super's result, so adding a listener
        // always yields this same builder.
        super.d0(listener);
        return (GlideRequestBuilder) this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c(com.bumptech.glide.q.a<?> options) {
        return (GlideRequestBuilder)super.c(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder)super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(Class<?> resourceClass) {
        return (GlideRequestBuilder)super.g(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(com.bumptech.glide.load.o.j_2 strategy) {
        return (GlideRequestBuilder)super.h(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
        return (GlideRequestBuilder)super.format(format);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> p0(Object model) {
        // Like d0, p0 returns this builder rather than super's return value.
        super.p0(model);
        return (GlideRequestBuilder) this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R(int width, int height) {
        return (GlideRequestBuilder)super.R(width, height);
    }
}
