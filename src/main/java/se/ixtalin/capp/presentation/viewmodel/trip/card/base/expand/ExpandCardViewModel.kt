/*
 * Base for expandable cards that adds a title, an animation duration and a parallax value. Each is
 * seeded once from the constructor arguments into LiveData for the layout to observe, and only the
 * title can be changed later, through setTitle.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card.base.expand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel

abstract class ExpandCardViewModel(
        title: CharSequence = "",
        duration: Int = 300,
        parallax: Float = 0f,
        val analyticsWrapper: AnalyticsWrapper
) : CardViewModel() {

    private val titleLiveData: MutableLiveData<CharSequence> = MutableLiveData()

    private val durationLiveData: MutableLiveData<Int> = MutableLiveData()

    private val parallaxLiveData: MutableLiveData<Float> = MutableLiveData()

    init {
        // Goes through setTitle so the initial title and later updates take the same path; the
        // defaults give an empty title, 300 and 0f.
        setTitle(title)
        durationLiveData.value = duration
        parallaxLiveData.value = parallax
    }

    fun getTitle(): LiveData<CharSequence> = titleLiveData

    fun getDuration(): LiveData<Int> = durationLiveData

    fun getParallax(): LiveData<Float> = parallaxLiveData

    fun setTitle(title: CharSequence) {
        titleLiveData.value = title
    }
}
