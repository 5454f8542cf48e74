/*
 * Builds a completion that first sends readbacks for the secure element's keys and then reports
 * success to the callback.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;

public class SyncThenCompleteFactory implements CommandHandler {

    private final MobileKeysCallback callback;
    private final SeosSecureElement sessionSource;

    public SyncThenCompleteFactory(SeosSecureElement sessionSource,
                                   MobileKeysCallback callback
    ){
        this.sessionSource = sessionSource;
        this.callback = callback;
    }

    @Override
    public ConnectionControl createCompletion() {
        // send readbacks before reporting completion
        ReadbackSender readOnlySyncer = new ReadbackSender(sessionSource);
        // syncKeys blocks until every readback attempt ends, and it swallows failures, so the
        // completion returned afterwards still reports success.
        readOnlySyncer.syncKeys();
        return new TransactionCompletion(callback);
    }
}
