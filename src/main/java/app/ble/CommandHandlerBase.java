package app.ble;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysProgressCallback;
import com.assaabloy.mobilekeys.api.ProgressEvent;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

/**
 * Base class to build and handle the SeosCommands
 */
public abstract class CommandHandlerBase implements CommandHandler {
    private final ActivationClient activationClient;
    private final MobileKeysCallback callback;

    public CommandHandlerBase(ActivationClient activationClient, MobileKeysCallback callback) {
        this.activationClient = activationClient;
        this.callback = callback;
    }

    @Override
    public ConnectionControl execute() {
        try {
            ServerResponse response = buildRequest(activationClient);
            while (response.isSuccess() && response.hasBody()) {
                CommandInfo commandInfo = handleCommand(response.getBody());
                response = activationClient.sendRequest(CommandInfo.sessionIdOf(commandInfo), CommandInfo.commandIdOf(commandInfo), ActivationClient.EventStoreKind.POLL_REQUEST);
            }

            if (response.isSuccess()) {
                onTransactionFinished();
                return new ConnectionResult(callback);
            } else {
                return new ConnectionResult(callback,
                        new ApiException(InternalErrorCode.fromStatusCode(response.getStatusCode()),
                                new StringBuilder(StringCipher.applyCharCipherInterned("", 'w', '\u0001'))
                                        .append(response.getStatusCode())
                                        .append(StringCipher.applyCharCipherInterned("", '\u0096', '\u0003'))
                                        .append(response.getBody()).toString()));
            }
        } catch (SeosException t) {
            return new ConnectionResult(callback,
                    new ApiException(InternalErrorCode.SERVER_COMMUNICATION_FAILED, t));
        } catch (CommandException e) {
            return new ConnectionResult(callback, new ApiException(e.getErrorCode(), e));
        }
    }

    public abstract CommandInfo handleCommand(String body) throws CommandException;

    public abstract ServerResponse buildRequest(ActivationClient activationClient) throws SeosException;

    abstract public void onTransactionFinished();

    public void reportProgress(ProgressType progress) {
        if (callback instanceof MobileKeysProgressCallback) {
            ((MobileKeysProgressCallback) callback).handleMobileKeysTransactionProgress(new ProgressEvent(progress));
        }
    }

    public static class CommandInfo {
        private final String commandId;
        private final String sessionId;

        public CommandInfo(String commandId, String sessionId) {
            this.commandId = commandId;
            this.sessionId = sessionId;
        }

        public static String sessionIdOf(CommandInfo commandInfo) {
            return commandInfo.sessionId;
        }

        public static String commandIdOf(CommandInfo commandInfo) {
            return commandInfo.commandId;
        }

        public String getCommandId() {
            return commandId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    public static class CommandException extends Exception {

        private final InternalErrorCode errorCode;

        public CommandException(String message, InternalErrorCode errorCode) {
            super(message);
            this.errorCode = errorCode;
        }

        public InternalErrorCode getErrorCode() {
            return errorCode;
        }
    }
}
