package se.ixtalin.capp.web.scheme;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.interfaces.CustomSchemeActionInterface;

/**
 * Reloads the booking named by the bookingUrl query parameter and reports success only when the
 * reload returns no error.
 */
public class UpdateBookingActionHandler implements CustomSchemeActionInterface {

  private LoadBookingHelper mLoadBookingHelper;

  public UpdateBookingActionHandler(@NonNull LoadBookingHelper loadBookingHelper) {
    mLoadBookingHelper = loadBookingHelper;
  }

  @Override
  public void performAction(@NonNull CustomSchemeAction action, final CustomSchemeManager.OnCustomActionCompleted onCompleted) {
    if (CustomSchemeManager.SCHEME_ACTION_UPDATE_BOOKING.equals(action.getPattern().getAction())) {
      onActionStarted();
      String updateBookingUrl = action.getUri().getQueryParameter(CustomSchemeManager.PARAM_UPDATE_BOOKING_BOOKING_URL);
      // With no URL or no helper, nothing runs after onActionStarted: no onActionCompleted and no
      // onCompleted. A queued chain stops and the pending callback remains.
      if (mLoadBookingHelper != null && updateBookingUrl != null) {
        LoadBookingHelper.OnCompletedCallback onCompletedCallback = new LoadBookingHelper.OnCompletedCallback() {
          @Override
          public void onLoadBookingsCompleted(TcApiError apiError) {
            // The local hook runs before the manager callback, so the UI reacts before the next
            // queued action starts.
            UpdateBookingActionHandler.this.onActionCompleted(apiError);
            if (onCompleted != null) {
              onCompleted.onCompleted(apiError == null);
            }
          }
        };
        mLoadBookingHelper.loadSpecificBooking(updateBookingUrl, null, null, null, true, onCompletedCallback);
      }
    }
  }

  /**
   * Call-point for when the action has started. This can be used to start some UI indication to the user.
   */
  public void onActionStarted() {}

  /**
   * Call-point for when the action has completed. This can be used to stop some UI indication to the user.
   *
   * @param apiError The error that was returned from the reload if any.
   */
  public void onActionCompleted(TcApiError apiError) {}
}
