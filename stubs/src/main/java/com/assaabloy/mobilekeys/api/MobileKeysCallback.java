// Stand-in for the mobile-keys SDK's callback interface (com.assaabloy.mobilekeys.api.MobileKeysCallback),
// which is not served: the outcome of an asynchronous SDK operation.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {

    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(MobileKeysException e);
}
