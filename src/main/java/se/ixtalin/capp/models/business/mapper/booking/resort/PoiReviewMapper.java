/*
 * Copies a point-of-interest review's title, text, user, language, rating and published date into
 * the app's review type, or returns null for a null review.
 */
package se.ixtalin.capp.models.business.mapper.booking.resort;

import se.ixtalin.capi.models.booking.resort.PoiReviewModel;
import se.ixtalin.capp.models.business.booking.resort.PoiReview;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class PoiReviewMapper implements Mapper<PoiReviewModel, PoiReview> {
    @Override
    public PoiReview map(PoiReviewModel input) {
        return input != null ? new PoiReview(input.getTitle(),
                input.getText(),
                input.getUser(),
                input.getLanguage(),
                input.getRating(),
                input.getPublishedDate()) : null;
    }
}
