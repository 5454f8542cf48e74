/*
 * Search result row shown when there is no internet access, with the fixed type "noInternet" and
 * the localized no-internet text as title. Any two such rows count as the same item with the same
 * content, so list comparisons treat it as unchanged between updates.
 */
package se.ixtalin.capp.viewmodels.search;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;

public class AlgoliaSearchTabNoInternetViewModel implements SearchTabResultItem {

    private final AlgoliaSearchLocalization localization;

    public AlgoliaSearchTabNoInternetViewModel(AlgoliaSearchLocalization localization) {
        this.localization = localization;
    }

    @Override
    public String getType() {
        return "noInternet";
    }

    @Override
    public String getTitle() {
        return localization.getNoInternetAccessText();
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem other) {
        // Compares by class alone; the localization and title text are not checked.
        return other instanceof AlgoliaSearchTabNoInternetViewModel;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem other) {
        return isSameItemAs(other);
    }

    /**
     * This row has no analytics, so callers get null.
     */
    @Override
    public AnalyticsUiModel getAnalytics() {
        return null;
    }
}
