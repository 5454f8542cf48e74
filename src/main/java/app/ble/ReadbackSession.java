package app.ble;

import com.assaabloy.mobilekeys.api.internal.readback.Apdus;
import com.assaabloy.mobilekeys.api.internal.readback.Open;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.util.SeosConstants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ReadbackSession {

    private final SeosSecureElement secureElement;
    private final String appId;
    private final String deviceKey;

    private ActivationClient client = new ReadbackClientImpl();

    public ReadbackSession(SeosSecureElement secureElement, String appId, String deviceKey) {
        this.secureElement = secureElement;
        this.appId = appId;
        this.deviceKey = deviceKey;
    }

    /**
     * Transceive a list of APDUs and collect the responses.
     * <p>
     *     Remaining response data is fetched while more data is available.
     *     Readback is aborted at the first invalid status.
     * </p>
     * @return List of responses in the order in which they are returned.
     */
    private List<String> transceiveApdus(ReaderSession session, List<String> readbackApdus) {
        List<String> responses = new ArrayList<>(readbackApdus.size());
        for (String apdu : readbackApdus) {
            ApduCommand command = ApduCommand.parseHexString(apdu);
            ApduResult result;
            while (true) {
                result = session.process(command);
                responses.add(result.toHexString());
                if (!result.isMoreDataStatus()) {
                    break;
                }
                command = SeosApduFactory.getResponseCommand(result.status());
            }

            if (!result.isValidStatus()) {
                // Abort readback when invalid status is returned.
                return responses;
            }
        }
        return responses;
    }

    public void performReadback(String endpointUri) throws SeosException {
        ReaderSession session = null;
        try {
            // Open the readback session.
            final String openString = new Gson().toJson(new Open(appId, deviceKey));
            HttpResult result = client.sendRequest(endpointUri, openString, ActivationClient.EventStoreKind.OPEN);
            if (!result.isSuccess()) {
                throw new ReadbackException(EncodedStrings.decode("", '\u0097', '\u0004') +
                        result.getStatusCode());
            }

            Apdus apdus = new Gson().fromJson(result.getBody(), Apdus.class);

            if (!apdus.getReadbackApdus().isEmpty()) {
                // Open the reader session with the SE.
                session = secureElement.openReaderSession(
                        SeosConstants.getSeosAppletAid(), false);

                do {
                    List<String> responses = transceiveApdus(session, apdus.getReadbackApdus());

                    // Send the readback responses.
                    final String respondString =
                            new Gson().toJson(new Apdus(apdus.getSessionId(), responses));
                    result = client.sendRequest(endpointUri, respondString, ActivationClient.EventStoreKind.RESPOND);
                    if (!result.isSuccess()) {
                        throw new ReadbackException(EncodedStrings.decodeWithKey("", '\u00b5', '\u00c4', '\u0003') +
                                result.getStatusCode());
                    }

                    apdus = new Gson().fromJson(result.getBody(), Apdus.class);
                }
                while (!apdus.getReadbackApdus().isEmpty());
            }

        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    public void setClient(ActivationClient client) {
        this.client = client;
    }
}
