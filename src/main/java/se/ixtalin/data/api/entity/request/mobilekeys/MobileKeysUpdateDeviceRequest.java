/*
 * Request body pairing a device identifier with the bookings to report for it.
 */
package se.ixtalin.data.api.entity.request.mobilekeys;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MobileKeysUpdateDeviceRequest {

    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("bookings")
    private List<MobileKeysBookingEntity> bookings;


    public MobileKeysUpdateDeviceRequest(@NonNull String deviceId, @Nullable List<MobileKeysBookingEntity> bookings) {
        this.deviceId = deviceId;
        // Copies into a new list, so a null argument becomes an empty list rather than null and
        // later changes to the caller's list do not reach this request.
        this.bookings = new ArrayList<>();
        if (bookings != null) {
            this.bookings.addAll(bookings);
        }
    }

    @VisibleForTesting
    public String getDeviceId() {
        return deviceId;
    }
}
