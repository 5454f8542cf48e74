/*
 * Gives remote configuration a repository type that adds nothing to what RemoteConfig declares.
 */
package se.ixtalin.data.repository;

import se.ixtalin.data.common.RemoteConfig;

public interface RemoteConfigRepository extends RemoteConfig {
}
