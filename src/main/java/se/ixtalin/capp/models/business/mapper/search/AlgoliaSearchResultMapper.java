/*
 * Entry point for mapping a whole search result response. It converts each result tab through a
 * tabs mapper and wraps the resulting list in an AlgoliaSearchResultModel. The tab list and each
 * tab's total-hit list are filtered by two filters built from the same features model.
 */
package se.ixtalin.capp.models.business.mapper.search;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.mapper.filters.search.AlgoliaResultTabMappingFilter;
import se.ixtalin.capp.models.business.mapper.filters.search.AlgoliaResultTabTotalHitsMappingFilter;
import se.ixtalin.capp.models.business.search.AlgoliaSearchResultModel;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;

public class AlgoliaSearchResultMapper
        implements Mapper<AlgoliaSearchResultEntity, AlgoliaSearchResultModel> {

    private final AlgoliaSearchResultTabsMapper tabsMapper;
    private final AlgoliaResultTabMappingFilter tabMappingFilter;

    public AlgoliaSearchResultMapper(final AlgoliaSearchFeaturesModel algoliaSearchFeaturesModel) {
        // Wires the whole sub-mapper tree once. The features model reaches only the two filters,
        // so tab filtering and total-hit filtering share one configuration.
        tabsMapper = new AlgoliaSearchResultTabsMapper(new AlgoliaSearchResultTotalHitsMapper(),
                new AlgoliaResultTabTotalHitsMappingFilter(algoliaSearchFeaturesModel),
                new AlgoliaSearchNoResultsMapper(), new AlgoliaSearchResultTabsItemMapper(),
                new ResponseLinkMapper());

        tabMappingFilter = new AlgoliaResultTabMappingFilter(algoliaSearchFeaturesModel);
    }

    @Override
    public AlgoliaSearchResultModel map(final AlgoliaSearchResultEntity from) {
        // A null response gives null; otherwise the tabs pass through tabMappingFilter via
        // mapToList.
        return from == null ? null
                : new AlgoliaSearchResultModel(tabsMapper.mapToList(from.getResultTabs(), tabMappingFilter));
    }
}
