/*
 * Builds the two-entry speed-dial menu for the trip view and reacts to taps on it. The init block
 * reads two localized labels and fixes the action list once. The selection listener maps a tapped
 * item's id to an analytics call tagged with the reservation code, plus a UI action posted to the
 * shared uiEvents LiveData. The lazy handler bundles that listener with a callback that logs
 * staying on the new view.
 */
package se.ixtalin.capp.presentation.viewmodel.trip

import androidx.lifecycle.MutableLiveData

import com.leinardi.android.speeddial.SpeedDialView

import se.ixtalin.capp.R
import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.viewmodel.base.BaseViewModel

class BookingFabMenuViewModel(
    private val uiEvents: MutableLiveData<Event<UiAction>>,
    private val analytics: AnalyticsWrapper,
    localizationProvider: LocalizationProvider,
    private val reservationCode: String
): BaseViewModel() {

    val actionItems: List<ActionItemConfig>

    init {
        val localization =
            localizationProvider.getLocalization(
                R.string.tc_localized_trip_view_sneak_peek_back_to_old,
                R.string.tc_localized_trip_view_sneak_peek_back_to_old
            )
        val feedbackLocalization =
            localizationProvider.getLocalization(
                R.string.tc_localized_trip_view_sneak_peek_leave_feedback,
                R.string.tc_localized_trip_view_sneak_peek_leave_feedback
            )

        // These ids must match the branches in the listener below; an item with any other id does
        // nothing when tapped.
        actionItems = listOf(
                ActionItemConfig(
                    R.id.tc_sneak_peek_return_to_booking,
                    R.drawable.tc_ic_sneak_peek_door_icon,
                    localization
                ),
                ActionItemConfig(
                    R.id.tc_sneak_peek_feedback,
                    R.drawable.tc_ic_sneak_peek_feedback_icon,
                    feedbackLocalization
                )
            )
    }

    /**
     * Assigning uiEvents.value instead of posting requires the main thread, as LiveData.setValue
     * does. An id that matches neither branch logs nothing and emits no event.
     */
    private val sneakPeekOnActionSelectedListener = SpeedDialView.OnActionSelectedListener {
        when (it.id) {
            R.id.tc_sneak_peek_feedback -> {
                analytics.logSneakPeekTripViewLeaveFeedback(reservationCode)
                uiEvents.value = Event(UiAction.OpenFeedback)
            }
            R.id.tc_sneak_peek_return_to_booking -> {
                analytics.logSneakPeekTripViewSwitchToOld(reservationCode)
                uiEvents.value = Event(UiAction.SwitchToOldTripView)
            }
        }
        // Returned for every action, whether or not its id matched.
        false
    }

    /**
     * Created on first access and then reused, so every caller shares one handler wrapping the
     * same listener instance.
     */
    val sneakPeekActionHandler: FabMenuActionHandler by lazy {
        FabMenuActionHandler(
            { analytics.logSneakPeekTripViewSwitchStayOnNew(reservationCode) },
            sneakPeekOnActionSelectedListener
        )
    }
}
