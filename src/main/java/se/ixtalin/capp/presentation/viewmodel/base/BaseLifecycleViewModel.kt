/*
 * Base view model that returns itself as its only lifecycle observer, so its
 * DefaultLifecycleObserver callbacks run once the returned list is registered.
 */
package se.ixtalin.capp.presentation.viewmodel.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver

abstract class BaseLifecycleViewModel: BaseViewModel(), LifecycleObserversHolder, DefaultLifecycleObserver {

    override fun provideLifecycleObservers(): List<LifecycleObserver> {
        return mutableListOf(this)
    }

}
