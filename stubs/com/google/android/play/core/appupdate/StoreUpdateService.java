// Stand-in for the app store's update service (Play Core 1.x AppUpdateManager), behind the app's
// us.renlavex.checkezlink.AppUpdateManager. It answers "no update" unless a test sets another
// state through the static hooks below. The state is static because the app keeps one manager
// for the whole JVM.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import us.renlavex.checkezlink.AppUpdateManager;

public final class StoreUpdateService implements AppUpdateManager {
    public static final int NOT_AVAILABLE = 1;
    public static final int AVAILABLE = 2;
    public static final int STATUS_UNKNOWN = 0;
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOADED = 11;
    public static final int FLEXIBLE = 0;

    private static final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private static int availability;
    private static int installStatus;
    private static boolean flexibleAllowed;
    private static int lastRequestCode;
    private static int lastUpdateType;
    private static boolean completeUpdateCalled;

    static {
        reset();
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(availability, installStatus, flexibleAllowed));
    }

    /** Installs a downloaded update; afterwards there is no update. */
    @Override
    public void completeUpdate() {
        completeUpdateCalled = true;
        if (installStatus == DOWNLOADED) {
            setState(NOT_AVAILABLE, STATUS_UNKNOWN, false);
        }
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Records the request; starts the download when the update is available and the type allowed. */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        lastRequestCode = requestCode;
        lastUpdateType = updateType;
        if (info.updateAvailability() != AVAILABLE || !info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        installStatus = DOWNLOADING;
        return true;
    }

    // Test hooks.

    public static void setState(int updateAvailability, int status, boolean flexible) {
        availability = updateAvailability;
        installStatus = status;
        flexibleAllowed = flexible;
    }

    /** Back to "no update": no listeners, no recorded flow request (-1), completeUpdate not called. */
    public static void reset() {
        setState(NOT_AVAILABLE, STATUS_UNKNOWN, false);
        listeners.clear();
        lastRequestCode = -1;
        lastUpdateType = -1;
        completeUpdateCalled = false;
    }

    /** The download ends: the state becomes downloaded and every registered listener is told. */
    public static void finishDownload() {
        installStatus = DOWNLOADED;
        for (InstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(new InstallState(DOWNLOADED));
        }
    }

    public static int getLastRequestCode() {
        return lastRequestCode;
    }

    public static int getLastUpdateType() {
        return lastUpdateType;
    }

    public static int getListenerCount() {
        return listeners.size();
    }

    public static boolean isCompleteUpdateCalled() {
        return completeUpdateCalled;
    }
}
