/*
 * Shows the details of one booking, identified by a reservation code passed in the fragment
 * arguments. onCreate builds the view model from that code; onCreateView returns a
 * BookingDetailsView; onViewCreated calls onBind, after which the view model calls back
 * applyViewModel to set the title and push itself into the view, or onFatalError to close the
 * screen. onResume logs an analytics screen view with trip data for the booking, and onDestroy
 * clears the view model.
 */
package se.ixtalin.capp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.viewmodels.booking.details.BookingDetailsViewModel;
import se.ixtalin.capp.viewmodels.booking.details.BookingDetailsViewModelImpl;
import se.ixtalin.capp.widget.booking.BookingDetails.BookingDetailsView;

public class BookingDetailsFragment extends BaseFragment implements BookingDetailsViewModel.BookingDetailsDelegate {

    private static final String ARGS_BOOKING_RESERVATION_CODE = "args_booking_nr";

    /**
     * Stays null when the fragment has no arguments, which is why the lifecycle methods below
     * check it.
     */
    private BookingDetailsViewModel viewModel;

    /**
     * Get {@code Bundle} with all arguments needed by {@link BookingDetailsFragment}.
     *
     * @return bundle with all arguments
     */
    public static Bundle getBundle(String bookingReservationCode) {
        // Calls BaseFragment's no-argument static getBundle, which this one-argument overload does
        // not hide.
        Bundle bundle = getBundle();
        bundle.putString(ARGS_BOOKING_RESERVATION_CODE, bookingReservationCode);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the host activity is finished and the view model is never created.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }

        String reservationCode = getArguments().getString(ARGS_BOOKING_RESERVATION_CODE);
        viewModel = new BookingDetailsViewModelImpl(reservationCode, new LocalizationProviderImpl(getResources()), getInteractorFactory(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a BookingDetailsView, because applyViewModel casts getView to that
        // type.
        return new BookingDetailsView(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (viewModel != null) {
            // onBind runs only after the view exists, so applyViewModel can find the view to
            // update.
            viewModel.onBind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel != null) {
            getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
        }
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        return getAnalytics().getTripBaseData(getBooking(viewModel.getReservationCode()));
    }

    @Override
    public void applyViewModel(BookingDetailsViewModel viewModel) {
        // The parameter shadows the field; the title and view come from the model passed in the
        // callback.
        if (getBaseActivity() != null) {
            getBaseActivity().setTitle(viewModel.getTitle());
            if (getView() != null) {
                ((BookingDetailsView) getView()).setViewModel(viewModel);
            }
        }
    }

    @Override
    public void onFatalError() {
        // Finishes the activity only if it is attached and not already finishing, so repeated
        // fatal errors finish it once.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guarded because the view model is missing when onCreate finished the activity early.
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }
}
