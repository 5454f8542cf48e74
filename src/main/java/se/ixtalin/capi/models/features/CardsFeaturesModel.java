/*
 * Holds per-card feature flags as raw strings from a HAL-style JSON resource, filled by a
 * hand-written streaming parse. parse walks the members of one object and sends _links and
 * _embedded to inherited link and resource parsing. It copies each known card key into its public
 * field and hands extras to a nested BookableExtrasFeaturesModel. Unknown names go to
 * parseProperty, and fields whose keys are absent stay null.
 */
package se.ixtalin.capi.models.features;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import se.ixtalin.capi.halligan.TcResource;

public class CardsFeaturesModel extends TcResource {

    private static final long serialVersionUID = -498578911654111557L;
    @SerializedName("transfer")
    public String transfer;
    @SerializedName("excursion")
    public String excursion;

    @SerializedName("resort")
    public String resort;
    @SerializedName("flight")
    public String flight;
    @SerializedName("flight-card-seating")
    public String flightCardSeating;

    /**
     * The trip-organizer key is stored in the field named checklist, both in this annotation and
     * in parse.
     */
    @SerializedName("trip-organizer")
    public String checklist;
    @SerializedName("seating")
    public String seating;

    @SerializedName("currency-converter")
    public String currencyConverter;
    @SerializedName("hotel")
    public String hotel;
    @SerializedName("hotel-rooms")
    public String hotelRooms;
    @SerializedName("hotel-info-one-column")
    public String hotelInfoOneColumn;
    @SerializedName("hotel-meals")
    public String hotelMeals;
    @SerializedName("holiday-planner")
    public String holidayPlanner;
    @SerializedName("hysw")
    public String hysw;

    @SerializedName("contact-information")
    public String contactInformation;
    @SerializedName("weather")
    public String weather;
    @SerializedName("taxfree")
    public String taxfree;

    @SerializedName("booking")
    public String booking;
    @SerializedName("payment")
    public String payment;

    @SerializedName("invite-co-pax")
    public String inviteCoPax;
    @SerializedName("remove-booking")
    public String removeBooking;
    @SerializedName("offline")
    public String offline;

    /**
     * The only nested object among the cards. parse builds it from its own JSON object, and its
     * isEnabled then answers per extras key.
     */
    @SerializedName("extras")
    public BookableExtrasFeaturesModel extras;

    @SerializedName("cruise")
    public String cruise;

    @SerializedName("cruise-route")
    public String cruiseRoute;

    /**
     * Kept as the raw string, so callers must convert the number themselves and cope with null
     * when the key is absent.
     */
    @SerializedName("number-of-visible-extras-cards")
    public String numberOfVisibleExtrasCards;

    /**
     * Expects the reader at the start of the features object and leaves it just past the matching
     * end. Each member value must be consumed exactly once so that the reader stays in step.
     */
    @Override
    public Resource parse(JsonReader reader) throws IOException {
        reader.beginObject();
        // The peek check stops the loop at anything other than a member name, so endObject is
        // reached once the object closes.
        while (reader.hasNext() && (reader.peek() == JsonToken.NAME)) {
            String name = reader.nextName();
            // _links and _embedded hold HAL link and embedded-resource data, read by inherited
            // helpers rather than stored in card fields.
            if ("_links".equals(name)) {
                parseLinks(reader);
            } else if ("_embedded".equals(name)) {
                parseResources(reader);
            } else if ("transfer".equals(name)) {
                // Card values are read with nextString: a JSON number comes back as its text, but
                // a boolean or null value makes JsonReader throw IllegalStateException, which
                // escapes parse. A repeated key keeps the last value.
                transfer = reader.nextString();
            } else if ("excursion".equals(name)) {
                excursion = reader.nextString();
            } else if ("resort".equals(name)) {
                resort = reader.nextString();
            } else if ("flight".equals(name)) {
                flight = reader.nextString();
            } else if ("trip-organizer".equals(name)) {
                checklist = reader.nextString();
            } else if ("seating".equals(name)) {
                seating = reader.nextString();
            } else if ("flight-card-seating".equals(name)) {
                flightCardSeating = reader.nextString();
            } else if ("currency-converter".equals(name)) {
                currencyConverter = reader.nextString();
            } else if ("hotel".equals(name)) {
                hotel = reader.nextString();
            } else if ("hotel-rooms".equals(name)) {
                hotelRooms = reader.nextString();
            } else if ("hotel-info-one-column".equals(name)) {
                hotelInfoOneColumn = reader.nextString();
            } else if ("hotel-meals".equals(name)) {
                hotelMeals = reader.nextString();
            } else if ("hysw".equals(name)) {
                hysw = reader.nextString();
            } else if ("holiday-planner".equals(name)) {
                holidayPlanner = reader.nextString();
            } else if ("contact-information".equals(name)) {
                contactInformation = reader.nextString();
            } else if ("weather".equals(name)) {
                weather = reader.nextString();
            } else if ("taxfree".equals(name)) {
                taxfree = reader.nextString();
            } else if ("booking".equals(name)) {
                booking = reader.nextString();
            } else if ("payment".equals(name)) {
                payment = reader.nextString();
            } else if ("invite-co-pax".equals(name)) {
                inviteCoPax = reader.nextString();
            } else if ("remove-booking".equals(name)) {
                removeBooking = reader.nextString();
            } else if ("offline".equals(name)) {
                offline = reader.nextString();
            } else if ("extras".equals(name)) {
                // A fresh model replaces any earlier extras. Its parse must consume the whole
                // nested object before the loop resumes.
                extras = new BookableExtrasFeaturesModel();
                extras.parse(reader);
            } else if ("cruise".equals(name)) {
                cruise = reader.nextString();
            } else if ("cruise-route".equals(name)) {
                cruiseRoute = reader.nextString();
            } else if ("number-of-visible-extras-cards".equals(name)) {
                numberOfVisibleExtrasCards = reader.nextString();
            } else {
                // Unknown names go to the inherited parseProperty, which must consume the value or
                // the next nextName call fails.
                parseProperty(reader, name);
            }
        }
        reader.endObject();
        // Returns this same, now filled instance as the Resource result.
        return this;
    }
}
