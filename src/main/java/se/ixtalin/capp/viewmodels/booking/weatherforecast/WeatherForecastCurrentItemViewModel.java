/*
 * Extends the day-part item with what the current-weather card needs: an image loader and a
 * background image URL with a day or night fallback drawable. It also adds inspirational text
 * shown only for ongoing items and checks for a missing or expired model. Scroll events are
 * relayed to an optional listener.
 */
package se.ixtalin.capp.viewmodels.booking.weatherforecast;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interfaces.ScrollingViewListener;

public class WeatherForecastCurrentItemViewModel extends WeatherForecastItemViewModel implements ScrollingViewListener {

    protected boolean isOngoing;
    private TcImageLoader imageLoader;

    private ScrollingViewListener scrollingListener;

    /**
     * Sets imageLoader and isOngoing on a new instance; the day-part model is attached afterwards
     * with the inherited setUiModel.
     */
    @SuppressWarnings("WeakerAccess")
    public static WeatherForecastCurrentItemViewModel getFrom(final boolean isOngoing, @NonNull final TcImageLoader imageLoader) {
        WeatherForecastCurrentItemViewModel currentWeatherItem = new WeatherForecastCurrentItemViewModel();
        currentWeatherItem.imageLoader = imageLoader;
        currentWeatherItem.isOngoing = isOngoing;

        return currentWeatherItem;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getBackgroundImageUrl() {
        return uiModel == null
                ? null
                : uiModel.getBackgroundImage();
    }

    public String getInspirationalText() {
        return uiModel == null
                ? null
                : uiModel.getInspirationalText();
    }

    public int getInspirationalTextVisibility() {
        // Shown only when the item is ongoing and the text is neither null nor empty; otherwise
        // GONE, so the view takes no space.
        return isOngoing && !TextUtils.isEmpty(getInspirationalText())
                ? View.VISIBLE
                : View.GONE;
    }

    public @DrawableRes
    int getDefaultBackgroundImage() {
        // With no model the day background is used; otherwise isNight picks the night drawable.
        if (uiModel == null) {
            return R.drawable.tc_ic_weather_card_bck_day;
        } else {
            return uiModel.isNight()
                    ? R.drawable.tc_ic_weather_card_bck_night
                    : R.drawable.tc_ic_weather_card_bck_day;
        }
    }

    public boolean isEmpty() {
        return uiModel == null;
    }

    public boolean isOutdated() {
        // A missing model counts as outdated. Otherwise the item becomes outdated once the current
        // time is strictly after the model's toDate.
        if (uiModel == null) {
            return true;
        } else {
            final Date now = new Date();
            return now.after(uiModel.getToDate());
        }
    }

    public void setScrollingListener(ScrollingViewListener scrollingViewListener) {
        scrollingListener = scrollingViewListener;
    }

    @Override
    public void onScrolling() {
        // Forwards to the listener given to setScrollingListener; with none set the event is
        // dropped.
        if (scrollingListener != null) {
            scrollingListener.onScrolling();
        }
    }
}
