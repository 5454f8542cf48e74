/*
 * Models one excursion and reads it with its own streaming parser instead of plain Gson mapping.
 * parse walks the JSON object name by name: it hands the link, form and embedded sections to the
 * base resource, fills the known fields itself, uses Gson for the lists and the booking deadline,
 * and leaves any other name to the generic property parser. The nested ExcursionPeriod holds the
 * dated occurrences with their passengers, and each passenger may carry a CannotBookInfo whose
 * reason code maps to an enum. Callers look up a period by its start time, ask whether anyone has
 * booked, and read the href used to book.
 */
package se.ixtalin.capi.models.booking.excursion;

import android.text.TextUtils;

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

import se.ixtalin.capi.halligan.Form;
import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.common.Description;
import se.ixtalin.capi.models.booking.common.Fact;
import se.ixtalin.capi.util.Log;

public class ExcursionModel extends TcResource {

    private static final String TAG = ExcursionModel.class.getSimpleName();

    /**
     * Key of the form whose href getPostExcursionLink returns.
     */
    private static final String KEY_BOOK_EXCURSION_LINK = "add";

    private static final long serialVersionUID = 6192977287470075165L;

    @SuppressWarnings("unused")
    @SerializedName("title")
    private String mTitle;

    /**
     * The three lists start empty, and parse only clears and refills them, never setting them to
     * null, so a JSON null or a missing key leaves them empty.
     */
    @SerializedName("texts")
    private List<Description> mTexts = new ArrayList<>();

    @SerializedName("facts")
    private List<Fact> mFacts = new ArrayList<>();

    @SerializedName("periods")
    private List<ExcursionPeriod> mPeriods = new ArrayList<>();

    @SuppressWarnings("unused")
    @SerializedName("id")
    private String mId;

    @SerializedName("bookBefore")
    private Date mBookBefore;

    @SerializedName("typeCode")
    private String mTypeCode;

    @SerializedName("isBookable")
    private boolean mIsBookable;

    public String getTitle() {
        return mTitle;
    }

    public List<Description> getTexts() {
        return mTexts;
    }

    public List<Fact> getFacts() {
        return mFacts;
    }

    public String getId() {
        return mId;
    }

    public String getTypeCode() {
        return mTypeCode;
    }

    public Link getImageLink() {
        return getLink("tc:image");
    }

    public List<ExcursionPeriod> getPeriods() {
        return mPeriods;
    }

    public boolean isBookable() {
        return mIsBookable;
    }

    public Date getBookBefore() {
        return mBookBefore;
    }

    /**
     * Reads the current JSON object into this instance and returns it. The loop stops at the end
     * of the object or at any token that is not a name, and endObject then closes the object. Each
     * branch must consume exactly one value so that the next nextName lines up.
     */
    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
        reader.beginObject();

        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();
            if ("_links".equals(name))
                parseLinks(reader);
            else if ("_forms".equals(name))
                parseForms(reader);
            else if ("_embedded".equals(name))
                parseResources(reader);
            else if ("title".equals(name)) {
                // An explicit JSON null is consumed with nextNull, because nextString would not
                // accept it, and it leaves the title null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    mTitle = null;
                } else
                    mTitle = reader.nextString();
            }
            else if ("texts".equals(name)) {
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // Description objects rather than generic maps. Clearing before adding means a
                // repeated key replaces the earlier list, and a JSON null, which Gson returns as
                // null, leaves the list empty.
                final List<Description> list = gson.fromJson(reader, new TypeToken<List<Description>>() {
                }.getType());
                mTexts.clear();
                if (list != null)
                    mTexts.addAll(list);
            } else if ("facts".equals(name)) {
                final List<Fact> list = gson.fromJson(reader, new TypeToken<List<Fact>>() {
                }.getType());
                mFacts.clear();
                if (list != null)
                    mFacts.addAll(list);
            } else if ("periods".equals(name)) {
                final List<ExcursionPeriod> list = gson.fromJson(reader, new TypeToken<List<ExcursionPeriod>>() {
                }.getType());
                mPeriods.clear();
                if (list != null)
                    mPeriods.addAll(list);
            } else if ("id".equals(name)) {
                mId = reader.nextString();
            } else if ("typeCode".equals(name)) {
                mTypeCode = reader.nextString();
            } else if ("isBookable".equals(name)) {
                mIsBookable = reader.nextBoolean();
            } else if ("bookBefore".equals(name)) {
                // The date is read through the shared Gson instance, which decides which date
                // format it accepts.
                mBookBefore = gson.fromJson(reader, Date.class);
            } else {
                // Any other name goes to the base parser. If that throws IOException, the failure
                // is logged and the value skipped so the loop can go on to the next name.
                try {
                    parseProperty(reader, name);
                } catch (IOException e) {
                    Log.w(TAG, "Could not parse property with name:" + name);
                    reader.skipValue();
                }
            }
        }

        reader.endObject();
        return this;
    }

    /**
     * Returns the first period whose start equals date exactly, which Date.equals checks down to
     * the millisecond. It returns null for a null date, a null list or no match.
     */
    public ExcursionPeriod getPeriod(final Date date) {
        final List<ExcursionPeriod> periodsList = getPeriods();
        if (periodsList != null && date != null) {
            for (ExcursionPeriod period : periodsList) {
                if (date.equals(period.getStartDateTime())) {
                    return period;
                }
            }
        }
        return null;
    }

    /**
     * True as soon as any period reports a booked passenger; false when there are no periods.
     */
    public boolean hasBookedPassengers() {
        if (getPeriods() == null) {
            return false;
        }

        for (final ExcursionPeriod period : getPeriods()) {
            if (period.hasBookedPassengers())
                return true;
        }

        return false;
    }

    @Override
    public boolean isValid() {
        // Title and type code must both be non-empty. ExcursionsModel drops excursions that fail
        // this check, so its type code lookups only see non-empty codes.
        return !TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mTypeCode);
    }

    /**
     * Returns the href of the "add" form, or null when the response carried no such form.
     */
    public String getPostExcursionLink() {
        final Form form = getForm(KEY_BOOK_EXCURSION_LINK);
        return form != null ? form.href : null;
    }

    /**
     * One dated occurrence of an excursion, built by the shared Gson when parse reads the periods
     * list; isValid only requires a start time.
     */
    public static class ExcursionPeriod extends TcResource {

        private static final long serialVersionUID = 8094946798636762345L;

        @SerializedName("startDateTime")
        private Date mStartDateTime;

        @SerializedName("endDateTime")
        private Date mEndDateTime;

        @SerializedName("allotmentType")
        private String mAllotmentType;

        @SerializedName("sequenceNumber")
        private int mSequenceNumber;

        @SerializedName("additionalInfo")
        private String mAdditionalInfo;

        @SerializedName("passengers")
        private List<ExcursionPassenger> mExcursionPassengers = new ArrayList<>();

        public Date getStartDateTime() {
            return mStartDateTime;
        }

        public Date getEndDateTime() {
            return mEndDateTime;
        }

        public String getAllotmentType() {
            return mAllotmentType;
        }

        public int getSequenceNumber() {
            return mSequenceNumber;
        }

        public String getAdditionalInfo() {
            return mAdditionalInfo;
        }

        public List<ExcursionPassenger> getExcursionPassengers() {
            return mExcursionPassengers;
        }

        /**
         * Returns the passengers whose hasBooked is true. It returns null instead of an empty
         * list, both when there are no passengers and when none has booked, so callers must check
         * for null.
         */
        public List<ExcursionPassenger> getBookedPassengers() {
            if (mExcursionPassengers == null || mExcursionPassengers.size() == 0) {
                return null;
            }

            final List<ExcursionPassenger> bookedPassengersList = new ArrayList<>();
            for (ExcursionPassenger passenger : mExcursionPassengers) {
                if (passenger.hasBooked())
                    bookedPassengersList.add(passenger);
            }

            return bookedPassengersList.size() > 0 ? bookedPassengersList : null;
        }

        /**
         * Stops at the first booked passenger; a null list counts as nobody booked.
         */
        public boolean hasBookedPassengers() {
            if (mExcursionPassengers == null) {
                return false;
            }

            for (ExcursionPassenger passenger : mExcursionPassengers) {
                if (passenger.hasBooked()) {
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean isValid() {
            return getStartDateTime() != null;
        }

        public static class ExcursionPassenger implements Serializable {

            private static final long serialVersionUID = 8779479516716165340L;

            @SerializedName("name")
            private String mName;

            @SerializedName("passengerNumber")
            private int mPassengerNumber;

            @SerializedName("price")
            private int mPrice;

            /**
             * Boxed so a missing value stays null; hasBooked treats null the same as false.
             */
            @SerializedName("hasBooked")
            private Boolean mHasBooked;

            @SerializedName("cannotBookInfo")
            private CannotBookInfo mCannotBookInfo;

            public String getName() {
                return mName;
            }

            public int getPrice() {
                return mPrice;
            }

            public boolean hasBooked() {
                return Boolean.TRUE.equals(mHasBooked);
            }

            /**
             * Boxes the primitive, so the result is never null; a missing value gives 0.
             */
            public Integer getPassengerNumber() {
                return mPassengerNumber;
            }

            public CannotBookInfo getCannotBookInfo() {
                return mCannotBookInfo;
            }
        }

        /**
         * Explains why a passenger cannot book, with a text and a numeric type code that is turned
         * into an enum on demand.
         */
        public static class CannotBookInfo implements Serializable {
            private static final long serialVersionUID = 8779479516716165340L;

            @SerializedName("text")
            private String mText;

            public String getText() {
                return mText;
            }

            /**
             * Maps mType on the first call and caches the result. The cache is transient, so after
             * Java deserialization it is null and is rebuilt from mType.
             */
            public CannotBookReasonType getCannotBookReasonType() {
                if (mCannotBookType == null) {
                    mCannotBookType = CannotBookReasonType.getById(mType);
                }
                return mCannotBookType;
            }

            /**
             * Numeric reason code; a missing value reads as 0, which maps to NONE.
             */
            @SerializedName("type")
            private int mType;

            private transient CannotBookReasonType mCannotBookType;

            public enum CannotBookReasonType {
                NONE(0),
                ALREADY_BOOKED(1),
                UNAVAILABLE(2),
                CALL_CENTER(99);

                public final int id;

                CannotBookReasonType(int id) {
                    this.id = id;
                }

                /**
                 * Searches the constants linearly by id. An unknown id such as 5 falls back to
                 * NONE, so the result is never null.
                 */
                public static CannotBookReasonType getById(int id) {
                    for (CannotBookReasonType type : CannotBookReasonType.values()) {
                        if (type.id == id) {
                            return type;
                        }
                    }

                    return NONE;
                }
            }
        }
    }

}
