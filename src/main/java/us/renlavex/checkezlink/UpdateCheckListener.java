/*
 * Handles the update-info result requested in MainActivity.onCreate. An install status of 11 is
 * reported at once through onUpdateDownloaded. Otherwise, when availability is 2 and update type 0
 * is allowed, it registers an install listener that reports status 11 later, saves that listener
 * on the activity so onDestroy can remove it, and then starts the update flow with request code
 * 26735.
 */
package us.renlavex.checkezlink;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import us.renlavex.checkezlink.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCheckListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {
    final Activity activity;
    final MainActivity mainActivity;

    public UpdateCheckListener(Activity activity, MainActivity mainActivity) {
        this.activity = activity;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo it) {
        if (it.installStatus() == 11) {
            MainActivity.onUpdateDownloaded(this.mainActivity);
        } else if (it.updateAvailability() == 2) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            if (it.isUpdateTypeAllowed(0)) {
                final AppUpdateManager listenerManager = AppUpdater.INSTANCE.getAppUpdateManager();
                if (listenerManager != null) {
                    // The listener is registered before the flow starts, so status changes after
                    // the flow begins reach it; storing it on the activity lets onDestroy
                    // unregister it.
                    listenerManager.registerListener(this.mainActivity.installListener = new InstallStateUpdatedListener() {
                        @Override
                        public final void onStateUpdate(InstallState installState) {
                            if (installState.installStatus() == 11) {
                                MainActivity.onUpdateDownloaded(UpdateCheckListener.this.mainActivity);
                            }

                        }
                    });
                }

                AppUpdateManager flowManager = AppUpdater.INSTANCE.getAppUpdateManager();
                if (flowManager != null) {
                    try {
                        flowManager.startUpdateFlowForResult(it, 0, this.activity, 26735);
                    } catch (IntentSender.SendIntentException e) {
                        // A failed flow start is rethrown unchecked because onSuccess cannot
                        // declare checked exceptions.
                        throw new RuntimeException(e);
                    }
                }
            }
        }

    }
}
