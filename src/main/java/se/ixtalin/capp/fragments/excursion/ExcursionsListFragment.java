/*
 * Shows the excursions for one reservation as a vertical list and forwards taps on them to the
 * hosting activity. onCreate builds a view model from the argument bundle, a chain of UI mappers
 * and an adapter. The view model calls back through onAllDataLoaded or onFail. applyViewModel then
 * pushes the list items, the no-internet text and the title into the views. While the view exists,
 * a local broadcast announcing a finished bookings refresh makes the view model reload its
 * excursions.
 */
package se.ixtalin.capp.fragments.excursion;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.excursions.ExcursionsListAdapter;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionDetailsUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.BookableExcursionUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.BookedExcursionsUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionDetailsUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionPricesUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionsUiMapper;
import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;

/**
 * Acts as the adapter's click listener and as the view model's delegate, so both sides call back
 * into this fragment.
 */
public class ExcursionsListFragment extends BaseFragment implements ExcursionsListAdapter.ExcursionClickListener,
        ExcursionsListViewModel.ExcursionListDelegate {
    /**
     * Argument keys are written by newInstance and read back in onCreate.
     */
    private static final String ARGS_RESERVATION_CODE = "reservationCode";
    private static final String ARGS_RESORT_CODE = "resortCode";
    private static final String ARGS_CHECKIN_DATE = "checkinDate";
    /**
     * The only action the update receiver is registered for; any local broadcast with this action
     * triggers a reload.
     */
    private static final String ACTION_BOOKINGS_REFRESH_COMPLETED = "action_bookings_refresh_completed";

    /**
     * Set in onAttach only when the host implements the listener, and cleared in onDetach, so
     * every forward below checks for null.
     */
    private ExcursionListActionListener excursionListDelegate;
    private ExcursionsListAdapter excursionsAdapter;
    private ExcursionsListViewModel viewModel;
    private RecyclerView recyclerView;
    private TextView noInternetMessageView;

    public interface ExcursionListActionListener {
        void showExcursionDetails(ExcursionDetailsUiModel excursionDetails, String reservationCode, String resortCode);

        void showBookableExcursionDetails(String excursionTypeCode);

        void showBookedExcursionDetails(String excursionTypeCode, Date startDateTime);
    }

    /**
     * The three values travel in the fragment arguments, so onCreate can read them again after the
     * fragment is recreated.
     */
    public static ExcursionsListFragment newInstance(String reservationCode, String resortCode, String checkinDate) {
        ExcursionsListFragment fragment = new ExcursionsListFragment();
        Bundle args = getBundle();
        args.putString(ARGS_RESERVATION_CODE, reservationCode);
        args.putString(ARGS_RESORT_CODE, resortCode);
        args.putString(ARGS_CHECKIN_DATE, checkinDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves the delegate null, and taps are then
        // dropped silently.
        if (context instanceof ExcursionListActionListener) {
            excursionListDelegate = (ExcursionListActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        excursionListDelegate = null;
        recyclerView = null;
        excursionsAdapter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments there is nothing to load, so the activity is finished and viewModel
        // stays null; later methods check for that.
        if (args == null) {
            onFail();
            return;
        }

        String reservationCode = args.getString(ARGS_RESERVATION_CODE);
        String resortCode = args.getString(ARGS_RESORT_CODE);
        String checkinDate = args.getString(ARGS_CHECKIN_DATE);

        // Builds the mapper graph that turns loaded data into UI models: bookable, booked and
        // per-excursion mappers, with details relying on prices.
        ExcursionsUiMapper excursionsUiMapper = new ExcursionsUiMapper(new BookableExcursionUiMapper(),
                new BookedExcursionsUiMapper(), new ExcursionUiMapper(new ExcursionDetailsUiMapper(new ExcursionPricesUiMapper())));
        // Passing this as the delegate is what routes load results back into onAllDataLoaded and
        // onFail.
        viewModel = new ExcursionsListViewModel(getResources(), reservationCode, resortCode, checkinDate, getInteractorFactory(), excursionsUiMapper, this);
        excursionsAdapter = new ExcursionsListAdapter(getImageLoader(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tc_fragment_excursions_list, container, false);

        noInternetMessageView = rootView.findViewById(R.id.no_internet_message);
        recyclerView = rootView.findViewById(R.id.excursions_list_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(excursionsAdapter);

        // Fills the views right away with whatever the view model already holds, which also
        // repopulates a recreated view.
        applyViewModel();
        return rootView;
    }

    /**
     * Ignores the intent's contents; receiving the action is enough to start a reload.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadData();
        }
    };

    private void registerBroadcast(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BOOKINGS_REFRESH_COMPLETED);
        LocalBroadcastManager.getInstance(context).registerReceiver(updateReceiver, filter);
    }

    private void unregisterBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here pairs with unregistration in onDestroyView, so reloads are only
        // requested while a view exists.
        registerBroadcast(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterBroadcast(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is null when onCreate bailed out for missing arguments.
        if(viewModel != null) {
            viewModel.onCleared();
        }
    }

    private void reloadData() {
        if(viewModel != null) {
            viewModel.updateExcursions();
        }
    }

    /**
     * Each target is checked on its own, because the adapter is cleared in onDetach and the text
     * view exists only after onCreateView.
     */
    private void applyViewModel() {
        if (viewModel == null) {
            return;
        }

        if(excursionsAdapter != null) {
            excursionsAdapter.updateAdapter(viewModel.getListItems());
        }

        if(noInternetMessageView != null) {
            noInternetMessageView.setText(viewModel.getInternetMessageText());
        }

        // Copies the view model's title to the activity, which is skipped when the fragment has no
        // activity.
        setTitle(getTitle());
    }

    private void setTitle(String title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Nullable
    @Override
    public String getTitle() {
        return viewModel != null ? viewModel.getTitle() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen views are logged only when the view model says the open should be logged.
        if (viewModel.isAnalyticsShouldLogOpenScreen()) {
            logAnalyticsScreenData();
        }
    }

    @Override
    public void showExcursionDetails(ExcursionDetailsUiModel excursionItem, String reservationCode, String resortCode) {
        if (excursionListDelegate != null) {
            excursionListDelegate.showExcursionDetails(excursionItem, reservationCode, resortCode);
        }
    }

    @Override
    public void showBookableExcursionDetails(String excursionTypeCode) {
        if (excursionListDelegate != null) {
            excursionListDelegate.showBookableExcursionDetails(excursionTypeCode);
        }
    }

    @Override
    public void showBookedExcursionDetails(String excursionTypeCode, Date startDateTime) {
        if (excursionListDelegate != null) {
            excursionListDelegate.showBookedExcursionDetails(excursionTypeCode, startDateTime);
        }
    }

    @Override
    public void onAllDataLoaded() {
        applyViewModel();
    }

    @Override
    public void onFail() {
        // Skips finish when there is no activity or it is already finishing, so repeated failures
        // do not finish twice.
        if(getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Returns null until onCreateView has inflated the layout.
     */
    @Override
    protected View getOfflineView() {
        return noInternetMessageView;
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Base trip data comes from the booking that matches this screen's reservation code.
        return getAnalytics().getTripBaseData(getBooking(viewModel.getReservationCode()));
    }

    @Override
    public void logAnalyticsScreenData() {
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }
}
