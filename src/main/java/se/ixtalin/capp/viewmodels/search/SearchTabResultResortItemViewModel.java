/*
 * Presents one resort search result: title, subtitle, URL, image URL, a styled guest rating and a
 * hotel count, with labels from the search localization object. Three visibility getters derive
 * from the same two numbers. The guest rating shows when it is positive, the hotel count shows
 * when it is positive, and the separator shows only when both are. Taps go to an optional delegate
 * without a URL check. Identity is type, title, subtitle and URL, and content equality also
 * requires the same hotel count.
 */
package se.ixtalin.capp.viewmodels.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.Locale;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;
import se.ixtalin.capp.util.SpannableUtil;

/**
 * ViewModel for reference resort search result item
 */
public class SearchTabResultResortItemViewModel extends AbstractSearchTabResultItem {

    /**
     * Token in the guest-rating template, passed to SpannableUtil together with the formatted
     * value.
     */
    private static final String PLACEHOLDER_RATING = "{{hotel-guest-rating}}";
    private static final int MAX_RATING = 5;

    private final SearchTabResultItemUiModel model;
    private final TcImageLoader imageLoader;
    private final SearchTabResultResortItemDelegate delegate;
    private final AlgoliaSearchLocalization localization;

    public interface SearchTabResultResortItemDelegate {
        void onClick(SearchTabResultResortItemViewModel item);
    }

    SearchTabResultResortItemViewModel(
            @NonNull TcImageLoader imageLoader,
            @NonNull SearchTabResultItemUiModel model,
            @NonNull AlgoliaSearchLocalization localization,
            @Nullable SearchTabResultResortItemDelegate delegate) {
        super(model.getType(), model.getTitle(), model.getAnalytics());
        this.model = model;
        this.imageLoader = imageLoader;
        this.delegate = delegate;
        this.localization = localization;
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    public String getSubtitle() {
        return model.getSubtitle();
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getUrl() {
        return model.getLink() != null ? model.getLink().getHref() : null;
    }

    public String getImageUrl() {
        return model.getImageLink() != null ? model.getImageLink().getHref() : null;
    }

    public CharSequence getGuestRating(Context context) {
        // Ratings under 0.1 return null. Otherwise the template becomes "{{hotel-guest-rating}}/5"
        // and the rating is formatted with at most one decimal, so 4.0 gives "4" and 3.86 gives
        // "3.9".
        if (model.getHotelGuestRating() < 0.1) return null;
        String ratingPlaceholder = String.format(Locale.getDefault(), PLACEHOLDER_RATING + "/%d", MAX_RATING);
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        String guestRating = decimalFormat.format(model.getHotelGuestRating());
        return SpannableUtil.applyStyleToString(context, R.style.tc_Text_Number_Medium, ratingPlaceholder, PLACEHOLDER_RATING, guestRating, null);
    }

    public String getNumberOfHotels() {
        // The count as a string; hasSameContentAsItem compares these strings.
        return String.valueOf(model.getNumberOfHotels());
    }

    public int getGuestRatingVisibility() {
        return model.getHotelGuestRating() > 0.0 ? View.VISIBLE : View.GONE;
    }

    public int getNumberOfHotelsVisibility() {
        // INVISIBLE keeps the count's space in the layout when there are no hotels.
        return model.getNumberOfHotels() > 0 ? View.VISIBLE : View.INVISIBLE;
    }

    public int getSeparatorVisibility() {
        // For example, rating 4.2 with 0 hotels hides the separator, while rating 4.2 with 12
        // hotels shows it.
        return model.getHotelGuestRating() > 0.0 && model.getNumberOfHotels() > 0 ?
                View.VISIBLE : View.GONE;
    }

    public String getGuestRatingText() {
        return localization.getGuestRatingText();
    }

    public String getNumberOfHotelsText() {
        return localization.getNumberOfHotelsText();
    }

    public void onItemClick() {
        // A tap is dropped only when no delegate is set; a missing URL does not block it.
        if (delegate == null) return;
        delegate.onClick(this);
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem otherItem) {
        boolean isSameItem = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            // The cast assumes equal type values mean the other item is a resort view model;
            // otherwise it throws ClassCastException.
            SearchTabResultResortItemViewModel item = (SearchTabResultResortItemViewModel) otherItem;
            boolean sameTitle = TextUtils.equals(getTitle(), item.getTitle());
            boolean sameSubtitle = TextUtils.equals(getSubtitle(), item.getSubtitle());
            boolean sameUrl = TextUtils.equals(getUrl(), item.getUrl());
            if (sameTitle && sameSubtitle && sameUrl) isSameItem = true;
        }
        return isSameItem;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem otherItem) {
        boolean hasSameContent = false;
        if (otherItem != null && getType().equals(otherItem.getType())) {
            SearchTabResultResortItemViewModel item = (SearchTabResultResortItemViewModel) otherItem;
            // The hotel count is the only field content comparison adds to identity, so rating and
            // image changes are not detected.
            boolean sameNrOfHotels = TextUtils.equals(getNumberOfHotels(), item.getNumberOfHotels());
            if (isSameItemAs(item) && sameNrOfHotels) hasSameContent = true;
        }
        return hasSameContent;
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
