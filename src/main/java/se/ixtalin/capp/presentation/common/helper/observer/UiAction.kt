/*
 * Closed set of one-shot UI commands a screen can be asked to perform, each carrying only the data
 * needed to act on it.
 */
package se.ixtalin.capp.presentation.common.helper.observer

sealed class UiAction {
    object SwitchToOldTripView : UiAction()
    data class OpenWeatherDetails(val reservationCode: String, val resortCode: String) : UiAction()
    data class OpenBookSeatingWebView(val reservationCode: String, val url: String) : UiAction()

    open class OpenWebView(val url: String, val analyticsScreenRes: Int) : UiAction()

    /**
     * Extends OpenWebView, so a `when` that tests `is OpenWebView` first also catches this case;
     * check this subtype earlier to handle it separately.
     */
    class OpenBookingWebView(val reservationCode: String, url: String, analyticsScreenRes: Int) : OpenWebView(url, analyticsScreenRes)

    object OpenFeedback : UiAction()
}
