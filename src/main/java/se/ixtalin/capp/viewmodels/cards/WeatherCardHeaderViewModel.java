/*
 * Weather card header that reads its title, resort subtitle and last-updated texts from a
 * WeatherCardUiModel instead of the base class fields. getFrom sets the delegate, refresh listener
 * and date formatter. Until setData supplies a model with localizations, the getters return null,
 * an empty string or GONE. setData builds the last-updated helper and notifies every bound
 * property, and the refresh click's online check is delegated to the card delegate.
 */
package se.ixtalin.capp.viewmodels.cards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.LastUpdatedHelper;
import se.ixtalin.capp.models.ui.weather.WeatherCardUiModel;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.viewmodels.booking.delegates.WeatherCardDelegate;

public class WeatherCardHeaderViewModel extends TitleHeaderCardViewModel {

    @Nullable
    private WeatherCardUiModel uiModel;

    /**
     * Set only through getFrom; isOnline dereferences it.
     */
    private WeatherCardDelegate weatherCardDelegate;
    @NonNull
    private DateFormatManager dateFormatManager;
    @Nullable
    private LastUpdatedHelper lastUpdatedHelper;

    /**
     * Returns a new weather card header view model instance.
     *
     * @return a new weather card header view model instance.
     */
    public static WeatherCardHeaderViewModel getFrom(@NonNull final DateFormatManager dateFormatManager,
                                                     @NonNull final CardRefreshListener listener,
                                                     @NonNull final WeatherCardDelegate cardDelegate) {
        WeatherCardHeaderViewModel viewModel = new WeatherCardHeaderViewModel();
        viewModel.weatherCardDelegate = cardDelegate;
        viewModel.cardRefreshListener = listener;
        viewModel.dateFormatManager = dateFormatManager;

        return viewModel;
    }

    @Override
    public String getHeaderTitle() {
        if (uiModel != null && uiModel.getWeatherCardLocalizationUiModel() != null) {
            return uiModel.getWeatherCardLocalizationUiModel().getCardHeaderTitle();
        }
        return null;
    }

    @Override
    public String getHeaderSubtitle() {
        if (uiModel != null) {
            return uiModel.getResortName();
        }
        return null;
    }

    @Override
    public String getLastUpdatedTitle() {
        if (uiModel != null && uiModel.getWeatherCardLocalizationUiModel() != null) {
            return uiModel.getWeatherCardLocalizationUiModel().getLastUpdatedTitle();
        }
        // Returns an empty string rather than the base class's null while no model is set.
        return "";
    }

    @Override
    public String getLastUpdatedSubtitle() {
        if (uiModel != null && lastUpdatedHelper != null) {
            // Uses the current time on every call, so the base class's periodic notifications keep
            // this text current.
            return lastUpdatedHelper.lastUpdatedString(new Date(), uiModel.getSavedDate());
        }
        return "";
    }

    /**
     * The base refresh click uses this, so refreshing is ignored while the delegate reports
     * offline.
     */
    @Override
    public boolean isOnline() {
        return weatherCardDelegate.isOnline();
    }

    @Override
    public int getLastUpdatedVisibility() {
        if (uiModel != null && lastUpdatedHelper != null) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Shown only while the saved date passes the refresh-button interval check but not the
     * disable-card interval check.
     */
    @Override
    public int getLastUpdatedRefreshIconVisibility() {
        if (uiModel == null) {
            return View.GONE;
        }
        Date date = new Date();
        Date savedDate = uiModel.getSavedDate();

        if (DateUtil.hasPassedMinutesInInterval(savedDate, date, uiModel.getMinutesPassedToShowRefreshButton())
                && !DateUtil.hasPassedMinutesInInterval(savedDate, date, uiModel.getMinutesPassedToDisableCard())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void setData(@NonNull final WeatherCardUiModel uiModel) {
        // A model without localizations is ignored, and the previous model and helper remain.
        if (uiModel.getWeatherCardLocalizationUiModel() == null) {
            return;
        }
        this.uiModel = uiModel;
        lastUpdatedHelper = new LastUpdatedHelper(
                uiModel.getWeatherCardLocalizationUiModel().getLastUpdatedLocalizationsUiModel(), dateFormatManager);
        // notifyChange refreshes all bound properties, since every overridden getter derives from
        // uiModel.
        notifyChange();
    }
}
