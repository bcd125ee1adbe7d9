/*
 * Multiplies seconds by 1000, so 3 becomes 3000 milliseconds.
 */
package us.renlavex.myfarebot.presentation.util;

public final class TimeKt {
    public static final long secondsToMillis(long $this$secondsToMillis) {
        return $this$secondsToMillis * 1000L;
    }
}
