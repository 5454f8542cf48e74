/*
 * Builds the wishlist button, whose subtitle reports how many hotels are saved in the wishlist
 * model. The model may be null, in which case the no-hotels text is used. The subtitle is always
 * shown, and clicks go to the parent's delegate.
 */
package se.ixtalin.capp.viewmodels.mytrips.iconbar;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.mytrips.iconbar.MyTripsIconBarLocalizationsModel;
import se.ixtalin.capp.models.business.wishlist.WishListModel;

public class IconBarWishlistItemViewModel extends AbstractIconBarButtonViewModel {

    /**
     * This token sits in the multiple-hotels localized string and is replaced with the hotel
     * count.
     */
    private static final String SAVED_PLACEHOLDER = "{{saved}}";

    @NonNull
    private final MyTripsIconBarLocalizationsModel localizationsModel;
    /**
     * This is the only nullable field, so getSubtitle must check it before reading the hotel
     * count.
     */
    @Nullable
    private final WishListModel wishlistModel;
    @NonNull
    private final IconBarWishlistItemDelegate delegate;

    public IconBarWishlistItemViewModel(@NonNull final MyTripsIconBarLocalizationsModel localizationsModel, @Nullable final WishListModel wishlist, @NonNull final IconBarWishlistItemDelegate delegate) {
        this.localizationsModel = localizationsModel;
        this.wishlistModel = wishlist;
        this.delegate = delegate;
    }

    @Override
    public void onClicked() {
        this.delegate.onWishlistClicked();
    }

    @Override
    public String getTitle() {
        return this.localizationsModel.getWishlistTitle();
    }

    @Override
    public String getSubtitle() {
        // A null model and zero hotels both yield the no-hotels text, so zero never reaches the
        // singular or plural branches below.
        if (this.wishlistModel == null || this.wishlistModel.getNumHotels() == 0) {
            return this.localizationsModel.getWishlistNoHotels();
        }
        final String subtitle;
        // One hotel selects the singular string, and any other count that got past the guard,
        // including a negative one, selects the plural string.
        if (this.wishlistModel.getNumHotels() == 1) {
            subtitle = this.localizationsModel.getWishlistOneHotel();
        } else {
            subtitle = this.localizationsModel.getWishlistMultipleHotels();
        }
        final String saved = String.valueOf(this.wishlistModel.getNumHotels());
        // The placeholder is filled only for two or more hotels, so 4 hotels puts "4" in place of
        // {{saved}}, and a negative count returns the plural string unfilled.
        return this.wishlistModel.getNumHotels() >= 2 ? subtitle.replace(SAVED_PLACEHOLDER, saved) : subtitle;
    }

    @Override
    public int getSubtitleVisibility() {
        // The subtitle is always visible because getSubtitle returns text in every state,
        // including an empty or missing wishlist.
        return View.VISIBLE;
    }

    @Override
    public int getType() {
        return IconBarViewModel.IconBarButtonType.TYPE_WISHLIST;
    }

    @StringRes
    @Override
    public int getContentDescription() {
        return R.string.tc_accessibility_wish_list_button;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return R.drawable.tc_ic_icon_bar_favorite;
    }

    @StyleRes
    @Override
    public int getSubtitleStyle() {
        return R.style.tc_Text_Info_Label;
    }

    /**
     * Interface used by {@link IconBarWishlistItemViewModel} to notify parental view model about clicks.
     */
    public interface IconBarWishlistItemDelegate {

        /**
         * Notify view model that wish list button clicked.
         */
        void onWishlistClicked();
    }
}
