/*
 * Gson field mapping for a device id and its bookings; with no accessors or constructor, the
 * fields are reachable only through reflection such as Gson's.
 */
package se.ixtalin.data.api.entity.response.keys;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;

public class MobileKeysUpdateDeviceEntity {
    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("bookings")
    private List<MobileKeysBookingEntity> bookings;
}
