/*
 * Holds the fields that search result items share: type, title and analytics data, each set once
 * in the constructor. SearchResultTabItem extends it and passes these three in from its builder.
 */
package se.ixtalin.capp.models.business.search;

import se.ixtalin.capp.models.business.common.AnalyticsModel;

public class AbstractSearchResultItem {

    private final String type;

    private final String title;

    private final AnalyticsModel analytics;

    public AbstractSearchResultItem(String type, String title, AnalyticsModel analytics) {
        this.type = type;
        this.title = title;
        this.analytics = analytics;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public AnalyticsModel getAnalytics() {
        return analytics;
    }
}
