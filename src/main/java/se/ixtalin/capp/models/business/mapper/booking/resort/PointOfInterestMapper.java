/*
 * Builds an app point of interest from the API model. Scalar fields such as name, ranking and
 * review count are copied, while categories, reviews, location and the rating image link go to
 * four injected mappers. Null input gives null.
 */
package se.ixtalin.capp.models.business.mapper.booking.resort;

import se.ixtalin.capi.models.booking.resort.PointOfInterestModel;
import se.ixtalin.capp.models.business.booking.resort.PointOfInterest;
import se.ixtalin.capp.models.business.mapper.LinkMapper;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.booking.LocationMapper;

public class PointOfInterestMapper implements Mapper<se.ixtalin.capi.models.booking.resort.PointOfInterestModel, PointOfInterest> {

    private PoiCategoryMapper categoryMapper;
    private PoiReviewMapper reviewMapper;
    private LocationMapper locationMapper;
    private LinkMapper linkMapper;

    /**
     * All four collaborators are supplied by the caller; ResortMapper, for one, passes its own
     * link mapper here, so both use one instance.
     */
    public PointOfInterestMapper(PoiCategoryMapper categoryMapper,
                                 PoiReviewMapper reviewMapper,
                                 LocationMapper locationMapper,
                                 LinkMapper linkMapper) {
        this.categoryMapper = categoryMapper;
        this.reviewMapper = reviewMapper;
        this.locationMapper = locationMapper;
        this.linkMapper = linkMapper;
    }

    @Override
    public PointOfInterest map(PointOfInterestModel input) {
        return input != null ? new PointOfInterest.Builder()
                .categories(categoryMapper.mapList(input.getCategories()))
                .reviews(reviewMapper.mapList(input.getReviewModels()))
                .location(locationMapper.map(input.getLocation()))
                .name(input.getName())
                .numberOfReviews(input.getNumberOfReviews())
                .addressText(input.getAddressText())
                .recommendedPercent(input.getRecommendedPercent())
                .ranking(input.getRanking())
                .ratingImageLink(linkMapper.map(input.getRatingImageLink()))
                .build() : null;
    }
}
