/*
 * Reports a transaction's outcome to a MobileKeysCallback when enabled: a failure if it was built
 * with an error, completion otherwise.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

public class TransactionCompletion implements ConnectionControl {

    private final MobileKeysCallback callback;
    /**
     * Null means success; the one-argument constructor passes null.
     */
    private final ApiException error;

    public TransactionCompletion(MobileKeysCallback callback){
        this(callback, null);
    }

    public TransactionCompletion(MobileKeysCallback callback, ApiException error){
        this.callback = callback;
        this.error = error;
    }

    @Override
    public boolean isEnabled() {
        // False only when an error was given; it does not track whether enable has run.
        return error == null;
    }

    @Override
    public void enable() {
        if(error != null){
            // The ApiException's code, cause and status are copied into a MobileKeysException for
            // the callback.
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(
                    error.getErrorCode(),
                    error.getCause(),
                    error.getErrorStatus()));
        }else {
            callback.handleMobileKeysTransactionCompleted();
        }
    }
}
