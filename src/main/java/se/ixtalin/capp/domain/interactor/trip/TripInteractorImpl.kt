/*
 * Runs a trip lookup through `BaseInteractor`'s background executor and reports the outcome to the
 * callback on the main thread. `execute(tabUrl)` stores the URL before delegating to the base
 * `execute`, so `run` can read it. The parameterless `execute` throws, which forces callers to
 * supply a URL.
 */
package se.ixtalin.capp.domain.interactor.trip

import java.io.IOException

import se.ixtalin.capp.domain.model.trip.IntervalModel
import se.ixtalin.capp.interactor.base.BaseInteractor
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor
import se.ixtalin.capp.interactor.executor.MainThreadExecutor

/**
 * Interactor which loads Trip from specified URL [String].
 */
class TripInteractorImpl(
    threadExecutor: BackgroundThreadExecutor,
    mainThread: MainThreadExecutor,
    private val tripUseCase: TripUseCase,
    val callback: TripInteractor.Callback
) : BaseInteractor(threadExecutor, mainThread), TripInteractor {

    /**
     * Declared `lateinit`, so reading it in `run` before `execute(tabUrl)` has set it throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var requestUrl: String

    override fun execute(tabUrl: String) {
        requestUrl = tabUrl
        super.execute()
    }

    override fun execute() {
        throw IllegalArgumentException("Oops! Wrong execute() method. This interactor requires parameters.")
    }

    override fun run() {
        try {
            // A null result is reported as an `IllegalStateException` failure, and the early
            // return keeps `onIntervalRetrieved` from firing. Only `IOException` is caught here;
            // any other exception escapes `run`.
            val responseModel: IntervalModel = tripUseCase.perform(requestUrl)
                ?: return executeOnMainThread(Runnable { callback.onIntervalRetrievalFailed(IllegalStateException("Empty response!")) })

            executeOnMainThread(Runnable { callback.onIntervalRetrieved(responseModel) })
        } catch (e: IOException) {
            executeOnMainThread(Runnable { callback.onIntervalRetrievalFailed(e) })
        }
    }
}
