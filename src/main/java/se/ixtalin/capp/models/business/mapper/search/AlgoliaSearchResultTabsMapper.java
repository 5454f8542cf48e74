/*
 * Maps one search result tab using collaborators supplied by the constructor. The next-page link,
 * the total-hit entries, the no-results block and the item list are each converted by their own
 * mapper, while id, query and title are copied. Keeping the collaborators injected lets
 * AlgoliaSearchResultMapper assemble them with one shared configuration.
 */
package se.ixtalin.capp.models.business.mapper.search;

import se.ixtalin.capp.models.business.mapper.FilteredMapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.mapper.filters.search.AlgoliaResultTabTotalHitsMappingFilter;
import se.ixtalin.capp.models.business.search.SearchResultTab;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;

public class AlgoliaSearchResultTabsMapper implements FilteredMapper<AlgoliaSearchResultEntity.ResultTabEntity,
        SearchResultTab> {

    private final AlgoliaSearchResultTotalHitsMapper totalHitsMapper;
    private final AlgoliaSearchNoResultsMapper noResultsMapper;
    private final AlgoliaSearchResultTabsItemMapper resultTabsItemMapper;
    /**
     * Filter passed to mapToList for total hits, so only the entries it accepts reach the tab. It
     * and the link mapper are not final, but they are set only in the constructor.
     */
    private AlgoliaResultTabTotalHitsMappingFilter totalHitsFilter;
    private ResponseLinkMapper responseLinkMapper;

    public AlgoliaSearchResultTabsMapper(final AlgoliaSearchResultTotalHitsMapper totalHitsMapper,
                                         final AlgoliaResultTabTotalHitsMappingFilter totalHitsFilter,
                                         final AlgoliaSearchNoResultsMapper noResultsMapper,
                                         final AlgoliaSearchResultTabsItemMapper resultTabsItemMapper,
                                         final ResponseLinkMapper responseLinkMapper) {
        this.totalHitsMapper = totalHitsMapper;
        this.noResultsMapper = noResultsMapper;
        this.resultTabsItemMapper = resultTabsItemMapper;
        this.totalHitsFilter = totalHitsFilter;
        this.responseLinkMapper = responseLinkMapper;
    }

    @Override
    public SearchResultTab map(final AlgoliaSearchResultEntity.ResultTabEntity from) {
        // A null tab gives null. No isValid check happens here, unlike in the item and no-results
        // mappers.
        return from == null ? null : new SearchResultTab.Builder()
                .setId(from.getId())
                .setSearchQuery(from.getSearchQuery())
                .setTitle(from.getTitle())
                .setNextLink(responseLinkMapper.map(from.getNextLink()))
                .setTotalHits(totalHitsMapper.mapToList(from.getTotalHits(), totalHitsFilter))
                .setNoResults(noResultsMapper.map(from.getNoResults()))
                .appendItems(resultTabsItemMapper.mapList(from.getItems()))
                .build();
    }
}
