package se.ixtalin.capp.presentation.common.extensions

import androidx.lifecycle.MutableLiveData

//region internal extension functions

/**
 * Extension function for mutable live data.
 * It's useful in case current value should be updated/pushed.
 */
internal fun <T : Any?> MutableLiveData<T>.notifyChange() = postValue(value)

//endregion
