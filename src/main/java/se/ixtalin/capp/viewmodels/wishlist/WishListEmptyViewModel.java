/*
 * Supplies the bindings for the wish list's empty row: the illustration's URL and description, the
 * search button's label and visibility, and the click that opens a trip search. Values come from
 * the optional WishListUiModel, and a native search link is preferred over the web search link.
 * The web view is the fallback when there is no native link or opening it fails.
 */
package se.ixtalin.capp.viewmodels.wishlist;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.fragments.wishlist.WishListView;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.wishlist.WishListUiModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.data.api.entity.response.Link;

public class WishListEmptyViewModel extends LocalizationViewModel implements WishListItemViewHolder {

    private final WishListUiModel wishListModel;
    private final WishListView wishListView;
    private final TcImageLoader imageLoader;
    /**
     * wishListModel may be null; getLinkText, the two image getters and getButtonVisibility check
     * for that and return null or View.GONE.
     */
    WishListEmptyViewModel(@NonNull Resources resources, @NonNull List<Localization> localizations,
                           @Nullable WishListUiModel wishListModel,
                           @NonNull WishListView wishListView,
                           @NonNull TcImageLoader imageLoader) {
        super(resources, localizations);
        this.wishListModel = wishListModel;
        this.wishListView = wishListView;
        this.imageLoader = imageLoader;
    }

    @Nullable
    private String getNativeSearchTripLink() {
        // Unwraps the native link to its href, or gives null when the model has no native link.
        Link nativeSearchTripLink = wishListModel.getNativeSearchTripLink();
        return nativeSearchTripLink != null ? nativeSearchTripLink.getHref() : null;
    }

    @Nullable
    private String getSearchTripLink() {
        Link searchTripLink = wishListModel.getSearchTripLink();
        return searchTripLink != null ? searchTripLink.getHref() : null;
    }

    public String getLinkText() {
        String linkText = null;

        if (wishListModel == null) return null;

        // The native link's title wins; the web link's title is used only when the native link is
        // missing or its title is null or empty, otherwise the result stays null.
        if (wishListModel.getNativeSearchTripLink() != null && !TextUtils.isEmpty(wishListModel.getNativeSearchTripLink().getTitle())) {
            linkText = wishListModel.getNativeSearchTripLink().getTitle();
        } else if (wishListModel.getSearchTripLink() != null && !TextUtils.isEmpty(wishListModel.getSearchTripLink().getTitle())) {
            linkText = wishListModel.getSearchTripLink().getTitle();
        }

        return linkText;
    }

    public String getImageDescription() {
        String imageDescription = null;


        // The description and the URL both come from the empty-wish-list image link, and each
        // falls back to null when the model or that link is absent.
        if (wishListModel != null && wishListModel.getEmptyWishListImageLink() != null) {
            imageDescription = wishListModel.getEmptyWishListImageLink().getTitle();
        }

        return imageDescription;
    }

    public String getImageUrl() {
        String imageUrl = null;


        if (wishListModel != null && wishListModel.getEmptyWishListImageLink() != null) {
            imageUrl = wishListModel.getEmptyWishListImageLink().getHref();
        }

        return imageUrl;
    }

    public int getButtonVisibility() {
        // Shows the button when either search link exists, matching the two targets onSearchClick
        // can open.
        if (wishListModel != null && (wishListModel.getSearchTripLink() != null || wishListModel.getNativeSearchTripLink() != null)) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public void onSearchClick(@Nullable View view) {
        boolean linkOpened = false;
        // openDeepLink reports whether the native link was opened; a false result, or no native
        // link at all, falls through to the web search link.
        if (getNativeSearchTripLink() != null) {
            linkOpened = wishListView.openDeepLink(getNativeSearchTripLink());
        }

        if (!linkOpened) {
            wishListView.openWebView(getSearchTripLink());
        }
    }

    /**
     * TYPE_EMPTY marks the empty row, apart from hotel rows (TYPE_ITEM) and expired rows
     * (TYPE_EXPIRED). Its id is always 0.
     */
    @Override
    public int getType() {
        return WishListViewModel.TYPE_EMPTY;
    }

    @Override
    public int getId() {
        return 0;
    }

}
