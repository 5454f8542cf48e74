package app.ble;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration;
import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.MobileKeysListener;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.mobilekeys.api.tsm.Environment;
import com.assaabloy.mobilekeys.common.invitation.InvitationCode;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.commands.Commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileKeysClient implements MobileKeys, StatusProvider {

    private static final Logger logger = LoggerFactory.getLogger(MobileKeysClient.class);

    private final TaskQueue endpointClient;
    private final ApiConfiguration apiConfiguration;
    private final SettingsStore endpointSession;
    private final SessionCallbacks callbackDispatcher;
    private final ThrottledConnector readbackScheduler;
    private final KeyLister errorMapper;
    private final EndpointInfoLoader keyRegistry;
    private final RateLimiter sessionFactory;
    private final SessionFactory taskFactory;
    private final Queue<StoredItem> storedItems;
    private final SeosSecureElement vaultStore;
    private final ActivationClient sdkRuntime;
    private boolean environmentNotified = false;

    public MobileKeysClient(
        SeosSecureElement vaultStore,
        TaskQueue endpointClient,
        ApiConfiguration apiConfiguration,
        Queue<StoredItem> storedItems,
        SessionCallbacks callbackDispatcher,
        SettingsStore endpointSession,
        SessionHost sessionHost,
        SessionFactory taskFactory,
        KeyLister errorMapper,
        EndpointInfoLoader keyRegistry,
        ActivationClient sdkRuntime
    ) {
        this.vaultStore = vaultStore;
        this.endpointClient = endpointClient;
        this.apiConfiguration = apiConfiguration;
        this.storedItems = storedItems;
        this.endpointSession = endpointSession;
        this.callbackDispatcher = callbackDispatcher;
        this.taskFactory = taskFactory;
        this.sdkRuntime = sdkRuntime;
        this.readbackScheduler = new ThrottledConnector(endpointClient, sessionHost, vaultStore);
        this.errorMapper = errorMapper;
        this.keyRegistry = keyRegistry;
        this.sessionFactory = new RateLimiter();
    }

    private void notifyEnvironmentOnce(SessionCallbacks callbacks) {
        try {
            EndpointInfo endpointInfo = getEndpointInfo();
            if (endpointInfo.isPersonalized()) {
                Environment environment = Environments.fromDisplayName(endpointInfo.getServer());
                int keyCount = listMobileKeys().size();
                if (!environmentNotified) {
                    callbacks.onCommand(environment.displayName(), keyCount);
                    environmentNotified = true;
                }
            }
        } catch (Exception ignored) { }
    }

    private void ensureNotBusy() throws MobileKeysException {
        if (endpointClient.isBusy()) {
            throw new MobileKeysException(MobileKeysApiErrorCode.SDK_BUSY);
        }
    }

    private void clearEndpointSession() {
        vaultStore.removeVault();
    }

    private void dispatchCallback(MobileKeysCallback callback) {
        enqueueTask(new CallbackCommand(callback, vaultStore));
    }

    private void postStateChanges() {
        if (callbackDispatcher != null) {
            callbackDispatcher.onState(SelectEvent.State.START);
            callbackDispatcher.onState(SelectEvent.State.END);
        }
    }

    private void enqueueTask(CommandHandler commandHandler) throws ApiException {
        runTask(commandHandler, false);
    }

    private EndpointInfo findEndpointInfoOrNull() throws MobileKeysException {
        try {
            return getEndpointInfo();
        } catch (MobileKeysException e) {
            if (e.getErrorCode() == MobileKeysApiErrorCode.VAULT_CORRUPT) {
                return null;
            }
            throw e;
        }
    }

    private static boolean isNullOrEmpty(String string) {
        return (string == null || string.length() == 0);
    }

    private MobileKeysException toMobileKeysException(ApiException exception) {
        String exceptionMessage = exception.getClass().getName() +
            StringCipher.applyCharCipherInterned("", 'm', '\u0004')
            + exception.getMessage();

        return new MobileKeysException(
            exception.getErrorCode(),
            exception.getCause(),
            exception.getErrorStatus()
        );
    }

    private void unregisterEndpointInternal(MobileKeysCallback callback) throws MobileKeysException {
        EndpointInfo info = getEndpointInfo();
        String directDownloadUrl = info.getDirectDownloadURL();
        String seosId = info.getSeosId();

        enqueueTask(new UnregisterCommand(
            directDownloadUrl,
            seosId,
            endpointSession,
            sdkRuntime,
            vaultStore,
            callback,
            callbackDispatcher
        ));
    }

    private void setKeyAdfEnabled(
        MobileKey target,
        boolean enable
    ) throws MobileKeysException {
        Session savedSession = null;
        try {
            savedSession = openSeosAccessApiSession(ADMIN_SESSION_PARAMS);
            CommandResults.checkResult(
                savedSession.execute(Commands.enableDisableAdf(
                    target.getIdentifier().oid(),
                    enable
                )),
                StringCipher.applyPairCipherInterned("", 'R', 'f', '\0')
            );
        } finally {
            if (savedSession != null) {
                savedSession.close();
            }
        }
    }

    private void runTask(CommandHandler commandHandler, boolean first) throws ApiException {
        try {
            if (first) {
                endpointClient.enqueueFirst(commandHandler);
            } else {
                endpointClient.enqueueLast(commandHandler);
            }
        } catch (Exception e) {
            throw toApiException(e);
        }
    }

    private void wipeVault() {
        vaultStore.uninstall(null);
        storedItems.clear();
    }

    private void putBooleanState(boolean stateOn) {
        ApiErrorEvent event = new ApiErrorEvent(ApiErrorEvent.Kind.STATE);
        event.getValues().put(StringCipher.applyCharCipherInterned(
            "", '\'', '\u0005'
        ), stateOn);
        callbackDispatcher.onSelect(event);
    }

    private boolean isSetupComplete(EndpointInfo info) {
        return info.isPersonalized() && storedItems.isEmpty();
    }

    private MobileKeysException toMobileKeysError(Exception exception) {
        if (exception instanceof MobileKeysException) {
            return (MobileKeysException) exception;
        } else if (exception instanceof ApiException) {
            return toMobileKeysException((ApiException) exception);
        }

        String logString = exception.getClass().getName() +
            StringCipher.applyCharCipherInterned(
                "", 'u', '\u0001'
            ) +
            exception.getMessage();

        return new MobileKeysException(
            MobileKeysApiErrorCode.INTERNAL_ERROR,
            exception
        );
    }

    private ApiException toApiException(Exception exception) {
        if (exception instanceof ApiException) {
            return (ApiException) exception;
        } else {
            return new ApiException(
                InternalErrorCode.UNKNOWN_ERROR,
                exception
            );
        }
    }

    private void reportFailure(ApiException apiException) {
        if (callbackDispatcher != null) {
            callbackDispatcher.onSelect(new ApiFailure(apiException));
        }
    }

    @Override
    public void activateKey(MobileKey mobileKey) throws MobileKeysException {
        setKeyAdfEnabled(mobileKey, true);
    }

    @Override
    public void addListener(MobileKeysListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applicationStartup(
        MobileKeysCallback callback,
        ApplicationProperty... applicationProperties
    ) {
        try {
            notifyEnvironmentOnce(callbackDispatcher);

            EndpointInfo endpointInfo = findEndpointInfoOrNull();
            if (endpointInfo == null) {
                putBooleanState(false);
                dispatchCallback(callback);
            } else {
                List<CommandHandler> tasks = new ArrayList<>();

                if (!endpointInfo.isPersonalized()) {
                    callback.handleMobileKeysTransactionCompleted();
                    return;
                } else {
                    CommandContext commandContext = new CommandContext(
                        endpointInfo,
                        endpointSession,
                        apiConfiguration,
                        vaultStore
                    );

                    tasks.add(new CompletionActionFactory(
                        callback,
                        callbackDispatcher,
                        endpointSession
                    ));

                    tasks.add(taskFactory.createSession(
                        callback,
                        sdkRuntime,
                        commandContext,
                        endpointSession,
                        storedItems,
                        Arrays.asList(applicationProperties)
                    ));
                    tasks.add(new ProvisionCommand(
                        sdkRuntime,
                        callback,
                        commandContext,
                        applicationProperties
                    ));
                }

                enqueueTask(new CommandBatch(tasks));
            }

            readbackScheduler.connectIfDue();
        } catch (ApiException apiException) {
            callback.handleMobileKeysTransactionFailed(toMobileKeysException(apiException));
        } catch (MobileKeysException mobileKeysException) {
            callback.handleMobileKeysTransactionFailed(mobileKeysException);
        }
    }

    public RateLimiter getSessionFactory() {
        return this.sessionFactory;
    }

    @Override
    public SessionCallbacks getStatus() {
        return callbackDispatcher;
    }

    @Override
    public void deactivateKey(MobileKey mobileKey) throws MobileKeysException {
        setKeyAdfEnabled(mobileKey, false);
    }

    @Override
    public void endpointSetup(
        MobileKeysCallback callback,
        String invitationCode,
        EndpointSetupConfiguration endpointSetupConfiguration
    ) {
        final EndpointSetupConfiguration config;
        if (endpointSetupConfiguration == null) {
            config = new EndpointSetupConfiguration.Builder().build();
        } else {
            config = endpointSetupConfiguration;
        }

        try {
            postStateChanges();

            if (!InvitationCode.validateCodeFormat(invitationCode)) {
                throw new ApiException(InternalErrorCode.UNKNOWN_INVITATION_CODE);
            }

            EndpointInfo endpointInfo = findEndpointInfoOrNull();
            if (endpointInfo == null) {
                clearEndpointSession();
                endpointInfo = getEndpointInfo();
            }

            if (!isSetupComplete(endpointInfo)
                && !invitationCode.equals(endpointSession.getLabel())
            ) {
                wipeVault();
            }
            endpointSession.setLabel(invitationCode);

            final Environment environment;
            if (apiConfiguration.environment() == null) {
                environment = Environments.environmentFromInvitationCode(invitationCode);
            } else {
                environment = apiConfiguration.environment();
                Environments.checkInvitationCode(environment, invitationCode);
            }
            Environments.checkPersonalized(environment, endpointInfo);

            List<CommandHandler> tasks = new ArrayList<>();
            tasks.add(new CompletionActionFactory(
                callback,
                callbackDispatcher,
                endpointSession
            ));
            tasks.add(new CommandProcessor(
                storedItems,
                environment,
                sdkRuntime,
                invitationCode,
                callback,
                new CommandContext(
                    endpointInfo,
                    endpointSession,
                    apiConfiguration,
                    vaultStore
                ),
                callbackDispatcher,
                endpointSession,
                config.applicationProperties()
            ));
            if (config.setupAkeKey() != null) {
                AkeKeySetup.prepare(config.setupAkeKey());
            }
            enqueueTask(new CommandBatch(tasks));
        } catch (ApiException apiException) {

            MobileKeysException mobileKeysException = toMobileKeysException(apiException);
            reportFailure(apiException);
            callback.handleMobileKeysTransactionFailed(mobileKeysException);
        } catch (Exception e) {

            ApiException apiException = toApiException(e);
            reportFailure(apiException);
            callback.handleMobileKeysTransactionFailed(toMobileKeysException(apiException));
        }
    }

    @Override
    public void endpointSetup(
        MobileKeysCallback callback,
        String invitationCode,
        ApplicationProperty... applicationProperties
    ) {
        EndpointSetupConfiguration endpointSetupConfiguration =
            new EndpointSetupConfiguration.Builder()
                .setApplicationProperties(applicationProperties)
                .build();

        endpointSetup(callback, invitationCode, endpointSetupConfiguration);
    }

    @Override
    public void endpointUpdate(MobileKeysCallback callback) {
        try {
            EndpointInfo endpointInfo = findEndpointInfoOrNull();
            if (endpointInfo == null) {
                putBooleanState(false);
                dispatchCallback(callback);
            } else {
                if (!endpointInfo.isPersonalized()) {
                    throw new ApiException(InternalErrorCode.ENDPOINT_NOT_SETUP);
                }

                if (isNullOrEmpty(endpointInfo.getSeosId())
                    || isNullOrEmpty(endpointInfo.getDirectDownloadURL())
                ) {
                    throw new ApiException(InternalErrorCode.INTERNAL_ERROR);
                }

                List<CommandHandler> tasks = new ArrayList<>();
                String directDownloadUrl = endpointInfo.getDirectDownloadURL();
                String seosId = endpointInfo.getSeosId();
                tasks.add(new UpdateCommand(
                    directDownloadUrl,
                    seosId,
                    endpointSession,
                    sdkRuntime,
                    vaultStore,
                    callback,
                    callbackDispatcher
                ));

                enqueueTask(new CommandBatch(tasks));
            }

            readbackScheduler.connectIfDue();
        } catch (ApiException apiException) {
            callback.handleMobileKeysTransactionFailed(toMobileKeysException(apiException));
        } catch (MobileKeysException mobileKeysException) {
            callback.handleMobileKeysTransactionFailed(mobileKeysException);
        }
    }

    @Override
    public String generateOtp(MobileKey otpKey) throws MobileKeysException {
        try {
            ensureNotBusy();

            OtpReader reader = new OtpReader(vaultStore, otpKey);
            return reader.readOtpValue();
        } catch (Exception exception) {
            throw toMobileKeysError(exception);
        }
    }

    @Override
    public EndpointInfo getEndpointInfo() throws MobileKeysException {
        try {
            return keyRegistry.loadEndpointInfo();
        } catch (Exception exception) {
            throw toMobileKeysError(exception);
        }
    }

    @Override
    public long getOtpCounter(MobileKey otpKey) throws MobileKeysException {
        try {
            ensureNotBusy();

            OtpReader reader = new OtpReader(vaultStore, otpKey);
            return reader.readOtpCounter();
        } catch (Exception exception) {
            throw toMobileKeysError(exception);
        }
    }

    @Override
    public boolean isEndpointSetupComplete() throws MobileKeysException {
        return isSetupComplete(getEndpointInfo());
    }

    @Override
    public List<MobileKey> listMobileKeys() throws MobileKeysException {
        try {
            return errorMapper.getKeys();
        } catch (Exception exception) {
            throw toMobileKeysError(exception);
        }
    }

    @Override
    public ReaderSession openReaderSession() throws MobileKeysException {
        try {
            return vaultStore.openReaderSession(vaultStore.getAppletAid(), true);
        } catch (Exception exception) {
            throw toMobileKeysError(exception);
        }
    }

    @Override
    public Session openSeosAccessApiSession(SessionParameters parameters)
        throws MobileKeysException {
        try {
            return vaultStore.openSession(parameters);
        } catch (Exception exception) {
            throw toMobileKeysError(exception);
        }
    }

    @Override
    public void removeListener(MobileKeysListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void scheduleReadback() {
        readbackScheduler.retry();
    }

    @Override
    public void unregisterEndpoint(MobileKeysCallback callback) {
        try {
            unregisterEndpointInternal(callback);
        } catch (MobileKeysException mobileKeysException) {
            callback.handleMobileKeysTransactionFailed(mobileKeysException);
        }
    }
}
