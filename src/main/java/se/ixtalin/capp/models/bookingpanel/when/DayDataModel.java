/*
 * Represents one calendar day offered by the booking panel, with its API codes and title. It is
 * converted from DateItem responses or built directly. Months are stored zero-based to match
 * MonthDataModel and java.util.Calendar, which lets isInMonth compare fields without shifting.
 * Days sort chronologically through compareTo and are passed between components as Parcelables.
 */
package se.ixtalin.capp.models.bookingpanel.when;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.bookingpanel.BaseBookingPanelModel;
import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.bookingpanel.form.Date;
import se.ixtalin.data.api.entity.response.bookingpanel.form.DateItem;

public class DayDataModel extends BaseBookingPanelModel<String> implements Parcelable, Comparable<DayDataModel>, ConsistencyInterface {

    private int day, month, year;

    private DayDataModel() {
    }


    public static DayDataModel getFrom(DateItem item) {
        DayDataModel dayDataModel = new DayDataModel();
        Date date = item.getDate();
        // A missing date leaves day, month and year at 0, which isValid then reports as invalid.
        if (date != null) {
            dayDataModel.day = date.getDay();
            // Subtracting 1 lines the value up with Calendar.MONTH, so API month 12 is stored as
            // 11.
            dayDataModel.month = date.getMonth() - 1; // api starting month from 1
            dayDataModel.year = date.getYear();
        }
        if (item.getCode() != null) {
            dayDataModel.code.addAll(item.getCode());
        }
        dayDataModel.title = item.getTitle();
        return dayDataModel;
    }

    /**
     * A null list yields an empty result, and each item keeps its input position.
     */
    public static List<DayDataModel> getFrom(List<DateItem> items) {
        List<DayDataModel> days = new ArrayList<>(items != null ? items.size() : 0);
        if (items != null) {
            for (DateItem dateItem : items) {
                days.add(getFrom(dateItem));
            }
        }
        return days;
    }

    /**
     * Expects the month already zero-based, unlike getFrom; a null code list adds no codes.
     */
    public DayDataModel(int day, int month, int year, List<String> code) {
        this.day = day;
        this.month = month;
        this.year = year;
        if (code != null) {
            this.code.addAll(code);
        }
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    @Override
    public List<String> getCode() {
        return code;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public boolean isInMonth(MonthDataModel month) {
        // Both sides hold zero-based months, so the fields are compared directly.
        return month.getMonthNumber() == this.month && month.getYear() == this.year;
    }

    @Override
    public boolean isValid() {
        // Only the all-zero date counts as invalid, which is the state left when an item carried
        // no date.
        return year != 0 || month != 0 || day != 0;
    }

    @Override
    public int compareTo(@NonNull DayDataModel day) {
        // Orders by year, then month, then day, each by subtraction: a day in month 3 compared
        // with one in month 5 of the same year gives -2.
        int compare = getYear() - day.getYear();
        if (compare == 0) {
            compare = getMonth() - day.getMonth();
        }
        if (compare == 0) {
            compare = getDay() - day.getDay();
        }
        return compare;
    }
    /**
     * Reads day, month, year, code and title in the order writeToParcel writes them; any other
     * order would misread the parcel.
     */
    protected DayDataModel(Parcel in) {
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        code = new ArrayList<>();
        in.readList(code, String.class.getClassLoader());
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeList(code);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DayDataModel> CREATOR = new Creator<DayDataModel>() {
        @Override
        public DayDataModel createFromParcel(Parcel in) {
            return new DayDataModel(in);
        }

        @Override
        public DayDataModel[] newArray(int size) {
            return new DayDataModel[size];
        }
    };
}
