/*
 * View model for one details item: it exposes the item right away and decodes the item's base64
 * icon into a bitmap in the background.
 */
package se.ixtalin.capp.presentation.viewmodel.details

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import se.ixtalin.capp.presentation.common.extensions.base64ToBitmap
import se.ixtalin.capp.presentation.model.booking.info.DetailsItem
import se.ixtalin.capp.presentation.viewmodel.base.DisposableViewModel

class DetailsViewModel(detail: DetailsItem) : DisposableViewModel() {

    val details: LiveData<DetailsItem> = MutableLiveData(detail)

    val detailsIcon: LiveData<Bitmap> =
        MutableLiveData<Bitmap>().apply {
            // This runs on the IO dispatcher, so the value must be set with postValue. The
            // superclass scope already exists at this point, and clearing the view model cancels a
            // decode that has not finished.
            viewModelScope.launch(Dispatchers.IO) {
                postValue(detail.icon.base64ToBitmap())
            }
        }
}
