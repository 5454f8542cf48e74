/*
 * Converts an API booking into the app's booking details model from three sources. Passengers and
 * PDF ticket links are each handed to an injected mapper's mapList, while extras are reduced to
 * their names here. The reservation code is copied as is.
 */
package se.ixtalin.capp.models.business.mapper.booking.details;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.booking.PassengerModel;
import se.ixtalin.capp.models.business.booking.details.BookingDetailsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class BookingDetailsMapper implements Mapper<BookingModel, BookingDetailsModel> {

  private final Mapper<Passenger, PassengerModel> passengerMapper;
  private final Mapper<Link, se.ixtalin.capp.models.business.booking.common.Link> linkMapper;

  public BookingDetailsMapper(
      Mapper<Passenger, PassengerModel> passengerMapper,
      Mapper<Link, se.ixtalin.capp.models.business.booking.common.Link> linkMapper) {
    this.passengerMapper = passengerMapper;
    this.linkMapper = linkMapper;
  }

  @Override
  public BookingDetailsModel map(BookingModel model) {
    // A null booking yields a null details model rather than an exception, so callers have to
    // handle null.
    if (model == null) {
      return null;
    }
    List<PassengerModel> passengers = passengerMapper.mapList(model.getPassengers());

    List<String> extraNames = new ArrayList<>();
    ListUtils.forEach(
        model.getExtras(),
        extra -> {
          // Null entries in the extras list are skipped, so the name list can be shorter than the
          // extras list; a non-null extra with a null name still adds a null.
          if (extra != null) {
            extraNames.add(extra.getName());
          }
        });

    List<se.ixtalin.capp.models.business.booking.common.Link> links =
        linkMapper.mapList(model.getPdfTicketLinks());

    return new BookingDetailsModel(
        model.getReservationCode(),
        links,
        extraNames,
        passengers);
  }
}
