/*
 * Checks the in-app update bar. Each test first sets StoreUpdateService's static state, then
 * start(true) builds MainActivity, and the test reads back both the tagged bars in the content
 * view and the calls the service recorded. The @After reset is needed because that state is static
 * for the whole JVM, so one test's availability, listeners and request code would otherwise carry
 * into the next.
 */
package us.renlavex.checkezlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.StoreUpdateService;

import e.a.a.b;

import org.junit.After;
import org.junit.Test;

public class UpdatePromptTest extends AppTest {
    @After
    public void resetStore() {
        StoreUpdateService.reset();
    }

    /** The number of bars in the activity's content. */
    private static int bars(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            // Counting the tagged children, rather than finding a single view, also catches a
            // duplicate bar, such as two listeners each adding one.
            if (b.TAG_BAR.equals(content.getChildAt(i).getTag())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void noUpdateShowsNoBar() {
        assertEquals(0, bars(start(true).get()));
    }

    @Test
    public void downloadedUpdateShowsOneBarWhoseActionInstallsIt() {
        StoreUpdateService.setState(StoreUpdateService.AVAILABLE, StoreUpdateService.DOWNLOADED, true);
        MainActivity activity = start(true).get();
        assertEquals(1, bars(activity));
        TextView message = activity.findViewById(android.R.id.content).findViewWithTag(b.TAG_MESSAGE);
        TextView action = activity.findViewById(android.R.id.content).findViewWithTag(b.TAG_ACTION);
        assertEquals(activity.getString(R.string.update_downloaded_remind), message.getText().toString());
        assertEquals(activity.getString(R.string.install_update), action.getText().toString());
        action.performClick();
        assertEquals(0, bars(activity));
        assertTrue(StoreUpdateService.isCompleteUpdateCalled());
    }

    @Test
    public void availableFlexibleUpdateStartsTheFlowAndShowsTheBarWhenDownloaded() {
        StoreUpdateService.setState(StoreUpdateService.AVAILABLE, StoreUpdateService.STATUS_UNKNOWN, true);
        MainActivity activity = start(true).get();
        // These are the request code and type the app passed to startUpdateFlowForResult. 0 is
        // FLEXIBLE, so the stub moved to DOWNLOADING.
        assertEquals(26735, StoreUpdateService.getLastRequestCode());
        assertEquals(0, StoreUpdateService.getLastUpdateType());
        assertEquals(0, bars(activity));
        // finishDownload only reaches registered listeners, so a bar appearing here shows that the
        // app registered one when it started the flow.
        StoreUpdateService.finishDownload();
        assertEquals(1, bars(activity));
    }

    @Test
    public void aRecreatedActivityLeavesOnlyItsOwnInstallListenerRegistered() {
        StoreUpdateService.setState(StoreUpdateService.AVAILABLE, StoreUpdateService.STATUS_UNKNOWN, true);
        start(true).recreate().recreate();
        // Each recreate builds a new activity that registers its own listener. A count of 1 after
        // two recreates means each destroyed activity removed its own.
        assertEquals(1, StoreUpdateService.getListenerCount());
    }
}
