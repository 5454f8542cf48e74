/*
 * Pairs a title and a progress value for a toolbar, with 100 as the progress maximum.
 */
package se.ixtalin.capp.presentation.viewmodel.web

import androidx.lifecycle.LiveData

class WebViewToolbarViewModel(val screenTitle: LiveData<CharSequence>, val progress: LiveData<Int>) {
    val max = 100
}
