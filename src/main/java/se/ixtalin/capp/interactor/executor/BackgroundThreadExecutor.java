package se.ixtalin.capp.interactor.executor;

import se.ixtalin.capp.interactor.base.AbstractInteractor;

/**
 * BackgroundThreadExecutorImpl calls run and then onFinished on a pool thread.
 */
public interface BackgroundThreadExecutor {

    /**
     * Used for executing commands on separate thread.
     * Note: Should take in account that interactor can be canceled and in that case should not finish
     * @param interactor to execute
     */
    void executeInBackgroundThread(AbstractInteractor interactor) ;

}
