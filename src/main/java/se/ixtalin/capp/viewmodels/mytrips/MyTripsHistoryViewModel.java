/*
 * Drives the past-trips screen. Every onResume runs the history interactor, which reports
 * localizations and, separately, a list of bookings. Localizations set the screen title through
 * the delegate. Bookings are copied into pastTrips and sorted by latest end date first. They are
 * then turned into trip rows and followed by one info-message row, and the adapter picks each
 * row's layout by its getType value. Old rows are cleared before every rebuild and in onCleared.
 * When loading has finished and no bookings came back, the delegate is told there are no past
 * trips.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import android.content.res.Resources;
import android.util.SparseArray;

import androidx.annotation.AnyRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.MyTripsHistoryInteractor;
import se.ixtalin.capp.models.business.booking.Booking;
import se.ixtalin.capp.presentation.common.helper.trip.CountdownFactory;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel;

import timber.log.Timber;

public class MyTripsHistoryViewModel extends LocalizationViewModel implements
        MyTripHistoryItemViewModel.MyTripHistoryItemViewModelDelegate,
        MyTripsHistoryInteractor.Callback {
    @NonNull
    private final InteractorFactory interactorFactory;
    @NonNull
    private final TcDataBindingRecyclerViewAdapter<MyTripBaseHistoryItemViewModel> adapter;
    @NonNull
    private final MyTripsHistoryViewModelDelegate delegate;
    @NonNull
    private final TcImageLoader imageLoader;
    @NonNull
    private final MyTripsHistoryInteractor interactor;

    /**
     * Rows currently given to the adapter; this class creates them, so it must clear each one
     * before dropping it.
     */
    private final List<MyTripBaseHistoryItemViewModel> historyTripsViewModels = new ArrayList<>();
    /**
     * Holds the last bookings received; sorted in place, so its order is the order of the trip
     * rows.
     */
    private final List<Booking> pastTrips = new ArrayList<>();

    public MyTripsHistoryViewModel(@NonNull Resources resources,
                                   @NonNull InteractorFactory interactorFactory,
                                   @NonNull MyTripsHistoryViewModelDelegate delegate,
                                   @NonNull TcImageLoader imageLoader) {
        super(resources);
        this.interactorFactory = interactorFactory;
        this.interactor = interactorFactory.getMyTripsHistoryInteractor(this);
        this.delegate = delegate;
        this.imageLoader = imageLoader;
        this.adapter = new TcDataBindingRecyclerViewAdapter<>(generateViewHolderTypes());
    }

    private SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> generateViewHolderTypes() {
        SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> viewTypes = new SparseArray<>();
        // Keys are the rows' getType values (1 for trips, 2 for the info message); a row type with
        // no entry here has no layout.
        viewTypes.append(MyTripHistoryItemViewModel.TRIP, createBindingMetadata(R.layout.tc_my_trips_history_trip, BR.viewModel));
        viewTypes.append(MyTripHistoryInfoMessageItemViewModel.INFO_MESSAGE, createBindingMetadata(R.layout.tc_my_trips_history_trip_info, BR.viewModel));
        return viewTypes;
    }

    private TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata createBindingMetadata(@LayoutRes int layoutId, @AnyRes int variableId) {
        return new TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata(layoutId, variableId);
    }

    public TcDataBindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Runs on every resume, so the list reloads each time the screen comes back.
     */
    public void onResume() {
        interactor.execute();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops pending work first, then releases every row that is still held.
        interactor.cancel();
        clearHistoryViewModels();
    }

    private void refreshAdapterData() {
        // Old rows are cleared before new ones are built, so their display blocks are released and
        // not left behind.
        clearHistoryViewModels();
        historyTripsViewModels.addAll(getMyPastItemsList());
        // The info row is always appended, so with zero bookings the list still has exactly one
        // row.
        historyTripsViewModels.add(new MyTripHistoryInfoMessageItemViewModel(getString(R.string.tc_localized_past_trips_info_message)));
        adapter.updateAdapter(historyTripsViewModels);
    }

    private void clearHistoryViewModels() {
        for (MyTripBaseHistoryItemViewModel vm : historyTripsViewModels) {
            // Trip rows pass this on to their display blocks.
            vm.onCleared();
        }
        historyTripsViewModels.clear();
    }

    private boolean shouldPastTripsClose() {
        // Both checks are needed: an empty list while the interactor is still running may only
        // mean the bookings have not arrived yet.
        return !interactor.isRunning() && pastTrips.isEmpty();
    }

    private List<MyTripBaseHistoryItemViewModel> getMyPastItemsList() {
        List<MyTripBaseHistoryItemViewModel> result = new ArrayList<>();

        // Sort the trips by end date in descending order
        Comparator<Booking> bookingComparator = (booking, otherBooking) -> {
            // Comparing the other booking to this one reverses natural order: end days 3 and 10
            // sort as 10, then 3.
            return otherBooking.getBookingModel().getEndDate().compareTo(booking.getBookingModel().getEndDate());
        };
        Collections.sort(pastTrips, bookingComparator);

        // One date provider is shared by the display model and the display block of each row built
        // in this pass.
        CurrentDateProvider currentDateProvider = new CurrentDateProvider();

        for (Booking item : pastTrips) {
            BookingModel bookingModel = item.getBookingModel();
            BookingDisplayBlockViewModel bookingDisplayBlockViewModel =
                    BookingDisplayBlockViewModel.getFrom(bookingModel,
                            getLocalizations(),
                            bookingModel.getCurrentListDisplayModel(currentDateProvider.getCurrentDate()),
                            interactorFactory,
                            CountdownFactory.INSTANCE.createMyAccountCountdownHelper(bookingModel, createLocalizationProvider()),
                            currentDateProvider);
            // This view model is the row delegate, so row clicks come back through onItemClick and
            // on to the screen delegate.
            result.add(new MyTripHistoryItemViewModel(bookingDisplayBlockViewModel,
                    bookingModel.getReservationCode(),
                    imageLoader,
                    this));
        }
        return result;
    }

    @Override
    public void onInitialDataLoadCompleted(LocalizationsModel localizationsModel) {
        // Stores the loaded localizations; the trip rows built later receive them through
        // getLocalizations.
        this.setLocalizations(localizationsModel.getLocalizations());
        delegate.setTitle(getString(R.string.tc_localized_past_trips_title));
    }

    @Override
    public void onAllDataLoadCompleted(List<Booking> bookings) {
        // Replaces rather than appends, so repeated resumes do not duplicate bookings.
        pastTrips.clear();
        pastTrips.addAll(bookings);
        refreshAdapterData();

        // Checked after the adapter update, so the info row is already in place when the delegate
        // is told.
        if (shouldPastTripsClose()) {
            delegate.noPastTripsAvailable();
        }
    }

    @Override
    public void onFail(Exception e) {
        // Only logged; the adapter keeps its previous rows and the delegate is not told.
        Timber.w(e, "Failed to load essential data: ");
    }

    @Override
    public void onItemClick(String bookingReservationCode) {
        delegate.onItemClick(bookingReservationCode);
    }

    public interface MyTripsHistoryViewModelDelegate {
        void setTitle(CharSequence title);

        void onItemClick(String bookingReservationCode);

        void noPastTripsAvailable();
    }
}
