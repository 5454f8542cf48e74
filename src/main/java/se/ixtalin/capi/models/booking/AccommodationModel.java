/*
 * Holds one booked accommodation: meals, rooms, check-in and check-out dates and digital keys read
 * from a HAL-style JSON object, plus hotel, cruise, resort and excursion models. The streaming
 * parse never fills those four models; only Gson field mapping or the setters fill them. parse
 * walks the object's members once. It hands lists and dates to the shared Gson from TCGsonFactory,
 * passes _links and _embedded to the base-class parsers, and keeps every other key as a generic
 * property that getString reads back. The two nested classes are plain Gson targets for the list
 * entries.
 */
package se.ixtalin.capi.models.booking;

import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;

public class AccommodationModel extends TcResource implements Serializable {

    private static final long serialVersionUID = -2891800969336198298L;

    /**
     * Starts empty, and parse refills it in place with clear and addAll instead of replacing the
     * list object.
     */
    @SerializedName(value = "meals", alternate = "mMeals")
    private final List<MealModel> mMeals = new ArrayList<MealModel>(0);
    @SerializedName(value = "rooms", alternate = "mRooms")
    private final List<RoomModel> mRooms = new ArrayList<>(0);

    @SerializedName(value = "checkInDate")
    private Date mCheckInDate;

    @SerializedName(value = "checkOutDate")
    private Date mCheckOutDate;

    @SerializedName(value = "excursions")
    private ExcursionsModel mExcursions;

    /**
     * These four models are set only by Gson field mapping or their setters, never by the parse
     * method below.
     */
    @SerializedName(value = "cruise")
    private CruiseModel mCruise;

    @SerializedName(value = "hotel", alternate = "mHotel")
    private HotelModel mHotel;

    @SerializedName(value = "resort", alternate = "mResort")
    private ResortModel mResort;

    @SerializedName(value = "digitalKeysModel")
    private DigitalKeysModel mDigitalKeysModel;

    @Override
    public Resource parse(final JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();

        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
        List<AccommodationModel.MealModel> meals;

        while (jsonReader.hasNext() && jsonReader.peek() == JsonToken.NAME) {
            String name = jsonReader.nextName();
            // The meals and board keys both fill the same list; if both appear, the later one wins
            // because each hit clears the list first.
            if ("meals".equals(name) || "board".equals(name)) {
                meals = gson.fromJson(jsonReader,
                        new TypeToken<List<MealModel>>() {
                        }.getType());

                // When the value is JSON null, Gson returns null here, so the earlier contents are
                // kept rather than cleared.
                if (meals != null) {
                    mMeals.clear();
                    mMeals.addAll(meals);
                }
            } else if ("rooms".equals(name)) {
                final List<RoomModel> rooms = gson.fromJson(jsonReader, new TypeToken<List<RoomModel>>() {
                }.getType());

                if (rooms != null) {
                    mRooms.clear();
                    mRooms.addAll(rooms);
                }
            } else if ("_links".equals(name)) {
                parseLinks(jsonReader);
            } else if ("_embedded".equals(name)) {
                parseResources(jsonReader);
            } else if ("checkInDate".equals(name)) {
                // Dates go through the shared Gson instance, so they follow whatever Date format
                // TCGsonFactory configures.
                mCheckInDate = gson.fromJson(jsonReader,
                        Date.class);
            } else if ("checkOutDate".equals(name)) {
                mCheckOutDate = gson.fromJson(jsonReader,
                        Date.class);
            } else if ("digitalKeys".equals(name)) {
                // The keys object gets its own streaming parse on a fresh model, and the field is
                // assigned only after parse returns, so a read that throws leaves the earlier
                // value in place.
                final DigitalKeysModel digitalKeysModel = new DigitalKeysModel();
                digitalKeysModel.parse(jsonReader);
                mDigitalKeysModel = digitalKeysModel;
            } else {
                // Any other key, such as name or toDate, is kept as a generic property for the
                // getString lookups below.
                parseProperty(jsonReader, name);
            }
        }

        jsonReader.endObject();

        return this;
    }

    public List<MealModel> getMeals() {
        return mMeals;
    }

    public List<RoomModel> getRooms() {
        return mRooms;
    }

    /**
     * This is not a typed field; the value comes from the property store that parse fills for keys
     * it does not recognise.
     */
    public String getToDate() {
        return getString("toDate");
    }

    public String getName() {
        return getString("name");
    }

    /**
     * Links are looked up by relation name in the tc namespace; the resort uses the
     * tc:bookedresort relation rather than tc:resort.
     */
    public Link getHotelLink() {
        return getLink("tc:hotel");
    }

    public Link getCruiseLink() {
        return getLink("tc:cruise");
    }

    public Link getExcursionsLink() {
        return getLink("tc:excursions");
    }

    public Link getResortLink() {
        return getLink("tc:bookedresort");
    }

    public ResortModel getResort() {
        return mResort;
    }

    public void setResort(ResortModel resort) {
        this.mResort = resort;
    }

    public HotelModel getHotel() {
        return mHotel;
    }

    public void setHotel(HotelModel hotel) {
        mHotel = hotel;
    }

    public CruiseModel getCruise() {
        return mCruise;
    }

    public void setCruise(CruiseModel cruise) {
        mCruise = cruise;
    }

    public ExcursionsModel getExcursions() {
        return mExcursions;
    }

    public void setExcursions(final ExcursionsModel excursions) {
        mExcursions = excursions;
    }

    /**
     * Null when the parsed JSON had no checkInDate key.
     */
    @Nullable
    public Date getCheckInDate() {
        return mCheckInDate;
    }

    @Nullable
    public Date getCheckOutDate() {
        return mCheckOutDate;
    }

    public static class MealModel implements Serializable {

        private static final long serialVersionUID = -7031072468071291443L;

        @SerializedName("description")
        private String description;

        public String getDescription() {
            return description;
        }
    }

    public static class RoomModel implements Serializable {
        private static final long serialVersionUID = -107328804025977169L;
        @SerializedName("description")
        private String description;
        @SerializedName("roomType")
        private String roomType;
        /**
         * Stays 0 when the JSON has no units key, because it is a primitive int.
         */
        @SerializedName("units")
        private int units;

        public String getDescription() {
            return description;
        }

        public String getRoomType() {
            return roomType;
        }

        public int getUnits() {
            return units;
        }
    }

    public DigitalKeysModel getDigitalKeysModel() {
        return mDigitalKeysModel;
    }
}
