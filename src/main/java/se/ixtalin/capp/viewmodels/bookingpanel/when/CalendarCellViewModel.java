/*
 * Data-binding wrapper for one month cell of the calendar. It exposes a month label and an
 * optional day-selection listener to the layout, and edits the month's selected-day map in place.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.when;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;
import se.ixtalin.capp.util.MonthViewModel;

public class CalendarCellViewModel extends BaseObservable {

    private MonthViewModel.DaySelectionListener daySelectionListener;
    private MonthDataModel month;
    private String monthLabel;

    public CalendarCellViewModel(MonthDataModel month,
                                 @Nullable MonthViewModel.DaySelectionListener daySelectionListener) {
        this.month = month;
        this.daySelectionListener = daySelectionListener;
    }

    @Bindable
    public MonthViewModel.DaySelectionListener getDaySelectionListener() {
        return daySelectionListener;
    }

    @Bindable
    public String getMonthLabel() {
        return monthLabel;
    }

    public void setMonthLabel(String monthLabel) {
        // No change notification is sent, so a bound view shows the new label only when it next
        // binds.
        this.monthLabel = monthLabel;
    }

    public void addSelection(DayDataModel model) {
        // The map is keyed by day, so adding the same day again replaces the earlier entry; the
        // change is made on the MonthDataModel passed in, so anyone holding that model sees it.
        month.getSelectedDays().put(model.getDay(), model);
    }

    public void clearSelection() {
        month.getSelectedDays().clear();
    }

    public MonthDataModel getMonth() {
        return month;
    }
}
