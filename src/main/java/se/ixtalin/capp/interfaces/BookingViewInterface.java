/*
 * Host contract that a booking screen's view models call to navigate and to act. It covers pushing
 * fragments, opening web views, galleries, boarding passes, hotel and excursion screens, and
 * digital keys. It also handles offline booking data and gives access to the booking, the context
 * and the fragment. It extends ArchViewModel.
 */
package se.ixtalin.capp.interfaces;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.github.kevinsawicki.halligan.Link;

import java.io.File;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.offline.OfflineBookingsManager;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface BookingViewInterface extends ArchViewModel {

    void showFragment(Class<? extends Fragment> fragmentClass, Bundle bundle);

    /**
     * requestCode identifies the answer when the shown fragment returns a result, in the same way
     * as startActivityForResult below.
     */
    void showFragmentForResult(Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode);

    void smoothScrollBy(int dy);

    void startActivityForResult(Intent intent, int requestCode);

    void showBoardingPasses(List<FlightModel> flights);

    /**
     * enforceLogin is the extra flag that the two-argument overload leaves out.
     */
    void showWebView(String url, String analyticsScreenId, boolean enforceLogin);

    /**
     * Two showWebView overloads: this one leaves out enforceLogin.
     */
    void showWebView(String url, String analyticsScreenId);

    String getBookingReservationNumber();

    void showPaymentWebView(String url, String analyticsScreenId);

    boolean isOnline();

    /**
     * Check-in has its own entry point because it carries a waiting overlay model alongside the
     * URL.
     */
    void showCheckInWebView(String url,
                            FlightModel.CheckinWaitingOverlayModel checkinWaitingOverlayModel,
                            String analyticsScreenId);

    void showHolidayPlanner(String hotelCode, HyswModel hysw);

    void showOfflineMessage();

    Context getContext();

    BaseFragment getFragment();

    void showResortInformation(String resortCode, int startIndex);

    /**
     * checkinDate arrives as a String while excursionDate is a Date, so callers must supply the
     * two in different forms.
     */
    void showBookedExcursion(String reservationCode, String resortCode, String checkinDate, String excursionCode, Date excursionDate);

    /**
     * Besides the map URL and analytics id, the key map takes a store link URL.
     */
    void showDigitalKeyMap(String url, String analyticsScreenId, String storeLinkUrl);

    void showDigitalKeysOptIn(String reservationNumber);

    void showHotelRoomOpenDoor(String reservationNumber);

    void showFlightSeating(final String extraId);

    void openExcursions(String reservationCode, String resortCode, String checkinDate);

    /**
     * Gives callers the offline bookings manager directly, in addition to the offline operations
     * declared below.
     */
    OfflineBookingsManager getOfflineBookingsManager();

    void refreshOfflineMetadataState();

    /**
     * Takes a metadata object that the caller supplies, whereas refreshOfflineMetadataState takes
     * no input.
     */
    void applyOfflineMetadataToViewModels(final OfflineBookingMetadata metadata);

    void deletePersistedData();

    /**
     * The boolean result reports the outcome of opening the given PDF file.
     */
    boolean openPdf(final File pdfFile);

    BookingModel getBookingModel();

    /**
     * Offline download and booking refresh take no arguments, so they act on the booking this host
     * already holds.
     */
    void downloadOfflineData();

    void refreshBooking();

    /**
     * Three gallery overloads take image URLs, image links or a hotel's index. In every form
     * analyticsScreenIdRes is the string resource of the gallery's analytics screen id.
     */
    void showGallery(final String[] galleryUrls, final String analyticsGalleryCode, @StringRes final int analyticsScreenIdRes);

    void showGallery(final List<Link> galleryLinks, final String analyticsGalleryCode, @StringRes final int analyticsScreenIdRes);

    void showGallery(final int hotelIndex, @StringRes final int analyticsScreenIdRes);

}
