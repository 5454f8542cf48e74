/*
 * Maps one flight for Gson as public fields: carrier, departure and arrival, flight time,
 * check-in, boarding passes and seating. The validity checks nest. BoardingPassesModel.isValid
 * requires every PassengerBoarding to be valid, and each of those requires every BoardingPass to
 * be valid, so one incomplete pass rejects the whole set. CheckinModel and
 * CheckinWaitingOverlayModel each check only their own required fields. FlightSeatingModel
 * flattens its seat list into seat strings.
 */
package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.Period;

public class FlightModel implements Serializable
{
	private static final long serialVersionUID = 338707787220316652L;

	/**
	 * Gson fills these fields directly from the annotated keys. None has a default, so any absent
	 * object stays null.
	 */
	@SerializedName("carrier")
	public CarrierModel carrier;
	@SerializedName("departure")
	public DepartureModel departure;
	@SerializedName("arrival")
	public ArrivalModel arrival;
	@SerializedName("flightTime")
	public Period flightTime;
	@SerializedName("formattedFlightTime")
	public String formattedFlightTime;
	@SerializedName("operatedByCarrier")
	public String operatedByCarrier;
	@SerializedName("boardingPasses")
	public BoardingPassesModel boardingPasses;
	@SerializedName("checkin")
	public CheckinModel checkin;
	@SerializedName("seating")
	public FlightSeatingModel seating;

	public static class FlightSeatingModel implements Serializable
	{
		private static final long serialVersionUID = 7792012225872343144L;

		/**
		 * Primitive flags, so missing keys read as false.
		 */
		@SerializedName("isBookable")
		public boolean isBookable;
		@SerializedName("hasBooked")
		public boolean hasBooked;
		@SerializedName("bookHref")
		public String bookHref;
		@SerializedName("bookBeforeDateTime")
		public Date bookBefore;
		@SerializedName("seats")
		public List<FlightSeatModel> seats;

		public List<String> getSeatNumbers()
		{
			// Builds a new list in seat order with one entry per seat, including null seat
			// strings. With no seats list it returns an empty list. For seats 12A and 12B the
			// result is [12A, 12B].
			List<String> seatNumbers = new ArrayList<>();
			if (seats != null)
			{
				for (FlightSeatModel seat : seats)
				{
					seatNumbers.add(seat.seat);
				}
			}
			return seatNumbers;
		}
	}

	public static class FlightSeatModel implements Serializable
	{
		private static final long serialVersionUID = -6053896814627015481L;

		/**
		 * Boxed, so an absent passenger number stays null.
		 */
		@SerializedName("passengerNumber")
		public Integer passengerNumber;
		@SerializedName("seat")
		public String seat;
	}

	public static class BoardingPassesModel implements Serializable
	{
		private static final long serialVersionUID = 7989519712281429135L;

		/**
		 * Required by isValid, so a set of boarding passes without it is never valid.
		 */
		@SerializedName("hideDateTime")
		public Date hideDateTime;
		@SerializedName("allPassengersCheckedIn")
		public boolean allPassengersCheckedIn;
		@SerializedName("checkInOnly")
		public boolean isCheckinOnlyAndCheckedIn;

		@SerializedName("carrierImageHref")
		public String carrierImageHref;
		@SerializedName("passengers")
		public List<PassengerBoarding> passengers;

		public boolean isValid()
		{
			// Requires a hideDateTime and at least one passenger, and then every passenger must
			// pass. With two passengers where the second has no boardingPasses list, the result is
			// false.
			boolean isValid = hideDateTime != null && passengers != null && (passengers.size() > 0);
			if (isValid)
			{
				for (PassengerBoarding passengerBoarding : passengers)
				{
					if (!passengerBoarding.isValid())
					{
						return false;
					}
				}
			}
			// Reached with false when a precondition failed, or with true once every passenger
			// passed.
			return isValid;
		}
	}

	public static class PassengerBoarding implements Serializable
	{
		private static final long serialVersionUID = -5208570565452396522L;

		@SerializedName("firstName")
		public String firstName;
		@SerializedName("lastName")
		public String lastName;

		@SerializedName("boardingPasses")
		public List<BoardingPass> boardingPasses;

		/**
		 * Every boarding pass must be valid. An empty list counts as valid; an absent one does not.
		 */
		public boolean isValid()
		{
			if (boardingPasses == null)
			{
				return false;
			}
			for (BoardingPass boardingPass : boardingPasses)
			{
				if (!boardingPass.isValid())
				{
					return false;
				}
			}
			return true;
		}
	}

	public static class BoardingPass implements Serializable
	{
		private static final long serialVersionUID = 8410253258907073803L;

		@SerializedName("seat")
		public String seat;
		@SerializedName("priority")
		public boolean priority;
		@SerializedName("priorityNumber")
		public String priorityNumber;
		@SerializedName("boardingTime")
		public Date boardingTime;
		@SerializedName("gate")
		public String gate;
		@SerializedName("flight")
		public String flight;
		@SerializedName("barcodeImage")
		public String barcodeImage;
		@SerializedName("sequenceNumber")
		public String sequenceNumber;
		@SerializedName("pkpass")
		public String pkpass;

		public boolean isValid()
		{
			// Six fields are required. priority, priorityNumber and sequenceNumber may be missing
			// without making the pass invalid.
			return boardingTime != null && barcodeImage != null && seat != null && flight != null && gate != null && pkpass != null;
		}
	}

	public static class CheckinModel implements Serializable
	{
		private static final long serialVersionUID = -222010734178463218L;

		@SerializedName("startCountdownDate")
		public Date startCountdownDate;
		@SerializedName("openCheckInDate")
		public Date openCheckInDate;
		@SerializedName("closeCheckInDate")
		public Date closeCheckInDate;
		@SerializedName("notification")
		public CheckinNotificationModel notification;
		/**
		 * Mapped from waitingView. It has its own isValid, which CheckinModel.isValid does not
		 * call.
		 */
		@SerializedName("waitingView")
		public CheckinWaitingOverlayModel mCheckinWaitingOverlayModel;
		@SerializedName("checkInHref")
		public String checkInHref;
		/**
		 * Not part of isValid, unlike the hideDateTime of the boarding passes.
		 */
		@SerializedName("hideDateTime")
		public Date hideDateTime;
		@SerializedName("checkInOnly")
		public boolean isCheckInOnly;

		public boolean isValid()
		{
			// The waiting overlay, hideDateTime and the check-in-only flag are not required. The
			// five fields tested here must all be present.
			return startCountdownDate != null && openCheckInDate != null && closeCheckInDate != null && notification != null && checkInHref != null;
		}
	}

	public static class CheckinNotificationModel implements Serializable
	{
		private static final long serialVersionUID = 5654692742362452854L;

		@SerializedName("title")
		public String title;
		@SerializedName("text")
		public String text;
		@SerializedName("startDate")
		public Date startDate;
		@SerializedName("endDate")
		public Date endDate;
	}

	public static class CarrierModel implements Serializable
	{
		private static final long serialVersionUID = -5444070855359241498L;

		@SerializedName("name")
		public String name;
		@SerializedName("code")
		public String code;
		@SerializedName("bookingReference")
		public String bookingReference;
		@SerializedName("flightNumber")
		public String flightNumber;
		@SerializedName("carrierImageHref")
		public String carrierImageHref;
	}

	public static class DepartureModel implements Serializable
	{
		private static final long serialVersionUID = 877383190661313968L;

		@SerializedName("departureTime")
		public Date departureTime;
		@SerializedName("lastCheckInTime")
		public Date lastCheckInTime;
		@SerializedName("airport")
		public String airport;
		@SerializedName("airportCode")
		public String airportCode;
		@SerializedName("formattedDepartureTime")
		public String formattedDepartureTime;
		@SerializedName("formattedDepartureDate")
		public String formattedDepartureDate;
	}

	public static class ArrivalModel implements Serializable
	{
		private static final long serialVersionUID = 3868855319791335554L;

		@SerializedName("arrivalTime")
		public Date arrivalTime;
		@SerializedName("airport")
		public String airport;
		@SerializedName("airportCode")
		public String airportCode;
		@SerializedName("formattedArrivalTime")
		public String formattedArrivalTime;
		@SerializedName("formattedArrivalDate")
		public String formattedArrivalDate;
	}

	public static class CheckinWaitingOverlayModel implements Serializable
	{
		private static final long serialVersionUID = -4859355504785315950L;

		@SerializedName("host")
		public String host;
		@SerializedName("fragment")
		public String fragment;
		/**
		 * Primitive, so an absent timeout reads as 0, which isValid rejects.
		 */
		@SerializedName("waitingTimeout")
		public int waitingTimeout;

		public boolean isValid()
		{
			// The timeout must be strictly positive. A value of 0 or below fails even when host
			// and fragment are set.
			return host != null && fragment != null && waitingTimeout > 0;
		}
	}
}
