/*
 * Application entry point that stores itself in a static field so code with no Context of its own,
 * such as UpdateManagerInitializer, can reach the application context through
 * Companion.getContext. It then starts Koin with this context and passes the result, along with
 * the ad unit id string and fixed values, to AppInfo.init.
 */
package us.renlavex.checkezlink;

import android.app.Application;
import android.content.Context;

import app.transit.core.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

public final class MyApplication extends Application {
    public static Context appContext;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final Context getAppContext() {
        return appContext;
    }

    public static final class Companion {
        public final Context getContext() {
            Context context = getAppContext();
            if (context == null) {
                // Reading the context before onCreate has set it throws an uninitialized-property
                // exception instead of returning null.
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }

            return context;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Koin starts and before AppInfo.init, so anything those calls trigger can
        // already read the static context.
        appContext = this;
        AppInfo.init(this, getString(R.string.ad_unit_id), 12, "3.1",
                org.koin.core.context.ContextFunctionsKt.startKoin(new org.koin.core.context.GlobalContext(), new Function1<KoinApplication, Unit>() {
                    @Override
                    public Unit invoke(KoinApplication it) {
                        Intrinsics.checkParameterIsNotNull(it, "$receiver");
                        KoinExtKt.androidContext(it, MyApplication.this);
                        return Unit.INSTANCE;
                    }
                }));
    }
}
