/*
 * Drives the expand/collapse button of a card. A click flips a boolean expanded flag and reports
 * the new value to the delegate, and the flag is mapped to one of two fixed title/style/colour
 * sets. Separately, the class listens to an ExpandableLayout's expansion progress and turns it
 * into an arrow rotation, so the arrow follows the animation rather than the click.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card.base.expand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import se.ixtalin.capp.R
import se.ixtalin.capp.presentation.model.trip.card.base.expand.ExpandButtonDataState
import se.ixtalin.capp.presentation.viewmodel.base.BaseViewModel
import se.ixtalin.capp.widget.expand.ExpandableLayout

class ExpandCardButtonViewModel(
        expandedTitle: String,
        collapsedTitle: String,
        private val isInitialExpanded: Boolean,
        private val delegate: ExpandButtonDelegate
) : BaseViewModel(), ExpandableLayout.OnExpansionUpdateListener {

    interface ExpandButtonDelegate {
        fun onExpandButtonClicked(isExpanded: Boolean)
    }

    private val expandedStateData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Derived from expandedStateData, this picks the expanded or collapsed set each time the flag
     * changes while it is observed.
     */
    private val buttonDataStateData: LiveData<ExpandButtonDataState> =
            Transformations.map(expandedStateData, ::getVisualState)

    private val iconRotationData: MutableLiveData<Float> = MutableLiveData()

    private val expandStateData = ExpandButtonDataState(
            expandedTitle,
            R.style.H5_Black_l2_Uppercase_Bold,
            R.color.tc_djuret_color_black_l2
    )

    private val collapsedStateData = ExpandButtonDataState(
            collapsedTitle,
            R.style.H4_Black_l1_Bold_Uppercase,
            R.color.tc_djuret_color_pesca
    )

    init {
        expandedStateData.value = isInitialExpanded
    }

    fun getExpandedState(): LiveData<Boolean> = expandedStateData

    fun onClicked() {
        delegate.onExpandButtonClicked(toggleExpand())
    }

    private fun toggleExpand(): Boolean {
        // The null fallback uses the initial value without inverting it. Init already sets the
        // flag, though, so a first click from collapsed (false) yields true.
        val expanded = expandedStateData.value?.not() ?: isInitialExpanded
        expandedStateData.value = expanded
        return expanded
    }

    private fun getVisualState(isExpanded: Boolean) =
            if (isExpanded) expandStateData else collapsedStateData

    fun getCurrentVisualState(): LiveData<ExpandButtonDataState> = buttonDataStateData

    fun getArrowRotation(): LiveData<Float> = iconRotationData

    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        // Maps a fraction of 0..1 to 0..180 degrees, e.g. 0.5 gives 90.
        iconRotationData.value = 180f * expansionFraction
    }
}
