/*
 * Backs the seven-day weather screen: it asks a SevenDayWeatherForecastInteractor for data and
 * receives the results through the Callback methods it implements. Loading arrives in two stages.
 * onInitialDataLoadCompleted supplies localized text and the refresh-button delay, then
 * onAllDataLoadCompleted maps the forecast to UI models, fills the adapter and starts a one-minute
 * ticker that re-announces the last-updated text and refresh-icon visibility. Refreshes come from
 * the swipe listener or the click listener, both going through fetchData. currentState records
 * which control started a refresh, so only its indicator shows. onCleared stops the ticker and
 * cancels the interactor.
 */
package se.ixtalin.capp.viewmodels.booking.weatherforecast;

import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.features.LastUpdatedFeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.weather.SevenDayWeatherAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.LastUpdatedHelper;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.SevenDayWeatherForecastInteractor;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.interfaces.PeriodicUpdateListener;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.weather.DayPartMapper;
import se.ixtalin.capp.models.business.mapper.weather.DayWeatherMapper;
import se.ixtalin.capp.models.business.mapper.weather.LastUpdatedLocalizationsMapper;
import se.ixtalin.capp.models.business.mapper.weather.SevenDayWeatherForecastLocalizationMapper;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastLocalizationModel;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastModel;
import se.ixtalin.capp.models.ui.common.LastUpdatedLocalizationsUiModel;
import se.ixtalin.capp.models.ui.mapper.weather.DayPartUiMapper;
import se.ixtalin.capp.models.ui.mapper.weather.LastUpdatedLocalizationsUiMapper;
import se.ixtalin.capp.models.ui.mapper.weather.SevenDayWeatherForecastLocalizationUiMapper;
import se.ixtalin.capp.models.ui.mapper.weather.SevenDayWeatherForecastUIMapper;
import se.ixtalin.capp.models.ui.weather.SevenDayWeatherForecastLocalizationUiModel;
import se.ixtalin.capp.models.ui.weather.SevenDayWeatherForecastUiModel;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.PeriodicUpdater;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class SevenDayWeatherForecastViewModelImpl extends BaseViewModel implements SevenDayWeatherForecastInteractor.Callback, SevenDayWeatherForecastViewModel {

    /**
     * Source-only marker limiting currentState and setLoadingState arguments to the three
     * STATE_LOADING constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_LOADING_IDLE, STATE_LOADING_PULL_TO_REFRESH, STATE_LOADING_REFRESH_BTN})
    @interface LoadingState {
    }

    private static final int STATE_LOADING_IDLE = 0;
    private static final int STATE_LOADING_PULL_TO_REFRESH = 1;
    private static final int STATE_LOADING_REFRESH_BTN = 2;

    private
    @NonNull
    OfflineStateDelegate offlineStateDelegate;


    /**
     * Which control started the running refresh; IDLE until a user refresh begins, and set back to
     * IDLE on both success and failure.
     */
    private
    @LoadingState
    int currentState = STATE_LOADING_IDLE;
    /**
     * Each tick only re-announces the two time-dependent properties, the relative last-updated
     * text and the refresh icon, whose getters compare against the current time.
     */
    private PeriodicUpdateListener periodicUpdateListener = pendingWriteAlarmId -> {
        notifyPropertyChanged(BR.lastUpdatedDate);
        notifyPropertyChanged(BR.refreshIconVisible);
    };
    private PeriodicUpdater periodicUpdater = new PeriodicUpdater();

    private SevenDayWeatherForecastUiModel dataUiModel;
    private SevenDayWeatherForecastLocalizationUiModel localizationUiModel;

    private LastUpdatedHelper lastUpdatedHelper;
    private DateFormatManager dateFormatManager;

    private final String bookingNumber;
    private final String resortCode;
    private final String analyticsScreenId;
    private final AnalyticsWrapper analyticsWrapper;
    private boolean isOpeningFromRedesign;

    /**
     * Delay read from the features model by isRefreshIconVisible; it stays 0 until
     * onInitialDataLoadCompleted sets it.
     */
    private int minutesPassedToShowHeaderRefreshButton;

    private SevenDayWeatherAdapter adapter;
    private Mapper<SevenDayWeatherForecastLocalizationModel, SevenDayWeatherForecastLocalizationUiModel> localizationUiMapper;
    private SevenDayWeatherForecastInteractor sevenDayWeatherForecastInteractor;

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private View.OnClickListener onClickListener;

    public SevenDayWeatherForecastViewModelImpl(@NonNull final InteractorFactory interactorFactory,
                                                @NonNull final String bookingNumber,
                                                @Nullable final String resortCode,
                                                @NonNull final String analyticsScreenId,
                                                final boolean isOpeningFromRedesign,
                                                @NonNull final AnalyticsWrapper analyticsWrapper,
                                                @NonNull final DateFormatManager dateFormatManager,
                                                @NonNull final Resources resources,
                                                @NonNull final OfflineStateDelegate offlineStateDelegate) {
        this.bookingNumber = bookingNumber;
        this.resortCode = resortCode;
        this.analyticsScreenId = analyticsScreenId;
        this.isOpeningFromRedesign = isOpeningFromRedesign;
        this.analyticsWrapper = analyticsWrapper;

        localizationUiMapper = new SevenDayWeatherForecastLocalizationUiMapper(new LastUpdatedLocalizationsUiMapper());

        // The interactor reports back to this object through its Callback, using the localization
        // and day-weather mappers built here.
        sevenDayWeatherForecastInteractor = interactorFactory.getSevenDayWeatherForecastInteractor(
                this,
                new SevenDayWeatherForecastLocalizationMapper(new LocalizationProviderImpl(resources),
                        new LastUpdatedLocalizationsMapper(new LocalizationProviderImpl(resources))),
                new DayWeatherMapper(new DayPartMapper()));

        this.offlineStateDelegate = offlineStateDelegate;
        this.dateFormatManager = dateFormatManager;
        // Both listeners start a forced refresh that clears the cache first. The loading state is
        // set only when fetchData actually started one, so a swipe or tap during a running load
        // changes nothing.
        onRefreshListener = () -> {
            if (fetchData(true)) {
                setLoadingState(STATE_LOADING_PULL_TO_REFRESH);
            }
        };
        onClickListener = (v) -> {
            if (fetchData(true)) {
                setLoadingState(STATE_LOADING_REFRESH_BTN);
            }
        };
        // The adapter exists before the first fetch, so updateAdapter finds it when a completion
        // callback arrives. That initial fetch keeps the cache and sets no loading state, so
        // neither indicator shows.
        adapter = new SevenDayWeatherAdapter();
        fetchData(false);
    }

    private void startPeriodicUpdates() {
        // Schedules the tick listener with 60 times SECOND_IN_MILLIS, that is 60 000 ms.
        periodicUpdater.scheduleUpdate(true,
                /* millis */ 60 * DateUtils.SECOND_IN_MILLIS,
                periodicUpdateListener);
    }

    private void clearPeriodicUpdates() {
        periodicUpdater.clearAllPendingUpdates();
    }

    /**
     * Returns false without doing anything while the interactor is still running, so duplicate
     * requests are ignored. Otherwise it stops the minute ticks, which onAllDataLoadCompleted
     * restarts, and runs the interactor for this booking and resort; resortCode may be null.
     */
    private boolean fetchData(final boolean shouldClearCacheFirst) {
        if (sevenDayWeatherForecastInteractor.isRunning()) return false;
        clearPeriodicUpdates();
        sevenDayWeatherForecastInteractor.execute(bookingNumber, resortCode, shouldClearCacheFirst);
        return true;
    }

    @Override
    public void onInitialDataLoadCompleted(final SevenDayWeatherForecastLocalizationModel localizationModel,
                                           final FeaturesModel featuresModel) {
        // Must run before onAllDataLoadCompleted, which reads the today title from
        // localizationUiModel. The LastUpdatedHelper built here is what getLastUpdatedDate formats
        // with.
        localizationUiModel = localizationUiMapper.map(localizationModel);
        final LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel = localizationUiModel.getLastUpdatedLocalizationsUiModel();
        lastUpdatedHelper = new LastUpdatedHelper(lastUpdatedLocalizationsUiModel, dateFormatManager);
        // A missing lastUpdated section is replaced, inside the passed features model, by a
        // default one so the refresh delay can always be read.
        if (featuresModel.lastUpdated == null) {
            featuresModel.lastUpdated = new LastUpdatedFeaturesModel();
        }
        this.minutesPassedToShowHeaderRefreshButton = featuresModel.lastUpdated.getRefreshButtonDelayMinutes();
        notifyPropertyChanged(BR.lastUpdatedTitle);
        notifyPropertyChanged(BR.offlineString);
    }

    @Override
    public void onAllDataLoadCompleted(final SevenDayWeatherForecastModel sevenDayWeatherForecastModel) {
        // Maps the forecast using the localized today title. The adapter is then refilled, both
        // indicators are cleared, and the time-based properties are announced before the ticks
        // resume.
        dataUiModel = new SevenDayWeatherForecastUIMapper(localizationUiModel.getTodayTitle(), new DayPartUiMapper())
                .map(sevenDayWeatherForecastModel);

        updateAdapter();
        setLoadingState(STATE_LOADING_IDLE);

        notifyPropertyChanged(BR.refreshIconVisible);
        notifyPropertyChanged(BR.lastUpdatedDate);

        startPeriodicUpdates();
    }

    @Override
    public void onDataLoadFailed(final Exception e) {
        // On failure both indicators are cleared and icon visibility is re-announced. The ticks
        // stopped by fetchData are not restarted here, so they stay off until a later load
        // completes.
        setLoadingState(STATE_LOADING_IDLE);
        notifyPropertyChanged(BR.refreshIconVisible);
    }

    /**
     * Fills the adapter only when both the localized footer and the forecast items are present,
     * then tells bindings the adapter changed.
     */
    private void updateAdapter() {
        if (localizationUiModel != null && dataUiModel != null) {
            adapter.updateAdapter(localizationUiModel.getFooterText(), dataUiModel.getWeatherItems());
            notifyPropertyChanged(BR.adapter);
        }
    }

    private void setLoadingState(@LoadingState final int state) {
        currentState = state;
        notifyPropertyChanged(BR.loading);
        notifyPropertyChanged(BR.rotating);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Besides the base cleanup, stops the ticker and cancels any interactor work.
        clearPeriodicUpdates();
        sevenDayWeatherForecastInteractor.cancel();
    }

    @Override
    public SevenDayWeatherAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getLastUpdatedTitle() {
        return localizationUiModel != null ? localizationUiModel.getLastUpdatedTitle() : null;
    }

    @Override
    public String getLastUpdatedDate() {
        // Empty string before any forecast. After that the text is rebuilt on each read from the
        // current time and the saved date, which is why the ticker re-announces it.
        return dataUiModel != null ? lastUpdatedHelper.lastUpdatedString(new Date(), dataUiModel.getSavedDate()) : "";
    }

    @Override
    public boolean isLoading() {
        // Loading and rotating never hold together: state 1 (pull to refresh) sets only isLoading,
        // state 2 (refresh button) sets only isRotating, and 0 clears both.
        return currentState == STATE_LOADING_PULL_TO_REFRESH;
    }

    @Override
    public boolean isRotating() {
        return currentState == STATE_LOADING_REFRESH_BTN;
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public boolean isRefreshIconVisible() {
        // False until a forecast is loaded. Then the result comes from
        // DateUtil.hasPassedMinutesInInterval with the saved date, the current time and the
        // configured delay. Because the time moves on, the ticker's re-announcement lets the icon
        // appear without a reload.
        return dataUiModel != null
                && DateUtil.hasPassedMinutesInInterval(dataUiModel.getSavedDate(), new Date(), minutesPassedToShowHeaderRefreshButton);
    }

    @Override
    public boolean isOnline() {
        // Read live from the delegate; applyOnlineState only announces that it may have changed.
        return offlineStateDelegate.isOnline();
    }

    @Override
    public void applyOnlineState() {
        notifyPropertyChanged(BR.online);
    }

    @Override
    public String getOfflineString() {
        // Null until localizations arrive; onInitialDataLoadCompleted announces this property once
        // it is set.
        return localizationUiModel != null
                ? localizationUiModel.getOfflineString()
                : null;
    }

    @Override
    public void logAnalyticsScreenEvent() {
        analyticsWrapper.logTripScreenView(analyticsScreenId, bookingNumber, isOpeningFromRedesign);
    }

    @Override
    @DrawableRes
    public int getItemDecorationResource() {
        return R.drawable.tc_seven_day_weather_divider;
    }

    @Override
    public int getSwipeRefreshColor() {
        return R.color.tc_djuret_color_pesca;
    }
}
