/*
 * Action handler that, when triggered, calls c on the bar it receives and then asks AppUpdater to
 * complete the update.
 */
package us.renlavex.checkezlink;

import e.a.a.b;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarActionListener implements b.d_2 {
    SnackbarActionListener() {
    }

    @Override
    public void a(b bar) {
        Intrinsics.checkParameterIsNotNull(bar, "bar");
        bar.c();
        AppUpdater.INSTANCE.completeUpdate();
    }
}
