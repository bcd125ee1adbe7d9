/*
 * Success listener for AppUpdater.checkForUpdate that runs the caller's callback only when the
 * reported install status is 11; any other status does nothing.
 */
package us.renlavex.checkezlink;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function0;

final class UpdateDownloadedListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {
    final Function0 callback;

    UpdateDownloadedListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(AppUpdateInfo it) {
        if (it.installStatus() == 11) {
            this.callback.invoke();
        }

    }
}
