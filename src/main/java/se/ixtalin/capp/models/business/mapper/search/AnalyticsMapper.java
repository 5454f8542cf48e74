/*
 * Maps an analytics entity to an AnalyticsModel of action, category and label. The search
 * no-results mapper and the item mapper each use their own instance.
 */
package se.ixtalin.capp.models.business.mapper.search;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.common.AnalyticsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.addbooking.AnalyticsEntity;

public class AnalyticsMapper implements Mapper<AnalyticsEntity, AnalyticsModel> {

    @Nullable
    @Override
    public AnalyticsModel map(@Nullable final AnalyticsEntity from) {
        // Null or invalid input yields null, which the @Nullable return type marks for callers.
        return from == null || !from.isValid() ? null
                : new AnalyticsModel(from.getAction(), from.getCategory(), from.getLabel());
    }
}
