/*
 * Process-wide singleton that owns one lazily created AppUpdateManager, built on first access
 * through UpdateManagerInitializer from the application context, so MyApplication.onCreate must
 * have run first. checkForUpdate fetches update info and runs the caller's callback through
 * UpdateDownloadedListener. completeUpdate forwards to the manager and is reached from
 * SnackbarActionListener.
 */
package us.renlavex.checkezlink;

import us.renlavex.checkezlink.AppUpdateManager;
import com.google.android.play.core.tasks.Task;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class AppUpdater implements KoinComponent {
    private static final Lazy updateManager;
    public static final AppUpdater INSTANCE;

    public final void completeUpdate() {
        AppUpdateManager manager = this.getAppUpdateManager();
        if (manager != null) {
            manager.completeUpdate();
        }

    }

    public final void checkForUpdate(Function0<Unit> onUpdateDownloaded) {
        Intrinsics.checkParameterIsNotNull(onUpdateDownloaded, "onUpdateDownloaded");
        AppUpdateManager mAppUpdateManager = this.getAppUpdateManager();
        // Unlike completeUpdate, this path throws when the manager is null instead of skipping the
        // call.
        Intrinsics.checkExpressionValueIsNotNull(mAppUpdateManager, "mAppUpdateManager");
        Task updateInfoTask = mAppUpdateManager.getAppUpdateInfo();
        if (updateInfoTask != null) {
            updateInfoTask.addOnSuccessListener(new UpdateDownloadedListener<>(onUpdateDownloaded));
        }

    }

    private AppUpdater() {
    }

    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager)updateManager.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    static {
        AppUpdater instance = new AppUpdater();
        INSTANCE = instance;
        // The static initializer only stores the Lazy; no manager is created until
        // getAppUpdateManager is first called.
        updateManager = LazyKt.lazy(UpdateManagerInitializer.INSTANCE);
    }
}
