/*
 * Single date cell that shows a day number, a short weekday and a short month in three text views
 * from an inflated layout. updateView fills them from a date item through a date formatter, and
 * setHighlighted swaps the text styles of all three. In the layout editor the cell shows today's
 * date in a selected state.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.viewmodels.widget.DatePickerViewModel;

public class DatePickerItemView extends FrameLayout {

    private TcTextView mDateView;
    private TcTextView mWeekDayView;
    private TcTextView mMonthView;

    public DatePickerItemView(Context context) {
        super(context);
        init();
    }

    public DatePickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DatePickerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated into this frame, so the returned view is this one and the lookups below search
        // its new children.
        View layout = inflater.inflate(R.layout.tc_widget_date_picker_date_item, this, true);
        mDateView = ((TcTextView) layout.findViewById(R.id.tc_date_picker_date));
        mWeekDayView = ((TcTextView) layout.findViewById(R.id.tc_date_picker_weekday));
        mMonthView = ((TcTextView) layout.findViewById(R.id.tc_date_picker_month));

        // Initial presentation in edit mode
        if (isInEditMode()) {
            updateView(DatePickerViewModel.DatePickerItemViewModel.getFrom(new Date()), TcApplication.getApp().getDateFormatManager());
            setSelected(true);
        }
    }

    /**
     * Each field is formatted from the same date with its own format string resource.
     */
    public void updateView(DatePickerViewModel.DatePickerItemViewModel dateItem, DateFormatManager dateFormatter) {
        // A null item leaves the current texts unchanged.
        if (dateItem != null) {
            Date date = dateItem.getDate();

            String dateText = dateFormatter.getFormattedDate(R.string.tc_dateformat_day_number, date);
            mDateView.setText(dateText);

            String weekdayText = dateFormatter.getFormattedDate(R.string.tc_dateformat_weekday_short, date);
            // Weekday and month are shown in upper case; a null format result clears that field
            // instead.
            if (weekdayText != null) {
                weekdayText = weekdayText.toUpperCase();
                mWeekDayView.setText(weekdayText);
            } else {
                mWeekDayView.setText(null);
            }

            String monthText = dateFormatter.getFormattedDate(R.string.tc_dateformat_month_short, date);
            if (monthText != null) {
                monthText = monthText.toUpperCase();
                mMonthView.setText(monthText);
            } else {
                mMonthView.setText(null);
            }
        }
    }

    public void setHighlighted(boolean highlighted) {
        // When highlighted, all three fields use the plain styles; otherwise they use the variants
        // whose names end in Link.
        int dateViewStyle = highlighted ? R.style.tc_Text_Number_Primary_Bold : R.style.tc_Text_Number_Primary_Bold_Link;
        int weekdayViewStyle = highlighted ? R.style.tc_Text_Datepicker_Day : R.style.tc_Text_Datepicker_Day_Link;
        int monthViewStyle = highlighted ? R.style.tc_Text_Datepicker_Month : R.style.tc_Text_Datepicker_Month_Link;

        mDateView.setTextViewStyle(dateViewStyle);
        mWeekDayView.setTextViewStyle(weekdayViewStyle);
        mMonthView.setTextViewStyle(monthViewStyle);
    }

}
