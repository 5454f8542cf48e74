/*
 * Prepares the seat-booking section of a flight card from one Seating value. The constructor sorts
 * the seating into one of three states once, then derives the texts and visibility flags the view
 * observes; this class does not update the state afterwards. Clicks, from the button or from the
 * styled link in the booked text, go through onClicked to the delegate with the booking URL and
 * ancillary id.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card.flight

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import java.util.Date
import se.ixtalin.capp.R
import se.ixtalin.capp.domain.model.common.flight_card_book_seating_upgrade_text_placeholder
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.presentation.common.extensions.emptyString
import se.ixtalin.capp.presentation.model.flight.Seating
import se.ixtalin.capp.util.SpannableUtil

class FlightCardBookSeatingViewModel(
        private val seating: Seating,
        private val currentDateProvider: CurrentDateProvider,
        private val delegate: FlightCardBookSeatingDelegate
) {
    interface FlightCardBookSeatingDelegate {
        fun onBookSeatingClicked(url: String, ancillaryId: String?)
    }

    enum class BookSeatingState {
        NOT_BOOKED,
        BOOKED,
        UNAVAILABLE
    }

    private val bookSeatingButtonData = MutableLiveData<String>()
    private val bookSeatingStateData = MutableLiveData<BookSeatingState>()
    private val bookSeatingInfoTextVisibility: LiveData<Int>
    private val bookSeatingButtonVisibilityData = MutableLiveData<Int>()
    private val bookSeatingBookedSeatsTitleData = MutableLiveData<String>()
    private val bookSeatingBookedSeatsData = MutableLiveData<String>()
    private val bookSeatingBookedSeatsTitleVisibility: LiveData<Int>

    init {
        bookSeatingButtonData.value = seating.bookSeatingButtonText
        // NOT_BOOKED needs the seating to be bookable, not yet booked and still before the
        // deadline. BOOKED ignores the deadline. Everything else, e.g. a bookable but unbooked
        // seating after the deadline, is UNAVAILABLE.
        bookSeatingStateData.value = when {
            seating.isBookable && !seating.hasBooked && !hasPassedLastBookableDate(seating.bookBeforeDateTime) -> BookSeatingState.NOT_BOOKED
            seating.isBookable && seating.hasBooked -> BookSeatingState.BOOKED
            else -> BookSeatingState.UNAVAILABLE
        }
        // The info text shows for both NOT_BOOKED and BOOKED, whose texts differ in
        // getBookSeatingInfoText, and is hidden when UNAVAILABLE.
        bookSeatingInfoTextVisibility = Transformations.map(bookSeatingStateData) { state ->
            when (state) {
                BookSeatingState.NOT_BOOKED, BookSeatingState.BOOKED -> View.VISIBLE
                else -> View.GONE
            }
        }
        // Read once from the state just set, so only a NOT_BOOKED seating shows the button.
        bookSeatingButtonVisibilityData.value = if (bookSeatingStateData.value == BookSeatingState.NOT_BOOKED) View.VISIBLE else View.GONE
        bookSeatingBookedSeatsTitleData.value = seating.bookSeatingSeatsTitle
        // The default ", " separator turns seats 12A and 12B into "12A, 12B"; no seats give an
        // empty string.
        bookSeatingBookedSeatsData.value = seating.seats.joinToString(transform = { it.seat })
        // Only a booked seating shows the booked-seats title.
        bookSeatingBookedSeatsTitleVisibility = Transformations.map(bookSeatingStateData) { state ->
            when (state) {
                BookSeatingState.BOOKED -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    fun getBookSeatingInfoTextVisibility(): LiveData<Int> = bookSeatingInfoTextVisibility

    fun getBookSeatingBookedSeatsTitle(): LiveData<String> = bookSeatingBookedSeatsTitleData

    fun getBookSeatingBookedSeats(): LiveData<String> = bookSeatingBookedSeatsData

    fun getBookSeatingBooksedSeatisTitleVisibility(): LiveData<Int> = bookSeatingBookedSeatsTitleVisibility

    fun onClicked() {
        // Nothing is sent when there is no booking URL; the ancillary id may be null.
        seating.bookHref?.let {
            delegate.onBookSeatingClicked(it, seating.ancillary?.id)
        }
    }

    fun getBookSeatingState(): LiveData<BookSeatingState> = bookSeatingStateData

    fun getBookSeatingButton(): LiveData<String> = bookSeatingButtonData

    fun getBookSeatingButtonVisibility(): LiveData<Int> = bookSeatingButtonVisibilityData

    fun getBookSeatingInfoText(bookSeatingState: BookSeatingState, context: Context): CharSequence =
            when (bookSeatingState) {
                BookSeatingState.NOT_BOOKED -> {
                    seating.bookSeatingInfoText
                }
                // Passes the before text, the placeholder and the template to SpannableUtil with a
                // link style. The listener sends a tap on the styled text through onClicked, the
                // same path the button uses.
                BookSeatingState.BOOKED -> {
                    SpannableUtil.applyStyleToString(
                            context,
                            R.style.tc_Text_Secondary_Small_Link,
                            seating.bookSeatingUpgradeBeforeText,
                            flight_card_book_seating_upgrade_text_placeholder,
                            seating.bookSeatingUpgradeTemplateText,
                            object : SpannableUtil.OnTextClickedListener {
                                override fun onClick(text: String) {
                                    onClicked()
                                }
                            })

                }
                else -> emptyString()
            }

    /**
     * Date.after is strict, so a current time exactly equal to the deadline still counts as
     * bookable.
     */
    private fun hasPassedLastBookableDate(lastBookableDate: Date) = currentDateProvider.getCurrentDate().after(lastBookableDate)
}
