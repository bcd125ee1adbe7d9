/*
 * Adds device and app identity fields to a request map, and holds a lazily built Gson for each
 * instance.
 */
package app.network;

import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.transit.core.AppInfo;

public class RequestParams {

    private final Lazy gson$delegate = LazyKt.lazy(GsonFactory.INSTANCE);

    /**
     * Mutates and returns the same map, overwriting any of its six keys already present. A missing
     * version name or code becomes an empty string, while a version code of 42 is stored as "42".
     */
    public HashMap<String, String> addStandardParams(HashMap<String, String> params) {
        Intrinsics.checkParameterIsNotNull(params, "$this$addStandardParams");
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("manufacturer", Build.MANUFACTURER);
        String str1 = AppInfo.getVersionName();
        if(str1==null)
            str1 = "";

        params.put("ver",str1);
        Integer int1 = AppInfo.getVersionCode();
        String str2 = int1!=null? String.valueOf(int1) : null;
        if(str2==null)
            str2 = "";

        params.put("app_version",str2);
        return params;
    }

    public final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }


}
