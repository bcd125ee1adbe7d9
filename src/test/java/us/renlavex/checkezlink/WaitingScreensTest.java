/*
 * Tests the screens shown while no card is being read: the NFC-disabled screen, which start(false)
 * opens on, and the waiting-card screen with its promotion and its fading arrows. NFC switches are
 * simulated by changing the shadow adapter and sending the adapter-state broadcast. Launched
 * screens are never really opened: their intents are taken from the Robolectric application shadow
 * and checked.
 */
package us.renlavex.checkezlink;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.nfc.NfcAdapter;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

public class WaitingScreensTest extends AppTest {
    private static void setNfc(boolean on) {
        nfc().setEnabled(on);
        // This sends the broadcast the system would send when the adapter is switched, so the
        // activity hears of the new state.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
        // Runs the queued receiver and any navigation it posts on the main looper before the
        // caller reads the current destination.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent started() {
        // This takes the oldest intent off the shadow's queue, so each call returns a different
        // launch. It returns null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void nfcStateSwitchesBetweenTheScreens() {
        MainActivity activity = start(false).get();
        assertEquals(Integer.valueOf(R.id.nfcDisabledFragment), activity.getCurrentDestinationId());
        setNfc(true);
        assertEquals(Integer.valueOf(R.id.waitingCardFragment), activity.getCurrentDestinationId());
        setNfc(false);
        assertEquals(Integer.valueOf(R.id.nfcDisabledFragment), activity.getCurrentDestinationId());
    }

    @Test
    public void settingsButtonOpensNfcSettings() {
        start(false).get().findViewById(R.id.btn_go_to_settings).performClick();
        Intent intent = started();
        assertEquals("android.settings.NFC_SETTINGS", intent.getAction());
        // Comparing with equals means NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void promotionShowsUntilTheAppIsInstalledAndOpensTheStore() {
        MainActivity activity = start(true).get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_busleh_promotion).getVisibility());
        activity.findViewById(R.id.btn_download_busleh).performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.android.vending", intent.getPackage());
        // The store link names the app to open through its id query parameter.
        assertEquals("originally.us.buses", intent.getData().getQueryParameter("id"));

        PackageInfo info = new PackageInfo();
        info.packageName = "originally.us.buses";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // A new activity is started so that the promotion is decided again now that the package is
        // installed.
        activity = start(true).get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_busleh_promotion).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_download_busleh).getVisibility());
    }

    @Test
    public void arrowsFadeOnTheWaitingScreen() {
        // Frames come only as the test moves the clock, so each arrow can be seen part-way through its fade.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = start(true).get();
        int[] arrows = {R.id.arrow_1, R.id.arrow_2, R.id.arrow_3};
        int fading = 0;
        // The loop stops after 20 steps of 100 ms (2 s of clock), or as soon as all three bits are
        // set (7).
        for (int step = 0; step < 20 && fading != 7; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < arrows.length; i++) {
                float alpha = activity.findViewById(arrows[i]).getAlpha();
                // Bit i is set when arrow i is part-way faded. For example, arrow_2 at alpha 0.4
                // sets 1 << 1 = 2. The OR keeps a bit set once it has been seen.
                fading |= alpha > 0 && alpha < 1 ? 1 << i : 0;
            }
        }
        assertEquals("arrows seen fading (bits)", 7, fading);
    }
}
