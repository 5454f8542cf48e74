/*
 * Names card kinds in a fixed sequence. Each constant's ordinal gives its place, so moving a
 * constant changes where it sorts.
 */
package se.ixtalin.capp.viewmodels.booking;

public enum CardOrder {
	HotelRoomKey, DepartureFlight, TransferFromAirport, TransferToAirport, HomeFlight, Seating, BookableExtras,
	Checklist, CurrencyConverter, CruiseShip, CruiseRoute, Hotel, HolidayPlanner, Hysw, Contact, Excursion, Weather, Resort, Taxfree, Booking, Payment, InviteCoPaxToBooking, Offline, RemoveBooking
}
