/*
 * Immutable holder for the three strings the email login screen shows or reports: the header
 * title, the text for the no-connection bar, and the screen id passed on for analytics.
 * LoginEmailViewModel builds one once localizations arrive.
 */
package se.ixtalin.capp.viewmodels.login;

import androidx.annotation.NonNull;

public class LoginEmailUiModel {
    private final String title;
    private final String offlineText;
    @NonNull
    private final String analyticsScreenId;

    public LoginEmailUiModel(@NonNull String title, @NonNull String offlineText, @NonNull String analyticsScreenId) {
        this.title = title;
        this.offlineText = offlineText;
        this.analyticsScreenId = analyticsScreenId;
    }

    @NonNull
    public String getAnalyticsScreenId() {
        return analyticsScreenId;
    }

    public String getTitle() {
        return title;
    }

    public String getOfflineText() {
        return offlineText;
    }
}
