/*
 * Wraps one FAQ search result model, exposing its link URL and passing taps to an optional
 * delegate; it has no image and always reports the standard background colour. Identity is the
 * type plus title and URL, and content comparison reuses that check unchanged.
 */
package se.ixtalin.capp.viewmodels.search;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

/**
 * ViewModel for faq search result item
 */
public class SearchTabResultFAQItemViewModel extends AbstractSearchTabResultItem {

    private final SearchTabResultItemUiModel model;
    private final SearchTabResultFAQItemDelegate delegate;

    public interface SearchTabResultFAQItemDelegate {
        void onClick(SearchTabResultFAQItemViewModel item);
    }

    /**
     * Without a delegate, onItemClick does nothing.
     */
    SearchTabResultFAQItemViewModel(
            @NonNull SearchTabResultItemUiModel model,
            @Nullable SearchTabResultFAQItemDelegate delegate) {
        super(model.getType(), model.getTitle(), model.getAnalytics());
        this.model = model;
        this.delegate = delegate;
    }

    public String getUrl() {
        return model.getLink() != null ? model.getLink().getHref() : null;
    }

    public void onItemClick() {
        if (delegate == null) return;
        delegate.onClick(this);
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem otherItem) {
        boolean isSameItem = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            // Relies on equal type values meaning the other item is this class; otherwise the cast
            // throws ClassCastException.
            SearchTabResultFAQItemViewModel item = (SearchTabResultFAQItemViewModel) otherItem;
            boolean sameTitle = TextUtils.equals(getTitle(), item.getTitle());
            // Null URLs on both sides compare equal through TextUtils.equals.
            boolean sameUrl = TextUtils.equals(getUrl(), item.getUrl());
            if (sameTitle && sameUrl) isSameItem = true;
        }
        return isSameItem;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem otherItem) {
        if (otherItem == null || !getType().equals(otherItem.getType())) return false;
        // The type check above is repeated inside isSameItemAs, so the result is simply the title
        // and URL comparison.
        return isSameItemAs(otherItem);
    }

    @ColorRes
    @Override
    public int getPreferredBackgroundColor() {
        return R.color.tc_color_background;
    }
}
