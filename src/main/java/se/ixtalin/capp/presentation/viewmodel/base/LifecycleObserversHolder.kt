/*
 * Lets a type supply lifecycle observers to register; by default it supplies none.
 */
package se.ixtalin.capp.presentation.viewmodel.base

import androidx.lifecycle.LifecycleObserver

interface LifecycleObserversHolder {
    fun provideLifecycleObservers(): List<LifecycleObserver> = emptyList()
}
