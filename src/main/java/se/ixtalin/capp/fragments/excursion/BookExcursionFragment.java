/*
 * Lets the user pick a date tab and select passengers for an excursion, shows the resulting total
 * price and books it. The four codes given to newInstance are required: onCreate builds the view
 * model from them, or finishes the activity if any code is empty, and onViewCreated starts
 * loading. The view model answers through the delegate methods. onBookExcursionDataLoaded binds
 * the title, date tabs and passengers, while onPassengersRefreshed rebinds only the passenger
 * part. The error and success callbacks are forwarded to the hosting activity, which must
 * implement the listener. Tab selections and passenger taps are passed back into the view model.
 */
package se.ixtalin.capp.fragments.excursion;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Date;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.excursions.ExcursionPassengersAdapter;
import se.ixtalin.capp.errors.TcAppError;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.BookExcursionUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionPassengerUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionPeriodUiMapper;
import se.ixtalin.capp.viewmodels.excursions.BookExcursionViewModel;
import se.ixtalin.capp.viewmodels.excursions.BookExcursionViewModelImpl;
import se.ixtalin.capp.viewmodels.excursions.ExcursionPassengerItemViewModel;
import se.ixtalin.capp.viewmodels.widget.DatePickerViewModel;
import se.ixtalin.capp.widget.DatePickerItemView;
import se.ixtalin.capp.widget.TcButton;
import se.ixtalin.capp.widget.TcTextView;

public class BookExcursionFragment extends BaseFragment implements
        ExcursionPassengersAdapter.OnPassengerClickedListener, BookExcursionViewModel.BookExcursionDelegate {

    private static final String ARGS_RESERVATION_CODE = "reservationCode";
    private static final String ARGS_RESORT_CODE = "resortCode";
    private static final String ARGS_CHECKIN_DATE = "checkinDate";
    private static final String ARGS_EXCURSION_TYPE_CODE = "typeCode";

    private BookExcursionViewModel viewModel;
    /**
     * The hosting activity, cast in onAttach. It receives every error callback and the successful
     * booking.
     */
    private BookExcursionViewModel.BookExcursionListener bookExcursionListener;

    private TabLayout tabLayout;
    private View tabLayoutCompatibilityShadow;
    private RecyclerView recyclerView;
    private TextView noInternetMessageView;
    private View blockTouchesOverlay;
    private TcTextView totalPrice;
    private TcTextView cannotBookReason;
    private TcButton bookButton;
    private ExcursionPassengersAdapter passengersAdapter;

    /**
     * All four codes must be non-empty, or onCreate closes the host activity instead of building a
     * view model.
     */
    public static BookExcursionFragment newInstance(@NonNull String reservationCode, @NonNull String resortCode,
                                                    @NonNull String checkinDate, @NonNull String excursionTypeCode) {

        BookExcursionFragment excursionFragment = new BookExcursionFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARGS_RESERVATION_CODE, reservationCode);
        arguments.putString(ARGS_RESORT_CODE, resortCode);
        arguments.putString(ARGS_CHECKIN_DATE, checkinDate);
        arguments.putString(ARGS_EXCURSION_TYPE_CODE, excursionTypeCode);
        excursionFragment.setArguments(arguments);
        return excursionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so the later error and success callbacks can use the listener
        // without a null check.
        if (!(context instanceof BookExcursionViewModel.BookExcursionListener)) {
            throw new RuntimeException(context.getClass().getName() + " must implement " +
                    BookExcursionViewModel.BookExcursionListener.class.getName());
        }
        this.bookExcursionListener = (BookExcursionViewModel.BookExcursionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reservationCode = null;
        String resortCode = null;
        String checkinDate = null;
        String excursionTypeCode = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            reservationCode = arguments.getString(ARGS_RESERVATION_CODE);
            resortCode = arguments.getString(ARGS_RESORT_CODE);
            checkinDate = arguments.getString(ARGS_CHECKIN_DATE);
            excursionTypeCode = arguments.getString(ARGS_EXCURSION_TYPE_CODE);
        }
        // Every code must be non-null and non-empty. Otherwise no view model is created and the
        // activity is finished, which is why onViewCreated, onDestroy and onResume check viewModel
        // for null.
        if (!TextUtils.isEmpty(reservationCode) && !TextUtils.isEmpty(resortCode) && !TextUtils.isEmpty(checkinDate)
                && !TextUtils.isEmpty(excursionTypeCode)) {
            viewModel = new BookExcursionViewModelImpl(reservationCode, resortCode, checkinDate, excursionTypeCode,
                    getInteractorFactory(), new LocalizationProviderImpl(getResources()),
                    new BookExcursionUiMapper(new ExcursionPeriodUiMapper(new ExcursionPassengerUiMapper())),
                    getDateFormatManager(), this);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tc_fragment_book_excursion, container, false);

        tabLayout = rootView.findViewById(R.id.tabs);

        tabLayoutCompatibilityShadow = rootView.findViewById(R.id.tc_book_excursion_tabs_compability_shadow);

        // Runs while the TabLayout is still empty, so only the listener and the divider styling
        // are set here. The tabs themselves are added by bindDateTabs once data has loaded.
        setupTabLayout();

        passengersAdapter = new ExcursionPassengersAdapter(this);

        recyclerView = rootView.findViewById(R.id.tc_book_excursion_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(passengersAdapter);

        noInternetMessageView = rootView.findViewById(R.id.no_internet_message);
        blockTouchesOverlay = rootView.findViewById(R.id.block_overlay);
        totalPrice = rootView.findViewById(R.id.tc_book_excursion_total_price);
        cannotBookReason = rootView.findViewById(R.id.tc_book_excursion_cannot_reason);
        bookButton = rootView.findViewById(R.id.tc_book_excursion_button_book);
        // The loading state also covers the screen with the touch-blocking overlay and blocks the
        // back button through isBlockBackButton. Only the error callbacks clear it; onSuccess
        // leaves it on and hands over to the listener.
        bookButton.setOnClickListener(v -> {
            setLoading(true);
            viewModel.bookExcursionPeriod();
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel != null) {
            // Loading starts only once the views exist, because its callbacks bind straight into
            // them.
            viewModel.loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Paired with the creation in onCreate, so each fragment instance releases its view
            // model once.
            viewModel.onCleared();
        }
    }

    private void setupTabLayout() {
        // The separate shadow view is hidden on Lollipop and later, and stays visible on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabLayoutCompatibilityShadow.setVisibility(View.GONE);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab carries its date item as its tag, set in bindDateTabs. A tab without a
                // tag or date is still highlighted but does not change the view model's date.
                DatePickerViewModel.DatePickerItemViewModel tag = (DatePickerViewModel.DatePickerItemViewModel) tab.getTag();
                if (tag != null && tag.getDate() != null) {
                    viewModel.updateCurrentDate(tag.getDate());
                }
                highlightCustomView(tab, true);
                // The list returns to its first row after every date change.
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                highlightCustomView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // nothing to do on reselection
            }

            private void highlightCustomView(TabLayout.Tab tab, boolean selected) {
                DatePickerItemView customView = (DatePickerItemView) tab.getCustomView();
                if (customView != null) {
                    customView.setHighlighted(selected);
                }
            }
        });
        // TabLayout's first child is expected to be the strip that holds the tab views. Dividers
        // are drawn between tabs only if that strip is a LinearLayout, and with zero padding they
        // span its full height.
        if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof LinearLayout) {
            LinearLayout tabLayoutChild = (LinearLayout) tabLayout.getChildAt(0);
            tabLayoutChild.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            Drawable verticalDivider = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.tc_divider_vertical_light, null);
            tabLayoutChild.setDividerPadding(0);
            tabLayoutChild.setDividerDrawable(verticalDivider);
        }
    }

    private void setLoading(boolean loading) {
        // While loading, the overlay is shown above the content so no other input reaches the
        // screen until an error callback clears it.
        bookButton.setLoading(loading);
        blockTouchesOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPassengerSelected(ExcursionPassengerItemViewModel passenger) {
        // Selection state lives in the view model. The list and the total are redrawn only when
        // the view model calls onPassengersRefreshed.
        viewModel.toggleSelectionForPassenger(passenger);
    }

    @Override
    public void onBookExcursionDataLoaded() {
        // Callbacks can arrive after the fragment has been detached, so isAdded guards every
        // access to views and resources. The screen view is logged here once data exists; onResume
        // logs it only when the view model allows.
        if (isAdded()) {
            bindViewModel();
            logAnalyticsScreenData();
        }
    }

    @Override
    public void onPassengersRefreshed() {
        if (isAdded()) {
            bindPassengers();
        }
    }

    private void bindViewModel() {
        setTitle(viewModel.getTitle());
        noInternetMessageView.setText(viewModel.getNoInternetMessage());
        bindDateTabs();
        bindPassengers();
    }

    private void setTitle(String title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /**
     * Tabs are matched to date items by index. Tab i is updated in place if it exists, and
     * otherwise created and appended. Tabs beyond the item count are left untouched. For example,
     * with three existing tabs and five dates, tabs 0 to 2 are updated and two new ones are added.
     */
    private void bindDateTabs() {
        DatePickerViewModel datePickerViewModel = viewModel.getDatePickerViewModel();
        for (int i = 0; i < datePickerViewModel.getDateItemCount(); i++) {
            DatePickerViewModel.DatePickerItemViewModel datePickerItemViewModel = datePickerViewModel.getDateItem(i);
            // existing tabs are reused, missing ones are created and added
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            boolean needToAdd = false;
            if (tab == null) {
                tab = tabLayout.newTab();
                needToAdd = true;
            }
            DatePickerItemView datePickerItemView = (DatePickerItemView)tab.getCustomView();
            if (datePickerItemView == null) {
                datePickerItemView = new DatePickerItemView(getContext());
            }
            datePickerItemView.updateView(datePickerItemViewModel, getDateFormatManager());
            // The tag must be the item view model, because onTabSelected reads the date back from
            // it.
            tab.setCustomView(datePickerItemView);
            tab.setTag(datePickerItemViewModel);
            if (needToAdd) {
                // Adding the first tab to an empty TabLayout selects it. That fires onTabSelected,
                // which passes the first date to updateCurrentDate.
                tabLayout.addTab(tab);
            }
        }
    }

    private void bindPassengers() {
        // Refreshes every part that depends on the passenger selection together: the rows, the
        // total, the button label and state, and the cannot-book reason.
        passengersAdapter.updateAdapter(viewModel.getPassengerItems());
        totalPrice.setText(viewModel.getTotalPriceText(getContext()));
        bookButton.setText(viewModel.getBookButtonText());
        // The book button is enabled only while the view model reports passengers as selected.
        bookButton.setEnabled(viewModel.isPassengersSelected());
        cannotBookReason.setText(viewModel.getCannotBookReason());
        cannotBookReason.setVisibility(viewModel.isCannotBookReasonVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNoNetworkError() {
        // Each error path ends the loading state before passing the error to the host activity, so
        // the button and the screen are usable again.
        setLoading(false);
        bookExcursionListener.onNoNetworkError();
    }

    @Override
    public void onFatalError() {
        setLoading(false);
        bookExcursionListener.onFatalError();
    }

    @Override
    public void onError(TcAppError error) {
        setLoading(false);
        bookExcursionListener.onError(error);
    }

    @Override
    public void onSuccess(String reservationCode, String resortCode, String checkinDate, String excursionTypeCode, Date period) {
        // The booking event is logged before the host is told. The loading state stays on.
        logExcursionBookingEvent();
        bookExcursionListener.onSuccess(reservationCode, resortCode, checkinDate, excursionTypeCode, period);
    }

    @Override
    protected View getOfflineView() {
        return noInternetMessageView;
    }

    @Override
    public boolean isBlockBackButton() {
        // Back is blocked while a booking request is in flight. The null check covers calls made
        // before the view exists.
        return bookButton != null && bookButton.isLoading();
    }

    @Override
    public int getUpIndicator() {
        return R.drawable.ic_close;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model's flag decides whether a resume logs the screen view. The first log comes
        // from onBookExcursionDataLoaded.
        if (viewModel != null && viewModel.isAnalyticsShouldLogOpenScreen()) {
            logAnalyticsScreenData();
        }
    }

    private void logExcursionBookingEvent() {
        // Logs the excursion title and type, the booking looked up by reservation code, the resort
        // code and name, and the currently selected passengers.
        getAnalytics().logExcursionBookingEvent(
                viewModel.getExcursionTitle(),
                viewModel.getExcursionTypeCode(),
                getBooking(viewModel.getReservationCode()),
                viewModel.getResortCode(),
                viewModel.getResortName(),
                viewModel.getSelectedPassengers()
        );
    }

    private void logAnalyticsScreenData() {
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Screen-view data built from the excursion title, the type code and the booking found for
        // the reservation code. Because it reads the view model, it needs onCreate to have created
        // one.
        return getAnalytics().getExcursionBaseData(
                viewModel.getExcursionTitle(),
                viewModel.getExcursionTypeCode(),
                getBooking(viewModel.getReservationCode())
        );
    }
}
