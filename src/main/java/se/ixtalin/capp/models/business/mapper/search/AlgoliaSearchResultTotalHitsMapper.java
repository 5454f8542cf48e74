/*
 * Maps one total-hit entry of a tab to a type and count pair. It implements FilteredMapper so the
 * tabs mapper can pass a filter to mapToList.
 */
package se.ixtalin.capp.models.business.mapper.search;

import se.ixtalin.capp.models.business.mapper.FilteredMapper;
import se.ixtalin.capp.models.business.search.SearchResultTab;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;

public class AlgoliaSearchResultTotalHitsMapper implements FilteredMapper<AlgoliaSearchResultEntity.TotalHitEntity, SearchResultTab.SearchResultTotalHit> {

    @Override
    public SearchResultTab.SearchResultTotalHit map(final AlgoliaSearchResultEntity.TotalHitEntity from) {
        // A null entry gives null, with no validity check.
        return from == null ? null : new SearchResultTab.SearchResultTotalHit(from.getType(), from.getCount());
    }
}
