/*
 * Copies the recent-searches feature settings, the enabled flag and the maximum number of shown
 * items, into a UI model. The input must not be null, since no check is made.
 */
package se.ixtalin.capp.models.ui.mapper.bookingpanel;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.bookingpanel.RecentSearchesFeaturesModel;
import se.ixtalin.capp.models.ui.bookingpanel.RecentSearchesUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class RecentSearchesUiMapper implements UiMapper<RecentSearchesFeaturesModel, RecentSearchesUiModel> {

    @NonNull
    @Override
    public RecentSearchesUiModel map(@NonNull RecentSearchesFeaturesModel config) {
        return new RecentSearchesUiModel(config.isEnabled(), config.getMaxShownItems());
    }
}
