/*
 * Initializer for a Kotlin lazy value: RequestParams passes INSTANCE to LazyKt.lazy, which calls
 * invoke once to build a Gson that formats dates with both date and time.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {

    public static final GsonFactory INSTANCE = new GsonFactory();

    GsonFactory() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return builder.create();
    }

}
