/*
 * Loads payment details for one reservation code and exposes them to a trip card. fetchData,
 * started from init, runs the payment use case in viewModelScope and stores the PaymentMapper
 * result in mutablePaymentDetails. Errors are only logged. Both click listeners and price read
 * that one LiveData, so before a successful load the listeners log analytics but emit no card
 * event.
 */
package se.ixtalin.capp.presentation.viewmodel.trip.card

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import kotlinx.coroutines.launch
import se.ixtalin.capp.R
import se.ixtalin.capp.analytics.AnalyticsWrapper
import se.ixtalin.capp.domain.interactor.booking.PaymentUseCase
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.presentation.common.helper.observer.Event
import se.ixtalin.capp.presentation.common.helper.observer.UiAction
import se.ixtalin.capp.presentation.common.mapper.booking.PaymentMapper
import se.ixtalin.capp.presentation.common.mapper.booking.SimplePaymentMapper
import se.ixtalin.capp.presentation.model.booking.payment.PaymentDetails
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel
import timber.log.Timber

class PaymentCardViewModel(
    private val reservationCode: String,
    private val paymentUseCase: PaymentUseCase,
    private val analyticsWrapper: AnalyticsWrapper,
    private val paymentMapper: PaymentMapper = PaymentMapper(SimplePaymentMapper())
) : CardViewModel() {

    private val mutablePaymentDetails = MutableLiveData<PaymentDetails>()
    val paymentDetails: LiveData<PaymentDetails>
        get() = mutablePaymentDetails

    val onLinkClickListener = View.OnClickListener {
        analyticsWrapper.logTripPaymentCardLinkClick(reservationCode)
        // run fires only once details are loaded; the link comes from the nested simple details'
        // paymentDetailsLinks and opens with the payment-details title.
        mutablePaymentDetails.value?.run {
            cardEvents.value = Event(
                UiAction.OpenBookingWebView(
                    reservationCode, simplePaymentDetails.paymentLinks.paymentDetailsLinks,
                    R.string.tc_screen_trip_view_sneak_peek_payment_details
                )
            )
        }
    }

    val onPaymentClickListener = View.OnClickListener {
        analyticsWrapper.logTripPaymentCardPayAction(reservationCode)
        // Same flow as the link listener, but opens paymentLink with the payment title.
        mutablePaymentDetails.value?.run {
            cardEvents.value = Event(
                UiAction.OpenBookingWebView(
                    reservationCode, simplePaymentDetails.paymentLinks.paymentLink,
                    R.string.tc_screen_trip_view_sneak_peek_payment
                )
            )
        }
    }

    /**
     * Each read of this getter builds a new mapped LiveData that emits whenever
     * mutablePaymentDetails changes.
     */
    val price: LiveData<String>
        get() = Transformations.map(mutablePaymentDetails) { transformPrice() }

    init {
        // Runs after the fields declared above it are initialized, so the coroutine can safely
        // write mutablePaymentDetails.
        fetchData()
    }

    override fun fetchData() {
        viewModelScope.launch {
            // On Error any earlier value is kept, so a failed refresh leaves the card showing old
            // details.
            when (val result = paymentUseCase.performBlocking(reservationCode)) {
                is Result.Success -> mutablePaymentDetails.value = paymentMapper.map(result.value)
                is Result.Error -> Timber.e(result.message)
            }
        }
    }

    /**
     * Joins price and currency with no separator, for example price 120 and currency SEK give
     * "120SEK".
     */
    private fun transformPrice() = "${mutablePaymentDetails.value?.price}${mutablePaymentDetails.value?.currency}"
}
