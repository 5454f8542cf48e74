/*
 * Turns the no-results part of a search response into a SearchNoResults model. Analytics, web link
 * and fallback tab go through their own mappers, and the two text fields are copied directly.
 * Missing or invalid input at either level gives null, and a null sub-result is passed to the
 * builder as null.
 */
package se.ixtalin.capp.models.business.mapper.search;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.search.SearchNoResults;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;

public class AlgoliaSearchNoResultsMapper implements Mapper<AlgoliaSearchResultEntity.NoResultsEntity, SearchNoResults> {

    private final AnalyticsMapper analyticsMapper = new AnalyticsMapper();
    private final ResponseLinkMapper linkMapper = new ResponseLinkMapper();
    private final SearchResultNoResultsFallbackTabMapper fallbackTabMapper
            = new SearchResultNoResultsFallbackTabMapper();

    @Override
    public SearchNoResults map(AlgoliaSearchResultEntity.NoResultsEntity from) {
        // Null entities and entities failing isValid both return null, so callers cannot tell the
        // two cases apart.
        if (from == null || !from.isValid()) {
            return null;
        }

        return new SearchNoResults.Builder()
                .analytics(analyticsMapper.map(from.getAnalytics()))
                .text(from.getText())
                .webLink(linkMapper.map(from.getWebLink()))
                .fallbackTab(fallbackTabMapper.map(from.getFallbackTab()))
                .fallbackText(from.getFallbackText())
                .build();
    }

    /**
     * Maps the fallback tab to an id and text pair. Being static and nested, it needs no outer
     * instance, and it follows the same null-or-invalid-gives-null rule.
     */
    public static class SearchResultNoResultsFallbackTabMapper
            implements Mapper<AlgoliaSearchResultEntity.NoResultsEntity.FallbackTabEntity,
                SearchNoResults.FallbackTab> {

        @Override
        public SearchNoResults.FallbackTab map(AlgoliaSearchResultEntity.NoResultsEntity.FallbackTabEntity from) {
            if (from == null  || !from.isValid()) {
                return null;
            }

            return new SearchNoResults.FallbackTab(from.getId(), from.getText());
        }
    }
}
