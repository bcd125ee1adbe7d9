// Stand-in for Play Core 1.x com.google.android.play.core.appupdate.AppUpdateInfo.
package com.google.android.play.core.appupdate;

/**
 * Unlike Play Core's class, this holds no version code, package name, priority or download byte
 * counts.
 */
public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    private final boolean flexibleAllowed;

    AppUpdateInfo(int updateAvailability, int installStatus, boolean flexibleAllowed) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.flexibleAllowed = flexibleAllowed;
    }

    public int installStatus() {
        return this.installStatus;
    }

    public int updateAvailability() {
        return this.updateAvailability;
    }

    /** Only the flexible type (0) can be allowed here. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateType == StoreUpdateService.FLEXIBLE && this.flexibleAllowed;
    }
}
