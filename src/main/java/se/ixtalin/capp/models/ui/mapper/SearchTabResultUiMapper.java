/*
 * Converts a search result tab into its UI model, reusing the no-results, item and link mappers.
 * map builds a tab from a single page, while appendToUiModel builds a new tab seeded with a
 * previous model's items and passes the new page's mapped items to appendItems. Both return null
 * for a null tab and take the title, next link, counts and no-results block from the new page
 * only.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.search.SearchResultTab;
import se.ixtalin.capp.models.ui.mapper.common.LinkUiMapper;
import se.ixtalin.capp.models.ui.search.SearchTabUiModel;

public class SearchTabResultUiMapper implements UiMapper<SearchResultTab, SearchTabUiModel> {

    private final SearchTabNoResultsUiMapper searchTabNoResultsUiMapper = new SearchTabNoResultsUiMapper();
    private final SearchTabResultItemUiMapper searchTabResultItemUiMapper =
          new SearchTabResultItemUiMapper(new AnalyticsUiMapper(), new LinkUiMapper());
    private final LinkUiMapper linkUiMapper = new LinkUiMapper();

    @Override
    public SearchTabUiModel map(SearchResultTab data) {
        return data != null
              ? new SearchTabUiModel.Builder(data.getId())
              .title(data.getTitle())
              .nextLink(linkUiMapper.map(data.getNextLink()))
              .count(data.getCount())
              .totalHits(data.getCount())
              .noResults(searchTabNoResultsUiMapper.map(data.getNoResults()))
              .items(searchTabResultItemUiMapper.safeMapListItems(data.getItems()))
              .build()
              : null;
    }

    /**
     * Nothing but the item list is taken from previousSearchTabUiModel; it is dereferenced
     * whenever data is non-null, so it must then be present.
     */
    public SearchTabUiModel appendToUiModel(SearchResultTab data, SearchTabUiModel previousSearchTabUiModel) {
        return data != null
              ? new SearchTabUiModel.Builder(data.getId())
              .title(data.getTitle())
              .nextLink(linkUiMapper.map(data.getNextLink()))
              .count(data.getCount())
              .totalHits(data.getCount())
              .noResults(searchTabNoResultsUiMapper.map(data.getNoResults()))
              .items(previousSearchTabUiModel.getItems())
              .appendItems(searchTabResultItemUiMapper.safeMapListItems(data.getItems()))
              .build()
              : null;
    }
}
