/*
 * Declares the calls the app makes on the store's update service: update info comes back as an
 * asynchronous task, the update flow starts from an activity with a request code, and listeners
 * follow the install state.
 */
package us.renlavex.checkezlink;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/**
 * The store's update service as the app uses it. AppUpdateManagerFactory creates the
 * implementation.
 */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    void completeUpdate();

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);

    /**
     * Throws when the update flow's intent can't be sent.
     */
    boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
