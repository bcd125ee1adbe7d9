/*
 * Lambda singleton that AppUpdater's Lazy calls once to build the AppUpdateManager from the
 * application context; it throws if MyApplication.onCreate has not yet set that context.
 */
package us.renlavex.checkezlink;

import us.renlavex.checkezlink.AppUpdateManager;
import us.renlavex.checkezlink.AppUpdateManagerFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UpdateManagerInitializer extends Lambda<AppUpdateManager> implements Function0<AppUpdateManager> {
    public static final UpdateManagerInitializer INSTANCE;

    UpdateManagerInitializer() {
        // The argument 0 is the lambda's arity, which matches Function0.
        super(0);
    }

    static {
        UpdateManagerInitializer instance = new UpdateManagerInitializer();
        INSTANCE = instance;
    }

    @Override
    public final AppUpdateManager invoke() {
        MyApplication.Companion companion = MyApplication.Companion;
        return AppUpdateManagerFactory.create(companion.getContext());
    }
}
