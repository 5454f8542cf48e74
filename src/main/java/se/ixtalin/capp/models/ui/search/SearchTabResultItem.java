/*
 * Contract for entries in the search-tab result list: each exposes a type, title and analytics,
 * and may override its background colour resource, which is white by default. Each also compares
 * itself against another, possibly null, item through two separate checks.
 */
package se.ixtalin.capp.models.ui.search;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;

public interface SearchTabResultItem
{
    String getType();

    String getTitle();

    AnalyticsUiModel getAnalytics();

    default @ColorRes int getPreferredBackgroundColor()
    {
        return R.color.tc_color_background_white;
    }

    boolean isSameItemAs(@Nullable SearchTabResultItem otherItem);

    boolean hasSameContentAsItem(@Nullable SearchTabResultItem otherItem);
}
