package se.ixtalin.capp.domain.interactor.trip

import se.ixtalin.capp.domain.model.trip.IntervalModel
import se.ixtalin.capp.interactor.base.Interactor

/**
 * Results arrive through Callback instead of as a return value from execute.
 */
interface TripInteractor : Interactor {
    /**
     * Loads Trip from specified URL of [String].
     */
    fun execute(tabUrl: String)

    /**
     * In this package the implementation posts these calls to the main thread.
     */
    interface Callback {
        /**
         * Returns valid Trip for given URL.
         */
        fun onIntervalRetrieved(intervalModel: IntervalModel)

        /**
         * Called in case any error occurred during Trip loading.
         */
        fun onIntervalRetrievalFailed(exception: Exception)
    }
}
