/*
 * Mapping filter for search tab entities that accepts an entity only when the Algolia features
 * model reports its id as an enabled tab. The features model is fixed at construction.
 */
package se.ixtalin.capp.models.business.mapper.filters.search;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capp.models.business.mapper.MappingFilter;
import se.ixtalin.data.api.entity.response.search.SearchTabEntity;

public class AlgoliaSearchTabMappingFilter implements MappingFilter<SearchTabEntity> {

    private AlgoliaSearchFeaturesModel features;

    public AlgoliaSearchTabMappingFilter(@NonNull AlgoliaSearchFeaturesModel features) {
        this.features = features;
    }

    @Override
    public boolean accepted(SearchTabEntity entity) {
        return features.isTabEnabled(entity.getId());
    }
}
