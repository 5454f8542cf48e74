/*
 * Produces an invite-me business model carrying the endpoint id and invitation code, but only when
 * the entity exists and reports itself valid. A null or invalid entity yields null.
 */
package se.ixtalin.capp.models.business.mapper.keys;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.keys.MobileKeysInviteMe;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;

public class MobileKeysInviteMeMapper implements Mapper<MobileKeysInviteMeEntity, MobileKeysInviteMe> {
    @Override
    @Nullable
    public MobileKeysInviteMe map(@Nullable MobileKeysInviteMeEntity data) {
        return data != null && data.isValid() ? new MobileKeysInviteMe(data.getEndpointId(), data.getInvitationCode()) : null;
    }
}
