/*
 * Drives the date step of the booking panel: a list of month cells in which a day can be picked,
 * plus a flexible-dates toggle. The constructor builds the month cells from the data holder,
 * restoring any earlier selection and its codes. loadData must then be called to fetch
 * localizations, after which the labels, week-day headers and adapter are set. Day taps arrive
 * through onDaySelected, which moves the selection between months using previousSelectionIndex and
 * rewrites the selected day codes. applyFilter adds flexible codes and hands the result to the
 * delegate.
 */
package se.ixtalin.capp.viewmodels.bookingpanel;

import android.content.res.Resources;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.booking.BookingPanelUtils;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;
import se.ixtalin.capp.models.bookingpanel.when.SelectedDatesHolder;
import se.ixtalin.capp.models.bookingpanel.when.WhenBookingPanelDataHolder;
import se.ixtalin.capp.util.MonthViewModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.when.CalendarCellViewModel;

import timber.log.Timber;

public class WhenBookingPanelViewModel extends LocalizationViewModel implements LocalizationsInteractor.Callback, MonthViewModel.DaySelectionListener {

    private final LocalizationsInteractor interactor;

    /**
     * Null until localizations arrive in onLocalizationsRetrieved.
     */
    private DataBindingRecyclerViewAdapter<CalendarCellViewModel> adapter;
    private DateFormatManager dateFormatter;
    private BookingPanelFilterDelegate<SelectedDatesHolder> delegate;
    private List<CalendarCellViewModel> viewModels;
    /**
     * Selected day codes and flexible codes, handed to the delegate by applyFilter.
     */
    private SelectedDatesHolder dates;
    private WhenBookingPanelDataHolder dataHolder;

    // Stores previous selection index
    private int previousSelectionIndex;

    // Whether should show flexible dates
    private boolean isFlexible;

    // All visible week day labels
    private String[] weekDays = new String[7];

    // Localization labels
    private String chooseLabel;
    private String flexibleLabel;

    /**
     * Month cells and selected codes are built here, before any localizations, so the adapter
     * created later wraps this same viewModels list.
     */
    public WhenBookingPanelViewModel(@NonNull InteractorFactory interactorFactory,
                                     @NonNull DateFormatManager dateFormatter,
                                     @NonNull Resources resources,
                                     @NonNull WhenBookingPanelDataHolder dataHolder,
                                     @NonNull BookingPanelFilterDelegate<SelectedDatesHolder> delegate) {
        super(resources);
        interactor = interactorFactory.getLocalizationsInteractor(this);
        this.dateFormatter = dateFormatter;
        this.delegate = delegate;
        this.dataHolder = dataHolder;
        dates = new SelectedDatesHolder();
        populateViewModels(dataHolder.getAvailableDays(), dataHolder.getSelectedDays());

        // If there are any flexible items - and first selected is checked
        boolean hasFlexibleData = !dataHolder.getSelectedFlexibleItems().isEmpty();
        isFlexible = hasFlexibleData && dataHolder.getSelectedFlexibleItems().get(0).isChecked();
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel localizationsModel) {
        setLocalizations(localizationsModel.getLocalizations());
        setupLabels();
        prepareWeekDaysLocalizationLabels();
        // The adapter wraps the viewModels list built in the constructor.
        adapter = new DataBindingRecyclerViewAdapter<>(R.layout.tc_calendar_cell, BR.cellViewModel, null, viewModels);

        notifyPropertyChanged(BR.adapter);
        // previousSelectionIndex also serves as the position to show first, so the view can open
        // at the month holding the current selection.
        notifyPropertyChanged(BR.setupPosition);
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception exception) {
        Timber.w(exception);
    }

    @Override
    public void onDaySelected(DayDataModel dayDataModel) {
        // The tapped day's year and month locate its cell. The previous selection is cleared
        // before the new day is added, and the codes are replaced with this day's codes only.
        int monthIndex = findViewModelIndex(dayDataModel.getYear(), dayDataModel.getMonth());
        clearPreviousSelection(monthIndex);
        viewModels.get(monthIndex).addSelection(dayDataModel);
        updateCodes(dayDataModel);
        notifyPropertyChanged(BR.chooseEnabled);
    }

    @Bindable
    public DataBindingRecyclerViewAdapter<CalendarCellViewModel> getAdapter() {
        return adapter;
    }

    @Bindable
    public String[] getWeekDays() {
        // Returns a copy so callers cannot change the stored labels.
        return Arrays.copyOf(weekDays, weekDays.length);
    }

    @Bindable
    public boolean isFlexible() {
        return isFlexible;
    }

    @Bindable
    public boolean isChooseEnabled() {
        // Enabled once at least one day code is selected.
        return !dates.getSelectedDayCodes().isEmpty();
    }

    @Bindable
    public String getChooseLabel() {
        return chooseLabel;
    }

    @Bindable
    public String getFlexibleLabel() {
        return flexibleLabel;
    }

    @Bindable
    public int getSetupPosition() {
        return previousSelectionIndex;
    }

    public void onFlexibleOptionClicked() {
        isFlexible = !isFlexible;
        // The binding id is flexible because the getter is named isFlexible.
        notifyPropertyChanged(BR.flexible);
    }

    public void applyFilter() {

        // Flexible codes are cleared before adding, so repeated calls do not pile up codes.
        dates.getFlexibleCodes().clear();
        dates.getFlexibleCodes().addAll(BookingPanelUtils.defineFlexibleCodes(dataHolder.getAvailableFlexibleItems(), isFlexible));

        delegate.onFilterSelected(dates);
    }

    public void loadData() {
        interactor.execute();
    }

    public void onDestroy() {
        interactor.cancel();
    }

    /**
     * Creates a calendar cell view model for each month, adding the months that have no available days.
     *
     * @param days        All available days
     * @param selectedDay Selected days
     */
    private void populateViewModels(List<DayDataModel> days, List<DayDataModel> selectedDay) {
        viewModels = new ArrayList<>();
        LinkedList<DayDataModel> selected = new LinkedList<>(selectedDay);

        // The order of rawData sets each cell's index, which previousSelectionIndex and
        // findViewModelIndex rely on.
        List<MonthDataModel> rawData = BookingPanelUtils.groupDaysInMonths(days, selected);
        rawData = BookingPanelUtils.addMissingMonths(rawData);

        ListUtils.forEachIndexed(rawData, (monthDataModel, index) -> {
            CalendarCellViewModel calendarCellViewModel = new CalendarCellViewModel(monthDataModel, this);
            calendarCellViewModel.setMonthLabel(dateFormatter.getFormattedDate(R.string.tc_dateformat_month_year, monthDataModel.toDate()));
            viewModels.add(calendarCellViewModel);
            // For each month with selected days, its index becomes previousSelectionIndex and its
            // days replace the codes. When several months have selections, the last such month
            // wins.
            int monthSelectionCount = monthDataModel.getSelectedDays().size();
            if (monthSelectionCount > 0) {
                previousSelectionIndex = index;
                updateCodes(monthDataModel.getSelectedDays());
            }
        });
    }

    private void prepareWeekDaysLocalizationLabels() {
        String[] days = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < weekDays.length; i++) {
            /*
             * Short weekday names start at index 1 with sunday; the labels start with monday
             * and wrap around so that sunday comes last.
             */
            int daysInAWeek = (i + 2) % days.length;
            // Example: i = 0 gives index 2, Monday; i = 5 gives 7, Saturday; i = 6 gives 8 % 8 =
            // 0, which is moved to 1, Sunday.
            if (daysInAWeek == 0) {
                daysInAWeek += 1;
            }
            String dayOfTheWeek = days[daysInAWeek];
            // Upper-cased with the device's default locale.
            weekDays[i] = dayOfTheWeek.toUpperCase(Locale.getDefault());
        }

        notifyPropertyChanged(BR.weekDays);
    }

    /**
     * Runs after setLocalizations, since these labels come from the loaded localizations.
     */
    private void setupLabels() {
        delegate.setTitle(getString(R.string.tc_localized_booking_panel_view_when_title));
        chooseLabel = getString(R.string.tc_localized_booking_panel_view_when_choose_button_title);
        flexibleLabel = getString(R.string.tc_localized_booking_panel_view_when_flexible_title);
        notifyPropertyChanged(BR.chooseLabel);
        notifyPropertyChanged(BR.flexibleLabel);
    }

    /**
     * Replaces all selected codes with this single day's codes.
     */
    private void updateCodes(DayDataModel dayDataModel) {
        dates.getSelectedDayCodes().clear();
        dates.getSelectedDayCodes().addAll(dayDataModel.getCode());
    }

    /**
     * Replaces the selected codes with those of every day in the sparse array, visited by position
     * through keyAt.
     */
    private void updateCodes(final SparseArray<DayDataModel> selectedDays) {
        dates.getSelectedDayCodes().clear();
        for (int i = 0; i < selectedDays.size(); i++) {
            dates.getSelectedDayCodes().addAll(selectedDays.get(selectedDays.keyAt(i)).getCode());
        }
    }

    /**
     * Linear scan for the cell whose year and month number match; returns -1 when none does.
     */
    private int findViewModelIndex(int year, int month) {
        for (int i = 0; i < viewModels.size(); i++) {
            MonthDataModel monthDataModel = viewModels.get(i).getMonth();
            if (monthDataModel.getYear() == year && monthDataModel.getMonthNumber() == month) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The previous month's selection is always cleared, so picking another day in the same month
     * replaces the old one. The adapter redraws the old cell, and the index moves, only when the
     * month changes.
     */
    private void clearPreviousSelection(int newIndex) {
        viewModels.get(previousSelectionIndex).clearSelection();
        if (newIndex != previousSelectionIndex) {
            adapter.notifyItemChanged(previousSelectionIndex);
            previousSelectionIndex = newIndex;
        }
    }
}
