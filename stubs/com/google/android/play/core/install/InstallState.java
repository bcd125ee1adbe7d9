// Stand-in for Play Core 1.x com.google.android.play.core.install.InstallState.
package com.google.android.play.core.install;

/**
 * This holds only the status. Play Core's class also gives an error code and a package name.
 */
public final class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return this.installStatus;
    }
}
