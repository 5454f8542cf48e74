/*
 * Holds the state behind a booking's weather card. It starts loads through an interactor, maps
 * each loaded model into a UI model, and hands the parts to four period view models and a header
 * view model. Loads start in fetchData, which is called by the card setup, the refresh icon, the
 * header's refresh action, and the periodic tick when the current period is outdated. The
 * interactor reports back to this class as its callback. Both result callbacks recompute the
 * enabled state, clear the spinner flag and notify Observable observers so the view rebinds.
 */
package se.ixtalin.capp.viewmodels.booking.weathercard;

import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Observable;

import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.WeatherCardInteractor;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.interfaces.PeriodicUpdateListener;
import se.ixtalin.capp.interfaces.ScrollingViewListener;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.weather.DayPartMapper;
import se.ixtalin.capp.models.business.mapper.weather.LastUpdatedLocalizationsMapper;
import se.ixtalin.capp.models.business.mapper.weather.WeatherCardLocalizationMapper;
import se.ixtalin.capp.models.business.weather.WeatherCardModel;
import se.ixtalin.capp.models.ui.weather.WeatherCardUiModel;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;
import se.ixtalin.capp.viewmodels.booking.delegates.WeatherCardDelegate;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel;
import se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel;
import se.ixtalin.capp.viewmodels.cards.WeatherCardHeaderViewModel;
import se.ixtalin.capp.widget.RotatedImageView;

public class WeatherCardViewModel extends Observable implements ArchViewModel, ScrollingViewListener, PeriodicUpdateListener, WeatherCardInteractor.Callback {

    @NonNull
    private final WeatherCardInteractor weatherCardInteractor;
    /**
     * Converts each completed business model into the UI model that all getters and child view
     * models read from.
     */
    private final Mapper<WeatherCardModel, WeatherCardUiModel> weatherCardUIMapper;
    private final String bookingNumber;
    private final String resortCode;
    private final String analyticsScreenId;
    private final WeatherForecastCurrentItemViewModel currentPeriodViewModel;
    private final WeatherForecastItemViewModel firstPeriodViewModel;
    private final WeatherForecastItemViewModel secondPeriodViewModel;
    private final WeatherForecastItemViewModel thirdPeriodViewModel;
    private final WeatherCardHeaderViewModel weatherCardHeaderViewModel;
    /**
     * Set only by a refresh click, and only when that click actually started a load. Cleared by
     * either load callback and read by the view holder on each bind.
     */
    private boolean isRefreshIconRotating;
    /**
     * Defaults to false, so the update bar and the clickable overlay show until a load enables the
     * card.
     */
    private boolean isCardEnabled;
    /**
     * Stays null until the first successful load. Text getters return null then, and
     * isTimeToDisableCard treats null as expired.
     */
    private WeatherCardUiModel uiModel;
    private OnClickListener refreshIconClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks from views other than RotatedImageView are ignored.
            if (v instanceof RotatedImageView) {
                RotatedImageView imageView = (RotatedImageView) v;
                // A click while the icon is still spinning does nothing, so one refresh cannot be
                // stacked on another.
                if (imageView.isRotating()) {
                    return;
                }
                // fetchData returns false when a load is already running, so the icon only spins
                // when a load really started. The icon is set directly here without notifying
                // observers.
                isRefreshIconRotating = fetchData(true);
                imageView.setRotating(isRefreshIconRotating);
            }
        }
    };
    private OnClickListener extendedButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // weatherCardDelegate is declared below but assigned in the constructor, before any
            // click can reach this.
            weatherCardDelegate.onShowExtendedWeather(bookingNumber, resortCode, analyticsScreenId);
        }
    };
    private final WeatherCardDelegate weatherCardDelegate;

    public WeatherCardViewModel(@NonNull String bookingNumber,
                                String resortCode,
                                @NonNull String analyticsScreenId,
                                boolean useTwoColumnPeriods,
                                @NonNull Mapper<WeatherCardModel, WeatherCardUiModel> weatherCardUIMapper,
                                @NonNull TcImageLoader tcImageLoader,
                                @NonNull DateFormatManager dateFormatManager,
                                @NonNull InteractorFactory interactorFactory,
                                @NonNull Resources resources,
                                @NonNull WeatherCardDelegate weatherCardDelegate) {
        // Both the card texts and the last-updated texts are built from localization providers
        // over the same Resources.
        WeatherCardLocalizationMapper localizationMapper = new WeatherCardLocalizationMapper(
                new LocalizationProviderImpl(resources), new LastUpdatedLocalizationsMapper(
                new LocalizationProviderImpl(resources)));
        // Passing this as the callback routes results to onWeatherDataLoadCompleted and
        // onWeatherDataLoadFailed.
        weatherCardInteractor = interactorFactory.getWeatherCardInteractor(this, localizationMapper, new DayPartMapper());
        this.weatherCardUIMapper = weatherCardUIMapper;
        this.bookingNumber = bookingNumber;
        this.resortCode = resortCode;
        this.analyticsScreenId = analyticsScreenId;
        this.weatherCardDelegate = weatherCardDelegate;

        currentPeriodViewModel = WeatherForecastCurrentItemViewModel.getFrom(useTwoColumnPeriods, tcImageLoader);
        firstPeriodViewModel = WeatherForecastItemViewModel.getFrom();
        secondPeriodViewModel = WeatherForecastItemViewModel.getFrom();
        thirdPeriodViewModel = WeatherForecastItemViewModel.getFrom();
        // The header's refresh action always fetches with enableCard true and ignores whether a
        // load started.
        weatherCardHeaderViewModel = WeatherCardHeaderViewModel.getFrom(dateFormatManager,
                () -> fetchData(true), weatherCardDelegate);
    }

    /***
     * fetch weather data
     *
     * @param enableCard flag passed on to the weather card interactor
     * @return <code>true</code> if the fetch of data was started
     */
    public boolean fetchData(boolean enableCard) {
        // Triggers that arrive while a load runs are dropped, not queued, along with their
        // enableCard argument.
        if (weatherCardInteractor.isRunning()) {
            return false;
        }
        weatherCardInteractor.execute(bookingNumber, resortCode, enableCard);
        return true;
    }

    /**
     * Flips the flag and notifies observers so the update bar and overlay are redrawn. Only the
     * periodic tick calls this, and only to disable.
     */
    private void enableCard(boolean enabled) {
        isCardEnabled = enabled;
        setChanged();
        notifyObservers();
    }

    public String getExtendedButtonText() {
        String extendedButtonText = null;
        if (uiModel != null && uiModel.getWeatherCardLocalizationUiModel() != null) {
            extendedButtonText = uiModel.getWeatherCardLocalizationUiModel().getExtendedButtonText();
        }
        return extendedButtonText;
    }

    public OnClickListener getExtendedButtonClickListener() {
        return extendedButtonClickListener;
    }

    public String getCreditsText() {
        String creditsText = null;
        if (uiModel != null && uiModel.getWeatherCardLocalizationUiModel() != null) {
            creditsText = uiModel.getWeatherCardLocalizationUiModel().getCreditsText();
        }
        return creditsText;
    }

    /**
     * The update bar and the disabled overlay share one rule: both show whenever the card is
     * disabled.
     */
    public int getUpdateBarVisibility() {
        return isCardEnabled ? View.GONE : View.VISIBLE;
    }

    public int getDisabledOverlayVisibility() {
        return isCardEnabled ? View.GONE : View.VISIBLE;
    }

    public boolean isDisabledOverlayClickable() {
        return !isCardEnabled;
    }

    public String getUpdateBarTitle() {
        String updateBarTitle = null;
        if (uiModel != null && uiModel.getWeatherCardLocalizationUiModel() != null) {
            updateBarTitle = uiModel.getWeatherCardLocalizationUiModel().getUpdateBarTitle();
        }
        return updateBarTitle;
    }

    @Nullable
    public WeatherForecastCurrentItemViewModel getCurrentPeriodViewModel() {
        return currentPeriodViewModel;
    }

    @Nullable
    public WeatherForecastItemViewModel getFirstPeriodViewModel() {
        return firstPeriodViewModel;
    }

    @Nullable
    public WeatherForecastItemViewModel getSecondPeriodViewModel() {
        return secondPeriodViewModel;
    }

    @Nullable
    public WeatherForecastItemViewModel getThirdPeriodViewModel() {
        return thirdPeriodViewModel;
    }

    /**
     * GONE when there is no first-period view model or it reports its card as not visible. The
     * card binds the periods container and extended divider to this too.
     */
    public int getFirstPeriodVisibility() {
        if (firstPeriodViewModel == null || !firstPeriodViewModel.isCardVisible()) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public int getSecondPeriodVisibility() {
        if (secondPeriodViewModel == null || !secondPeriodViewModel.isCardVisible()) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public int getThirdPeriodVisibility() {
        if (thirdPeriodViewModel == null || !thirdPeriodViewModel.isCardVisible()) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public OnClickListener getRefreshIconClickListener() {
        return refreshIconClickListener;
    }

    public boolean isRefreshIconRotating() {
        return isRefreshIconRotating;
    }

    @Override
    public void runPeriodicUpdate(long delta) {
        // Nothing has been loaded into the current period yet, so there is nothing to refresh or
        // age out.
        if (currentPeriodViewModel.isEmpty()) {
            return;
        }

        // Outdated data triggers a quiet reload with enableCard false. The disable check waits for
        // a later tick.
        if (currentPeriodViewModel.isOutdated()) {
            fetchData(false);
            return;
        }

        // The tick only moves the card from enabled to disabled. It is enabled again only in the
        // load callbacks.
        if (isCardEnabled && isTimeToDisableCard()) {
            enableCard(false);
        }
    }

    private boolean isTimeToDisableCard() {
        // No data yet counts as due for disabling, so the card stays disabled.
        if (uiModel == null) {
            return true;
        }
        // The answer comes from DateUtil, given the saved date, the current time and the UI
        // model's minute limit.
        return DateUtil.hasPassedMinutesInInterval(uiModel.getSavedDate(), new Date(),
                uiModel.getMinutesPassedToDisableCard());
    }

    @Override
    public void onScrolling() {
        currentPeriodViewModel.onScrolling();
    }

    @Override
    public void onWeatherDataLoadCompleted(@NonNull WeatherCardModel weatherModel) {
        // uiModel is assigned before the enabled check below, so that check uses the new saved
        // date and minute limit.
        uiModel = weatherCardUIMapper.map(weatherModel);
        currentPeriodViewModel.setUiModel(uiModel.getCurrentPeriodUiModel());
        firstPeriodViewModel.setUiModel(uiModel.getFirstPeriodUiModel());
        secondPeriodViewModel.setUiModel(uiModel.getSecondPeriodUiModel());
        thirdPeriodViewModel.setUiModel(uiModel.getThirdPeriodUiModel());
        weatherCardHeaderViewModel.setData(uiModel);

        // Fresh data with an empty current period still leaves the card disabled.
        isCardEnabled = !isTimeToDisableCard() && !currentPeriodViewModel.isEmpty();
        // Clearing the flag matters because the bind that follows sets the icon's rotation from
        // it.
        isRefreshIconRotating = false;
        setChanged();
        notifyObservers();
    }

    @Override
    public void onWeatherDataLoadFailed(Exception e) {
        // On failure the previous uiModel is kept. The enabled state is re-judged against that
        // older data's age, or comes out false when nothing has loaded yet.
        isCardEnabled = !isTimeToDisableCard() && !currentPeriodViewModel.isEmpty();
        isRefreshIconRotating = false;
        setChanged();
        notifyObservers();
    }

    @Override
    public void onCleared() {
        // Called from the card's onDestroy; hands cancellation to the interactor.
        weatherCardInteractor.cancel();
    }

    public TitleHeaderCardViewModel getHeaderViewModel() {
        return weatherCardHeaderViewModel;
    }

    /**
     * Carries the extended-weather request with the card's identifiers and adds the offline-state
     * methods of OfflineStateDelegate.
     */
    public interface WeatherCardListener extends OfflineStateDelegate {
        void onShowExtendedWeather(String bookingNumber, String resortCode, String analyticsScreenId);
    }
}
