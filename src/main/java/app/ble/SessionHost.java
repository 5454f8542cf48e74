package app.ble;

/**
 * Lets a caller ask for readiness, wait for it via a Notifier, and release.
 */
public interface SessionHost {
    void addReadyListener(Notifier listener);

    boolean isReady();

    void release();
}
