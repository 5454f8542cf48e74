/*
 * Wraps a secure element connection as a reader session: the constructor selects the given AID,
 * and each process call then forwards one APDU while both the session and the connection are open.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureElementReaderSession implements ReaderSession {
    private static final Logger logger = LoggerFactory.getLogger(SecureElementReaderSession.class);
    private final SecureElementConnection connection;
    /**
     * Set once the select succeeds and cleared by close; a connection closed elsewhere also makes
     * the session count as closed.
     */
    private boolean opened;

    public SecureElementReaderSession(SecureElementConnection connection, byte[] aid, boolean openSe) throws IOException {
        this.connection = connection;
        connection.select(aid, openSe);
        opened = true;
    }

    private void ensureOpen() {
        if (!isSessionOpen()) {
            throw new IllegalStateException(StringCipher.applyPairCipherInterned("", '_', (char) 153, (char) 0));
        }
    }

    @Override
    public void close() {
        // After the first call, repeated close calls do nothing.
        if (opened) {
            if (connection.isConnectionOpen()) {
                connection.close();
            }
            opened = false;
        }
    }

    @Override
    public boolean isSessionOpen() {
        return opened && connection.isConnectionOpen();
    }

    @Override
    public ApduResult process(ApduCommand command) {
        ensureOpen();
        try {
            return connection.send(command);
        } catch (Exception e) {
            return new ApduResult(StatusWord.UNKNOWN.toBytes());
        }
    }
}
