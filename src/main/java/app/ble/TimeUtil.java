package app.ble;

public final class TimeUtil {

    /**
     * Milliseconds derived from the monotonic {@link System#nanoTime()} clock.
     */
    public static final long currentMillis() {
        return System.nanoTime() / 1_000_000L;
    }
}
