/*
 * Shows one day of a booking's holiday-planner schedule for a single hotel. onCreate reads the
 * reservation code, hotel code, no-activities link and day model from the arguments. It then
 * builds the view model inside the callback of loadAllPersistedData, using the booking and hotel
 * looked up there. Because that callback and onCreateView can finish in either order, each of them
 * binds the model when the other is already done. Filters come from a host that implements
 * HolidayPlannerScheduleFragmentDelegate, and the host pushes changes back through
 * onFiltersChanged. Link clicks open WebViewActivity only when online with a valid URL, and every
 * analytics call needs an existing view model.
 */
package se.ixtalin.capp.fragments.holidayplanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.github.kevinsawicki.halligan.Link;

import java.util.Collections;
import java.util.List;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HolidayPlannerDayModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.databinding.TcFragmentHolidayPlannerScheduleBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerDayScheduleViewModel;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel;

public class HolidayPlannerScheduleFragment extends BaseFragment implements HolidayPlannerDayScheduleViewModel.HolidayPlannerDayScheduleViewModelDelegate {
    private static final String ARGS_RESERVATION_CODE = "reservationCode";
    private static final String ARGS_HOTEL_CODE = "hotelCode";
    private static final String ARGS_NO_ACTIVITIES_LINK = "noActivitiesUrl";
    private static final String ARGS_DAY_SCHEDULE_MODEL = "dayScheduleModel";

    /**
     * bookScreenId is resolved from a string resource in onCreate and is used only for book-button
     * analytics.
     */
    private String reservationCode, hotelCode, bookScreenId;
    /**
     * Comes from the no-activities link argument and is opened by onWebsiteLinkClicked.
     */
    private Link websiteLink;
    private TcFragmentHolidayPlannerScheduleBinding binding;
    /**
     * Set only when the attached context implements the interface, and cleared again in onDetach.
     */
    private HolidayPlannerScheduleFragmentDelegate delegate;
    /**
     * Stays null when the arguments, booking, day model or hotel are missing, so every use is
     * guarded.
     */
    @Nullable private HolidayPlannerDayScheduleViewModel viewModel;

    public static HolidayPlannerScheduleFragment newInstance(String reservationCode,
                                                             String hotelCode,
                                                             Link noActivitiesLink,
                                                             HolidayPlannerDayModel dayModel) {

        HolidayPlannerScheduleFragment fragment = new HolidayPlannerScheduleFragment();
        Bundle args = getBundle();

        args.putString(ARGS_RESERVATION_CODE, reservationCode);
        args.putString(ARGS_HOTEL_CODE, hotelCode);
        args.putSerializable(ARGS_NO_ACTIVITIES_LINK, noActivitiesLink);
        args.putSerializable(ARGS_DAY_SCHEDULE_MODEL, dayModel);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // Get params
            reservationCode = args.getString(ARGS_RESERVATION_CODE);
            hotelCode = args.getString(ARGS_HOTEL_CODE);
            websiteLink = (Link) args.getSerializable(ARGS_NO_ACTIVITIES_LINK);
            HolidayPlannerDayModel dayModel = (HolidayPlannerDayModel) args.getSerializable(ARGS_DAY_SCHEDULE_MODEL);
            bookScreenId = getString(R.string.tc_screen_holiday_planner_book);

            // This callback may complete before or after onCreateView, which is why binding
            // happens both here and there.
            TcApplication.getApp().loadAllPersistedData(null, () -> {
                BookingModel bookingViewModel = getBooking(reservationCode);
                // The booking is looked up by reservation code, and both it and the day model are
                // required to build the view model.
                if (dayModel != null && bookingViewModel != null) {
                    AccommodationModel hotel = bookingViewModel.getAccommodation(
                            BookingModel.AccommodationType.HotelAccomodation, hotelCode);
                    // Without a hotel matching hotelCode, the view model is never created and the
                    // view stays unbound.
                    if (hotel == null) return;
                    // Init day schedule view model
                    viewModel = HolidayPlannerDayScheduleViewModel.getFrom(dayModel,
                            getLocalizationManager(),
                            getDateFormatManager(),
                            HolidayPlannerScheduleFragment.this,
                            hotel,
                            getFeaturesManager().getHolidayPlannerFeaturesModel(),
                            getAvailableFilters());

                    // binding is still null when the view has not been inflated yet; onCreateView
                    // then binds instead.
                    if (binding != null) {
                        binding.setViewModel(viewModel);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_holiday_planner_schedule, container, false);

        if (viewModel != null) {
            binding.setViewModel(viewModel);
        }

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement the interface, getAvailableFilters returns an empty list
        // and a clear-filters click does nothing.
        if (context instanceof HolidayPlannerScheduleFragmentDelegate) {
            delegate = (HolidayPlannerScheduleFragmentDelegate) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        delegate = null;
    }

    @NonNull
    private List<HolidayPlannerFilterViewModel> getAvailableFilters() {
        if (delegate != null) {
            return delegate.getAvailableFilters();
        }

        return Collections.emptyList();
    }

    @Override
    public void onBookButtonClicked(Link bookLink) {
        Intent intent;
        // A null link or invalid URL also shows the offline message, even while online. Analytics
        // is skipped without a view model, but navigation still happens.
        if (isOnline() && bookLink != null && URLUtil.isValidUrl(bookLink.href)) {
            intent = new WebViewActivity.IntentBuilder(bookLink.href).build(getActivity());
            if (viewModel != null) {
                getAnalytics().logHolidayPlannerBookButton(bookScreenId,
                        getBooking(reservationCode),
                        viewModel.getCurrentFilters(),
                        viewModel.getDayModel());
            }
        }
        else {
            showOfflineMessage();
            return;
        }

        // intent is always assigned by this point, because the else branch returns.
        startActivity(intent);
    }

    @Override
    public void onWebsiteLinkClicked() {
        // Same rule as the book button: the device must be online and the URL valid.
        if (isOnline() && websiteLink != null && URLUtil.isValidUrl(websiteLink.href)) {
            startActivity(new WebViewActivity.IntentBuilder(websiteLink.href).build(getActivity()));
        }
        else {
            showOfflineMessage();
        }
    }

    @Override
    public void onClearFiltersClicked() {
        if (delegate != null) {
            delegate.clearFilters();
        }
    }

    /**
     * Filter updates are dropped until the view model exists.
     */
    public void onFiltersChanged(List<HolidayPlannerFilterViewModel> newFilters) {
        if (viewModel != null) {
            viewModel.updateFilters(newFilters);
        }
    }

    /**
     * Logs the filter change, plus a no-activity screen view when the filtered day shows its empty
     * state.
     */
    public void logScheduleFilteringEvent(@NonNull HolidayPlannerFilterViewModel filterModel) {
        AnalyticsWrapper analytics = getAnalytics();

        if (viewModel != null) {
            analytics.logFilteredHolidayPlannerSchedule(getBooking(reservationCode),
                    filterModel,
                    viewModel.getCurrentFilters(),
                    viewModel.getDayModel());

            if (viewModel.isShowingEmptyState()) {
                analytics.logScreenView(getString(R.string.tc_screen_holiday_planner_no_activity),
                        analytics.getBaseHolidayPlannerTripData(getBooking(reservationCode),
                                viewModel.getCurrentFilters(),
                                viewModel.getDayModel()));
            }
        }
    }

    /**
     * Logs the selection of this day; does nothing until the view model exists.
     */
    public void onFragmentSelected() {

        if (viewModel != null) {
            BookingModel bookingViewModel = getBooking(reservationCode);
            getAnalytics().logSelectedHolidayPlannerDay(bookingViewModel,
                    viewModel.getCurrentFilters(),
                    viewModel.getDayModel());
        }
    }

    /**
     * Host contract: it supplies the filter list when the view model is built and handles the
     * clear-filters action.
     */
    public interface HolidayPlannerScheduleFragmentDelegate {
        List<HolidayPlannerFilterViewModel> getAvailableFilters();
        void clearFilters();
    }
}
