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

/**
 * What a booking view model needs from its hosting view: navigation, web views, galleries and
 * offline data.
 */
public interface BookingViewInterface extends ArchViewModel {

    void showFragment(Class<? extends Fragment> fragmentClass, Bundle bundle);

    /**
     * requestCode identifies the result when it comes back, as with startActivityForResult.
     */
    void showFragmentForResult(Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode);

    void smoothScrollBy(int scrolledPx);

    void startActivityForResult(Intent intent, int requestCode);

    void showBoardingPasses(List<FlightModel> flights);

    void showWebView(String url, String pageTitle, boolean isExternalUrl);

    /**
     * Two showWebView overloads: this one leaves out isExternalUrl.
     */
    void showWebView(String url, String pageTitle);

    String getBookingReservationNumber();

    void showPaymentWebView(String url, String pageTitle);

    boolean isOnline();

    void showCheckInWebView(String url,
                            FlightModel.CheckinWaitingOverlayModel checkinWaitingOverlayModel,
                            String pageTitle);

    void showHolidayPlanner(String tripId, HyswModel hysw);

    void showOfflineMessage();

    Context getContext();

    BaseFragment getFragment();

    void showResortInformation(String resortCode, int initialTabIndex);

    void showBookedExcursion(String tripId, String excursionCode, String supplierTradingName, String activityName, Date activityDate);

    void showDigitalKeyMap(String tripId, String hotelCode, String pageTitle);

    void showDigitalKeysOptIn(String reservationNumber);

    void showHotelRoomOpenDoor(String reservationNumber);

    void showFlightSeating(final String bookingReference);

    void openExcursions(String title, String destinationCode, String currency);

    OfflineBookingsManager getOfflineBookingsManager();

    void refreshOfflineMetadateState();

    void applyOfflineMetadataToViewModels(final OfflineBookingMetadata metadata);

    void deletePersistedData();

    boolean openPdf(final File pdf);

    BookingModel getBookingModel();

    void downloadOfflineData();

    void refreshBooking();

    /**
     * Three gallery overloads take string links, Link specs or a single drawable. In every form
     * titleResId must be a string resource.
     */
    void showGallery(final String[] alternativeLinks, final String url, @StringRes final int titleResId);

    void showGallery(final List<Link> alternativeSpecs, final String url, @StringRes final int titleResId);

    void showGallery(final int drawableId, @StringRes final int titleResId);

}
