/*
 * Checks the app's extras: the banner ad, the tile service and typed Glide requests. The banner
 * view starts hidden, shows once the activity is resumed, and is left out for a blank ad unit id;
 * the tile starts the main activity in a new task.
 */
package us.renlavex.checkezlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.transit.core.AppInfo;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.koin.core.KoinApplication;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import us.renlavex.myfarebot.presentation.util.GlideKt;
import us.renlavex.myfarebot.presentation.util.GlideRequestBuilder;
import us.renlavex.myfarebot.presentation.util.GlideRequestManager;

public class ExtrasTest extends AppTest {
    @Test
    public void bannerShowsOnceLoadedAndOnlyWithAnAdUnitId() {
        nfc().setEnabled(true);
        // create() alone, so the banner can be checked before start and resume.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).create();
        ViewGroup ads = app.get().findViewById(R.id.layout_ads);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, ads.getChildAt(0).getVisibility());
        app.start().resume().visible();
        assertEquals(View.VISIBLE, ads.getChildAt(0).getVisibility());

        // The id comes from MyApplication's resources; set a blank one for the next screen.
        AppInfo.init(RuntimeEnvironment.getApplication(), " ", 12, "3.1", KoinApplication.init());
        // A blank id gives a screen with no ad view at all.
        ads = start(true).get().findViewById(R.id.layout_ads);
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void tileOpensTheAppInANewTask() {
        // onClick is called on the set-up service directly; the started activity is read from the
        // application's shadow.
        Robolectric.setupService(EzlinkTileService.class).onClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Android needs this flag when an activity is started from a service rather than an
        // activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void glideHandsOutTypedRequestsWithTheAppsOptions() {
        GlideRequestManager glide = GlideKt.with(start(true).get());
        Object request = glide.load("x");
        assertTrue(request instanceof GlideRequestBuilder);
        // The request carries the options the app's Glide module applies, with ARGB_8888 decoding
        // preferred.
        assertEquals(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888).getOptions(), ((GlideRequestBuilder<?>) request).getOptions());
    }
}
