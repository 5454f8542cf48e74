/*
 * Presents one hotel search result with its star rating and guest rating as styled text, subtitle,
 * URL, main image, hotel logo and image label. Localized labels come from the search localization
 * object. The item is also the image loader's callback: when the main image load reports back,
 * onLoaded decides whether the logo and label may appear and notifies data binding, which then
 * re-reads the two @Bindable visibility getters. Until that callback runs, both flags are false,
 * so the logo and label stay hidden. Taps reach the delegate only when a URL exists, and content
 * comparison covers ratings, images and both visibility flags.
 */
package se.ixtalin.capp.viewmodels.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import java.text.DecimalFormat;
import java.util.Locale;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.util.Util;

/**
 * ViewModel for reference hotel search result item
 */
public class SearchTabResultHotelItemViewModel extends AbstractSearchTabResultItem implements TcImageLoader.Callback {

    /**
     * Token in the guest-rating template, handed to SpannableUtil together with the formatted
     * value.
     */
    private static final String PLACEHOLDER_RATING = "{{hotel-guest-rating}}";
    /**
     * Denominator shown after the guest rating, giving the template "{{hotel-guest-rating}}/5".
     */
    private static final int MAX_RATING = 5;

    private final SearchTabResultItemUiModel model;
    private final SearchTabResultHotelItemDelegate delegate;
    private final TcImageLoader imageLoader;
    private final AlgoliaSearchLocalization localization;

    /**
     * Set only in onLoaded; both start false.
     */
    private boolean showHotelLogo;
    private boolean showHotelLabel;

    public interface SearchTabResultHotelItemDelegate {
        void onResultClick(SearchTabResultHotelItemViewModel item);
    }

    SearchTabResultHotelItemViewModel(
            @NonNull TcImageLoader imageLoader,
            @NonNull SearchTabResultItemUiModel model,
            @NonNull AlgoliaSearchLocalization localization,
            @Nullable SearchTabResultHotelItemDelegate delegate) {
        super(model.getType(), model.getTitle(), model.getAnalytics());
        this.model = model;
        this.delegate = delegate;
        this.imageLoader = imageLoader;
        this.localization = localization;
    }

    /**
     * Scales the rating by ten and truncates to an int, so 4.5 becomes "{rating 45}" and 3.99
     * becomes "{rating 39}". SpannableUtil then styles that tag with the mango colour.
     */
    public CharSequence getRatingText(Context context) {
        String filledRating = String.format(Locale.getDefault(), "{rating %d}", (int) (getHotelRating() * 10));
        return SpannableUtil.ratingSpannableString(context, R.color.tc_djuret_color_mango, filledRating);
    }

    public CharSequence getGuestRating(Context context) {
        // Returns null for ratings of 0.1 or less, using the same test as
        // getGuestRatingVisibility.
        if (!hasGuestRating()) return null;
        String ratingPlaceholder = String.format(Locale.getDefault(), PLACEHOLDER_RATING + "/%d", MAX_RATING);
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        // "#.#" keeps at most one decimal and drops a trailing zero, so 4.0 gives "4" and 3.86
        // gives "3.9".
        String guestRating = decimalFormat.format(getHotelGuestRating());
        return SpannableUtil.applyStyleToString(context, R.style.tc_Text_Number_Medium, ratingPlaceholder, PLACEHOLDER_RATING, guestRating, null);
    }

    public String getGuestRatingText() {
        return localization.getGuestRatingText();
    }

    private boolean hasGuestRating() {
        // Ratings of 0.1 or below are treated as absent.
        return model.getHotelGuestRating() > 0.1;
    }

    public String getSubtitle() {
        return model.getSubtitle();
    }

    public float getHotelRating() {
        return model.getHotelRating();
    }

    public float getHotelGuestRating() {
        return model.getHotelGuestRating();
    }

    public int getGuestRatingVisibility() {
        // Uses INVISIBLE rather than GONE, so the rating keeps its space in the layout when
        // absent.
        return hasGuestRating() ? View.VISIBLE : View.INVISIBLE;
    }

    public String getUrl() {
        return model.getLink() != null ? model.getLink().getHref() : null;
    }

    @Bindable
    public String getImageLink() {
        return model.getImageLink() != null ? model.getImageLink().getHref() : null;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public void onItemClick() {
        // Items without a link ignore taps, just as items without a delegate do.
        if (getUrl() == null || delegate == null) return;
        delegate.onResultClick(this);
    }

    public String getImageLabel() {
        return model.getHotelImageLabel();
    }

    @Bindable
    public int getImageLabelVisibility() {
        return showHotelLabel ? View.VISIBLE : View.GONE;
    }

    public String getHotelLogo() {
        // Returns an empty string rather than null when there is no logo link;
        // hasSameContentAsItem compares these strings.
        return model.getHotelLogoLink() == null ? "" : model.getHotelLogoLink().getHref();
    }

    @Bindable
    public int getHotelLogoVisibility() {
        return showHotelLogo ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem otherItem) {
        boolean isSameItem = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            // Equal type values are taken to mean the other item is a hotel view model; an item of
            // another class with the same type would throw ClassCastException.
            SearchTabResultHotelItemViewModel item = (SearchTabResultHotelItemViewModel) otherItem;
            boolean sameTitle = TextUtils.equals(getTitle(), item.getTitle());
            boolean sameSubtitle = TextUtils.equals(getSubtitle(), item.getSubtitle());
            boolean sameUrl = TextUtils.equals(getUrl(), item.getUrl());
            // Here the subtitle is part of identity, along with title and URL.
            if (sameTitle && sameSubtitle && sameUrl) isSameItem = true;
        }
        return isSameItem;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem otherItem) {
        if (otherItem == null || !getType().equals(otherItem.getType())) return false;

        SearchTabResultHotelItemViewModel item = (SearchTabResultHotelItemViewModel) otherItem;

        boolean imageSame = TextUtils.equals(getImageLink(), item.getImageLink());
        // Exact float comparison, so any change in either rating counts as changed content.
        boolean hotelRatingSame = model.getHotelRating() == item.getHotelRating();
        boolean guestRatingSame = model.getHotelGuestRating() == item.getHotelGuestRating();
        boolean hotelLogoSame = TextUtils.equals(getHotelLogo(), item.getHotelLogo());
        // Reads the other item's private flags directly, so an item whose image has loaded differs
        // in content from an otherwise equal item whose image has not.
        boolean logoVisibilitySame = showHotelLogo == item.showHotelLogo;
        boolean labelVisibilitySame = showHotelLabel == item.showHotelLabel;

        return isSameItemAs(item) && imageSame && hotelRatingSame && guestRatingSame &&
                hotelLogoSame && logoVisibilitySame && labelVisibilitySame;
    }

    @Override
    public void onLoaded(@Nullable Bitmap bitmap) {
        // The logo shows only when a logo link exists and the main image actually loaded; a null
        // bitmap hides both logo and label.
        showHotelLogo = model.getHotelLogoLink() != null && bitmap != null;
        showHotelLabel = Util.isNotEmpty(model.getHotelImageLabel()) && bitmap != null;
        // Both notifications are needed so that binding re-reads getHotelLogoVisibility and
        // getImageLabelVisibility.
        notifyPropertyChanged(BR.hotelLogoVisibility);
        notifyPropertyChanged(BR.imageLabelVisibility);
    }

    @DrawableRes
    public int getFallbackImage() {
        return R.drawable.tc_ic_no_search_image;
    }

    public TcImageLoader.Callback getImageLoaderCallback() {
        // Exposes this item as the callback that receives onLoaded.
        return this;
    }

    @ColorRes
    @Override
    public int getPreferredBackgroundColor() {
        return R.color.tc_color_background;
    }
}
