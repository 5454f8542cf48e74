package se.ixtalin.capp.web.scheme;

import androidx.annotation.NonNull;

import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interfaces.CustomSchemeActionInterface;
import se.ixtalin.capp.localization.LocalizationManager;

/**
 * Example handler for extras.
 * <p>
 * Used to force the apps workflow to take care of the user that has purchased an extra.
 */
public class AddedExtraActionHandler implements CustomSchemeActionInterface {
  // Store which booking this extra applies to
  private String mBookingNumber;
  // The localizations helper to get texts out of for the purchase flow modal.
  private LocalizationManager mLocalizations;
  // The AnalyticsWrapper used to post possible analytics events.
  private AnalyticsWrapper mAnalytics;

  /**
   * One handler is bound to one booking number, and every analytics event it posts carries that
   * number.
   */
  public AddedExtraActionHandler(@NonNull String bookingNumber,
                                 @NonNull LocalizationManager localizationManager,
                                 @NonNull AnalyticsWrapper analyticsWrapper) {
    mBookingNumber = bookingNumber;
    mLocalizations = localizationManager;
    mAnalytics = analyticsWrapper;
  }

  @Override
  public void performAction(CustomSchemeAction action, final CustomSchemeManager.OnCustomActionCompleted onCompleted) {
    // Other actions are ignored without calling onCompleted, so a queued chain stops here.
    if (CustomSchemeManager.SCHEME_ACTION_ADDED_EXTRA.equals(action.getPattern().getAction())) {
      // Fetch the message displayed for the modal
      String message = null;
      // The URI carries a localization key, not the text. When the key is absent, message stays
      // null.
      String extraMessageKey = action.getUri().getQueryParameter(CustomSchemeManager.PARAM_ADDED_EXTRA_MESSAGE);
      if (extraMessageKey != null) {
        message = mLocalizations.getStringForKey(extraMessageKey);
      }
      // Fetch the message/text for the button on the modal message
      String button = null;
      String extraButtonKey = action.getUri().getQueryParameter(CustomSchemeManager.PARAM_ADDED_EXTRA_BUTTON);
      if (extraButtonKey != null) {
        button = mLocalizations.getStringForKey(extraButtonKey);
      }
      // Fetch the pre-formatted analytics data string if it exists
      String addedExtraAnalytics = action.getUri().getQueryParameter(CustomSchemeManager.PARAM_POST_TO_ANALYTICS);
      // Check if the analytics data parameter was present
      if (addedExtraAnalytics != null && !addedExtraAnalytics.isEmpty()) {
        // Report the extra that was added to the booking
        mAnalytics.logProvidedAnalyticsData(addedExtraAnalytics, mBookingNumber, false);
      }
      // Fetch info about if the extra was also paid for using instant payment
      String extraImmediatePaymentString = action.getUri().getQueryParameter(CustomSchemeManager.PARAM_ADDED_EXTRA_IMMEDIATE_PAYMENT);
      // parseBoolean gives true only for "true" in any letter case. An absent value, "1" or "yes"
      // all give false.
      boolean extraImmediatePayment = Boolean.parseBoolean(extraImmediatePaymentString);

      // Inform about the purchase flow completion
      onActionCompleted(message, button, extraImmediatePayment);
      // Pass on back that the action is completed
      if (onCompleted != null) {
        // Success is always reported, and only after onActionCompleted has run, so the next queued
        // action starts last.
        onCompleted.onCompleted(true);
      }
    }
  }

  /**
   * Call-point for when the action has started. This can be used to start some UI indication to the user.
   */
  public void onActionStarted() {}

  /**
   * Call-point for when the action has completed. If a {@link String} value is passed,
   * this should trigger an appropriate message to be displayed to the user.
   */
  public void onActionCompleted(String message, String button, boolean extraImmediatePayment) {}
}
