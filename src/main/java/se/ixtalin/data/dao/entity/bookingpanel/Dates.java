/*
 * Wraps the list of selected dates so that equality and hash follow the list's elements, and each
 * SelectedDate compares its code through the base class, then its title and day.
 */
package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The stored date selections of a search.
 */
public class Dates {

    @SerializedName("selectedDates")
    private List<SelectedDate> selectedDates;

    /**
     * The list is kept as given and may be null; a null list equals only another Dates with a null
     * list.
     */
    public Dates(List<SelectedDate> selectedDates) {
        this.selectedDates = selectedDates;
    }

    public List<SelectedDate> getSelectedDates() {
        return selectedDates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(selectedDates, ((Dates) o).selectedDates);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(selectedDates);
    }

    /**
     * A selected date with its title and its day, which is null when the form gave none.
     */
    public static class SelectedDate extends BaseSelectedItem {

        @SerializedName("title")
        private String title;

        @SerializedName("date")
        private Date date;

        public SelectedDate(String code, String title, Date date) {
            super(code);
            this.title = title;
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public Date getDate() {
            return date;
        }

        @Override
        public boolean equals(Object o) {
            // super.equals has already checked the class, so the cast cannot fail, and a false
            // there ends the check before title and date are compared.
            if (!super.equals(o)) return false;
            SelectedDate that = (SelectedDate) o;
            return Objects.equals(title, that.title) && Objects.equals(date, that.date);
        }

        @Override
        public int hashCode() {
            // Mixes the code's hash from the base with title and day, the same fields equals
            // compares.
            return Objects.hash(super.hashCode(), title, date);
        }
    }
}
