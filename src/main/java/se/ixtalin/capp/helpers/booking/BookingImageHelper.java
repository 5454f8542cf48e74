/*
 * Chooses which image represents a booking and which bundled drawable to use when no image is
 * available. defineDisplayImageUrl walks a fixed order: a user-preferred image, then the display
 * model's image link, then the booking's cruise image, then its hotel image. The preferred image
 * counts only if it belongs to one of the booking's galleries and its file is available offline.
 */
package se.ixtalin.capp.helpers.booking;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.DisplayModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public class BookingImageHelper {

    @Nullable
    public static String defineDisplayImageUrl(@NonNull BookingModel booking, @NonNull OfflineFilesManager fileManager, @Nullable DisplayModel.AbstractDisplayModel displayModel, @Nullable BookingPreferencesModel preferences) {
        // Preferences apply only when they were saved for this same reservation code.
        if (preferences != null && preferences.getReservationCode().equals(booking.getReservationCode())) {
            final String url = preferences.getPreferredDisplayImageUrl();
            // The preferred URL must be non-empty, appear among the cruise, hotel or resort
            // gallery URLs of any accommodation, and have a local file; failing any of these falls
            // through to the remote choices.
            if (!TextUtils.isEmpty(url) && getAllGalleriesImageUrls(booking).contains(url) && fileManager.fileExistForUrl(url)) {
                return url;
            }
        }

        String imageUrl = null;
        if (displayModel != null && displayModel.getImageLink() != null) {
            imageUrl = displayModel.getImageLink().href;
        }

        // Each fallback runs only while the previous step left null or an empty string, so the
        // result can still be null or empty.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = booking.getCruiseImageUrl();
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = booking.getHotelImageUrl();
        }

        return imageUrl;
    }

    @NonNull
    private static Set<String> getAllGalleriesImageUrls(@NonNull BookingModel booking) {
        Set<String> uniqueUrls = new HashSet<>();
        for (AccommodationModel accommodation : booking.getAccommodations()) {
            final CruiseModel cruise = accommodation.getCruise();
            if (cruise != null) {
                addUrlsFromLinks(uniqueUrls, cruise.getSlideshowLinks());
            }
            final HotelModel hotel = accommodation.getHotel();
            if (hotel != null) {
                addUrlsFromLinks(uniqueUrls, hotel.getHotelImageLinks());
            }
            final ResortModel resort = accommodation.getResort();
            if (resort != null) {
                addUrlsFromLinks(uniqueUrls, resort.getSlideShowLinks());
            }
        }
        return uniqueUrls;
    }

    /**
     * Links with a null or empty href are skipped.
     */
    private static void addUrlsFromLinks(Set<String> uniqueUrls, List<Link> links) {
        ListUtils.forEach(links, link -> {
            if (!TextUtils.isEmpty(link.href)) {
                uniqueUrls.add(link.href);
            }
        });
    }

    /**
     * Each constant carries the drawable resource shown when a booking has no usable image.
     */
    public enum BookingLocalFallbackImage {
        FlightOnly(R.drawable.default_flight_only_image),
        Unspecified(R.drawable.default_ospec_image);

        public final int drawableRes;

        BookingLocalFallbackImage(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    @NonNull
    public static BookingLocalFallbackImage defineLocalFallbackImage(@NonNull BookingModel booking) {
        if (isFlightOnly(booking)) return BookingLocalFallbackImage.FlightOnly;

        return BookingLocalFallbackImage.Unspecified;
    }

    /**
     * Flight-only charter, flight-only independent and one-way charter all count as flight only;
     * every other travel type gets the unspecified image.
     */
    private static boolean isFlightOnly(@NonNull BookingModel booking) {
        final BookingModel.BookingTravelType travelType = booking.getBookingTravelType();
        return travelType == BookingModel.BookingTravelType.FlightOnlyCharter
                || travelType == BookingModel.BookingTravelType.FlightOnlyIndependent
                || travelType == BookingModel.BookingTravelType.OneWayCharter;
    }

}
