/*
 * Request body carrying one device identifier, serialized under the JSON key deviceId.
 */
package se.ixtalin.data.api.entity.request.mobilekeys;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MobileKeysInviteMeRequest {

    @SerializedName("deviceId")
    private String deviceId;


    public MobileKeysInviteMeRequest(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }
}
