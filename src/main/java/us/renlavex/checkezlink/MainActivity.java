/*
 * Main screen, built on CardReaderActivity, that drives the in-app update flow. onCreate fetches
 * update info and hands it to UpdateCheckListener, which may start the flow and store its install
 * listener in installListener. onResume checks again, so a download that finished while the
 * activity was away still triggers onUpdateDownloaded. onDestroy unregisters that listener.
 * onUpdateDownloaded calls showUpdateSnackbar, whose action handler, SnackbarActionListener,
 * completes the update.
 */
package us.renlavex.checkezlink;

import android.os.Bundle;
import android.view.View;

import app.ui.cardreader.CardReaderActivity;

import us.renlavex.checkezlink.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivity extends CardReaderActivity {
    private HashMap viewCache;
    private e.a.a.b snackbar;
    // The install listener that UpdateCheckListener registered for this activity; removed at destroy.
    InstallStateUpdatedListener installListener;

    /**
     * Caches findViewById results by id. A null result is also stored, but since get then returns
     * null again, a missing id is looked up afresh on every call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(id);
        if (result == null) {
            result = this.findViewById(id);
            this.viewCache.put(id, result);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpdater appUpdater = AppUpdater.INSTANCE;
        // No update check is started for an activity that is already finishing or destroyed.
        if (!this.isFinishing() && !this.isDestroyed()) {
            AppUpdateManager googleManager = appUpdater.getAppUpdateManager();
            if (googleManager != null) {
                Task updateInfoTask = googleManager.getAppUpdateInfo();
                if (updateInfoTask != null) {
                    updateInfoTask.addOnSuccessListener(new UpdateCheckListener<>(this, this));
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUpdater.INSTANCE.checkForUpdate(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MainActivity.onUpdateDownloaded(MainActivity.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUpdateManager manager = AppUpdater.INSTANCE.getAppUpdateManager();
        // installListener stays null unless UpdateCheckListener started a flow, so this removes
        // only a listener that was actually registered and that refers to this activity.
        if (manager != null && this.installListener != null) {
            manager.unregisterListener(this.installListener);
        }
    }

    private final void showUpdateSnackbar() {
        // Each call first acts on the previously stored instance, then builds a new one from this
        // activity and the update resources, stores it, and calls f on it; SnackbarActionListener
        // is set as its action handler.
        e.a.a.b previous = this.snackbar;
        if (previous != null) {
            previous.c();
        }
        e.a.a.b.a builder = new e.a.a.b.a(this);
        builder.a(R.color.app_green_color);
        builder.u0(e.a.a.b.c.BOTTOM);
        builder.v0(R.string.update_downloaded_remind);
        builder.w0(R.color.white);
        builder.y0(R.string.install_update);
        builder.d();
        builder.e();
        builder.A0(R.color.white);
        builder.x0(new SnackbarActionListener());
        builder.B0();
        this.snackbar = builder.b();
        e.a.a.b shown = this.snackbar;
        if (shown != null) {
            shown.f();
        }
    }

    /**
     * Static entry point used by the listener classes, which hold a MainActivity reference but
     * cannot call the private method.
     */
    public static final void onUpdateDownloaded(MainActivity activity) {
        activity.showUpdateSnackbar();
    }
}
