/*
 * Holds the data-binding state for the cruise ship card. getFrom copies the cruise and ship
 * models, the dates and the managers, and reads the localized button titles and the link-sharing
 * feature flag once. The visibility getters return View.VISIBLE or View.GONE, based on what the
 * models contain. The click handlers check the same conditions again and forward to the listener
 * only when it is set and the needed link exists. The footer shows when the gallery or share
 * button is visible, and read-more also needs the footer to be visible.
 */
package se.ixtalin.capp.viewmodels.booking.cruisecard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import java.util.Date;
import java.util.TimeZone;

import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.localization.LocalizationManager;

public class CruiseShipViewModel extends BaseObservable {
    /**
     * This resource id is passed to the listener with gallery clicks as the analytics screen id.
     */
    private static final int ANALYTICS_GALLERY_SCREEN_ID = R.string.tc_screen_my_trips_trip_view_cruise_image_viewer;

    private CruiseModel cruiseModel;
    private CruiseModel.CruiseShipModel cruiseShipModel;
    private Date checkinDate;
    private Date checkoutDate;
    private TcImageLoader imageLoader;
    private String readMoreTitle;
    private String shareButtonTitle;
    private String viewGalleryTitle;
    private boolean showSocialShare;

    private CruiseShipCard.CruiseShipCardListener delegate;
    private DateFormatManager dateFormatManager;

    public static CruiseShipViewModel getFrom(@NonNull final TcImageLoader imageLoader,
                                              @NonNull final FeaturesManager featureManager,
                                              @NonNull final LocalizationManager localizationManager,
                                              @NonNull final DateFormatManager dateFormatManager,
                                              final Date checkinDate,
                                              final Date checkoutDate,
                                              @NonNull final CruiseModel cruiseModel,
                                              @NonNull final CruiseModel.CruiseShipModel cruiseShipModel,
                                              final CruiseShipCard.CruiseShipCardListener delegate) {
        final CruiseShipViewModel viewModel = new CruiseShipViewModel();
        viewModel.imageLoader = imageLoader;
        viewModel.cruiseModel = cruiseModel;
        viewModel.cruiseShipModel = cruiseShipModel;
        viewModel.checkinDate = checkinDate;
        viewModel.checkoutDate = checkoutDate;
        viewModel.dateFormatManager = dateFormatManager;

        viewModel.readMoreTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_card_read_more);
        viewModel.shareButtonTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_card_share_button_title);
        viewModel.viewGalleryTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_cruise_card_view_gallery_title);
        // Sharing is gated by this feature flag, read once here. Flag changes after creation are
        // not seen.
        viewModel.showSocialShare = featureManager.showHotelLinkSharing();

        viewModel.delegate = delegate;

        return viewModel;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getShipName() {
        return cruiseShipModel.getName();
    }

    public String getAreaAndCountry() {
        return cruiseModel.getLocationTitle();
    }

    /**
     * The rating shows only when it is strictly between 0 and 5. For example, 4 shows it, while 0
     * or 5 hides it.
     */
    public int getRatingVisibility() {
        return cruiseShipModel.getRating() > 0 && cruiseShipModel.getRating() < 5 ? View.VISIBLE : View.GONE;
    }

    public float getRating() {
        return (float) cruiseShipModel.getRating();
    }

    public int getCabinVisibility() {
        return cruiseShipModel.getCabinTypeName() != null ? View.VISIBLE : View.GONE;
    }

    public String getCabinString() {
        return cruiseShipModel.getCabinTypeName();
    }

    public int getCruiseDateVisibility() {
        return checkinDate != null && checkoutDate != null ? View.VISIBLE : View.GONE;
    }

    /**
     * Both dates use the short date format in UTC, joined by " - ". If either date is missing,
     * this returns null, matching getCruiseDateVisibility.
     */
    public String getCruiseDateString() {
        if (checkinDate != null && checkoutDate != null) {
            return dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_short, checkinDate, TimeZone.getTimeZone("UTC")) + " - " + dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_short, checkoutDate, TimeZone.getTimeZone("UTC"));
        }
        return null;
    }

    /**
     * The footer shows if at least one of gallery or share is visible.
     */
    public int getFooterVisibility() {
        return getGalleryVisibility() == View.VISIBLE || getShareVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
    }

    public String getImageUrl() {
        return cruiseModel.getCardImageLink() != null ? cruiseModel.getCardImageLink().href : null;
    }

    public int getGalleryVisibility() {
        return hasSlideshowLinks() ? View.VISIBLE : View.GONE;
    }

    private boolean hasSlideshowLinks() {
        // A null or empty slideshow list counts as having no gallery.
        return cruiseModel.getSlideshowLinks() != null && !cruiseModel.getSlideshowLinks().isEmpty();
    }

    public String getViewGalleryTitle() {
        return viewGalleryTitle;
    }

    private String getWebsiteUrl() {
        return cruiseModel.getWebsiteLink() != null ? cruiseModel.getWebsiteLink().href : null;
    }

    private String getShareUrl() {
        return cruiseModel.getShareLink() != null ? cruiseModel.getShareLink().href : null;
    }

    private String getCruiseShipTitle() {
        return cruiseShipModel.getName();
    }

    /**
     * Share needs the feature flag and a share link. For example, with the flag off, a share link
     * still leaves the button hidden.
     */
    public int getShareVisibility() {
        return showSocialShare && getShareUrl() != null ? View.VISIBLE : View.GONE;
    }

    public String getShareButtonTitle() {
        return shareButtonTitle;
    }

    /**
     * A website link alone is not enough. For example, with a website link but no slideshow and
     * sharing off, the footer is GONE, so read-more is GONE too.
     */
    public int getReadMoreVisibility() {
        return getWebsiteUrl() != null && getFooterVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
    }

    public String getReadMoreTitle() {
        return readMoreTitle;
    }

    public void onReadMoreClicked(final View view) {
        // A click does nothing when there is no listener or no website link.
        if (delegate != null && getWebsiteUrl() != null) {
            delegate.onReadMoreClicked(getWebsiteUrl());
        }
    }

    public void onGalleryClicked(final View view) {
        if (delegate != null && hasSlideshowLinks()) {
            // The listener gets the slideshow links, the cruise code and the analytics screen id.
            delegate.onGalleryClicked(cruiseModel.getSlideshowLinks(), cruiseModel.getCode(), ANALYTICS_GALLERY_SCREEN_ID);
        }
    }

    public void onShareClicked(final View view) {
        if (delegate != null && getShareUrl() != null) {
            // The ship's name serves as the share title.
            delegate.onShareClicked(getShareUrl(), getCruiseShipTitle());
        }
    }
}
