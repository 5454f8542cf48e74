/*
 * Contract for the booking details screen: getters expose the loaded title, passengers and extras,
 * and onBind starts loading. A BookingDetailsDelegate is told when the model is ready to apply or
 * when loading failed.
 */
package se.ixtalin.capp.viewmodels.booking.details;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.ui.booking.details.PassengerUiModel;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface BookingDetailsViewModel extends ArchViewModel {

    @Nullable
    List<String> getBookingExtras();
    String getBookingExtrasTitle();

    @Nullable
    List<PassengerUiModel> getPassengers();
    String getTitle();

    boolean hasBookingExtras();

    String getReservationCode();

    interface BookingDetailsDelegate {
        void applyViewModel(BookingDetailsViewModel viewModel);

        void onFatalError();
    }

    void onBind();
}
