/*
 * Hands out the update service behind the AppUpdateManager interface; each create call builds a
 * new StoreUpdateService.
 */
package us.renlavex.checkezlink;

import android.content.Context;

import com.google.android.play.core.appupdate.StoreUpdateService;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new StoreUpdateService();
    }
}
