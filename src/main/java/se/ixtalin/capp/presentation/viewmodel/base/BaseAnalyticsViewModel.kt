/*
 * Abstract view model that logs a screen analytics event whenever its lifecycle owner resumes,
 * using a screen id each subclass supplies.
 */
package se.ixtalin.capp.presentation.viewmodel.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import se.ixtalin.capp.analytics.AnalyticsWrapper

abstract class BaseAnalyticsViewModel(
    protected val analytics: AnalyticsWrapper
) : BaseLifecycleViewModel(), DefaultLifecycleObserver {

    /**
     * Runs on every resume, so returning to the screen logs the event again.
     */
    override fun onResume(owner: LifecycleOwner) {
        this.logAnalyticsScreenEvent(this.analyticsScreenId)
    }

    abstract val analyticsScreenId: String

    abstract fun logAnalyticsScreenEvent(screenId: String)
}
