/*
 * Builds the footer data for a hotel card from a HotelModel. It stores the hotel's social share
 * link, decides whether that link may be shown, and fetches two localized labels through the
 * LocalizationManager. getFrom is the only place the fields are filled, and the getters read them
 * back unchanged.
 */
package se.ixtalin.capp.viewmodels.booking.hotelcard;

import android.text.TextUtils;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class FooterModel {
    private String viewImagesText;
    private String shareHotelText;
    private Link hotelShareLink;
    private boolean showHotelShareLink;

    public static FooterModel getFrom(HotelModel hotelModel, LocalizationManager localizationManager, boolean isTHgroup) {
        FooterModel model = new FooterModel();

        // The link is stored even when it will not be shown, so callers check isShowHotelShareLink
        // before using it.
        model.hotelShareLink = hotelModel.getSocialShareLink();
        // True only when isTHgroup is set and the share link exists with a non-empty href. A link
        // whose href is null or empty gives false even when isTHgroup is set.
        model.showHotelShareLink = isTHgroup && hotelModel.getSocialShareLink() != null && !TextUtils.isEmpty(hotelModel.getSocialShareLink().href);

        model.viewImagesText = localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_view_images);
        model.shareHotelText = localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_view_hotel);

        return model;
    }

    public String getViewImagesText() {
        return viewImagesText;
    }

    public String getShareHotelText() {
        return shareHotelText;
    }

    public Link getHotelShareLink() {
        return hotelShareLink;
    }

    public boolean isShowHotelShareLink() {
        return showHotelShareLink;
    }
}
