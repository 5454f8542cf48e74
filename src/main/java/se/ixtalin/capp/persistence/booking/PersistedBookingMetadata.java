package se.ixtalin.capp.persistence.booking;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.util.DateUtil;

/**
 * Serialized both by Java serialization and by Gson. The alternate names let Gson also accept keys
 * spelled like the raw field names when reading.
 */
public class PersistedBookingMetadata implements Serializable {

    /**
     * Changing this value stops previously Java-serialized instances from being read.
     */
    private static final long serialVersionUID = 255068141092952985L;

    @SerializedName(value = "fileName", alternate = "mFileName")
    private String mFileName;
    @SerializedName(value = "startDate", alternate = "mStartDate")
    private Date mStartDate;
    @SerializedName(value = "endDate", alternate = "mEndDate")
    private Date mEndDate;

    /**
     * A POJO for holding metadata about a persisted booking model.
     *
     * @param fileName The booking model filename.
     * @param startDate The departure date of the booking.
     * @param endDate The end date of the booking.
     */
    public PersistedBookingMetadata(String fileName, Date startDate, Date endDate) {
        mFileName = fileName;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public String getFileName() {
        return mFileName;
    }

    /**
     * @return The start date of the persisted booking model or null if the start date wasn't set
     * when constructing this model and {@link #updateWithBookingModel(BookingModel)} has not yet
     * been invoked.
     */
    public @Nullable Date getStartDate() {
        return mStartDate;
    }

    /**
     * @return The end date of the persisted booking model or null if the end date wasn't set
     * when constructing this model and {@link #updateWithBookingModel(BookingModel)} has not yet
     * been invoked.
     */
    public @Nullable Date getEndDate() {
        return mEndDate;
    }

    /**
     * If the start or end date of this metadata is null, it is populated with the corresponding
     * date of the provided booking model.
     *
     * @param bookingModel Updates this metadata with the booking models values.
     */
    public void updateWithBookingModel(BookingModel bookingModel) {
        // Only fills gaps. Dates that are already present are never overwritten by the booking
        // model.
        if (mStartDate == null) {
            mStartDate = bookingModel.getStartDate();
        }
        if (mEndDate == null) {
            mEndDate = bookingModel.getEndDate();
        }
    }

    /**
     * @param date The date to check.
     * @return True if the given date is contained in the date range (inclusive) for this booking model,
     * otherwise false.
     * @see DateUtil#isDateInRange(Date, Date, Date)
     */
    public boolean isOngoing(Date date) {
        return DateUtil.isDateInRange(DateUtil.convertDateWithoutTimeZone(date), getStartDate(), getEndDate());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        PersistedBookingMetadata metadata = (PersistedBookingMetadata) object;

        // mFileName must not be null, because both equals and hashCode dereference it.
        if (!mFileName.equals(metadata.mFileName)) return false;
        if (mStartDate != null ? !mStartDate.equals(metadata.mStartDate) : metadata.mStartDate != null)
            return false;
        return mEndDate != null ? mEndDate.equals(metadata.mEndDate) : metadata.mEndDate == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal metadata hash equally. With both dates null,
        // the result is 961 times the file name's hash.
        int result = mFileName.hashCode();
        result = 31 * result + (mStartDate != null ? mStartDate.hashCode() : 0);
        result = 31 * result + (mEndDate != null ? mEndDate.hashCode() : 0);
        return result;
    }
}
