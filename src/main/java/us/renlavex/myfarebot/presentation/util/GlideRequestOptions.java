/*
 * Holds reusable image request settings such as size, format, caching and priority.
 * GlideRequestManager keeps its options as this subclass. Each method delegates to RequestOptions
 * and casts the result, except lock, which returns this.
 */
package us.renlavex.myfarebot.presentation.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override only narrows the return type to GlideRequestOptions, so chained option calls keep
 * this type. The behavior stays in RequestOptions.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // GlideRequestManager passes plain RequestOptions through apply on a new instance to turn them
        // into a GlideRequestOptions.
        return (GlideRequestOptions)super.apply(options);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // Locks the options and turns on auto clone, so later changes go to a copy and leave these
        // intact.
        return (GlideRequestOptions)super.autoClone();
    }

    @Override
    public GlideRequestOptions clone() {
        // Returns a copy with the same settings that can be changed without touching this
        // instance.
        return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions)super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses what the disk cache keeps and reuses for requests with these options.
        return (GlideRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        // Sets the pixel format used for decoding, for example PREFER_ARGB_8888 for full colour
        // with alpha.
        return (GlideRequestOptions)super.format(format);
    }

    @Override
    public GlideRequestOptions lock() {
        // Returns this rather than casting super's result, so a lock() call always yields this same
        // instance.
        super.lock();
        return (GlideRequestOptions) this;
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Sets a fixed target size in pixels, used in place of the view's measured size.
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        // Stores a typed value under the option key and replaces any earlier value for that key.
        return (GlideRequestOptions)super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
        // Mixed into the cache key, so a new key stops earlier cached results from being reused.
        return (GlideRequestOptions)super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        // Must be from 0 to 1; 0.25 loads at a quarter of the target width and height.
        return (GlideRequestOptions)super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean enabled) {
        return (GlideRequestOptions)super.skipMemoryCache(enabled);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean enabled) {
        return (GlideRequestOptions)super.useAnimationPool(enabled);
    }
}
