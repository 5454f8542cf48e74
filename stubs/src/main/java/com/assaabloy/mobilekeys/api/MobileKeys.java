// Stand-in for the mobile-keys SDK's key store interface (com.assaabloy.mobilekeys.api.MobileKeys),
// which is not served: the members the app calls. The SDK copy's app.ble.MobileKeysClient is left
// out of the build (stubs/README-keys.md), so LocalMobileKeys implements it here.
package com.assaabloy.mobilekeys.api;

import java.util.List;

public interface MobileKeys {

    void applicationStartup(MobileKeysCallback callback);

    void endpointSetup(MobileKeysCallback callback, String invitationCode);

    void endpointUpdate(MobileKeysCallback callback);

    void unregisterEndpoint(MobileKeysCallback callback);

    List<MobileKey> listMobileKeys() throws MobileKeysException;

    boolean isEndpointSetupComplete() throws MobileKeysException;
}
