/*
 * Decides when to show the rate-app prompt and records what the user did with it, keeping every
 * piece of state in the persister and reading thresholds from a features model. Significant events
 * (a login or an added booking, each behind a feature flag), app starts, the booking count, a
 * never-again flag and a remind-later deadline all feed hasShowConditionsBeenMet. The dialog
 * answers call actionPerformed, dontAskAgain or notNow. These log analytics with the stored
 * significant event and then either stop future prompts or push the next prompt back.
 */
package se.ixtalin.capp.viewmodels.feedback;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.joda.time.DateTime;

import se.ixtalin.capi.models.features.RateAppFeaturesModel;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.persistence.RateAppPersister;

public class RateAppController {

    private final RateAppPersister persister;
    private final AnalyticsWrapper analytics;
    private BookingManager bookings;
    private final RateAppFeaturesModel features;

    public RateAppController(RateAppPersister persister, AnalyticsWrapper analytics,
                             @Nullable FeaturesManager features, BookingManager bookings) {
        this.persister = persister;
        this.analytics = analytics;
        // With no FeaturesManager, a freshly built default RateAppFeaturesModel is used instead.
        this.features = features != null ? features.getRateAppFeatures() : new RateAppFeaturesModel();
        this.bookings = bookings;
    }

    public RateAppController(RateAppPersister persister, AnalyticsWrapper analytics,
                             RateAppFeaturesModel features, BookingManager bookingManager) {
        this.persister = persister;
        this.analytics = analytics;
        this.features = features;
        this.bookings = bookingManager;
    }

    protected void setDontShowAgain(boolean dontShowAgain) {
        persister.setDontShowAgain(dontShowAgain);
    }

    public void incrementAppStartCount() {
        persister.incrementAppStartCount();
    }

    public int getAppStartCount() {
        return persister.getAppStartCount();
    }

    @VisibleForTesting
    protected void clearRateAppState() {
        persister.clear();
    }

    /**
     * This sets the never-again flag before logging, which makes hasShowConditionsBeenMet return
     * false whatever actionPerformed is.
     */
    public void actionPerformed(boolean actionPerformed) {
        setDontShowAgain(true);
        analytics.logRateAppAction(actionPerformed, persister.getSignificantEvent());
    }

    /**
     * NEUTRAL (the initial dialog) gets its own analytics event. Otherwise the flag passed is true
     * for POSITIVE and false for NEGATIVE. In every case the remind-later deadline is set.
     */
    public void notNow(@RateAppAbstractViewModel.RateAppDialogIndication int dialogIndication) {
        if (dialogIndication == RateAppAbstractViewModel.NEUTRAL) {
            analytics.logRateAppNotNowFirstDialog(persister.getSignificantEvent());
        } else {
            analytics.logRateAppNotNow(dialogIndication == RateAppAbstractViewModel.POSITIVE, persister.getSignificantEvent());
        }
        setRemindMeLater();
    }

    public void dontAskAgain(boolean actionPerformed) {
        analytics.logRateAppNeverAgain(actionPerformed, persister.getSignificantEvent());
        setDontShowAgain(true);
    }

    /**
     * Example: with a remind period of 7 days, the deadline is now plus seven days in epoch
     * milliseconds. Clearing the app start count means the openings threshold must also be reached
     * again.
     */
    private void setRemindMeLater() {
        persister.setRemindLaterTime(DateTime.now().plusDays(features.getRateAppRemindPeriodInDays()).getMillis());
        persister.setRemindMeLaterFlag(true);
        persister.clearAppStartCount();
    }

    public void tagLoginEvent() {
        if (features.isRateAppLoginEventEnabled()) {
            persister.setSignificantEventHappened("Log in");
        }
    }

    public void tagAddBookingEvent() {
        if (features.isRateAppAddBookingEventEnabled()) {
            persister.setSignificantEventHappened("Booking added");
        }
    }

    public boolean hasSignificantEventHappened() {
        return persister.hasSignificantEventHappened();
    }

    /**
     * Any failed check returns false. The checks are: the feature is on, the user has not opted
     * out, app starts are at least the openings threshold (5 required with 4 counted fails), a
     * significant event has happened, bookings are at least the minimum, and finally the remind
     * deadline has passed.
     */
    public boolean hasShowConditionsBeenMet() {
        if (!features.showRateApp()) {
            return false;
        }
        if (persister.getDontShowAgain()) {
            return false;
        }
        if (!hasReachedRequiredAppStarts()) {
            return false;
        }
        if (!hasSignificantEventHappened()) {
            return false;
        }
        if (features.getMinBookingsForRateApp() > bookings.size()) {
            return false;
        }
        return hasRemindLaterTimePassed(currentTime());
    }

    @VisibleForTesting
    protected long currentTime() {
        return new DateTime().getMillis();
    }

    @VisibleForTesting
    protected boolean hasRemindLaterTimePassed(final long currentTime) {
        return !persister.isRemindMeLaterSet() || persister.getRemindLaterTime() < currentTime;
    }

    /**
     * Converts seconds to milliseconds, so 3 becomes 3000. The long literal makes the
     * multiplication happen in long.
     */
    public long getDelayMilliSeconds() {
        return features.getRateAppDelayBeforePromptInSeconds() * 1000L;
    }

    private boolean hasReachedRequiredAppStarts() {
        return features.getRateAppOpeningsBeforePrompt() <= getAppStartCount();
    }

}
