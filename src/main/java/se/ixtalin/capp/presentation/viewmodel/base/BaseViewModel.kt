package se.ixtalin.capp.presentation.viewmodel.base

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel

import se.ixtalin.capp.helpers.observer.Disposable

open class BaseViewModel : ViewModel() {

    private val disposables: ArrayList<Disposable> = ArrayList()

    /**
     * Adds a disposable that is disposed when the view model is cleared.
     *
     * @param disposable
     */
    internal fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }


    /**
     * Subclasses must call super, or the added disposables are never disposed.
     */
    @CallSuper
    override fun onCleared() {
        disposables.forEach { it.dispose() }
        // Dropping the references means a second call has nothing left to dispose.
        disposables.clear()
    }
}
