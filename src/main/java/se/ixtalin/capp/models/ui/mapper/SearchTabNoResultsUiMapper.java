/*
 * Converts a search's no-results block into its UI model, copying the text and fallback text and
 * handing the analytics, web link and fallback tab to their own mappers. A null block maps to
 * null; the analytics and fallback-tab mappers also return null for null input, so a block missing
 * those parts still maps.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.search.SearchNoResults;
import se.ixtalin.capp.models.ui.mapper.common.LinkUiMapper;
import se.ixtalin.capp.models.ui.search.SearchTabNoResultsUiModel;

public class SearchTabNoResultsUiMapper implements UiMapper<SearchNoResults, SearchTabNoResultsUiModel> {

    /**
     * The analytics and fallback-tab mappers have no fields, so one instance of each serves every
     * call.
     */
    private final AnalyticsUiMapper analyticsUiMapper = new AnalyticsUiMapper();
    private final LinkUiMapper linkUiMapper = new LinkUiMapper();
    private final SearchTabNoResultsFallbackTabUiMapper fallbackTabUiMapper = new SearchTabNoResultsFallbackTabUiMapper();

    @Override
    public SearchTabNoResultsUiModel map(SearchNoResults source) {
        return source != null
              ? new SearchTabNoResultsUiModel.Builder().analytics(analyticsUiMapper.map(source.getAnalytics()))
                                                       .text(source.getText())
                                                       .webLink(linkUiMapper.map(source.getWebLink()))
                                                       .fallbackTab(fallbackTabUiMapper.map(source.getFallbackTab()))
                                                       .fallbackText(source.getFallbackText())
                                                       .build()
              : null;
    }

    /**
     * Maps the fallback tab's id and text into the nested UI model; null maps to null.
     */
    private static class SearchTabNoResultsFallbackTabUiMapper implements UiMapper<SearchNoResults.FallbackTab, SearchTabNoResultsUiModel.FallbackTabUiModel> {

        @Override
        public SearchTabNoResultsUiModel.FallbackTabUiModel map(SearchNoResults.FallbackTab source) {
            return source != null ? new SearchTabNoResultsUiModel.FallbackTabUiModel(source.getId(), source.getText()) : null;
        }
    }
}
