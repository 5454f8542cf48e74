/*
 * Keeps the app's saved state in one object: the account page model, three token strings,
 * background and map settings, and the trips response. Each field's Gson name takes a current key
 * on write and also accepts an older key on read, so JSON saved under either name loads. The class
 * is both Java-Serializable and Persistable. The three token fields have deprecated getters and no
 * setters here, so they only get values through deserialization.
 */
package se.ixtalin.capp.models.appstate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import se.ixtalin.capi.models.BackgroundSettingsModel;
import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;

public class AppState implements Serializable, Persistable {
    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes reading them
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6133798467713516362L;

    @SerializedName(value = "account", alternate = "mAccountPageModel")
    private MyAccountPageModel mAccountPageModel;
    @SerializedName(value = "authorizationToken", alternate = "mAuthorizationToken")
    private String mAuthorizationToken;
    @SerializedName(value = "refreshToken", alternate = "mRefreshToken")
    private String mRefreshToken;
    @SerializedName(value = "refreshTokenURL", alternate = "mRefreshTokenURL")
    private String mRefreshTokenURL;
    @SerializedName(value = "backgroundSettings", alternate = "mBackgroundSettings")
    private BackgroundSettingsModel mBackgroundSettings;
    @SerializedName(value = "mapSettings", alternate = "mMapSettings")
    private MapSettingsModel mMapSettings;
    /**
     * The alternate key is "myTripsModel", not the field name, so stored JSON using that key still
     * maps to this field.
     */
    @SerializedName(value = "myTrips", alternate = "myTripsModel")
    private MyTripsEntity mMyTripsModel;

    @Override
    public boolean isValid() {
        // Returns true whatever the content, so even an instance with every field null passes the
        // Persistable check.
        return true;
    }

    public MyAccountPageModel getAccountPageModel() {
        return mAccountPageModel;
    }

    public void setAccountPageModel(final MyAccountPageModel pAccountPageModel) {
        mAccountPageModel = pAccountPageModel;
    }


    /**
     * Deprecated getters only; these values come from deserialized state and nothing in this class
     * writes them.
     */
    @Deprecated
    public String getAuthorizationToken() {
        return mAuthorizationToken;
    }

    @Deprecated
    public String getRefreshToken() {
        return mRefreshToken;
    }

    @Deprecated
    public String getRefreshTokenURL() {
        return mRefreshTokenURL;
    }

    public BackgroundSettingsModel getBackgroundSettings() {
        return mBackgroundSettings;
    }

    public void setBackgroundSettingsModel(final BackgroundSettingsModel pBackgroundSettings) {
        mBackgroundSettings = pBackgroundSettings;
    }

    public MapSettingsModel getMapSettings() {
        return mMapSettings;
    }

    public void setMapSettingsModel(final MapSettingsModel pMapSettings) {
        mMapSettings = pMapSettings;
    }

    /**
     * Fetches Href of AddBooking link from myTrips page response.
     *
     * @return the href, or null if there is no such link
     */
    public String getAddBookingUrl() {
        // Checks both the trips entity and its link for null before reading the href, so a missing
        // entity or link yields null rather than a NullPointerException.
        return getMyTripsModel() != null && getMyTripsModel().getAddBookingLink() != null ?
                getMyTripsModel().getAddBookingLink().getHref() : null;
    }

    public void setMyTripsModel(final MyTripsEntity pMyTripsModel) {
        mMyTripsModel = pMyTripsModel;
    }

    public MyTripsEntity getMyTripsModel() {
        return mMyTripsModel;
    }
}
