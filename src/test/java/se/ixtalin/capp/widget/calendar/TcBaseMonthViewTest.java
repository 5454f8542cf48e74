package se.ixtalin.capp.widget.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;

/** The booking panel's month calendar (its cell layout): where days sit, and which can be picked. */
@RunWith(RobolectricTestRunner.class)
public class TcBaseMonthViewTest {

    private static void tap(View days, int row, int column, int rows) {
        float x = days.getPaddingLeft() + (days.getWidth() - days.getPaddingLeft() - days.getPaddingRight()) / 7f * (column + 0.5f);
        float y = days.getPaddingTop() + (days.getHeight() - days.getPaddingTop() - days.getPaddingBottom()) / (float) rows * (row + 0.5f);
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void weeksStartOnMondayAndOnlyOfferedDaysArePicked() {
        Context context = ApplicationProvider.getApplicationContext();
        TcBaseMonthView days = LayoutInflater.from(context).inflate(R.layout.tc_calendar_cell, null).findViewById(R.id.days_in_month_view);
        // March 2027 starts on a Monday and spans five weeks; only the 10th (a Wednesday) and the 31st are offered.
        MonthDataModel march = new MonthDataModel(Calendar.MARCH, 2027);
        march.addAvailableDay(new DayDataModel(10, Calendar.MARCH, 2027, List.of("2027-03-10")));
        march.addAvailableDay(new DayDataModel(31, Calendar.MARCH, 2027, List.of("2027-03-31")));
        days.setCurrentMonth(march);
        List<Integer> picked = new ArrayList<>();
        days.setDaySelectionListener(day -> picked.add(day.getDay()));
        days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        days.layout(0, 0, days.getMeasuredWidth(), days.getMeasuredHeight());

        tap(days, 1, 1, 5);
        tap(days, 1, 2, 5);
        tap(days, 1, 2, 5);
        tap(days, 4, 2, 5);
        // The 9th is not offered, a picked day is not picked again, the 31st replaces the 10th.
        assertEquals(List.of(10, 31), picked);
    }
}
