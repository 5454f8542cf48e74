/*
 * Translates setup-session callbacks into event objects passed to one SessionCallbacks listener.
 * The two onCommand overloads share the pollCount and akeCount counters: POLL commands only
 * increase pollCount, which later PERSONALIZE events report, and each AKE increases akeCount
 * before its event. With a null listener every method returns at once, so counters are not updated
 * either.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.endpointApi.dto.SetupCommand;

public class SessionEventForwarder {

    private final SessionCallbacks listener;

    /**
     * Both counters only grow over the forwarder's life; nothing here resets them.
     */
    private int pollCount = 0;
    private int akeCount = 0;


    public SessionEventForwarder(SessionCallbacks listener) {
        this.listener = listener;
    }

    /**
     * A null error code is reported as UNKNOWN_ERROR, so events never carry null.
     */
    private InternalErrorCode orUnknown(InternalErrorCode internalErrorCode) {
        return internalErrorCode != null ? internalErrorCode : InternalErrorCode.UNKNOWN_ERROR;
    }

    public void onErrorCode(int code, InternalErrorCode internalErrorCode) {
        if (listener == null) {
            return;
        }
        listener.onSelect(new ErrorEvent(code, orUnknown(internalErrorCode)));
    }

    public void onCommand(SetupCommand command, InternalErrorCode internalErrorCode, int commandNum) {
        if (listener == null || command == null) {
            return;
        }
        InternalErrorCode code = orUnknown(internalErrorCode);
        switch (command.getCommandType()) {
            // POLL sends no event; after three polls, a PERSONALIZE event carries 3.
            case POLL:
                pollCount++;
                break;
            case CDM:
                listener.onSelect(new CdmEvent(commandNum, code));
                break;
            case PERSONALIZE:
                listener.onSelect(new PersonalizeEvent(commandNum, code, pollCount));
                break;
            case AKE:
                // Incremented first, so the first AKE event reports a count of 1.
                akeCount++;
                listener.onSelect(new AkeEvent(commandNum, akeCount, code));
                break;
        }
    }

    public void onApiException(ApiException exception) {
        if (listener == null) {
            return;
        }
        listener.onSelect(new ApiExceptionEvent(exception));
    }

    public void onMessage(String message) {
        if (listener == null) {
            return;
        }
        // Messages use the listener's onMessage, not the onSelect path used by every other event
        // here.
        listener.onMessage(message);
    }

    public void onStatus(int status) {
        if (listener == null) {
            return;
        }
        listener.onSelect(new ErrorEvent(status));
    }

    /**
     * Status-code variant of onCommand; it updates the same counters as the error-code variant
     * above.
     */
    public void onCommand(SetupCommand command, int status) {
        if (listener == null || command == null) {
            return;
        }
        switch (command.getCommandType()) {
            case POLL:
                pollCount++;
                break;
            case CDM:
                listener.onSelect(new CdmEvent(status));
                break;
            case PERSONALIZE:
                listener.onSelect(new PersonalizeEvent(status, pollCount));
                break;
            case AKE:
                akeCount++;
                listener.onSelect(new AkeEvent(status, akeCount));
                break;
        }
    }

    public void onComplete() {
        if (listener == null) {
            return;
        }
        listener.onSelect(new CompleteEvent());
    }
}
