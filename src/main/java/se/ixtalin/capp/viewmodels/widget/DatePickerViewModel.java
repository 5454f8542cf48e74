/*
 * Wraps a list of dates as one item view model per date, kept in input order, alongside the date
 * formatter that the picker's views read through getDateFormatManager.
 */
package se.ixtalin.capp.viewmodels.widget;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.helpers.DateFormatManager;

public class DatePickerViewModel {

    private List<DatePickerItemViewModel> mDateItems = new ArrayList<>();

    private DateFormatManager mDateFormatManager;

    /**
     * Builds the items before storing the formatter; an empty dateList gives a view model with
     * zero items, and duplicate dates become separate items.
     */
    public static DatePickerViewModel getFrom(@NonNull List<Date> dateList, @NonNull DateFormatManager dateFormatManager) {
        DatePickerViewModel viewModel = new DatePickerViewModel();
        for (Date date : dateList) {
            viewModel.mDateItems.add(DatePickerItemViewModel.getFrom(date));
        }

        viewModel.mDateFormatManager = dateFormatManager;

        return viewModel;
    }

    public int getDateItemCount() {
        return mDateItems.size();
    }

    public DatePickerItemViewModel getDateItem(int index) {
        // An index at or past the size returns null instead of throwing; a negative index still
        // reaches ArrayList.get and throws.
        return index < mDateItems.size() ? mDateItems.get(index) : null;
    }

    public DateFormatManager getDateFormatManager() {
        return mDateFormatManager;
    }

    public static class DatePickerItemViewModel {

        private Date mDate;

        public static DatePickerItemViewModel getFrom(Date date) {
            DatePickerItemViewModel viewModel = new DatePickerItemViewModel();
            viewModel.mDate = date;
            return viewModel;
        }

        public Date getDate() {
            return mDate;
        }

    }
}
