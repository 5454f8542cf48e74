/*
 * Pairs an endpoint id with an invitation code, set by the constructor or by Gson, and counts as
 * valid only when both are non-empty.
 */
package se.ixtalin.data.api.entity.response.keys;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class MobileKeysInviteMeEntity implements ConsistencyInterface{

    @SerializedName("endpointId")
    private String endpointId;

    @SerializedName("invitationCode")
    private String invitationCode;

    public String getEndpointId() {
        return endpointId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public MobileKeysInviteMeEntity(String endpointId, String invitationCode) {
        this.endpointId = endpointId;
        this.invitationCode = invitationCode;
    }

    @Override
    public boolean isValid() {
        // Null and empty strings both fail, so an id paired with an empty code is invalid.
        return !TextUtils.isEmpty(getEndpointId()) && !TextUtils.isEmpty(getInvitationCode());
    }
}
