/*
 * Builds secure element connections, each wiring a new session (an ApduSource plus a
 * BlockAllocator) with a new CredentialHolder. Both factory methods build the same objects. Each
 * call also rewrites the shared public guard counters when its check fires.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;

public final class ConnectionFactory {
    public static int guardSeedA = 1;
    public static int guardSeedB = 8;
    public static int guardCheck = 0;
    public static int guardModulus = 2;

    private ConnectionFactory() { }

    public static SecureElementConnection create() {
        SeosSecureElementConnection connection = new SeosSecureElementConnection(
            new SeosSession(new ApduSource(), new BlockAllocator()),
            new CredentialHolder());
        // Counter shuffling; the returned connection does not depend on it.
        int branch0 = (guardSeedA + guardSeedB) * guardSeedB;
        if (branch0 % guardModulus != guardCheck) {
            guardSeedB = getGuardValue();
            guardCheck = getGuardValue();
        }
        return connection;
    }

    /**
     * The ctx argument is never read, and each call returns a new connection rather than a shared
     * one.
     */
    public static SecureElementConnection createFor(final String ctx) {
        // With the starting values, (1 + 8) * 8 = 72 and 72 % 2 = 0 equals guardCheck 0, so the
        // counters stay as they are.
        int branch0 = (guardSeedA + guardSeedB) * guardSeedB;
        if (branch0 % guardModulus != guardCheck) {
            guardSeedB = getGuardValue();
            guardCheck = getGuardValue();
        }
        return new SeosSecureElementConnection(
            new SeosSession(new ApduSource(), new BlockAllocator()),
            new CredentialHolder());
    }

    public static int getGuardValue() {
        return 62;
    }
}
