/*
 * Builds a search result item's UI model from the business item, keyed by its type, copying
 * titles, ratings and counts and converting the analytics and the three links with the injected
 * mappers. Null input maps to null.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.search.SearchResultTabItem;
import se.ixtalin.capp.models.ui.mapper.common.LinkUiMapper;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

public class SearchTabResultItemUiMapper implements UiMapper<SearchResultTabItem, SearchTabResultItemUiModel> {

    private final AnalyticsUiMapper analyticsUiMapper;
    private final LinkUiMapper linkUiMapper;

    /**
     * Both mappers come from the caller; SearchTabResultUiMapper passes fresh instances.
     */
    public SearchTabResultItemUiMapper(AnalyticsUiMapper analyticsUiMapper, LinkUiMapper linkUiMapper) {
        this.analyticsUiMapper = analyticsUiMapper;
        this.linkUiMapper = linkUiMapper;
    }

    @Override
    public SearchTabResultItemUiModel map(SearchResultTabItem source) {
        // The type goes to the builder's constructor rather than a setter, so no item is built
        // without one; null analytics come back null from AnalyticsUiMapper, so items without
        // analytics still build.
        return source != null
              ? new SearchTabResultItemUiModel.Builder(source.getType())
              .tab(source.getTab())
              .title(source.getTitle())
              .subtitle(source.getSubtitle())
              .analytics(analyticsUiMapper.map(source.getAnalytics()))
              .hotelRating(source.getHotelRating())
              .hotelGuestRating(source.getHotelGuestRating())
              .count(source.getCount())
              .numberOfHotels(source.getNumberOfHotels())
              .hotelImageLabel(source.getHotelImageLabel())
              .hotelLogoLink(linkUiMapper.map(source.getHotelLogoLink()))
              .link(linkUiMapper.map(source.getLink()))
              .imageLink(linkUiMapper.map(source.getImageLink()))
              .build()
              : null;
    }
}
