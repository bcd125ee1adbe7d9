package us.renlavex.checkezlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CardReadTest extends AppTest {
    /**
     * Taken once when the class loads; trips are dated a minute or two before it.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    @Test
    public void aTappedCardIsReadAndShownOnTheCardInfoScreen() throws Exception {
        ActivityController<MainActivity> app = start(true);
        tap(app, purse(1234), record(1, -150, NOW - 60, "BUS 174"), record(3, 1000, NOW - 120, ""));
        await(() -> Integer.valueOf(R.id.cardInfoFragment).equals(app.get().getCurrentDestinationId()));
        assertEquals(Integer.valueOf(R.id.cardInfoFragment), app.get().getCurrentDestinationId());

        // A tap while card info shows is ignored: not even a card that can't be read shows anything.
        ShadowToast.reset();
        // A null purse gives a card that answers an error; waiting two seconds gives any toast
        // time to show.
        tap(app, null);
        await(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(R.id.cardInfoFragment), app.get().getCurrentDestinationId());
    }

    @Test
    public void aCardThatAnswersAnErrorShowsItAndStaysWaiting() throws Exception {
        ActivityController<MainActivity> app = start(true);
        tap(app, null);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast is the IOException text CepasReader.send builds for a status other than 90 00.
        assertEquals("Card answered status 6A 82", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(R.id.waitingCardFragment), app.get().getCurrentDestinationId());
    }
}
