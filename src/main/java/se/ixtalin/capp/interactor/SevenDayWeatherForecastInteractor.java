/*
 * Loads a seven-day forecast for a booking and resort; localization and feature models arrive
 * through onInitialDataLoadCompleted, the forecast through onAllDataLoadCompleted, and errors
 * through onDataLoadFailed, with forceReload passed on each request.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastLocalizationModel;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastModel;

public interface SevenDayWeatherForecastInteractor extends Interactor {
    interface Callback {
        void onInitialDataLoadCompleted(SevenDayWeatherForecastLocalizationModel sevenDayWeatherForecastLocalizationModel, FeaturesModel featuresModel);
        void onAllDataLoadCompleted(SevenDayWeatherForecastModel sevenDayWeatherForecastModel);

        void onDataLoadFailed(Exception throwable);
    }

    /**
     * Takes the same parameters as the weather card interactor.
     */
    void execute(String bookingNumber, String resortCode, boolean forceReload);
}
