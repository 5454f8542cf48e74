/*
 * Wraps a Seos session so that closing it also closes its secure element connection. Every
 * command, reselect and selection query first checks that both the wrapper flag and the delegate
 * report open, and throws API_SESSION_CLOSED otherwise. Closing clears the flag, then closes the
 * session and the connection.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.SessionBase;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionException;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.CommandResult;
import com.assaabloy.seos.access.domain.SelectionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a {@link com.assaabloy.seos.access.Session} protected such that when closed, then
 * the associated secure element connection is closed, too.
 */
public class GuardedSession implements SessionBase, Session {

    private static final Logger log = LoggerFactory.getLogger(GuardedSession.class);

    private final SecureElementConnection connection;
    private final Session delegate;
    /**
     * Set true in the constructor and only ever cleared by close, so once closed the wrapper stays
     * closed whatever the delegate reports.
     */
    private boolean open;

    public GuardedSession(SecureElementConnection connection, Session delegate)
    {
        this.connection = connection;
        this.delegate = delegate;
        this.open = true;
    }

    private void ensureOpen(){
        if (!isSessionOpen())
            throw new ApiException(InternalErrorCode.API_SESSION_CLOSED);
    }

    @Override
    public void close() {
        // The guard makes close idempotent: a second call closes neither the session nor the
        // connection again.
        if (open) {
            open = false;
            // The session is closed before its connection.
            delegate.close();
            connection.close();
        }
    }

    @Override
    public <T> CommandResult<T> execute(Command<T> command)
    {
        ensureOpen();
        return delegate.execute(command);
    }

    @Override
    public boolean isOpen() {
        return isSessionOpen();
    }

    @Override
    public boolean isSessionOpen() {
        // Both must hold, so if the delegate closes on its own the wrapper also reports closed and
        // ensureOpen rejects further calls.
        return open && delegate.isOpen();
    }

    @Override
    public void reSelect(SessionParameters sessionParameters) throws SessionException {
        ensureOpen();
        delegate.reSelect(sessionParameters);
    }

    @Override
    public SelectionResult selectionResult() {
        ensureOpen();
        return delegate.selectionResult();
    }
}
