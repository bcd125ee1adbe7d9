/*
 * With NFC on, the app starts on the screen that waits for a card.
 */
package us.renlavex.checkezlink;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppStartTest extends AppTest {
    @Test
    public void startsOnTheWaitingCardScreenWithNfcOn() {
        assertEquals(Integer.valueOf(R.id.waitingCardFragment), start(true).get().getCurrentDestinationId());
    }
}
