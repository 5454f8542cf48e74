/*
 * Builds the completion for a finished command: it resets the settings store, tells the session
 * callbacks the session closed, and returns a TransactionCompletion with no error, so enabling it
 * reports success.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompletionActionFactory implements CommandHandler {

    private static final Logger log = LoggerFactory.getLogger(CompletionActionFactory.class);
    private final MobileKeysCallback callback;
    private final SessionCallbacks sessionFactory;
    private final SettingsStore syncer;

    public CompletionActionFactory(MobileKeysCallback callback,
                                   SessionCallbacks sessionFactory,
                                   SettingsStore syncer)
    {
        this.callback = callback;
        this.sessionFactory = sessionFactory;
        this.syncer = syncer;
    }

    @Override
    public ConnectionControl createCompletion() {
        // The reset and close happen when the completion is created, before the caller enables the
        // returned object.
        syncer.reset();
        sessionFactory.onClose();
        return new TransactionCompletion(callback);
    }
}
