/*
 * Decides which bookable extras are kept during mapping: an extra passes only while its hide date
 * is still ahead and the features model reports its id as enabled.
 */
package se.ixtalin.capp.models.business.mapper.booking.extras;

import java.util.Date;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.features.BookableExtrasFeaturesModel;
import se.ixtalin.capp.models.business.mapper.MappingFilter;

/**
 * Contains central logic for filtering objects of {@link BookableExtraModel}
 */
public class BookableExtraMappingFilter implements MappingFilter<BookableExtraModel> {

    private BookableExtrasFeaturesModel extrasFeaturesModel;

    public BookableExtraMappingFilter(BookableExtrasFeaturesModel extrasFeaturesModel) {
        this.extrasFeaturesModel = extrasFeaturesModel;
    }

    @Override
    public boolean accepted(BookableExtraModel model) {
        // The time is taken on each call, so the same filter may accept an extra now and reject it
        // once its hide date has passed.
        Date today = new Date();
        return today.before(model.getHideDate()) && extrasFeaturesModel.isEnabled(model.getId());
    }
}
