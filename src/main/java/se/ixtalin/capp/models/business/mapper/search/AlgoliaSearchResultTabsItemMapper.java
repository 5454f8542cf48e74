/*
 * Maps one item of a search result tab to a SearchResultTabItem. Display fields such as type,
 * title, ratings and counts are copied as they are. The analytics field and the three link fields
 * go through their own mappers.
 */
package se.ixtalin.capp.models.business.mapper.search;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.search.SearchResultTabItem;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;

public class AlgoliaSearchResultTabsItemMapper implements Mapper<AlgoliaSearchResultEntity.ResultTabItemEntity,
        SearchResultTabItem> {

    private final AnalyticsMapper analyticsMapper = new AnalyticsMapper();
    private final ResponseLinkMapper linkMapper = new ResponseLinkMapper();

    @Override
    public SearchResultTabItem map(final AlgoliaSearchResultEntity.ResultTabItemEntity from) {
        // Null or invalid items return null instead of a partly filled item.
        if (from == null || !from.isValid()) {
            return null;
        }

        // One ResponseLinkMapper instance handles all three link fields, and each field is mapped
        // on its own.
        return new SearchResultTabItem.Builder()
                .type(from.getType())
                .tab(from.getTab())
                .title(from.getTitle())
                .subtitle(from.getSubtitle())
                .analytics(analyticsMapper.map(from.getAnalytics()))
                .hotelRating(from.getHotelRating())
                .hotelGuestRating(from.getHotelGuestRating())
                .count(from.getCount())
                .numberOfHotels(from.getNumberOfHotels())
                .hotelImageLabel(from.getHotelImageLabel())
                .hotelLogoLink(linkMapper.map(from.getHotelLogoLink()))
                .link(linkMapper.map(from.getLink()))
                .imageLink(linkMapper.map(from.getImageLink()))
                .build();
    }
}
