package se.ixtalin.capp.presentation.viewmodel.base

import androidx.annotation.CallSuper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import se.ixtalin.capp.helpers.observer.Disposable

/**
 * Disposable view model with its own coroutine scope
 *
 */
abstract class DisposableViewModel : BaseViewModel(), Disposable {

    private var wasCleared = false

    /**
     * Coroutine scope that is cancelled when the view model is cleared
     *
     */
    protected val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @CallSuper
    override fun dispose() {
        // Manual disposal goes through onCleared, so both paths cancel the scope and release the
        // disposables.
        onCleared()
    }

    /**
     * Cancels the scope and marks the view model as disposed
     *
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
        // Set only after cleanup, so isDisposed turns true once the scope is cancelled. Repeat
        // calls find no disposables left, and cancelling a cancelled scope does nothing.
        wasCleared = true
    }

    override fun isDisposed() = wasCleared
}
