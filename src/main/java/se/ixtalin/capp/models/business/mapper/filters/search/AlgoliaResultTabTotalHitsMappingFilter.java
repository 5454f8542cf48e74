/*
 * Mapping filter for per-tab total-hit entries. An entry passes only when the Algolia features
 * model enables the tab named by the entry's type, which is checked with the same isTabEnabled
 * lookup the tab filters use.
 */
package se.ixtalin.capp.models.business.mapper.filters.search;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capp.models.business.mapper.MappingFilter;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;

public class AlgoliaResultTabTotalHitsMappingFilter implements MappingFilter<AlgoliaSearchResultEntity.TotalHitEntity> {
    private AlgoliaSearchFeaturesModel features;

    public AlgoliaResultTabTotalHitsMappingFilter(@NonNull AlgoliaSearchFeaturesModel features) {
        this.features = features;
    }

    @Override
    public boolean accepted(AlgoliaSearchResultEntity.TotalHitEntity entity) {
        return features.isTabEnabled(entity.getType());
    }
}
