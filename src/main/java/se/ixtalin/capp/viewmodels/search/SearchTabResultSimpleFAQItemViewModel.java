/*
 * Holds one FAQ result shown as text only: the title from the superclass, a subtitle, a URL and
 * the analytics model. Taps reach the delegate only when both a URL and a delegate exist. Identity
 * is type, title and URL, and content equality also requires the same subtitle.
 */
package se.ixtalin.capp.viewmodels.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

/**
 * Simple faq search result item without any images.
 */
public class SearchTabResultSimpleFAQItemViewModel extends AbstractSearchTabResultItem implements SearchTabResultItem {

    public interface SimpleFAQDelegate {
        void onResultClick(SearchTabResultSimpleFAQItemViewModel item);
    }

    private final SearchTabResultItemUiModel model;
    private final SimpleFAQDelegate delegate;

    SearchTabResultSimpleFAQItemViewModel(
            @NonNull SearchTabResultItemUiModel model,
            @Nullable SimpleFAQDelegate delegate) {
        super(model.getType(), model.getTitle(), model.getAnalytics());
        this.model = model;
        this.delegate = delegate;
    }

    /**
     * Returns the same analytics object that the constructor handed to the superclass.
     */
    public AnalyticsUiModel getAnalyticsModel() {
        return model.getAnalytics();
    }

    public String getSubtitle() {
        return model.getSubtitle();
    }

    public String getUrl() {
        return model.getLink() != null ? model.getLink().getHref() : null;
    }

    public void onItemClick() {
        // A result without a link is not clickable, even when a delegate is set.
        if (getUrl() == null || delegate == null) return;
        delegate.onResultClick(this);
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem otherItem) {
        boolean isSameItem = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            // Equal type values are taken to mean the other item is this class; otherwise the cast
            // throws ClassCastException.
            SearchTabResultSimpleFAQItemViewModel item = (SearchTabResultSimpleFAQItemViewModel) otherItem;

            boolean sameTitle = TextUtils.equals(getTitle(), item.getTitle());
            // TextUtils.equals lets two null URLs match.
            boolean sameUrl = TextUtils.equals(getUrl(), item.getUrl());

            if (sameTitle && sameUrl) isSameItem = true;
        }
        return isSameItem;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem otherItem) {
        boolean hasSameContent = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            SearchTabResultSimpleFAQItemViewModel item = (SearchTabResultSimpleFAQItemViewModel) otherItem;

            // Only the subtitle is compared beyond identity, so a changed subtitle with the same
            // title and URL counts as changed content.
            boolean sameSubtitle = TextUtils.equals(getSubtitle(), item.getSubtitle());

            if (isSameItemAs(item) && sameSubtitle) hasSameContent = true;
        }
        return hasSameContent;
    }
}
