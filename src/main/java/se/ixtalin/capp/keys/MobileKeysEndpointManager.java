/*
 * Persistable holder for one mobile-keys invite entity, which Gson stores under the name
 * "invitation".
 */
package se.ixtalin.capp.keys;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;

public class MobileKeysEndpointManager implements Persistable {
    private static final long serialVersionUID = 3394120309297420177L;

    @SerializedName("invitation")
    private MobileKeysInviteMeEntity invitation;

    public MobileKeysEndpointManager(MobileKeysInviteMeEntity invitation) {
        this.invitation = invitation;
    }

    @Override
    public boolean isValid() {
        // An absent invite counts as valid. A present invite decides through its own isValid.
        return invitation == null || invitation.isValid();
    }

    public MobileKeysInviteMeEntity getInviteMeEntity() {
        return invitation;
    }
}
