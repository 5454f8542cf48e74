/*
 * Represents a wish list hotel whose offer has expired. It reuses the item view model's bindings
 * and delete timer but reports TYPE_EXPIRED, and a row click only cancels a pending delete. It
 * offers two ways out: the hotel's web site link, and a new trip search that prefers the native
 * deep link.
 */
package se.ixtalin.capp.viewmodels.wishlist;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.wishlist.WishListView;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.wishlist.WishListHotelUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListPageUiModel;
import se.ixtalin.capp.util.SpannableUtil;

public class WishListExpiredItemViewModel extends WishListItemViewModel {

    private final WishListView wishListView;
    private final WishListHotelUiModel item;
    private final WishListPageUiModel wishListModel;

    WishListExpiredItemViewModel(@NonNull Resources resources,
                                 @NonNull List<Localization> localizations,
                                 @NonNull WishListHotelUiModel item,
                                 @NonNull WishListView wishListView,
                                 @NonNull WishListViewModel wishListViewModel,
                                 @NonNull TcImageLoader imageLoader,
                                 @NonNull Handler handler,
                                 @NonNull WishListPageUiModel wishListModel,
                                 @NonNull DateFormatManager dateFormatManager,
                                 @NonNull WishListItemDelegate delegate) {
        // Keeps its own references to the item, view and page model because the matching fields in
        // WishListItemViewModel are private.
        super(resources, localizations, item, wishListView, wishListViewModel,
                imageLoader, handler, wishListModel, dateFormatManager, delegate);
        this.item = item;
        this.wishListView = wishListView;
        this.wishListModel = wishListModel;
    }

    @Override
    public int getType() {
        return WishListViewModel.TYPE_EXPIRED;
    }

    @Override
    public void onClick(@Nullable View view) {
        // Unlike the base onClick, an idle row opens nothing; the click only cancels a delete
        // countdown that is running.
        if (isTimerRunning) {
            stopTimer();
        }
    }

    public CharSequence getExpiredTripLinkText(Context context) {
        // The same localized string is passed as both string arguments with the blue link style,
        // and tapping it opens the hotel's web site in the web view.
        return SpannableUtil.applyStyleToString(TcApplication.getApp(),
                R.style.tc_Text_Messagebox_Blue_Link,
                getString(R.string.tc_localized_wishlist_page_expired_link_text),
                getString(R.string.tc_localized_wishlist_page_expired_link_text),
                text -> {
                    wishListView.openWebView(item.getWebSiteLink().getHref());
                });
    }

    public void onSearchNewTripClicked(View view) {
        // Chooses by presence only: with a native search link it calls openDeepLink and ignores
        // the boolean it returns, otherwise it opens the web search link.
        if (wishListModel.getWishListModel().getNativeSearchTripLink() != null) {
            wishListView.openDeepLink(wishListModel.getWishListModel().getNativeSearchTripLink().getHref());
        } else {
            wishListView.openWebView(wishListModel.getWishListModel().getSearchTripLink().getHref());
        }
    }
}
