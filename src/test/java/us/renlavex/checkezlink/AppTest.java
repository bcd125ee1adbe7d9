package us.renlavex.checkezlink;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.nfc.tech.IsoDep;

import app.standin.BalanceBackend;
import app.standin.CepasCardStandIn;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Base of the tests that start the app from its manifest: the device has NFC, on or off as the test says. IsoDep
 * runs its real code, so a tag's NFC service (the card stand-in) answers the app's commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTest.PlainIsoDep.class, AppTest.PlainBasicTagTechnology.class})
public abstract class AppTest {
    @Implements(IsoDep.class)
    public static class PlainIsoDep {
    }

    @Implements(className = "android.nfc.tech.BasicTagTechnology")
    public static class PlainBasicTagTechnology {
    }

    /** The backend stand-in on a free port of this machine, and the app pointed at it. */
    protected BalanceBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BalanceBackend(0);
        System.setProperty("api.base.url", backend.baseUrl());
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    protected static ShadowNfcAdapter nfc() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        return shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
    }

    protected static ActivityController<MainActivity> start(boolean nfcOn) {
        nfc().setEnabled(nfcOn);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** A purse record holding this balance (cents, signed 24-bit at bytes 2-4). */
    protected static byte[] purse(int cents) {
        return ByteBuffer.allocate(16).put(0, (byte) 2).put(2, (byte) (cents >> 16)).put(3, (byte) (cents >> 8))
                .put(4, (byte) cents).array();
    }

    /** A 16-byte log record: type, amount (cents), time (Unix seconds, stored from the 1995 UTC+8 epoch), user data. */
    protected static byte[] record(int type, int cents, long unixSeconds, String userData) {
        ByteBuffer record = ByteBuffer.allocate(16).put((byte) type).put((byte) (cents >> 16)).put((byte) (cents >> 8))
                .put((byte) cents).putInt((int) (unixSeconds - 788_889_600L));
        return record.put(String.format("%-8s", userData).getBytes(StandardCharsets.US_ASCII)).array();
    }

    /** Taps a card stand-in made from this purse (or none) and these log records on the app. */
    protected static void tap(ActivityController<MainActivity> controller, byte[] purse, byte[]... records) {
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, CepasCardStandIn.tag(purse, Arrays.asList(records))));
    }

    /** Runs the main looper until the work that the app sent to background threads has come back, or 10 s pass. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 10_000);
    }

    protected static void await(BooleanSupplier done, int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
