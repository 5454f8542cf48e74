/*
 * Builds the past-trips button, whose subtitle states how many past trips exist. The count is
 * passed in once at construction and drives both the subtitle text and its visibility, and clicks
 * go to the parent's delegate.
 */
package se.ixtalin.capp.viewmodels.mytrips.iconbar;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.mytrips.iconbar.MyTripsIconBarLocalizationsModel;

public class IconBarPastTripsItemViewModel extends AbstractIconBarButtonViewModel {

    /**
     * This token sits in the multiple-trips localized string and is replaced with the trip count.
     */
    private static final String SAVED_PLACEHOLDER = "{{saved}}";


    @NonNull
    private final MyTripsIconBarLocalizationsModel localizationsModel;
    @NonNull
    private final IconBarPastTripsItemDelegate delegate;
    /**
     * The count is fixed at construction, and the parent creates a fresh instance with the current
     * count on every data load.
     */
    private final int pastTrips;

    public IconBarPastTripsItemViewModel(@NonNull final MyTripsIconBarLocalizationsModel localizationsModel, @NonNull final IconBarPastTripsItemDelegate delegate, final int pastTrips) {
        this.localizationsModel = localizationsModel;
        this.delegate = delegate;
        this.pastTrips = pastTrips;
    }

    @Override
    public void onClicked() {
        this.delegate.onPastTripsClicked();
    }

    @Override
    public String getTitle() {
        return this.localizationsModel.getPastTripsTitle();
    }

    @Override
    public String getSubtitle() {
        final String subtitle;
        // Counts above one pick the multiple-trips string, while one, zero and negative counts all
        // fall through to the one-trip string.
        if (this.pastTrips > 1) {
            subtitle = this.localizationsModel.getPastTripsMultipleTrips();
        } else {
            subtitle = this.localizationsModel.getPastTripsOneTrip();
        }
        final String saved = String.valueOf(this.pastTrips);
        // The placeholder is filled only for counts above one, so 3 trips puts "3" in place of
        // {{saved}}, and the one-trip string is returned unchanged.
        return this.pastTrips > 1 ? subtitle.replace(SAVED_PLACEHOLDER, saved) : subtitle;
    }

    @Override
    public int getSubtitleVisibility() {
        // The parent adds this button only when there is at least one past trip, so within the bar
        // the subtitle is always visible.
        return this.pastTrips >= 1 ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getType() {
        return IconBarViewModel.IconBarButtonType.TYPE_PAST_TRIPS;
    }

    @StringRes
    @Override
    public int getContentDescription() {
        return R.string.tc_accessibility_past_trips_button;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return R.drawable.tc_ic_custom_tab_navigation_my_trips;
    }

    @StyleRes
    @Override
    public int getSubtitleStyle() {
        return R.style.tc_Text_Info_Label;
    }

    /**
     * Interface used by {@link IconBarPastTripsItemViewModel} to notify parental view model about clicks.
     */
    public interface IconBarPastTripsItemDelegate {

        /**
         * Notify view model that past trips button clicked.
         */
        void onPastTripsClicked();
    }
}
