/*
 * Maps one API excursion passenger to the app's passenger model, copying name, price, booked flag
 * and passenger number and translating the nested cannot-book info. A null passenger maps to null.
 * The cannot-book info becomes null when it is absent or when its reason is not one of the three
 * handled kinds.
 */
package se.ixtalin.capp.models.business.mapper.booking.excursions;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.excursions.ExcursionPassenger;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ExcursionPassengerMapper implements
    Mapper<se.ixtalin.capi.models.booking.excursion.ExcursionModel.ExcursionPeriod.ExcursionPassenger,
        ExcursionPassenger> {

  @Override
  public ExcursionPassenger map(
      final se.ixtalin.capi.models.booking.excursion.ExcursionModel.ExcursionPeriod.ExcursionPassenger
          excursionPassenger) {
    if (excursionPassenger != null) {
      return new ExcursionPassenger.Builder()
          .name(excursionPassenger.getName())
          .price(excursionPassenger.getPrice())
          .hasBooked(excursionPassenger.hasBooked())
          .passengerNumber(excursionPassenger.getPassengerNumber())
          .cannotBookInfo(mapCannotBookInfo(excursionPassenger.getCannotBookInfo()))
          .build();
    }
    return null;
  }

  @Nullable
  private ExcursionPassenger.CannotBookInfo mapCannotBookInfo(
      @Nullable
          se.ixtalin.capi.models.booking.excursion.ExcursionModel.ExcursionPeriod.CannotBookInfo cannotBookInfo) {
    if (cannotBookInfo == null) {
      return null;
    }

    // Starts null so that a reason constant without a case here leaves it unset, which in turn
    // drops the whole cannot-book info.
    ExcursionPassenger.CannotBookInfo.CannotBookReasonType cannotBookReasonType = null;
    switch (cannotBookInfo.getCannotBookReasonType()) {
      case ALREADY_BOOKED:
        cannotBookReasonType = ExcursionPassenger.CannotBookInfo.CannotBookReasonType.ALREADY_BOOKED;
        break;
      case UNAVAILABLE:
        cannotBookReasonType = ExcursionPassenger.CannotBookInfo.CannotBookReasonType.UNAVAILABLE;
        break;
      case CALL_CENTER:
        cannotBookReasonType = ExcursionPassenger.CannotBookInfo.CannotBookReasonType.CALL_CENTER;
        break;
    }

    // Example: an API info with reason CALL_CENTER and some text becomes a CannotBookInfo with the
    // app's CALL_CENTER and that same text, passed through unchanged.
    return cannotBookReasonType != null ? new ExcursionPassenger.CannotBookInfo(cannotBookReasonType,
        cannotBookInfo.getText()) : null;
  }
}
