package app.ble;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.endpointApi.dto.CommandStatus;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosAcknowledgement;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommandType;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;

import strings.StringLookup;

/**
 * Base class for handlers that execute SeosCommands and acknowledge them.
 */
public abstract class SeosCommandHandler extends CommandHandlerBase {

    public final String endpointId;
    public final String sessionId;
    private final SettingsStore storage;
    private final SeosSecureElement connection;
    private final SessionCallbacks commandQueue;

    public SeosCommandHandler(String endpointId, String sessionId, SettingsStore storage, ActivationClient activationClient, SeosSecureElement connection, MobileKeysCallback callback, SessionCallbacks commandQueue) {
        super(activationClient, callback);


        this.endpointId = endpointId;
        this.sessionId = sessionId;
        this.storage = storage;
        this.connection = connection;
        this.commandQueue = commandQueue;
    }

    private String buildCommandReference(String commandId) {
        return MessageFormats.formatCommandReference(endpointId, sessionId, commandId, storage.getToken());
    }


    /*
    * Used when the SeosCommandType is a POLL; calls a static Thread method,
    * looked up by name, with the poll interval.
    * */
    private void waitForPollInterval(long millis) {
        try {
            Method method = Thread.class
                    .getMethod(StringLookup.decode("", '\u00cc', '\u0001'), long.class);
            Object[] arguments = {millis};
            try {
                try {
                    method.invoke(null, arguments);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (InterruptedException e) {
                return;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Hands the command matching the executed command type to the command queue.
     *
     * @param command The executed command type.
     */
    private void dispatchCommandType(SeosCommandType command) {
        switch (command) {
            case ISSUE:
                commandQueue.onSelect(new IssueCommand());
                break;
            case REVOKE:
                commandQueue.onSelect(new RevokeCommand());
                break;
            case UPDATE:
                commandQueue.onSelect(new UpdateCommand());
                break;
        }
    }

    @Override
    public CommandInfo handleCommand(String body) throws CommandException {
        SeosCommand seosCommand = new Gson().fromJson(body, SeosCommand.class);

        reportProgress(ProgressType.fromCommandType(seosCommand.getSeosCommandType()));


        String commandReference = buildCommandReference(seosCommand.getCommandId());

        SeosAcknowledgement seosAcknowledgement;
        if (seosCommand.getSeosCommandType() == SeosCommandType.POLL) {

            waitForPollInterval(seosCommand.getPollIntervalMillis());

            seosAcknowledgement = new SeosAcknowledgement()
                    .withCommandStatus(CommandStatus.OK)
                    .withResponseApdus(Collections.<String>emptyList());
            return new CommandInfo(new Gson().toJson(seosAcknowledgement), commandReference);
        }

        ScriptRequest scriptRequest = ScriptRequest.fromHexStrings(seosCommand.getSnmpApdus());
        ScriptResult scriptResult = connection.executeScript(scriptRequest);
        seosAcknowledgement = new SeosAcknowledgement()
                .withCommandStatus(CommandStatus.OK)
                .withResponseApdus(scriptResult.getResponseApdus());

        if (seosCommand.getSeosCommandType() == SeosCommandType.UNINSTALL) {
            SecureElementConnection.UninstallResult uninstallResult = connection.uninstall(
                    new AsynchronousUninstallParameters(commandReference, new Gson().toJson(seosAcknowledgement)));

            if (uninstallResult == SecureElementConnection.UninstallResult.ASYNCHRONOUS) {
                throw new CommandException(StringCipher.applyExtendedCharCipher("", '>', '\u00c0', '\u0003'), null);
            } else if ((uninstallResult != SecureElementConnection.UninstallResult.OK)) {
                seosAcknowledgement.setCommandStatus(CommandStatus.FAILED);
            }
        }

        dispatchCommandType(seosCommand.getSeosCommandType());

        return new CommandInfo(new Gson().toJson(seosAcknowledgement), commandReference);
    }

    public String getEndpointId() {
        return endpointId;
    }

    @Override
    public abstract ServerResponse buildRequest(ActivationClient activationClient) throws SeosException;

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void onTransactionFinished() {
        storage.putValue(sessionId, System.currentTimeMillis());
    }

    public String getDeviceIdentifier() {
        return storage.getToken();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
