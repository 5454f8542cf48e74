/*
 * Limits connection attempts to one per five seconds by submitting a SyncThenCompleteFactory job
 * to a CommandTransport. connectIfDue checks the throttle and retry does not. When the host is not
 * ready, this object registers itself as the host's Notifier and connects once notified, then
 * releases the host. Its MobileKeysCallback methods do nothing.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThrottledConnector implements MobileKeysCallback, Notifier {
    private static final Logger LOG = LoggerFactory.getLogger(ThrottledConnector.class);
    private static final long THROTTLE_INTERVAL_MS = 5000;

    private final CommandTransport transport;
    private final SeosSecureElement secureElement;
    private final SessionHost host;
    /**
     * Starts at 0, so the first connectIfDue is never throttled.
     */
    private long lastConnectTime = 0;

    /**
     * Example: a connect at 10000 ms throttles calls up to 14999; a call at 15000 may connect.
     */
    private boolean isThrottled() {
        return currentTime() - lastConnectTime < THROTTLE_INTERVAL_MS;
    }

    public ThrottledConnector(CommandTransport transport, SessionHost host, SeosSecureElement secureElement) {
        this.transport = transport;
        this.host = host;
        this.secureElement = secureElement;
    }

    private void tryConnect() {
        if (host.isReady()) {
            connect();
        } else {
            // Defers the connect to notifyChanged instead of waiting here.
            host.addReadyListener(this);
        }
    }

    private void connect() {
        try {
            // Stamped before submitting, so an attempt counts toward the throttle even while it is
            // still running.
            lastConnectTime = currentTime();
            transport.submit(new SyncThenCompleteFactory(secureElement, this));
        } catch (Exception e) {
            // A failed submit clears the stamp, so the next connectIfDue is not throttled.
            lastConnectTime = 0;
        }
    }

    @Override
    public void notifyChanged() {
        // Connects without asking isReady again, then releases the host.
        connect();
        host.release();
    }

    @Override
    public void handleMobileKeysTransactionCompleted() {}

    @Override
    public void handleMobileKeysTransactionFailed(MobileKeysException e) {}

    public void connectIfDue() {
        if (!isThrottled()) {
            tryConnect();
        }
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Skips the throttle check, so a retry can connect inside the five-second window.
     */
    public void retry() {
        tryConnect();
    }
}
