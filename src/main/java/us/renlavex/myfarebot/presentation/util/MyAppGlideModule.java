package us.renlavex.myfarebot.presentation.util;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.q.f_2;

public final class MyAppGlideModule extends com.bumptech.glide.o.a {
    @Override
    public void b(Context context, com.bumptech.glide.d_2 builder) {
        // Default options for every request: decode bitmaps preferring ARGB_8888, at four bytes
        // per pixel.
        builder.c((new f_2()).format(DecodeFormat.PREFER_ARGB_8888).Y(false));
    }
}
