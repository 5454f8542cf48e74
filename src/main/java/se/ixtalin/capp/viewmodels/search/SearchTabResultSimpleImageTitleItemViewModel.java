/*
 * Holds one result shown as an image with a title, exposing its subtitle, URL, image URL, image
 * loader, analytics and a fallback drawable. Taps reach the delegate only when both a URL and a
 * delegate are present. Identity is type, title and URL, and content equality also requires the
 * same image link and subtitle. The title line limit comes from getTitleMaxLines, which the simple
 * article subclass overrides to two.
 */
package se.ixtalin.capp.viewmodels.search;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

/**
 * Simple search result item with an image and a title.
 * Title max number of lines is one.
 */
public class SearchTabResultSimpleImageTitleItemViewModel extends AbstractSearchTabResultItem {

    public interface SimpleImageTitleDelegate {
        void onResultClick(SearchTabResultSimpleImageTitleItemViewModel item);
    }

    private final TcImageLoader imageLoader;
    private final SimpleImageTitleDelegate delegate;
    /**
     * Assigned only in the constructor, though not declared final.
     */
    private SearchTabResultItemUiModel model;

    SearchTabResultSimpleImageTitleItemViewModel(
            @NonNull TcImageLoader imageLoader,
            @NonNull SearchTabResultItemUiModel model,
            @Nullable SimpleImageTitleDelegate delegate) {
        super(model.getType(), model.getTitle(), model.getAnalytics());
        this.delegate = delegate;
        this.imageLoader = imageLoader;
        this.model = model;
    }

    public String getSubtitle() {
        return model.getSubtitle();
    }

    public String getUrl() {
        return model.getLink() != null ? model.getLink().getHref() : null;
    }

    public String getImageLink() {
        return model.getImageLink() != null ? model.getImageLink().getHref() : null;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public AnalyticsUiModel getAnalyticsModel() {
        return model.getAnalytics();
    }

    public void onItemClick() {
        // A missing link makes the item non-clickable.
        if (getUrl() == null || delegate == null) return;
        delegate.onResultClick(this);
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem otherItem) {
        boolean isSameItem = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            // The cast also accepts subclasses, so simple article items are compared by this code.
            // A same-typed item of an unrelated class would throw ClassCastException.
            SearchTabResultSimpleImageTitleItemViewModel item = (SearchTabResultSimpleImageTitleItemViewModel) otherItem;

            boolean sameTitle = TextUtils.equals(getTitle(), item.getTitle());
            boolean sameUrl = TextUtils.equals(getUrl(), item.getUrl());

            if (sameTitle && sameUrl) isSameItem = true;
        }
        return isSameItem;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem otherItem) {
        boolean hasSameContent = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            SearchTabResultSimpleImageTitleItemViewModel item = (SearchTabResultSimpleImageTitleItemViewModel) otherItem;

            boolean sameImageLink = TextUtils.equals(getImageLink(), item.getImageLink());
            boolean sameSubtitle = TextUtils.equals(getSubtitle(), item.getSubtitle());

            // For example, the same title and URL with a new image link gives true from
            // isSameItemAs but false here.
            if (isSameItemAs(item) && sameImageLink && sameSubtitle) hasSameContent = true;
        }
        return hasSameContent;
    }

    @DrawableRes
    public int getFallbackImage() {
        return R.drawable.tc_ic_no_search_image;
    }

    /**
     * One line by default; subclasses may override this.
     */
    public int getTitleMaxLines() {
        return 1;
    }
}
