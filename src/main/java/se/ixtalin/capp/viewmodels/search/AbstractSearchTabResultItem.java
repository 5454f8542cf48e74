/*
 * Base for search tab result rows that stores the type, title and analytics passed at construction
 * and returns them unchanged, leaving the item comparisons to subclasses. Extending BaseObservable
 * lets data binding observe the rows.
 */
package se.ixtalin.capp.viewmodels.search;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;

public abstract class AbstractSearchTabResultItem extends BaseObservable implements SearchTabResultItem {

    private final String type;
    private final String title;
    private final AnalyticsUiModel analytics;

    /**
     * Package-private, so only classes in this package can extend it; title may be null, while
     * type and analytics are marked non-null.
     */
    AbstractSearchTabResultItem(@NonNull String type,
                                String title,
                                @NonNull AnalyticsUiModel analytics) {
        this.type = type;
        this.title = title;
        this.analytics = analytics;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public AnalyticsUiModel getAnalytics() {
        return analytics;
    }
}
