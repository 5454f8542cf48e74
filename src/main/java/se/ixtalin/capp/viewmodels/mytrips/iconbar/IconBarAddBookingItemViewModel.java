/*
 * Describes the add-booking button. It has a localized title, no subtitle and a plus-circle icon,
 * and a click is passed straight to the delegate supplied by the parent view model.
 */
package se.ixtalin.capp.viewmodels.mytrips.iconbar;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.mytrips.iconbar.MyTripsIconBarLocalizationsModel;

public class IconBarAddBookingItemViewModel extends AbstractIconBarButtonViewModel {

    @NonNull
    private final MyTripsIconBarLocalizationsModel localizationsModel;
    @NonNull
    private final IconBarAddBookingItemDelegate delegate;

    public IconBarAddBookingItemViewModel(@NonNull final MyTripsIconBarLocalizationsModel localizationsModel, @NonNull final IconBarAddBookingItemDelegate delegate) {
        this.localizationsModel = localizationsModel;
        this.delegate = delegate;
    }

    @Override
    public void onClicked() {
        // The button keeps no state of its own, so what adding a booking does is decided entirely
        // by the parent.
        this.delegate.onAddBookingClicked();
    }

    @Override
    public String getTitle() {
        return this.localizationsModel.getAddBookingTitle();
    }

    @Override
    public String getSubtitle() {
        // This button has no subtitle text, and getSubtitleVisibility returns GONE to match.
        return null;
    }

    @Override
    public int getSubtitleVisibility() {
        return View.GONE;
    }

    @Override
    public int getType() {
        // This constant is what isSameItemAs compares, so only one add-booking entry can match
        // another.
        return IconBarViewModel.IconBarButtonType.TYPE_ADD_BOOKING;
    }

    @StringRes
    @Override
    public int getContentDescription() {
        return R.string.tc_accessibility_login_start_add_booking_button;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return R.drawable.tc_ic_circle_plus;
    }

    @StyleRes
    @Override
    public int getSubtitleStyle() {
        // A style is still returned although the subtitle is hidden, since every abstract method
        // of the base class must be implemented.
        return R.style.tc_Text_Info_Label;
    }

    /**
     * Interface used by {@link IconBarAddBookingItemViewModel} to notify parental view model about clicks.
     */
    public interface IconBarAddBookingItemDelegate {
        /**
         * Notify view model that add booking button clicked.
         */
        void onAddBookingClicked();

    }
}
