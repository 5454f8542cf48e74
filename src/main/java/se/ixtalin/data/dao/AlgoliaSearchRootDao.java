/*
 * Applies the generic Dao load, insert, delete and update operations to the search root entity.
 */
package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;

public interface AlgoliaSearchRootDao extends Dao<AlgoliaSearchRootEntity> {
}
