/*
 * Returns Glide's request manager for the context, cast to GlideRequestManager for its typed
 * builders.
 */
package us.renlavex.myfarebot.presentation.util;

import android.content.Context;

public final class GlideKt {
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager)com.bumptech.glide.Glide.with(context);
    }
}
