/*
 * Loads simple payment details for one reservation code and drives a trip card from them.
 * fetchData, started from init, runs the payment use case in viewModelScope and stores the
 * SimplePaymentMapper result in simplePayment. Errors are only logged. Both click listeners and
 * linkVisibility read simplePayment, so before a successful load the listeners log analytics
 * without emitting a card event.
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
import se.ixtalin.capp.presentation.common.mapper.booking.SimplePaymentMapper
import se.ixtalin.capp.presentation.model.booking.payment.SimplePaymentDetails
import se.ixtalin.capp.presentation.viewmodel.trip.card.base.common.CardViewModel
import timber.log.Timber

class SimplePaymentCardViewModel(
    private val reservationCode: String,
    private val paymentUseCase: PaymentUseCase,
    private val analyticsWrapper: AnalyticsWrapper,
    private val paymentMapper: SimplePaymentMapper = SimplePaymentMapper()
) : CardViewModel() {

    private val simplePayment = MutableLiveData<SimplePaymentDetails>()
    val simplePaymentDetails: LiveData<SimplePaymentDetails>
        get() = simplePayment

    val onLinkClickListener = View.OnClickListener {
        analyticsWrapper.logTripPaymentCardLinkClick(reservationCode)
        // run skips when nothing is loaded; otherwise paymentDetailsLinks opens with the
        // payment-details title.
        simplePayment.value?.run {
            cardEvents.value = Event(
                UiAction.OpenBookingWebView(
                    reservationCode, paymentLinks.paymentDetailsLinks,
                    R.string.tc_screen_trip_view_sneak_peek_payment_details
                )
            )
        }
    }

    val onPaymentClickListener = View.OnClickListener {
        analyticsWrapper.logTripPaymentCardPayAction(reservationCode)
        // Same flow as the link listener, but opens paymentLink with the payment title.
        simplePayment.value?.run {
            cardEvents.value = Event(
                UiAction.OpenBookingWebView(
                    reservationCode, paymentLinks.paymentLink,
                    R.string.tc_screen_trip_view_sneak_peek_payment
                )
            )
        }
    }

    /**
     * Each read builds a new mapped LiveData that re-evaluates on every simplePayment change.
     */
    val linkVisibility: LiveData<Int>
        get() = Transformations.map(simplePayment) {
            // Empty paymentDetailsLinks hides the link with GONE, so it takes no layout space; any
            // non-empty value shows it.
            if (it.paymentLinks.paymentDetailsLinks.isEmpty()) View.GONE else View.VISIBLE
        }

    init {
        // Fields above are already initialized when this runs, so fetchData can set simplePayment.
        fetchData()
    }

    override fun fetchData() {
        viewModelScope.launch {
            // On Error simplePayment keeps any earlier value, and linkVisibility does not change.
            when (val result = paymentUseCase.performBlocking(reservationCode)) {
                is Result.Success -> simplePayment.value = paymentMapper.map(result.value)
                is Result.Error -> Timber.e(result.message)
            }
        }
    }
}
