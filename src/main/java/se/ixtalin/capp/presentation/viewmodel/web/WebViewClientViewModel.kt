/*
 * Holds state shared between a web view client and its screen as two LiveData fields: a screen
 * title that starts as an empty string, and schema actions wrapped in Event.
 */
package se.ixtalin.capp.presentation.viewmodel.web

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.SchemaAction
import se.ixtalin.capp.presentation.viewmodel.base.BaseLifecycleViewModel

class WebViewClientViewModel : BaseLifecycleViewModel(), DefaultLifecycleObserver {
    val screenTitle = MutableLiveData<CharSequence>().apply { value = emptyString() }
    val schemaEvents = MutableLiveData<Event<SchemaAction>>()
}
