/*
 * OkHttp interceptor that copies every entry of its map onto each outgoing request as a header,
 * then passes the request down the chain.
 */
package app.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    final HashMap headerParameters;

    public HeaderInterceptor(final HashMap headerParameters) {
        this.headerParameters = headerParameters;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        final Request.Builder requestBuilder = chain.request().newBuilder();
        // Iterates the stored map itself, so entries added later show up on later requests. Keys
        // and values must be Strings, or the casts throw.
        final Iterable entries = this.headerParameters.entrySet();
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            final Map.Entry entry = (Map.Entry)element;
            // addHeader appends, so a header name already on the request ends up with both values.
            requestBuilder.addHeader((String)entry.getKey(), (String)entry.getValue());
        }

        return chain.proceed(requestBuilder.build());
    }
}
