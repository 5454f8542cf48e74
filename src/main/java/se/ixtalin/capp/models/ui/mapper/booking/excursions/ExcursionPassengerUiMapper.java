/*
 * Maps a business excursion passenger to a UI passenger. It copies the name, price, booking state
 * and passenger number, and translates any reason the passenger cannot book into the UI model's
 * own reason type.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.excursions.ExcursionPassenger;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ExcursionPassengerUiMapper implements UiMapper<ExcursionPassenger, ExcursionPassengerUiModel> {

    @Override
    public ExcursionPassengerUiModel map(ExcursionPassenger passenger) {
        // A null passenger yields null rather than a model.
        if (passenger != null) {
            return new ExcursionPassengerUiModel.Builder()
                             .name(passenger.getName())
                             .price(passenger.getPrice())
                             .hasBooked(passenger.hasBooked())
                             .passengerNumber(passenger.getPassengerNumber())
                             .cannotBookInfo(mapCannotBookInfo(passenger.getCannotBookInfo()))
                             .build();
        } else {
            return null;
        }
    }

    @Nullable
    private ExcursionPassengerUiModel.CannotBookInfo mapCannotBookInfo(@Nullable ExcursionPassenger.CannotBookInfo cannotBookInfo) {
        if (cannotBookInfo == null) {
            return null;
        }
        // Stays null for any reason value that has no case below, so such a value reaches the UI
        // model as a null reason type.
        ExcursionPassengerUiModel.CannotBookInfo.CannotBookReasonType reasonType = null;
        // A switch on an enum throws a NullPointerException when getReasonType returns null, so
        // the info must always carry a reason type.
        switch (cannotBookInfo.getReasonType()) {
            case ALREADY_BOOKED:
                reasonType = ExcursionPassengerUiModel.CannotBookInfo.CannotBookReasonType.ALREADY_BOOKED;
                break;
            case UNAVAILABLE:
                reasonType = ExcursionPassengerUiModel.CannotBookInfo.CannotBookReasonType.UNAVAILABLE;
                break;
            case CALL_CENTER:
                reasonType = ExcursionPassengerUiModel.CannotBookInfo.CannotBookReasonType.CALL_CENTER;
                break;
        }
        return new ExcursionPassengerUiModel.CannotBookInfo(reasonType, cannotBookInfo.getReasonMessage());
    }
}
