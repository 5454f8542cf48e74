/*
 * Maps a business passenger to a UI passenger by copying the full name and extras; a null
 * passenger gives null.
 */
package se.ixtalin.capp.models.ui.mapper.booking.details;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.PassengerModel;
import se.ixtalin.capp.models.ui.booking.details.PassengerUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class PassengerUiMapper implements UiMapper<PassengerModel, PassengerUiModel>{

    @Nullable
    @Override
    public PassengerUiModel map(@Nullable PassengerModel passengerModel) {
        if (passengerModel == null) {
            return null;
        }
        // The extras are passed along as received, with no conversion.
        return new PassengerUiModel(passengerModel.getFullName(), passengerModel.getExtras());
    }

}
