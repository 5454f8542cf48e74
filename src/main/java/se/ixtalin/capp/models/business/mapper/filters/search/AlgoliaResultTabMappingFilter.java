/*
 * Mapping filter that keeps a search result tab only when the Algolia features model reports the
 * tab's id as enabled. Mappers can use it to drop tabs the current configuration switches off.
 */
package se.ixtalin.capp.models.business.mapper.filters.search;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capp.models.business.mapper.MappingFilter;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;

public class AlgoliaResultTabMappingFilter implements MappingFilter<AlgoliaSearchResultEntity.ResultTabEntity> {

    private AlgoliaSearchFeaturesModel features;

    public AlgoliaResultTabMappingFilter(@NonNull AlgoliaSearchFeaturesModel features) {
        this.features = features;
    }

    @Override
    public boolean accepted(AlgoliaSearchResultEntity.ResultTabEntity entity) {
        return features.isTabEnabled(entity.getId());
    }
}
