/*
 * Turns booking panel selections into month groups and request values. groupDaysInMonths sorts the
 * days, splits the valid ones into consecutive month models and moves each month's selected days
 * into it; addMissingMonths fills calendar gaps between months. defineFlexibleCodes and
 * defineGuestsCodes map the flexible-date and guest choices into lists for the booking form
 * request.
 */
package se.ixtalin.capp.helpers.booking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.FlexibleDataModel;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;
import se.ixtalin.data.api.entity.request.bookingpanel.form.Child;
import se.ixtalin.data.api.entity.request.bookingpanel.form.Guests;

public class BookingPanelUtils {

    @NonNull
    public static List<MonthDataModel> groupDaysInMonths(@Nullable List<DayDataModel> allDays,
                                                         @Nullable LinkedList<DayDataModel> selectedDays) {
        if (allDays == null || allDays.size() == 0) {
            return new ArrayList<>();
        }

        if (selectedDays == null) {
            selectedDays = new LinkedList<>();
        }

        // Both lists are sorted in place, so the caller's lists are reordered; ascending order
        // lets each month take its selected days from the front of the selected list.
        Collections.sort(allDays);
        Collections.sort(selectedDays);

        MonthDataModel monthDataModel = null;
        final List<MonthDataModel> allMonths = new ArrayList<>();

        for (DayDataModel day : allDays) {
            if (!day.isValid()) continue;

            // A new month starts whenever a valid day falls outside the current one, so days of
            // one month must be adjacent, which the sort above ensures.
            if (monthDataModel == null || !day.isInMonth(monthDataModel)) {
                monthDataModel = new MonthDataModel(day.getMonth(), day.getYear());
                // Consumes selectedDays from the front, so later months only see the selected days
                // still left.
                fillWithSelectedDays(selectedDays, monthDataModel);
                allMonths.add(monthDataModel);
            }
            monthDataModel.addAvailableDay(day);
        }


        return allMonths;
    }

    /**
     * Example: sorted months January and April give January, February, March, April; equal
     * neighbours are both kept because the gap loop stops at once.
     */
    @NonNull
    public static List<MonthDataModel> addMissingMonths(@Nullable List<MonthDataModel> months) {
        if (months == null || months.size() == 0) {
            return new ArrayList<>();
        }
        Collections.sort(months);
        List<MonthDataModel> newMonths = new ArrayList<>();
        for (int i = 0; i < months.size(); ) {
            final MonthDataModel current = months.get(i);
            newMonths.add(current);
            i++;
            if (i >= months.size()) break;
            final MonthDataModel next = months.get(i);
            MonthDataModel last = current;
            // Adds generated months after current until the last one added is directly before
            // next; the outer loop then adds next itself.
            while (!next.equals(last) && !last.isPreviousFor(next)) {
                last = last.createNextMonth();
                newMonths.add(last);
            }

        }
        return newMonths;
    }


    /**
     * Removes invalid days and days in this month from the front, and stops at the first valid day
     * of another month, leaving it and all later days in the list.
     */
    private static void fillWithSelectedDays(LinkedList<DayDataModel> selectedDays, MonthDataModel monthDataModel) {
        Iterator<DayDataModel> iterator = selectedDays.iterator();
        while (iterator.hasNext()) {
            DayDataModel day = iterator.next();
            if (!day.isValid()) {
                iterator.remove();
                continue;
            }
            if (day.isInMonth(monthDataModel)) {
                iterator.remove();
                monthDataModel.addSelectedDay(day);
                continue;
            }
            break;
        }
    }

    /**
     * Returns the codes of the first item whose checked state equals checkedValue, or a new empty
     * list when none matches.
     */
    public static List<String> defineFlexibleCodes(List<FlexibleDataModel> items, boolean checkedValue) {
        FlexibleDataModel find = ListUtils.findFirstFromStart(items, item -> item.isChecked() == checkedValue);
        if (find == null) {
            return new ArrayList<>();
        } else {
            return find.getCode();
        }
    }

    /**
     * One Guests entry per guest, in the same order, with the adult count and one Child per listed
     * child age.
     */
    public static List<Guests> defineGuestsCodes(List<GuestModel> guests) {
        List<Guests> guestsList = new ArrayList<>(guests.size());
        ListUtils.forEach(guests, guest -> {
            List<Child> children = new ArrayList<>();
            ListUtils.forEach(guest.getChildrenAges(), childAge -> children.add(new Child(childAge)));
            guestsList.add(new Guests(guest.getAdults(), children));
        });
        return guestsList;
    }
}
