/*
 * Request body reporting a device's push setup: its identifier, Firebase token, optional Urban
 * Airship channel id, whether notifications are on, and its bookings. Value equality over all five
 * fields lets two requests be compared by content rather than identity.
 */
package se.ixtalin.data.api.entity.request.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PushUpdateDeviceRequest {

    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("firebaseToken")
    private String firebaseToken;
    /**
     * The only field meant to accept null; the constructor's annotations mark device id and token
     * as required.
     */
    @Nullable
    @SerializedName("urbanAirshipChannelId")
    private String urbanAirshipChannelId;
    @SerializedName("notificationsEnabled")
    private boolean notificationsEnabled;
    @SerializedName("bookings")
    private List<PushBookingEntity> bookings;


    public PushUpdateDeviceRequest(@NonNull String deviceId, @NonNull String firebaseToken, @Nullable String urbanAirshipChannelId,
                                   boolean notificationsEnabled, @Nullable List<PushBookingEntity> bookings) {
        this.deviceId = deviceId;
        this.firebaseToken = firebaseToken;
        this.urbanAirshipChannelId = urbanAirshipChannelId;
        this.notificationsEnabled = notificationsEnabled;
        // A null bookings argument becomes an empty list, so equals and hashCode see an empty list
        // rather than null, and the caller's list is not shared.
        this.bookings = new ArrayList<>();
        if (bookings != null) {
            this.bookings.addAll(bookings);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushUpdateDeviceRequest request = (PushUpdateDeviceRequest) o;
        // Bookings compare by List.equals, which is order-sensitive: the same bookings in a
        // different order make two requests unequal.
        return notificationsEnabled == request.notificationsEnabled &&
                Objects.equals(bookings, request.bookings) &&
                Objects.equals(deviceId, request.deviceId) &&
                Objects.equals(firebaseToken, request.firebaseToken) &&
                Objects.equals(urbanAirshipChannelId, request.urbanAirshipChannelId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests always get equal
        // hash codes.
        return Objects.hash(bookings, deviceId, firebaseToken, notificationsEnabled, urbanAirshipChannelId);
    }
}
