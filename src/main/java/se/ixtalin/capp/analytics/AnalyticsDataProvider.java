/*
 * Contract for the values an analytics layer reads about the app and its session: screen tracking,
 * fixed configuration strings, device and user state, and names for booking cards.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.StringRes;

import se.ixtalin.capp.viewmodels.booking.BookingCard;

public interface AnalyticsDataProvider {

    String getCurrentScreenId();

    String getCurrentScreenInstanceId();

    void updateCurrentScreenId(String screenId);

    String getPreviousScreenId();

    String getString(@StringRes int resId);

    String getEnvironment();

    String getMarket();

    String getCurrencyCode();

    String getAppVersion();

    boolean isOnline();

    boolean areNotificationsEnabled();

    boolean isUserAuthenticated();

    boolean isFirstVisit();

    String getBookingCardName(BookingCard card);
}
