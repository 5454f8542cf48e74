/*
 * Starts a command transaction with a signed request built from the endpoint id, session id and
 * device identifier. The inherited execute loop then runs each returned command and polls until a
 * reply has no body.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;

public class ApiCommandHandler extends SeosCommandHandler {

    public ApiCommandHandler(String endpointId, String sessionId, SettingsStore storage, ActivationClient activationClient, SeosSecureElement connection, MobileKeysCallback callback, SessionCallbacks commandQueue) {
        super(endpointId, sessionId, storage, activationClient, connection, callback, commandQueue);
    }

    @Override
    public ServerResponse buildRequest(ActivationClient activationClient) throws SeosException {
        String message = MessageFormats.formatSignature(getEndpointId(), getSessionId(), getDeviceIdentifier());
        // The second argument is null here; later poll requests put the JSON acknowledgement
        // there.
        return activationClient.sendRequest(message, null, ActivationClient.EventStoreKind.SIGNED_REQUEST);
    }

}
