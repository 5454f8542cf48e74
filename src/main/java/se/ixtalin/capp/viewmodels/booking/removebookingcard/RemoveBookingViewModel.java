/*
 * Holds the reservation code, hotel name and destination text of one booking for a removal prompt,
 * built from a BookingModel by getFrom. It also lets a delegate enable or disable a button while a
 * load runs. The delegate is transient, so it is not part of serialized state, and onCleared drops
 * it; refreshButtonState does nothing while no delegate is set.
 */
package se.ixtalin.capp.viewmodels.booking.removebookingcard;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public class RemoveBookingViewModel implements Serializable, ArchViewModel {

    private String mDestination;
    private String mHotel;
    private String mBookingNumber;

    @Nullable
    private transient RemoveBookingDelegate delegate;

    public void setDelegate(@Nullable RemoveBookingDelegate delegate) {
        this.delegate = delegate;
    }

    public String getDestination() {
        return mDestination;
    }

    public String getHotel() {
        return mHotel;
    }

    public String getBookingNumber() {
        return mBookingNumber;
    }

    /**
     * Reads the hotel only from the first accommodation, when the list is non-empty and that entry
     * has a hotel; otherwise mHotel stays null. The destination returned is the booking's title,
     * since the assignment after the hotel block replaces any resort name stored inside it.
     */
    public static RemoveBookingViewModel getFrom(BookingModel booking) {
        RemoveBookingViewModel removeBookingViewModel = new RemoveBookingViewModel();
        removeBookingViewModel.mBookingNumber = booking.getReservationCode();

        List<AccommodationModel> bookings = booking.getAccommodations();
        if (bookings != null && bookings.size() > 0) {
            AccommodationModel bookingInformation = bookings.get(0);
            if (bookingInformation.getHotel() != null) {
                HotelModel hotel = bookingInformation.getHotel();

                removeBookingViewModel.mHotel = hotel.getName();
                removeBookingViewModel.mDestination =  hotel.getDisplayResortName();
            }
        }

        removeBookingViewModel.mDestination = booking.getTitle();

        return removeBookingViewModel;
    }

    /**
     * Inverts the flag: isLoading true disables the button, and false enables it.
     */
    public void refreshButtonState(boolean isLoading) {
        if (delegate != null) {
            delegate.setButtonEnabled(!isLoading);
        }
    }

    @Override
    public void onCleared() {
        delegate = null;
    }

    public interface RemoveBookingDelegate {
        void setButtonEnabled(boolean enable);
    }

}
