/*
 * Wraps one article search result model for a list row. It exposes the link URL, the image URL,
 * the image loader and a fallback drawable, and hands taps to an optional delegate. Two items
 * count as the same when type, title and URL match. Content comparison adds no further fields, so
 * an article with matching identity is also treated as unchanged.
 */
package se.ixtalin.capp.viewmodels.search;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

/**
 * ViewModel for article search result item
 */
public class SearchTabResultArticleItemViewModel extends AbstractSearchTabResultItem {

    private final TcImageLoader imageLoader;
    private final SearchTabResultItemUiModel model;
    private final SearchTabResultArticleItemDelegate delegate;

    public interface SearchTabResultArticleItemDelegate {
        void onClick(SearchTabResultArticleItemViewModel item);
    }

    /**
     * The type, title and analytics go to the superclass, and the model is kept so links are read
     * on demand. The delegate may be null, in which case taps do nothing.
     */
    SearchTabResultArticleItemViewModel(
            @NonNull TcImageLoader imageLoader,
            @NonNull SearchTabResultItemUiModel model,
            @Nullable SearchTabResultArticleItemDelegate delegate) {
        super(model.getType(), model.getTitle(), model.getAnalytics());
        this.model = model;
        this.imageLoader = imageLoader;
        this.delegate = delegate;
    }

    /**
     * Null when the model has no link, so callers must handle a missing URL.
     */
    public String getUrl() {
        return model.getLink() != null ? model.getLink().getHref() : null;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getArticleImage() {
        return model.getImageLink() != null ? model.getImageLink().getHref() : null;
    }

    public void onItemClick() {
        // A missing URL does not block the tap here; only a missing delegate does.
        if (delegate == null) return;
        delegate.onClick(this);
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem otherItem) {
        boolean isSameItem = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            // The cast assumes that an equal type value means the other item is also an article
            // view model; an item of another class with the same type would throw
            // ClassCastException.
            SearchTabResultArticleItemViewModel item = (SearchTabResultArticleItemViewModel) otherItem;
            // TextUtils.equals treats two nulls as equal, so two linkless articles with the same
            // title match.
            boolean sameTitle = TextUtils.equals(getTitle(), item.getTitle());
            boolean sameUrl = TextUtils.equals(getUrl(), item.getUrl());
            if (sameTitle && sameUrl) isSameItem = true;
        }
        return isSameItem;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem otherItem) {
        if (otherItem == null || !getType().equals(otherItem.getType())) return false;
        // Content equality is just identity equality: same type, title and URL.
        return isSameItemAs((SearchTabResultArticleItemViewModel) otherItem);
    }

    @DrawableRes
    public int getFallbackImage() {
        return R.drawable.tc_ic_no_search_image;
    }

    @ColorRes
    @Override
    public int getPreferredBackgroundColor() {
        return R.color.tc_color_background;
    }
}
