/*
 * Wraps a list of MobileKeysBooking, and the constructor keeps the given list reference as is,
 * null included.
 */
package se.ixtalin.capp.models.business.keys;

import java.util.List;

public class MobileKeysOptedIn {

  private List<MobileKeysBooking> bookings;

  public MobileKeysOptedIn(List<MobileKeysBooking> bookings) {
    this.bookings = bookings;
  }

  public List<MobileKeysBooking> getBookings() {
    return bookings;
  }
}
