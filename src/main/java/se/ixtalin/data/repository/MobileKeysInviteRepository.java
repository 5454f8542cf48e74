/*
 * Contract for requesting a mobile keys invitation for a device under a chosen strategy, and for
 * removing the stored invitation.
 */
package se.ixtalin.data.repository;

import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;
import se.ixtalin.data.repository.strategy.Strategy;

public interface MobileKeysInviteRepository {

    @Nullable
    MobileKeysInviteMeEntity retrieveInvitation(Strategy strategy, String deviceId) throws IOException;

    void removeInvitation();
}
