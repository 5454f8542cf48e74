/*
 * Describes one calendar month, by zero-based month number and year, together with the days in it
 * that are available and those that are selected, each keyed by day of month. Equality, hashing
 * and ordering use only month and year, so two instances for the same month are equal whatever
 * days they hold. createNextMonth and isPreviousFor step across year ends, and toDate turns the
 * month into a Date.
 */
package se.ixtalin.capp.models.bookingpanel.when;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class MonthDataModel implements Parcelable, Comparable<MonthDataModel> {

    private int monthNumber, year;
    /**
     * Keyed by day of month, so adding a second day with the same day number replaces the first.
     */
    private SparseArray<DayDataModel> availableDays = new SparseArray<>();
    private SparseArray<DayDataModel> selectedDays = new SparseArray<>();

    public MonthDataModel(int monthNumber, int year) {
        this.monthNumber = monthNumber;
        this.year = year;
    }

    /**
     * Keeps the given arrays themselves, not copies, so the caller and this model share them.
     */
    public MonthDataModel(int monthNumber, int year, SparseArray<DayDataModel> availableDays, SparseArray<DayDataModel> selectedDays) {
        this.monthNumber = monthNumber;
        this.year = year;
        this.availableDays = availableDays;
        this.selectedDays = selectedDays;
    }

    protected MonthDataModel(Parcel in) {
        monthNumber = in.readInt();
        year = in.readInt();
        // readValue needs DayDataModel's class loader to rebuild the day values inside each
        // SparseArray, and the two arrays must be read in the order they were written.
        availableDays = (SparseArray<DayDataModel>) in.readValue(DayDataModel.class.getClassLoader());
        selectedDays = (SparseArray<DayDataModel>) in.readValue(DayDataModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(monthNumber);
        dest.writeInt(year);
        dest.writeValue(availableDays);
        dest.writeValue(selectedDays);
    }

    public static final Creator<MonthDataModel> CREATOR = new Creator<MonthDataModel>() {
        @Override
        public MonthDataModel createFromParcel(Parcel in) {
            return new MonthDataModel(in);
        }

        @Override
        public MonthDataModel[] newArray(int size) {
            return new MonthDataModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MonthDataModel that = (MonthDataModel) o;

        if (monthNumber != that.monthNumber) return false;
        if (year != that.year) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal months share a hash code.
        return Arrays.hashCode(new Object[]{year, monthNumber});
    }

    @Override
    public int compareTo(@NonNull MonthDataModel month) {
        // Year decides first: month 11 of one year sorts before month 0 of the next because the
        // year difference is already non-zero.
        int compare = getYear() - month.getYear();
        if (compare == 0) {
            compare = getMonthNumber() - month.getMonthNumber();
        }
        return compare;
    }

    public Date toDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the unset day and time fall back to the first day of the
        // month at midnight instead of carrying over the current moment.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthNumber);
        return calendar.getTime();
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public int getYear() {
        return year;
    }

    public void addAvailableDay(DayDataModel day) {
        availableDays.put(day.getDay(), day);
    }

    public void addSelectedDay(DayDataModel day) {
        selectedDays.put(day.getDay(), day);
    }

    public MonthDataModel createNextMonth() {
        int nextMonthNumber = getMonthNumber() + 1;
        int nextYear = getYear();
        // Month 11 rolls over to month 0 of the following year.
        if (nextMonthNumber > 11) {
            nextMonthNumber = 0;
            nextYear++;
        }
        return new MonthDataModel(nextMonthNumber, nextYear);
    }

    public boolean isPreviousFor(MonthDataModel month) {
        // Within one year the other month must be exactly one later; across years only month 11
        // followed by month 0 of the next year qualifies, so month 10 followed by month 0 returns
        // false.
        if (month.getYear() - this.getYear() == 0) {
            return month.getMonthNumber() - this.getMonthNumber() == 1;
        } else {
            return month.getYear() - this.getYear() == 1 && month.isMonth(0) && this.isMonth(11);
        }
    }

    public SparseArray<DayDataModel> getAvailableDays() {
        return availableDays;
    }

    public SparseArray<DayDataModel> getSelectedDays() {
        return selectedDays;
    }

    private boolean isMonth(int month) {
        return month == monthNumber;
    }
}
