/*
 * Binds one wish list hotel row: image, rating and location, plus the price, date and nights when
 * the features model enables prices and the hotel has a booking. It also runs an undoable delete.
 * delete starts a CountDownTimer whose ticks publish a 0 to 100 progress, and a second tap or a
 * row tap cancels it. When the timer finishes, the favorite is removed through WishListViewModel
 * while a spinner shows. onRemoveFailed restores the delete controls and asks the delegate to
 * report the failure. The visibility and progress fields are data-binding properties, and each
 * setter notifies its BR id.
 */
package se.ixtalin.capp.viewmodels.wishlist;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import java.util.List;
import java.util.Locale;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.features.WishListFeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.wishlist.WishListView;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.wishlist.WishListHotelUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListPageUiModel;
import se.ixtalin.capp.util.CurrencyUtil;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

public class WishListItemViewModel extends LocalizationViewModel implements WishListItemViewHolder {
    private static final String NIGHTS_FORMAT = "{{nights}}";
    private static final int MAX_RATING = 5;
    /**
     * Protected so the expired subclass can cancel a pending delete from its own click handler; it
     * is true from startTimer until stopTimer runs or the timer finishes.
     */
    protected boolean isTimerRunning;
    private final WishListHotelUiModel item;
    private final WishListView wishListView;
    private final WishListViewModel wishListViewModel;
    private final TcImageLoader imageLoader;
    /**
     * Percent of the countdown elapsed, set back to 0 by stopTimer.
     */
    private int deleteProgress;
    private CountDownTimer timer;
    private long deleteStartTime;
    private int progressVisibility = View.GONE;
    private int deleteVisibility = View.VISIBLE;
    private int spinnerVisibility = View.GONE;
    private final Handler handler;
    private final WishListPageUiModel wishListPageUiModel;
    private final DateFormatManager dateFormatManager;
    private WishListItemDelegate delegate;


    WishListItemViewModel(@NonNull Resources resources,
                          @NonNull List<Localization> localizations,
                          @NonNull WishListHotelUiModel item,
                          @NonNull WishListView wishListView,
                          @NonNull WishListViewModel wishListViewModel,
                          @NonNull TcImageLoader imageLoader,
                          @NonNull Handler handler,
                          @NonNull WishListPageUiModel wishListModel,
                          @NonNull DateFormatManager dateFormatManager,
                          @NonNull WishListItemDelegate delegate) {
        super(resources, localizations);
        this.item = item;
        this.wishListView = wishListView;
        this.wishListViewModel = wishListViewModel;
        this.imageLoader = imageLoader;
        this.handler = handler;
        this.wishListPageUiModel = wishListModel;
        this.dateFormatManager = dateFormatManager;

        // The duration is read once here, so a later change to the features model does not alter
        // it, while onTick divides by a freshly read value. The 1 ms interval asks for ticks as
        // often as the timer delivers them.
        timer = new CountDownTimer(getDeleteTimeout(), 1) {
            @Override
            public void onTick(long l) {
                // Converts the remaining millis into elapsed percent: with a 3000 ms timeout and
                // 750 ms left, (1 - 750/3000) * 100 = 75.
                setDeleteProgress(Math.round((1.0f - ((float) l / (float) getDeleteTimeout())) * 100));
            }

            @Override
            public void onFinish() {
                // Cleared before doDelete, so a tap during the removal is no longer treated as
                // cancelling a countdown.
                isTimerRunning = false;
                doDelete();
            }
        };
        this.delegate = delegate;
    }

    private boolean shouldShowPrice() {
        // Price, booking date and nights appear only when a features model exists and enables
        // prices; a null features model counts as disabled.
        return wishListPageUiModel.getWishListFeaturesModel() != null &&
                wishListPageUiModel.getWishListFeaturesModel().isPriceEnabled();
    }

    private void doDelete() {
        /*
            Hide the delete controls, show the spinner and remove the favorite.
         */
        setDeleteVisibility(View.INVISIBLE);
        setProgressVisibility(View.GONE);
        setSpinnerVisibility(View.VISIBLE);
        // If the removal fails, onRemoveFailed undoes these visibility changes.
        wishListViewModel.removeFavorite(item);
    }

    private void setDeleteProgress(int finishedPercent) {
        deleteProgress = finishedPercent;
        notifyPropertyChanged(BR.deleteProgress);
    }

    private void setSpinnerVisibility(int visibility) {
        spinnerVisibility = visibility;
        notifyPropertyChanged(BR.spinnerVisibility);
    }

    private void setDeleteVisibility(int visibility) {
        deleteVisibility = visibility;
        notifyPropertyChanged(BR.deleteVisibility);
    }

    private void setProgressVisibility(int visibility) {
        progressVisibility = visibility;
        notifyPropertyChanged(BR.progressVisibility);
    }

    @Bindable
    public int getSpinnerVisibility() {
        return spinnerVisibility;
    }

    @Bindable
    public int getDeleteVisibility() {
        return deleteVisibility;
    }

    @Bindable
    public int getProgressVisibility() {
        return progressVisibility;
    }

    @Bindable
    public int getDeleteProgress() {
        return deleteProgress;
    }

    /**
     * @return the id of the hotel item
     */
    @Override
    public int getId() {
        return item.getId();
    }

    @Override
    public int getType() {
        return WishListViewModel.TYPE_ITEM;
    }

    public CharSequence getRatingText(Context context) {
        // The rating is scaled by ten and truncated into a placeholder key, so 4.5 becomes {rating
        // 45}, which is then handed to SpannableUtil with the mango color.
        String translatedKey = String.format(Locale.getDefault(), "{rating %d}", (int) (item.getRating() * 10.0f));

        return SpannableUtil.ratingSpannableString(context, R.color.tc_djuret_color_mango, translatedKey);
    }

    public long getDeleteTimeout() {
        WishListFeaturesModel featuresModel = wishListPageUiModel.getWishListFeaturesModel();
        // Falls back to 3000 ms when the page has no features model.
        return featuresModel != null ? featuresModel.getDeleteTimeout() : 3000;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public CharSequence getRatingNumberText() {
        // Shown only in the priced layout, and guest ratings below 0.1 count as absent.
        // getBottomLeftText shows the rating in the other layout, so the two never both show it.
        if (shouldShowPrice() && item.getBooking() != null && !(item.getGuestRating() < 0.1)) {
            return SpannableUtil.getRatingSpan(item.getGuestRating(), String.format(Locale.getDefault(), " /%d", MAX_RATING));
        }

        return null;
    }

    public String getImageUrl() {
        return item.getImage().getHref();
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }


    public WishListHotelUiModel getItem() {
        return item;
    }

    public CharSequence getBottomLeftText() {
        // Rating branch: no booking or prices disabled, and a guest rating of at least 0.1. It
        // renders the rating, " /5", a line break and the guest-rating label.
        if ((item.getBooking() == null || !shouldShowPrice())
                && (item.getGuestRating() >= 0.1)) {
            return SpannableUtil.getRatingSpan(item.getGuestRating(), String.format(Locale.getDefault(), " /%d\n%s", MAX_RATING, getString(R.string.tc_localized_wishlist_page_guest_rating, "")));
        } else if (shouldShowPrice() && item.getBooking() != null && item.getBooking().getDate() != null) {
            String localizedNightFormat = getPluralizedStringForKey(
                    R.string.tc_localized_wishlist_page_nights_singular,
                    R.string.tc_localized_wishlist_page_nights_plural,
                    item.getBooking().getNights(),"","");

            // The chosen pattern's {{nights}} placeholder is filled with the count, for example 3
            // for a three-night booking.
            String nightValue = localizedNightFormat.replace(NIGHTS_FORMAT, String.valueOf(item.getBooking().getNights()));

            return String.format(Locale.getDefault(), "%s\n%s", dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_long, item.getBooking().getDate()), nightValue);
        }
        return "";
    }

    public String getPrice() {
        if (shouldShowPrice() && item.getBooking() != null) {
            String format = getString(R.string.tc_localized_currency_currency_format);
            String symbol = getString(R.string.tc_localized_currency_currency_symbol);
            // Formats the booking price with the localized currency template and symbol; the
            // method returns null when the priced layout does not apply.
            return CurrencyUtil.getCurrencyStringFromTemplate(item.getBooking().getPrice(), format, symbol);
        }
        return null;
    }

    public String getPriceUnit() {
        if (shouldShowPrice() && item.getBooking() != null) {
            return getString(R.string.tc_localized_wishlist_page_price_description);
        }
        return null;
    }

    public void stopTimer() {
        // Cancels the countdown and returns the row to its idle state: progress 0, delete button
        // visible, progress indicator gone.
        getTimer().cancel();
        isTimerRunning = false;
        setDeleteProgress(0);
        setDeleteVisibility(View.VISIBLE);
        setProgressVisibility(View.GONE);
    }

    public void startTimer() {
        isTimerRunning = true;
        // The delete button becomes INVISIBLE rather than GONE, so it keeps its layout space
        // during the countdown.
        setDeleteVisibility(View.INVISIBLE);
        setProgressVisibility(View.VISIBLE);
        getTimer().start();
    }

    public void onRemoveFailed() {
        setSpinnerVisibility(View.GONE);
        setProgressVisibility(View.GONE);
        setDeleteVisibility(View.VISIBLE);
        // stopTimer also cancels the timer and resets the progress to 0 before the delegate shows
        // the failure message.
        stopTimer();
        delegate.showDeleteFailedMessage();
    }

    public int getGeoInfoVisibility() {
       return TextUtils.isEmpty(getGeographicalInfo()) ? View.GONE :View.VISIBLE;
    }

    /**
     * Joins the non-empty parts in resort, area, country order with ", ". Resort A, an empty area
     * and country C give "A, C". All parts empty give "", a null geographical gives null, and both
     * make the geo info GONE.
     */
    public String getGeographicalInfo() {
        if(item.getGeographical() == null) {
            return null;
        }
        String resort = item.getGeographical().getResort();
        String area = item.getGeographical().getArea();
        String country = item.getGeographical().getCountry();

        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(resort)) {
            stringBuilder.append(resort);
        }

        if (!TextUtils.isEmpty(area)) {
            if(stringBuilder.length() > 0)
                stringBuilder.append(", ");
            stringBuilder.append(area);
        }

        if (!TextUtils.isEmpty(country)) {
            if(stringBuilder.length() > 0)
                stringBuilder.append(", ");
            stringBuilder.append(country);
        }

        return stringBuilder.toString();

    }

    public void onClick(@Nullable View view) {
        // A tap during the countdown cancels the delete instead of opening the hotel's web site.
        if (isTimerRunning) {
            stopTimer();
        } else {
            wishListView.openWebView(item.getWebSiteLink().getHref());
        }
    }

    public void delete(@Nullable View view) {
        // Offline taps only show a message; online, the same button starts the countdown or, if it
        // is running, cancels it.
        if (!wishListView.isOnline()) {
            wishListView.showOfflineMessage();
        } else {
            if (isTimerRunning) {
                stopTimer();
            } else {
                startTimer();
            }
        }
    }

    public interface WishListItemDelegate {
        void showDeleteFailedMessage();
    }
}
