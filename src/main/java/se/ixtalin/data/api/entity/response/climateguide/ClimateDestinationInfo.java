/*
 * Climate figures for one destination: a name, a link, and temperature and sunshine values kept as
 * raw strings. Gson fills the fields from JSON, or the public constructor sets them. The
 * Parcelable methods write and read the same six fields so the object can pass between Android
 * components. isValid requires only a name, so any of the climate values may be null.
 */
package se.ixtalin.data.api.entity.response.climateguide;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class ClimateDestinationInfo implements Parcelable, ConsistencyInterface {
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("link")
    private Link mLink;
    /**
     * The figures arrive as strings and are never parsed here, so units and formatting are exactly
     * what the JSON holds.
     */
    @Expose
    @SerializedName("temperatureMax")
    private String mTemperatureMax;
    @Expose
    @SerializedName("temperatureMin")
    private String mTemperatureMin;
    @Expose
    @SerializedName("hoursOfSunPerDay")
    private String mHoursOfSunPerDay;
    @Expose
    @SerializedName("temperatureWater")
    private String mTemperatureWater;

    public ClimateDestinationInfo(final String name,
                                  final Link link,
                                  final String temperatureMax,
                                  final String temperatureMin,
                                  final String hoursOfSunPerDay,
                                  final String temperatureWater) {
        mName = name;
        mLink = link;
        mTemperatureMax = temperatureMax;
        mTemperatureMin = temperatureMin;
        mHoursOfSunPerDay = hoursOfSunPerDay;
        mTemperatureWater = temperatureWater;
    }

    public String getName() {
        return mName;
    }

    public Link getLink() {
        return mLink;
    }

    public String getTemperatureMax() {
        return mTemperatureMax;
    }

    public String getTemperatureMin() {
        return mTemperatureMin;
    }

    public String getHoursOfSunPerDay() {
        return mHoursOfSunPerDay;
    }

    public String getTemperatureWater() {
        return mTemperatureWater;
    }

    @Override
    public boolean isValid() {
        // A destination that has a name but no link or figures still counts as valid;
        // TextUtils.isEmpty treats null and an empty name alike.
        return !TextUtils.isEmpty(mName);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts values into the wrong fields.
     */
    protected ClimateDestinationInfo(Parcel in) {
        mName = in.readString();
        // readValue pairs with writeValue on the write side, which records the value's type along
        // with it and also carries a null link; the class loader lets Link be rebuilt.
        mLink = (Link) in.readValue(Link.class.getClassLoader());
        mTemperatureMax = in.readString();
        mTemperatureMin = in.readString();
        mHoursOfSunPerDay = in.readString();
        mTemperatureWater = in.readString();
    }

    public static final Creator<ClimateDestinationInfo> CREATOR = new Creator<ClimateDestinationInfo>() {
        @Override
        public ClimateDestinationInfo createFromParcel(Parcel in) {
            return new ClimateDestinationInfo(in);
        }

        @Override
        public ClimateDestinationInfo[] newArray(int size) {
            return new ClimateDestinationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are stored, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeValue(mLink);
        dest.writeString(mTemperatureMax);
        dest.writeString(mTemperatureMin);
        dest.writeString(mHoursOfSunPerDay);
        dest.writeString(mTemperatureWater);
    }
}
