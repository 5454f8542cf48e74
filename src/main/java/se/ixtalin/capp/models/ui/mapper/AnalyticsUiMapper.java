/*
 * Copies an analytics model's action, category and label into a UI analytics model through its
 * builder; null input maps to null, so callers can pass optional analytics straight through.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.common.AnalyticsModel;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;

public class AnalyticsUiMapper implements UiMapper<AnalyticsModel, AnalyticsUiModel> {

    @Override
    public AnalyticsUiModel map(AnalyticsModel data) {
        return data != null
              ? new AnalyticsUiModel.Builder().action(data.getAction())
                                              .category(data.getCategory())
                                              .label(data.getLabel())
                                              .build()
              : null;
    }
}
