/*
 * Sets Glide's app-wide default options when Glide is built: decode preferring ARGB_8888, which
 * uses 4 bytes per pixel with alpha, and keep the memory cache on.
 */
package us.renlavex.myfarebot.presentation.util;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        builder.setDefaultRequestOptions((new RequestOptions()).format(DecodeFormat.PREFER_ARGB_8888).skipMemoryCache(false));
    }
}
