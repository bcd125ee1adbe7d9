/*
 * Retrofit interface for the backend, plus a factory that builds it. createService resolves the
 * base URL and builds an OkHttp client with body logging, 60-second connect and read timeouts and
 * an optional header interceptor. It then builds Retrofit with a Gson converter and returns
 * Retrofit's generated implementation. fetch posts a string map as the JSON body to a path
 * relative to that base URL; because it takes a Continuation, Kotlin code calls it as a suspend
 * function.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.http.POST;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Path;

public interface ApiService {
    public static final ApiServiceFactory Companion = ApiServiceFactory.INSTANCE;


    /**
     * encoded = true inserts url into the path as given, without escaping, so a caller-supplied
     * path containing slashes is used unchanged.
     */
    @POST("{url}")
    Object fetch(
            @Path(
                    value = "url",
                    encoded = true
            ) String url,
            @retrofit2.http.Body Map<String, String> bodyContent,
            Continuation<com.google.gson.JsonObject> continuation
    );




    public final static class ApiServiceFactory {
        static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

        private ApiServiceFactory() {
        }

        /**
         * Default-argument entry point. When bit 1 of i is set, the given URL is replaced with a
         * blank one, which resolveBaseUrl turns into the fallback host.
         */
        public static ApiService createService$default(ApiServiceFactory
                                                               apiServiceFactory,
                                                       String baseUrlhostedBackend,
                                                       int i, Object o) {
            if ((i & 1) != 0) {
                baseUrlhostedBackend = "";
            }
            return apiServiceFactory.createService(baseUrlhostedBackend);
        }

        // Falls back to the default host when no custom base URL is given
        private final String resolveBaseUrl(String baseUrlhostedBackend) {
            if(!StringsKt.isBlank(baseUrlhostedBackend)) {
                return baseUrlhostedBackend;
            }
            return "https://api.example/";
        }

        private final OkHttpClient buildClient(HashMap<String, String> headerParameters) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(loggingInterceptor);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.certificatePinner(new CertificatePinner.Builder().build());
            // The header interceptor is added only for a non-null, non-empty map; an empty map
            // leaves requests without extra headers.
            if (headerParameters != null && !headerParameters.isEmpty()) {
                Interceptor headerAuthorization = new HeaderInterceptor(
                        headerParameters);
                clientBuilder.addInterceptor(headerAuthorization);
            }
            OkHttpClient client = clientBuilder.build();

            return client;
        }

        private final HashMap<String, String> createHeaderMap() {
            HashMap headers = new HashMap();

            return headers;
        }

        /**
         * A custom URL whose path does not end with a slash makes Retrofit's baseUrl throw
         * IllegalArgumentException; the fallback host already ends with one.
         */
        public final ApiService createService(String baseUrlhostedBackend) {
            Intrinsics.checkParameterIsNotNull(baseUrlhostedBackend, "customBaseUrl");
            HashMap headers = this.createHeaderMap();
            OkHttpClient client = this.buildClient(headers);
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Retrofit uses this date-only Gson for request and response bodies; it is separate
            // from the Gson held by RequestParams.
            gsonBuilder.setDateFormat("yyyy-MM-dd");
            Gson gson = gsonBuilder.create();
            Retrofit.Builder retrofitBuilder  = new Retrofit.Builder();
            retrofitBuilder .addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder .baseUrl
                (resolveBaseUrl(baseUrlhostedBackend));
            retrofitBuilder .client(client);
            Retrofit retrofit = retrofitBuilder .build();
            Object created = retrofit.create
                    (ApiService.class);

            ApiService service = (ApiService) created;
            return service;
        }
    }
}
