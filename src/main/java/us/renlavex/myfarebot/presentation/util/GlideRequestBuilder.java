/*
 * Holds one image request's model and options while GlideRequestManager.as or asBitmap builds it.
 * Most methods call the RequestBuilder version and cast its result, while listener and load return
 * this.
 */
package us.renlavex.myfarebot.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Each override narrows its return to GlideRequestBuilder, so chained calls keep this type. The
 * behavior comes from RequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private. GlideRequestManager.as creates the instances.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        // The cast needs the base method to return an object of this class, either this builder or
        // a copy of it.
        return (GlideRequestBuilder)super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder)super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        // The key becomes part of the cache key, so changing it stops earlier cached results from
        // being reused.
        return (GlideRequestBuilder)super.signature(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        // Glide accepts multipliers from 0 to 1; 0.5 loads at half the target width and height.
        return (GlideRequestBuilder)super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        // true bypasses the memory cache for this request.
        return (GlideRequestBuilder)super.skipMemoryCache(enabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Applies a bitmap transformation to the decoded image.
        return (GlideRequestBuilder)super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
        return (GlideRequestBuilder)super.useAnimationPool(enabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Returns this after super.listener instead of casting super's result, so adding a listener
        // always yields this same builder.
        super.listener(listener);
        return (GlideRequestBuilder) this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges the given options into this builder's options.
        return (GlideRequestBuilder)super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Gives a copy, so later option changes do not affect this builder.
        return (GlideRequestBuilder)super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder)super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // Controls what the disk cache writes and reads for this request.
        return (GlideRequestBuilder)super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
        // Picks the bitmap pixel format, such as ARGB_8888.
        return (GlideRequestBuilder)super.format(format);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Like listener, load returns this builder rather than super's return value.
        super.load(model);
        return (GlideRequestBuilder) this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Loads at this fixed pixel size instead of the target view's size.
        return (GlideRequestBuilder)super.override(width, height);
    }
}
