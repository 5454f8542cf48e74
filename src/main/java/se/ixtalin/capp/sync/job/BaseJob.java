/*
 * Shared base for sync jobs. It supplies the timeout tiers that subclasses return, access to the
 * application singleton and its root model, a descriptive toString, and a default timeout handler
 * that reports the job instead of throwing.
 */
package se.ixtalin.capp.sync.job;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.HockeyAppHelper;
import se.ixtalin.capp.sync.job.exception.JobExecutionTimeoutException;

public abstract class BaseJob implements Job {
    /**
     * Scales every tier: short is 2*60*1000 = 120000 ms, medium 240000 ms and long 360000 ms.
     */
    private final static long TIMEOUT_MULTIPLIER = 2;
    protected final static long SHORT_ASYNC_OPERATION_TIMEOUT = TIMEOUT_MULTIPLIER * 60 * 1000;
    protected final static long MEDIUM_ASYNC_OPERATION_TIMEOUT = TIMEOUT_MULTIPLIER * 120 * 1000;
    protected final static long LONG_ASYNC_OPERATION_TIMEOUT = TIMEOUT_MULTIPLIER * 180 * 1000;
    protected final static String TAG = "JobExecutor";


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Job= ");
        sb.append(this.getClass().getName()).append(" {");
        sb.append("isRequiredJob=").append(isRequiredJob());
        sb.append(", asyncOperationTimeout=").append(getAsyncOperationTimeout());
        sb.append("}");
        return sb.toString();
    }

    protected TcApplication getApp() {
        return TcApplication.getApp();
    }

    /**
     * @return rootModel if existing
     */
    protected RootModel getRootModel() {
        // Returns null when the app has no root model manager, so callers must null-check.
        return getApp().getRootModelManager() != null ? getApp().getRootModelManager().getRootModel() : null;
    }

    @Override
    public void onAsyncOperationTimeout() {
        // The exception carries this job, whose toString gives its class, required flag and
        // timeout; it is logged, not thrown.
        JobExecutionTimeoutException ex = new JobExecutionTimeoutException("NOT A CRASH (Developer Technical Report):\nJob execution timeout ", this);
        HockeyAppHelper.logException(TcApplication.getApp(), ex);
    }
}
