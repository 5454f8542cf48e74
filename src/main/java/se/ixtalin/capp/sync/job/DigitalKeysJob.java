/*
 * Optional job that refreshes digital keys through MobileKeysController within the short timeout.
 */
package se.ixtalin.capp.sync.job;

import se.ixtalin.capp.keys.MobileKeysController;

public class DigitalKeysJob extends BaseJob {

    private final MobileKeysController mMobileKeysController;

    public DigitalKeysJob(MobileKeysController mobileKeysController) {
        mMobileKeysController = mobileKeysController;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        // A missing controller or an endpoint that is not set up counts as success, so the sync
        // does not fail on it.
        if (mMobileKeysController == null || !mMobileKeysController.isEndpointSetup()) {
            callback.onFinish(true);
            return;
        }
        // The controller's result becomes the job result.
        mMobileKeysController.updateKeys(callback::onFinish);
    }

    @Override
    public long getAsyncOperationTimeout() {
        return SHORT_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return false;
    }

}
