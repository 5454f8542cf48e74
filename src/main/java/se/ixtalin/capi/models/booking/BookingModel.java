/*
 * Holds one booking read from a HAL-style JSON response and answers questions about it. parse
 * walks the top-level object key by key. It reads typed sections with the shared Gson, sends
 * "_links" to parseLinks and "_embedded" to parseResources, and hands any other key to
 * parseProperty. The four lists are created once in the constructor and refilled in place, so the
 * list getters return the same live lists that parse updates. The query methods scan
 * accommodations, transports and payments, and the date methods classify the booking against a day
 * the caller passes in. The class is also Java-serializable, and readObject backfills a missing
 * payment model.
 */
package se.ixtalin.capi.models.booking;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.contact.ContactInformationModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capi.util.Log;

/**
 * The BookingModel contains a complete reservation with all it's reservations
 */
public class BookingModel extends TcResource implements Comparable<BookingModel>, Serializable
{

    /**
     * Fixed serialVersionUID; Java serialization compares it when a stored booking is read back.
     */
    private static final long serialVersionUID = 401340982589729901L;

    /**
     * Classification returned by getBookingStatus; that method only returns ONGOING, UPCOMING or
     * HISTORIC, never BOOKING_STATUS_NONE.
     */
    public enum BookingStatus
    {
        BOOKING_STATUS_NONE,
        BOOKING_STATUS_HISTORIC,
        BOOKING_STATUS_UPCOMING,
        BOOKING_STATUS_ONGOING
    }

    /**
     * Read from JSON as a numeric string that Gson maps through each SerializedName, so "6"
     * becomes HotelOnly; a value matching no constant deserializes to null, which parse then
     * replaces with Unknown.
     */
    public enum BookingTravelType
    {
        @SerializedName("0")
        Unknown,
        @SerializedName("1")
        CharterPackage,
        @SerializedName("2")
        FlightOnlyCharter,
        @SerializedName("3")
        UnspecifiedPackage,
        @SerializedName("4")
        IndependentPackage,
        @SerializedName("5")
        FlightOnlyIndependent,
        @SerializedName("6")
        HotelOnly,
        @SerializedName("7")
        CruisesOnly,
        @SerializedName("8")
        CruisesPackage,
        @SerializedName("9")
        CharterSelfTransport,
        @SerializedName("10")
        OneWayCharter
    }

    /**
     * Log tag used when parseResources meets an embedded relation it does not handle.
     */
    private static final String TAG = "BookingModel";

    /**
     * Maps the lowercase kind name of an accommodation to a constant; UnknownType carries null, so
     * fromType can never select it by matching.
     */
    public enum AccommodationType
    {
        CruiseAccomodation("cruise"),
        ResortAccomodation("resort"),
        HotelAccomodation("hotel"),
        UnknownType(null);

        public final String type;

        AccommodationType(String type)
        {
            this.type = type;
        }

        /**
         * Linear scan over values() with a case-sensitive equals: fromType("hotel") gives
         * HotelAccomodation, while fromType("Hotel"), fromType(null) or any unmatched text gives
         * UnknownType.
         */
        public static AccommodationType fromType(String type)
        {
            for (AccommodationType aType : values())
            {
                if (aType.type != null && aType.type.equals(type))
                {
                    return aType;
                }
            }

            return UnknownType;
        }
    }

    @SuppressWarnings("unused")
    @SerializedName(alternate = {"mTransports"}, value = "transports")
    // The field is used in the parse method and deserialized via Gson
    private final List<TransportsModel> mTransports;
    /**
     * Each value/alternate pair lets Gson fill the field from either the API key or the field's
     * own name.
     */
    @SerializedName(alternate = {"mPassengers"}, value = "passengers")
    private final List<Passenger> mPassengers;
    @SerializedName(alternate = {"mAccommodations"}, value = "accommodations")
    private final List<AccommodationModel> mAccommodations;
    /**
     * Dates are filled by parse through Gson; isValid requires start and end, and
     * getExtendedEndDate falls back to the end date.
     */
    @SerializedName(alternate = {"mStartDate"}, value = "startDate")
    private Date mStartDate;
    @SerializedName(alternate = {"mArrivalDate"}, value = "arrivalDate")
    private Date mArrivalDate;
    @SerializedName(alternate = {"mDepartureDate"}, value = "departureDate")
    private Date mDepartureDate;
    @SerializedName(alternate = {"mEndDate"}, value = "endDate")
    private Date mEndDate;
    @SerializedName(alternate = {"mExtendedEndDate"}, value = "extendedEndDate")
    private Date mExtendedEndDate;
    @SerializedName(alternate = {"mCurrencyConverter"}, value = "currencyConverter")
    private CurrencyConverterModel mCurrencyConverter;
    /**
     * Never read from JSON by parse; parse stamps it with the current time when it finishes.
     */
    @SerializedName(alternate = {"mSavedDate"}, value = "savedDate")
    private Date mSavedDate;
    @SerializedName(alternate = {"mIsMemberBooking"}, value = "isMemberBooking")
    private boolean mIsMemberBooking;
    @SerializedName(alternate = {"mIsMainPax"}, value = "isMainPax")
    private boolean mIsMainPassenger;
    @SerializedName(alternate = {"mContactInformationModel"}, value = "contactInformation")
    private ContactInformationModel mContactInformationModel;
    @SerializedName(alternate = {"mReservationNumber"}, value = "reservationNumber")
    private String mReservationNumber;
    /**
     * Filled by parse from the "travelType" key and defaulted to Unknown, so it is non-null once
     * parse returns.
     */
    @SerializedName(alternate = {"mBookingTravelType"}, value = "bookingTravelType")
    private BookingTravelType mBookingTravelType;
    @SerializedName(alternate = {"mTravelLengthModel"}, value = "travelLength")
    private TravelLengthModel mTravelLengthModel;
    @SerializedName(alternate = {"mSeating"}, value = "seating")
    private AirshopModel.SeatingModel mSeating;
    /**
     * Not touched by parse; set only through setBookingExtras, and getExtras returns an empty list
     * while it is null.
     */
    @SerializedName(alternate = {"mBookingExtras"}, value = "bookingExtras")
    private BookingExtrasModel mBookingExtras;
    @SerializedName(alternate = {"mBookableExtras"}, value = "bookableExtras") // The field is filled in parseResources and deserialized via Gson
    private final List<BookableExtraModel> mBookableExtras;
    @SuppressWarnings("unused")
    @SerializedName(alternate = {"mTaxFree"}, value = "taxFree") // The field is used in the parse method and deserialized via Gson
    private AirshopModel.TaxFreeModel mTaxFree;
    /**
     * Filled from the embedded "payment" array in parseResources; readObject puts an empty
     * PaymentModel here when Java deserialization leaves it null.
     */
    @SerializedName(alternate = {"mPayment"}, value = "payment")
    private PaymentModel mPayment;
    /**
     * Holds the date-dependent display variants searched by getCurrentBookingDisplayModel and
     * getCurrentListDisplayModel.
     */
    @SerializedName("display")
    private DisplayModel mDisplayModel;
    @SerializedName("inviteCoPaxToBooking")
    private InviteCoPaxToBookingModel mInviteCoPaxToBooking;

    /**
     * Lists start empty and the reservation number starts as "" rather than null, so
     * getReservationCode, equals and hashCode work on a booking that has not been parsed.
     */
    public BookingModel()
    {
        mTransports = new ArrayList<>(0);
        mPassengers = new ArrayList<>(0);
        mAccommodations = new ArrayList<>(0);
        mBookableExtras = new ArrayList<>(0);

        mReservationNumber = "";
    }

    /**
     * reservationCode must not be null, since equals and hashCode call methods on the value it
     * sets.
     */
    public BookingModel(String reservationCode)
    {
        this();
        mReservationNumber = reservationCode;
    }

    /**
     * Each recognised key has its whole value consumed before the loop reads the next name. The
     * loop stops once the next token is no longer a NAME, which lets endObject close this
     * booking's object.
     */
    @Override
    public Resource parse(JsonReader reader) throws IOException
    {
        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();

        reader.beginObject();
        while (reader.hasNext() && reader.peek() == JsonToken.NAME)
        {

            final String name = reader.nextName();
            if ("transports".equals(name))
            {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // TransportsModel elements rather than generic maps.
                Type type = new TypeToken<List<TransportsModel>>()
                {
                }.getType();
                List<TransportsModel> transports = gson.fromJson(reader, type);
                // A JSON null yields null here and the current list is kept; otherwise clear and
                // addAll refill the same list instance that getTransports hands out.
                if (transports != null)
                {
                    mTransports.clear();
                    mTransports.addAll(transports);
                }
            }
            else if ("passengers".equals(name))
            {
                // Same in-place refill as transports; a null result keeps the previous passengers.
                Type type = new TypeToken<List<Passenger>>()
                {
                }.getType();
                List<Passenger> passengers = gson.fromJson(reader, type);
                if (passengers != null)
                {
                    mPassengers.clear();
                    mPassengers.addAll(passengers);
                }
            }
            else if ("startDate".equals(name))
            {
                mStartDate = gson.fromJson(reader, Date.class);
            }
            else if ("arrivalDate".equals(name))
            {
                mArrivalDate = gson.fromJson(reader, Date.class);
            }
            else if ("departureDate".equals(name))
            {
                mDepartureDate = gson.fromJson(reader, Date.class);
            }
            else if ("endDate".equals(name))
            {
                mEndDate = gson.fromJson(reader, Date.class);
            }
            else if ("extendedEndDate".equals(name))
            {
                mExtendedEndDate = gson.fromJson(reader, Date.class);
            }
            else if ("isMemberBooking".equals(name))
            {
                // Read as a boxed Boolean and unboxed into the primitive field.
                mIsMemberBooking = gson.fromJson(reader, Boolean.class);
            }
            else if ("isMainPax".equals(name))
            {
                mIsMainPassenger = gson.fromJson(reader, Boolean.class);
            }
            else if ("contactInformation".equals(name))
            {
                mContactInformationModel = gson.fromJson(reader, ContactInformationModel.class);
            }
            else if ("_links".equals(name))
            {
                // Hypermedia links go to the inherited parseLinks, and the link getters further
                // down look them up by relation name.
                parseLinks(reader);
            }
            else if ("_embedded".equals(name))
            {
                // Embedded resources are routed to this class's own parseResources override.
                parseResources(reader);
            }
            // Read properties
            else if ("reservationNumber".equals(name))
            {
                // nextString also accepts a JSON number and returns its text.
                mReservationNumber = reader.nextString();
            }
            else if ("travelType".equals(name))
            {
                // Read from the "travelType" key; a value Gson cannot map to a constant comes back
                // null and is replaced by Unknown straight away.
                mBookingTravelType = gson.fromJson(reader, BookingTravelType.class);
                if (mBookingTravelType == null)
                {
                    mBookingTravelType = BookingTravelType.Unknown;
                }
            }
            else if ("travelLength".equals(name))
            {
                mTravelLengthModel = gson.fromJson(reader, TravelLengthModel.class);
            }
            else if ("seating".equals(name))
            {
                mSeating = gson.fromJson(reader, AirshopModel.SeatingModel.class);
            }
            else if ("taxFree".equals(name))
            {
                mTaxFree = gson.fromJson(reader, AirshopModel.TaxFreeModel.class);
            }
            else if ("display".equals(name))
            {
                mDisplayModel = gson.fromJson(reader, DisplayModel.class);
            }
            else if ("inviteCoPaxToBooking".equals(name))
            {
                mInviteCoPaxToBooking = gson.fromJson(reader, InviteCoPaxToBookingModel.class);
            }
            else
            {
                // Any other key goes to parseProperty, which has to consume its value for the loop
                // to stay in step with the reader.
                parseProperty(reader, name);
            }
        }
        reader.endObject();

        // Covers JSON that has no travelType key at all.
        if (mBookingTravelType == null)
        {
            mBookingTravelType = BookingTravelType.Unknown;
        }

        // Records when this copy was parsed, not a value taken from the JSON.
        mSavedDate = new Date();

        return this;
    }

    /**
     * Uses only the first accommodation that has a cruise: its main image link if present,
     * otherwise its first slideshow image URL. Later accommodations are not tried even when that
     * fallback is null.
     */
    @Nullable
    public String getCruiseImageUrl()
    {
        for (AccommodationModel accommodation : mAccommodations)
        {
            CruiseModel cruiseModel = accommodation.getCruise();
            if (cruiseModel != null)
            {
                if (cruiseModel.getMainImageLink() != null)
                {
                    return cruiseModel.getMainImageLink().href;
                }
                return cruiseModel.getFirstSlideshowImageUrl();
            }
        }

        return null;
    }


    /**
     * Uses only the first accommodation that has a hotel: its main link if present, otherwise its
     * first hotel image URL. Later accommodations are never consulted.
     */
    @Nullable
    public String getHotelImageUrl()
    {
        for (AccommodationModel accommodation : mAccommodations)
        {
            HotelModel hotelModel = accommodation.getHotel();
            if (hotelModel != null)
            {
                if (hotelModel.getMainLink() != null)
                {
                    return hotelModel.getMainLink().href;
                }

                return hotelModel.getFirstHotelImageUrl();
            }
        }

        return null;
    }

    @Nullable
    public DisplayModel getRootDisplayModel()
    {
        return mDisplayModel;
    }

    /**
     * Returns the first booking display variant, in list order, whose isValidForDate accepts date;
     * null when there is no display data or nothing matches.
     */
    @Nullable
    public DisplayModel.BookingDisplayModel getCurrentBookingDisplayModel(Date date)
    {
        if (mDisplayModel == null)
        {
            return null;
        }

        for (DisplayModel.BookingDisplayModel model : mDisplayModel.getBookingDisplayModels())
        {
            if (model.isValidForDate(date))
            {
                return model;
            }
        }

        return null;
    }

    /**
     * Same first-match search as getCurrentBookingDisplayModel, over the list display variants.
     */
    @Nullable
    public DisplayModel.ListDisplayModel getCurrentListDisplayModel(Date date)
    {
        if (mDisplayModel == null)
        {
            return null;
        }

        for (DisplayModel.ListDisplayModel model : mDisplayModel.getListDisplayModels())
        {
            if (model.isValidForDate(date))
            {
                return model;
            }
        }

        return null;
    }

    @Nullable
    public InviteCoPaxToBookingModel getInviteCoPaxToBooking()
    {
        return mInviteCoPaxToBooking;
    }

    /**
     * Reads the "_embedded" object. Accommodations and bookable extras are cleared and refilled in
     * place, payment comes from one array element, and the currency converter is a single object.
     * An unknown relation is logged and skipped whole, so parsing carries on.
     */
    @Override
    protected void parseResources(JsonReader reader) throws IOException
    {
        AccommodationModel accommodation;
        PaymentModel payment;
        BookableExtraModel bookableExtraModel;

        reader.beginObject();
        while (reader.hasNext() && reader.peek() == JsonToken.NAME)
        {
            final String rel = reader.nextName();
            if ("accomodations".equals(rel))
            {
                mAccommodations.clear();
                reader.beginArray();
                // Each AccommodationModel.parse must consume exactly one object, or this loop
                // would not reach END_ARRAY.
                while (reader.peek() == JsonToken.BEGIN_OBJECT)
                {
                    accommodation = new AccommodationModel();
                    accommodation.parse(reader);
                    mAccommodations.add(accommodation);
                }
                reader.endArray();
            }
            else if ("payment".equals(rel))
            {
                reader.beginArray();
                // Only one element is parsed; an empty array leaves mPayment as it was.
                if (reader.peek() != JsonToken.END_ARRAY)
                {
                    payment = new PaymentModel();
                    mPayment = payment;
                    payment.parse(reader);
                }
                reader.endArray();
            }
            else if ("tc:currencyConverter".equals(rel))
            {
                // A fresh converter replaces any earlier one each time this relation appears.
                mCurrencyConverter = new CurrencyConverterModel();
                mCurrencyConverter.parse(reader);
            }
            else if ("bookableExtras".equals(rel))
            {
                mBookableExtras.clear();
                reader.beginArray();
                while (reader.peek() == JsonToken.BEGIN_OBJECT)
                {
                    bookableExtraModel = new BookableExtraModel();
                    bookableExtraModel.parse(reader);
                    // An invalid extra is still parsed, which advances the reader, but it is not
                    // kept.
                    if (bookableExtraModel.isValid())
                    {
                        mBookableExtras.add(bookableExtraModel);
                    }
                }
                reader.endArray();
            }
            else
            {
                Log.wtf(TAG, "BookingModel contains unknown embedded object with name: " + rel);
                // skipValue consumes the whole nested value, so the next nextName lines up with
                // the following key.
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Two bookings are equal when their reservation codes match, whatever their other fields hold;
     * hashCode uses the same code, so equal bookings hash alike in sets and maps.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final BookingModel booking = (BookingModel) o;
        return this.getReservationCode().equals(booking.getReservationCode());
    }

    @Override
    public int hashCode()
    {
        return this.getReservationCode().hashCode();
    }

    public List<TransportsModel> getTransports()
    {
        return mTransports;
    }

    /**
     * Builds a new list with the transfers of every transport, in transport order; a transport
     * with null transferModels adds nothing.
     */
    public List<TransferModel> getTransfers()
    {
        List<TransferModel> transfers = new ArrayList<>();
        if (mTransports != null)
        {
            for (TransportsModel transport : mTransports)
            {
                if (transport.transferModels != null)
                {
                    for (TransferModel transfer : transport.transferModels)
                    {
                        transfers.add(transfer);
                    }
                }
            }
        }
        return transfers;
    }

    public List<Passenger> getPassengers()
    {
        return mPassengers;
    }

    /**
     * Returns a new empty list when no extras model has been set, so callers can iterate without a
     * null check.
     */
    public List<ExtrasModel> getExtras()
    {
        return (mBookingExtras != null ? mBookingExtras.getExtras() : new ArrayList<ExtrasModel>(0));
    }

    public void setBookingExtras(BookingExtrasModel bookingExtrasModel)
    {
        this.mBookingExtras = bookingExtrasModel;
    }

    public List<AccommodationModel> getAccommodations()
    {
        return mAccommodations;
    }

    /**
     * Returns the excursions specified by the resortCode and checkinDate (if exists).
     * <p>
     * Use this function when you want to get the right excursions associated with the
     * resort. Several accommodations may share the same resort code, each with its own
     * checkin date.
     *
     * @param resortCode    The resort to which the excursions belongs.
     * @param checkinDate   The checkInDate to which the excursions belongs.
     * @return The excursion matching the search if any.
     */
    public ExcursionsModel getExcursions(String resortCode, @Nullable String checkinDate)
    {
        // A null checkinDate matches only excursions whose own check-in date is also null, and a
        // non-null one needs an exact string match. An accommodation on the resort with no
        // excursions is skipped, so a later one with the same resort code can still match.
        for (AccommodationModel accommodation : getAccommodations())
        {
            ResortModel resort = accommodation.getResort();
            if (resort != null && resort.getCode() != null && resort.getCode().equals(resortCode))
            {
                ExcursionsModel excursions = accommodation.getExcursions();
                if (excursions == null)
                {
                    continue;
                }
                String excursionCheckInDate = excursions.getCheckinDate();
                if (((checkinDate == null && excursionCheckInDate == null) || (checkinDate != null && checkinDate.equals(excursionCheckInDate))))
                {
                    return excursions;
                }
            }
        }

        return null;
    }

    /**
     * @param type the AccommodationType
     * @param code the code of the accommodation to fetch. Note that it's possible to have several
     *             Accommodations of the same type and code (if they have different dates). If so,
     *             the first one will be used.
     * @return the desired {@link AccommodationModel} or null it it's not present.
     */
    public AccommodationModel getAccommodation(AccommodationType type, String code)
    {
        // A null code returns null before any scan, whatever the type.
        if (code == null)
        {
            return null;
        }

        for (AccommodationModel accommodation : getAccommodations())
        {
            // The fall-through tests each accommodation against the chosen kind and every kind
            // after it before moving on. So with ResortAccomodation and code "X", an earlier
            // accommodation whose hotel code is "X" wins over a later one whose resort code is
            // "X". CruiseAccomodation compares cruise codes only, and UnknownType matches no case,
            // so the result is null.
            switch (type)
            {
                case ResortAccomodation:
                {
                    ResortModel resort = accommodation.getResort();
                    if (resort != null && code.equals(resort.getCode()))
                    {
                        return accommodation;
                    }
                }

                case HotelAccomodation:
                {
                    // Will also carry out when "case ResortAccomodation"
                    // In case there is no matching Resort, search for Hotel code
                    HotelModel hotel = accommodation.getHotel();
                    if (hotel != null && code.equals(hotel.getCode()))
                    {
                        return accommodation;
                    }
                }
                case CruiseAccomodation:
                {
                    // Also reached from the Resort and Hotel cases when they found no match
                    CruiseModel cruise = accommodation.getCruise();
                    if (cruise != null && code.equals(cruise.getCode()))
                    {
                        return accommodation;
                    }
                    break;
                }
            }
        }

        return null;
    }

    /**
     * Collects the non-null hotels into a new list, in accommodation order.
     */
    @NonNull
    public List<HotelModel> getHotels()
    {
        List<HotelModel> hotels = new ArrayList<>();

        for (AccommodationModel accommodationModel : getAccommodations())
        {
            HotelModel hotelModel = accommodationModel.getHotel();
            if (hotelModel != null)
            {
                hotels.add(hotelModel);
            }
        }

        return hotels;

    }

    /**
     * pos indexes accommodations, not hotels, and must not be negative; the result is null when
     * pos is past the end or that accommodation has no hotel.
     */
    public HotelModel getHotel(int pos)
    {
        return (getAccommodations().size() > pos ? getAccommodations().get(pos).getHotel() : null);
    }

    /**
     * The HotelAccomodation search also falls through to cruise codes, so a cruise-code match can
     * return an accommodation whose getHotel is null.
     */
    public HotelModel getHotel(String code)
    {
        AccommodationModel accommodation = getAccommodation(AccommodationType.HotelAccomodation, code);
        return (accommodation != null ? accommodation.getHotel() : null);
    }

    /**
     * Same indexing as getHotel(int): pos counts accommodations, and the result is null past the
     * end or when there is no resort.
     */
    public ResortModel getResort(int pos)
    {
        return (getAccommodations().size() > pos ? getAccommodations().get(pos).getResort() : null);
    }

    /**
     * The resort search also compares hotel and cruise codes, so a match on one of those returns
     * that accommodation's resort, which may be null or carry a different code.
     */
    @Nullable
    public ResortModel getResort(String code)
    {
        AccommodationModel accommodation = getAccommodation(AccommodationType.ResortAccomodation, code);
        return (accommodation != null ? accommodation.getResort() : null);
    }

    /**
     * Only cruise codes are compared, since CruiseAccomodation is the last case and breaks.
     */
    public CruiseModel getCruise(String code)
    {
        AccommodationModel accommodation = getAccommodation(AccommodationType.CruiseAccomodation, code);
        return (accommodation != null ? accommodation.getCruise() : null);
    }

    /**
     * True as soon as one accommodation has a digital keys model that is enabled; null entries are
     * skipped.
     */
    public boolean hasDigitalKeys()
    {
        for (AccommodationModel accommodationModel : getAccommodations())
        {
            if (accommodationModel != null && accommodationModel.getDigitalKeysModel() != null && accommodationModel.getDigitalKeysModel().isEnabled())
            {
                return true;
            }
        }
        return false;
    }

    public String getReservationCode()
    {
        return mReservationNumber;
    }

    /**
     * A booking counts as paid when getLastUnpaidDate finds nothing, which also holds when no
     * payment data exists at all.
     */
    public boolean isPaid()
    {
        return getLastUnpaidDate() == null;
    }

    public String getTripDepartureCode()
    {
        // Airport code of the first outbound flight of the first transport; null when there are no
        // transports or no outbound flights.
        List<FlightModel> flightModels = mTransports.isEmpty() ? null : mTransports.get(0).outFlights;
        return (flightModels == null || flightModels.isEmpty() ? null : flightModels.get(0).departure.airportCode);
    }

    public String getTripDestinationCode()
    {
        // Arrival airport of the last outbound leg of the first transport; for legs A to B then B
        // to C this gives C.
        List<FlightModel> flightModels = mTransports.isEmpty() ? null : mTransports.get(0).outFlights;
        return (flightModels == null || flightModels.isEmpty() ? null : flightModels.get(flightModels.size() - 1).arrival.airportCode);
    }

    public Date getStartDate()
    {
        return mStartDate;
    }

    public Date getArrivalDate()
    {
        return mArrivalDate;
    }

    public Date getDepartureDate()
    {
        return mDepartureDate;
    }

    public Date getEndDate()
    {
        return mEndDate;
    }

    public Date getExtendedEndDate()
    {
        // Falls back to the plain end date, so isOngoing always has an end to compare against when
        // either date is known.
        return mExtendedEndDate == null ? mEndDate : mExtendedEndDate;
    }

    public Date getSavedDate()
    {
        return mSavedDate;
    }

    public ContactInformationModel getContactInformationModel()
    {
        return mContactInformationModel;
    }

    public TravelLengthModel getTravelLengthModel()
    {
        return mTravelLengthModel;
    }

    public AirshopModel.SeatingModel getSeatingModel()
    {
        return mSeating;
    }

    public List<BookableExtraModel> getBookableExtras()
    {
        return mBookableExtras;
    }

    public AirshopModel.TaxFreeModel getTaxFreeModel()
    {
        return mTaxFree;
    }

    public String getTitle()
    {
        // The title has no field of its own and is looked up by key through the inherited
        // getString.
        return getString("title");
    }

    public Link getBookingExtrasLink()
    {
        return getLink("tc:extras");
    }

    public Link getBookingTripLink()
    {
        return getLink("tc:trip");
    }

    public Link getMessagesUrl()
    {
        return getLink("tc:messages");
    }

    public BookingTravelType getBookingTravelType()
    {
        return mBookingTravelType;
    }

    /*
     * Returns the due date of the last unpaid Payment in the list, or null if all payments are paid
     */
    public Date getLastUnpaidDate()
    {
        if (mPayment == null)
        {
            return null;
        }
        List<PaymentModel.Payment> payments = mPayment.getPayments();
        if (payments != null && !payments.isEmpty())
        {
            // Walks backwards, so the unpaid payment listed last wins: for payments [unpaid d1,
            // paid d2, unpaid d3] the result is d3.
            for (int i = payments.size() - 1; i >= 0; i--)
            {
                final PaymentModel.Payment payment = payments.get(i);
                if (!payment.paid)
                {
                    return payment.dueDate;
                }
            }
        }
        return null;
    }

    /**
     * Both bookings need a start date; sorting puts earlier starts first.
     */
    @Override
    public int compareTo(BookingModel o)
    {
        // Sort chronologically by start date
        return getStartDate().compareTo(o.getStartDate());
    }

    /**
     * Ongoing means the start is strictly before today and the extended end is missing or strictly
     * after it; with start day 1, end day 10 and today day 5 the result is true, while today equal
     * to day 10 gives false. The start date must be set.
     */
    public boolean isOngoing(Date today)
    {
        return (this.getStartDate().before(today) && ((this.getExtendedEndDate() == null) || this.getExtendedEndDate().after(today)));
    }

    public boolean isUpcoming(Date today)
    {
        // Delegates to getBookingStatus, so a booking that is ongoing is never reported as
        // upcoming.
        return getBookingStatus(today) == BookingModel.BookingStatus.BOOKING_STATUS_UPCOMING;
    }

    /**
     * First passenger flagged as main, in list order; null when none is.
     */
    public Passenger getMainPassenger()
    {
        for (Passenger passenger : mPassengers)
        {
            if (passenger.isMainPassenger())
            {
                return passenger;
            }
        }
        return null;
    }

    public List<Link> getPdfTicketLinks()
    {
        // Returns every link under the tc:bookingDocument relation.
        return getLinks("tc:bookingDocument");
    }

    public CurrencyConverterModel getCurrencyConverterModel()
    {
        return mCurrencyConverter;
    }

    public boolean isMainPassenger()
    {
        return mIsMainPassenger;
    }

    public boolean isMemberBooking()
    {
        return mIsMemberBooking;
    }

    public PaymentModel getPaymentModel()
    {
        return mPayment;
    }

    // Create a default PaymentModel if the deserialized booking has none.
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        // Default fields are restored first, so the null check sees the stored payment value.
        stream.defaultReadObject();

        if (mPayment == null)
        {
            mPayment = new PaymentModel();
        }
    }

    @Override
    public boolean isValid()
    {
        // Requires a non-empty reservation number plus start and end dates; arrival, departure and
        // extended end dates are optional.
        return !TextUtils.isEmpty(mReservationNumber)
                && mStartDate != null && mEndDate != null;
    }

    @Override
    public String toString()
    {
        // Prints only the reservation number, which is "" for a booking made with the no-argument
        // constructor.
        return mReservationNumber;
    }

    /**
     * Checks ongoing first; failing that, a start strictly after today is upcoming and anything
     * else is historic. A start exactly equal to today is therefore historic, because neither
     * before nor after holds. The start date must be set.
     */
    public BookingStatus getBookingStatus(Date today)
    {
        if (isOngoing(today))
        {
            return BookingStatus.BOOKING_STATUS_ONGOING;
        }
        else if (mStartDate.after(today))
        {
            return BookingStatus.BOOKING_STATUS_UPCOMING;
        }
        else
        {
            return BookingStatus.BOOKING_STATUS_HISTORIC;
        }
    }

    /**
     * Adds up the boarding passes of each passenger on every outbound flight of every transport;
     * two flights with two passengers holding one pass each give 4. Flights without boarding pass
     * data add 0, and each passenger's boardingPasses list must be non-null.
     */
    public int getBoardingPassesGeneratedOutCount()
    {
        int count = 0;

        for (TransportsModel transportsModel : this.getTransports())
        {
            if (transportsModel.outFlights != null)
            {
                for (FlightModel flightModel : transportsModel.outFlights)
                {
                    if (flightModel.boardingPasses == null || flightModel.boardingPasses.passengers == null)
                    {
                        continue;
                    }

                    for (FlightModel.PassengerBoarding passengerBoarding : flightModel.boardingPasses.passengers)
                    {
                        count += passengerBoarding.boardingPasses.size();
                    }
                }
            }
        }

        return count;
    }

    /**
     * Same counting as the outbound version, over homeFlights.
     */
    public int getBoardingPassesGeneratedHomeCount()
    {
        int count = 0;
        for (TransportsModel transportsModel : this.getTransports())
        {
            if (transportsModel.homeFlights != null)
            {
                for (FlightModel flightModel : transportsModel.homeFlights)
                {
                    if (flightModel.boardingPasses == null || flightModel.boardingPasses.passengers == null)
                    {
                        continue;
                    }

                    for (FlightModel.PassengerBoarding passengerBoarding : flightModel.boardingPasses.passengers)
                    {
                        count += passengerBoarding.boardingPasses.size();
                    }
                }
            }
        }

        return count;
    }
}
