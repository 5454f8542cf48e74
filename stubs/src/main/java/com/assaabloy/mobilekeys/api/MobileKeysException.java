// Stand-in for the mobile-keys SDK's checked exception (com.assaabloy.mobilekeys.api.MobileKeysException),
// which is not served: what an SDK operation fails with.
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {

    public MobileKeysException(String message) {
        super(message);
    }

    public MobileKeysException(String message, Throwable cause) {
        super(message, cause);
    }
}
