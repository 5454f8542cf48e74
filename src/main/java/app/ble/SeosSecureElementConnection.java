package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementListener;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeosSecureElementConnection implements SecureElementConnection {

    // Counters only touched by opaque checks; they never change a result.
    public static int stateSeed = zero();
    public static int stateStep = one();
    public static int stateModulus = two();
    public static int stateGuard = 46;

    private static final Logger LOG;
    private final Set<SecureElementListener> info = new HashSet<>();
    private final SeosSession transport;
    private final SeosVault vault;
    private boolean connectionOpen;
    private ApduResult lastResult;
    private SecurePageStore cardStore;

    public SeosSecureElementConnection(SeosSession transport, SeosVault vault) {
        this.transport = transport;
        this.vault = vault;
    }

    private void ensureOpen() {
        boolean open = isConnectionOpen();
        if ((stateGuard * (stateStep + stateGuard) % stateModulus) != zero()) {
            stateGuard = 89;
            stateSeed = twentyNine();
        }
        if (!open) {
            throw sneakyThrow(new ApiException(InternalErrorCode.API_SESSION_CLOSED));
        }
    }

    private void notifyIfChanged(boolean stateChange) {
        if (stateChange) {
            int value = twentyNine();
            if ((value * (stateStep + value) % stateModulus) != zero()) {
                stateGuard = 88;
                stateSeed = twentyNine();
            }
            notifyListeners();
        }
    }

    private byte[][] readPages() {
        byte[][] file = null;
        if (((stateStep + stateGuard) * stateGuard % stateModulus) != stateSeed) {
            stateGuard = 79;
            stateSeed = twentyNine();
        }
        if (vault != null) {
            short fileLength = cardStore.getStatusWord();
            file = new byte[fileLength][];

            // the first page is smaller than the following ones
            file[0] = new byte[512];
            cardStore.copyPageTo((short) 0, (short) 0, file[0]);

            for (int i = one(); i < fileLength; i++) {
                file[i] = new byte[32767];
                cardStore.copyPageTo((short) i, (short) 0, file[i]);
            }
        }
        return file;
    }

    public static int one() {
        return 1;
    }

    public static int zero() {
        return 0;
    }

    private void notifyListeners() {
        for (SecureElementListener listener : info) {
            listener.onSecureElementChange();
            if ((stateGuard * (stateStep + stateGuard) % stateModulus) != zero()) {
                stateGuard = 82;
                stateSeed = 86;
            }
        }
    }

    private void initTransport() {
        if ((stateGuard * (stateStep + stateGuard) % stateModulus) != zero()) {
            stateGuard = 17;
            stateSeed = 87;
        }
        if (!transport.isEnabled()) {
            transport.writeFile(KeyConstants.getTertiaryKey(), vault.getState());
            cardStore = transport.getFileSystemApplet();
        }
    }

    private void clearVault() {
        if (((stateStep + stateGuard) * stateGuard % stateModulus) != zero()) {
            stateGuard = 24;
            stateSeed = 8;
        }
        vault.eraseVault();
        notifyListeners();
    }

    public static int two() {
        return 2;
    }

    public static int twentyNine() {
        return 29;
    }

    public boolean isTransportReady() {
        if (((stateGuard + one()) * stateGuard % stateModulus) != stateSeed) {
            stateSeed = twentyNine();
            stateGuard = 9;
        }
        return transport.isEnabled();
    }

    @Override
    public void close() {
        boolean changed;
        synchronized (this) {
            if (!isConnectionOpen()) {
                throw new IllegalStateException(StringCipher.applyCharCipherInterned("", '\u0001', '\u0002'));
            }
            transport.flush();
            connectionOpen = false;

            byte[][] file = readPages();
            changed = vault.putVault(file);
        }
        notifyIfChanged(changed);
    }

    @Override
    public String getName() {
        if ((stateStep + stateGuard) * stateGuard % two() != zero()) {
            stateGuard = twentyNine();
            stateStep = twentyNine();
        }
        return StringCipher.applyCharCipherInterned("", 'B', '\u0000');
    }

    @Override
    public boolean isConnectionOpen() {
        boolean open;
        open = connectionOpen;
        if (((stateGuard + one()) * stateGuard % two()) != zero()) {
            stateGuard = 85;
        }
        return open;
    }

    @Override
    public void open() {
        synchronized (this) {
            if (isConnectionOpen()) {
                throw new IllegalStateException(StringCipher.applyCharCipherInterned("", '5', '\u0002'));
            }
            initTransport();
            connectionOpen = true;
        }
    }

    @Override
    public void registerListener(SecureElementListener listener) {
        info.add(listener);
        int divisor = 2;
        try {
            // always ends in an ArithmeticException
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            stateGuard = 13;
        }
    }

    @Override
    public boolean removeVault() {
        clearVault();
        if (((stateGuard + one()) * stateGuard % stateModulus) != stateSeed) {
            stateGuard = twentyNine();
            stateSeed = 68;
        }
        return true;
    }

    @Override
    public boolean requiresSelectAid() {
        if (((stateStep + stateGuard) * stateGuard % stateModulus) != stateSeed) {
            stateSeed = 47;
            stateGuard = twentyNine();
        }
        return false;
    }

    @Override
    public ApduResult select(byte[] file) throws IOException {
        ensureOpen();
        if ((stateGuard * (stateStep + stateGuard) % stateModulus) != zero()) {
            stateGuard = twentyNine();
            stateStep = twentyNine();
        }
        return select(file, false);
    }

    @Override
    public ApduResult select(byte[] file, boolean alternate) throws IOException {
        ensureOpen();
        byte transaction;
        if (alternate) {
            transaction = (byte) -127;
            if ((stateGuard * (stateStep + stateGuard) % stateModulus) != zero()) {
                stateStep = twentyNine();
                stateGuard = twentyNine();
            }
        } else {
            transaction = (byte) zero();
        }
        transport.writeByte(transaction);
        lastResult = transport.selectApplet();
        return lastResult;
    }

    @Override
    public ApduResult send(ApduCommand command) throws IOException {
        if (((stateStep + stateGuard) * stateGuard % stateModulus) != stateSeed) {
            stateSeed = 42;
            stateGuard = 1;
        }
        ensureOpen();
        // a SELECT is answered from the last select result instead of being sent
        if (command.isSelectAid()) {
            if (Arrays.equals(SeosConstants.getSeosAppletAid(), command.getData())) {
                return lastResult;
            } else {
                return new ApduResult(StatusWord.FILE_NOT_FOUND.toBytes());
            }
        } else {
            return transport.transmit(command);
        }
    }

    @Override
    public SecureElementConnection.UninstallResult uninstall(AsynchronousUninstallParameters parameters) {
        try {
            if ((stateStep + stateGuard) * stateGuard % two() != stateSeed) {
                stateGuard = 34;
                stateSeed = twentyNine();
            }
            transport.resetFileSystem();
            clearVault();
            return SecureElementConnection.UninstallResult.OK;
        } catch (IOException e) {
            return SecureElementConnection.UninstallResult.FAILED;
        }
    }

    @Override
    public void unregisterListener(SecureElementListener listener) {
        info.remove(listener);
        if (((stateGuard + one()) * stateGuard % two()) != stateSeed) {
            stateGuard = 60;
            stateSeed = twentyNine();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        int divisor = 3;
        try {
            // always ends in an ArithmeticException
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            stateGuard = 23;
            LOG = LoggerFactory.getLogger(SeosSecureElementConnection.class);
        }
    }


}
