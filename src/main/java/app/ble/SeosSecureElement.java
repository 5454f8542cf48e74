package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnectionException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.SeosConnection;
import com.assaabloy.seos.access.SeosOfflineScriptExecutor;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import util.StringLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeosSecureElement {
    private static final Logger LOG = LoggerFactory.getLogger(SeosSecureElement.class);
    private static final int DEFAULT_RETRY_DELAY_MS = 2000;
    private static final int DEFAULT_RETRY_COUNT = 20;


    private final SecureElementConnection connection;
    private final SeosConnection seosConnection;

    private int retryDelayMs;
    private int retryCount;

    public SeosSecureElement(SecureElementConnection connection) {
        retryCount = DEFAULT_RETRY_COUNT;
        retryDelayMs = DEFAULT_RETRY_DELAY_MS;

        this.connection = connection;
        this.seosConnection = new SeosConnection(connection);
    }

    public ScriptResult executeScript(ApduCommandList request) {
        ensureConnected(connection, retryDelayMs, retryCount);
        List<ApduResult> results;

        try {
            connection.select(getAppletAid(), false);
            SeosOfflineScriptExecutor executor = new SeosOfflineScriptExecutor(connection);
            results = executor.execute(request.getCommands());
        } catch (IOException e) {
            throw new ApiException(InternalErrorCode.SECURE_ELEMENT_ERROR, e,
                    StringDecoder.stringLot6("", 'W', '\u0005'));
        } finally {
            connection.close();
        }

        return new ScriptResult(results);
    }

    public byte[] getAppletAid() {
        return SeosConstants.getSeosAppletAid();
    }

    public ReaderSession openReaderSession(byte[] inboundAid, boolean emulationMode) {
        ensureConnected(connection, retryDelayMs, retryCount);

        try {
            ReaderSession result = new SecureElementReaderSession(connection, inboundAid, emulationMode);

            return result;
        } catch (IOException e) {
            connection.close();
            throw new SecureElementConnectionException(StringDecoder.stringLot6("", '\u00eb', '\u0001'), e);
        }
    }

    public void setRetryPolicy(int newCount, int newDelay) {
        retryCount = newCount;
        retryDelayMs = newDelay;
    }

    public Session openSession(SessionParameters sessionParameters) throws SessionException {
        ensureConnected(connection, retryDelayMs, retryCount);

        try {
            connection.select(SeosConstants.getSeosAppletAid(), false);

            return new GuardedSession(connection, seosConnection.establishSession(sessionParameters));
        } catch (IOException e) {
            connection.close();
            throw new SecureElementConnectionException(StringDecoder.stringLot6("", 's', '\u0003'), e);
        } catch (SessionException e) {
            connection.close();
            throw e;
        }
    }

    public SecureElementConnection.UninstallResult uninstall(AsynchronousUninstallParameters params) {
        try {
            return connection.uninstall(params);
        }
        catch(Exception e) {
        }

        return SecureElementConnection.UninstallResult.FAILED;
    }

    public void ensureConnected(SecureElementConnection connection, int retries, int intervalMs) {
        try {
            do {
                synchronized (connection) {
                    if (!connection.isConnectionOpen()) {
                        connection.open();
                        return;
                    }
                }

                // Wait outside the lock before checking the connection again
                Method method = Thread.class.getMethod(StringLookup.stringLot5("", '\u001d', '\0'), long.class);
                try {
                    try {
                        method.invoke(null, (long) intervalMs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (InterruptedException ignored) {
                }

                retries -= intervalMs;
            } while (retries > 0);

            throw new ApiException(InternalErrorCode.SDK_BUSY, StringDecoder.stringLot6("", '\b', '\0'));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public boolean removeVault() {
        return connection.removeVault();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
