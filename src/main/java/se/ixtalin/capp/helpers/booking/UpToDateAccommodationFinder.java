package se.ixtalin.capp.helpers.booking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capp.util.DateUtil;

/**
 * Priority order: the stay that covers today, then the earliest future check-in, then the latest
 * check-out if today is after it, else null. Entries missing either date are ignored. For example,
 * with today the 10th and stays 1–5 and 20–25, the 20–25 stay is returned.
 */
public class UpToDateAccommodationFinder implements AccommodationFinder {

    @Override
    @Nullable
    public AccommodationModel findAccommodation(@NonNull Date today, @NonNull List<AccommodationModel> accommodations) {

        if(accommodations.isEmpty()) {
            return null;
        }

        AccommodationModel futureAccommodation = null;
        for (AccommodationModel accommodation : accommodations) {
            if (!hasDateRange(accommodation)) {
                continue;
            }

            // Check booking's dates
            if (DateUtil.isDateInRange(today, accommodation.getCheckInDate(), accommodation.getCheckOutDate())) {
                // The date is in the range.
                return accommodation;
            }

            // If the booking date range is in the future then consider the accommodation.
            if (today.before(accommodation.getCheckInDate())) {
                // The first future accommodation should be selected.
                if (futureAccommodation == null ||
                        accommodation.getCheckInDate().before(futureAccommodation.getCheckInDate())) {
                    futureAccommodation = accommodation;
                }
            }
        }

        // A future accommodation was found.
        if (futureAccommodation != null) {
            return futureAccommodation;
        }

        // There are no future accommodations. Search for the last one.
        AccommodationModel prevAccommodation = null;
        for (AccommodationModel accommodation : accommodations) {
            if (hasDateRange(accommodation)) {
                if (prevAccommodation == null ||
                        accommodation.getCheckOutDate().after(prevAccommodation.getCheckOutDate())) {
                    prevAccommodation = accommodation;
                }
            }
        }

        // The date is after the booking range.
        if (prevAccommodation != null && today.after(prevAccommodation.getCheckOutDate())) {
            return prevAccommodation;
        }

        // Reached when no entry has both dates, or when today is not after the latest check-out.
        return null;
    }

    private boolean hasDateRange(AccommodationModel accommodation) {
        return accommodation.getCheckInDate() != null && accommodation.getCheckOutDate() != null;
    }
}
