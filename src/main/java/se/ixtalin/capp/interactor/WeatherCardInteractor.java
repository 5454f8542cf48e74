package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.weather.WeatherCardModel;

public interface WeatherCardInteractor extends Interactor{
    interface Callback {
        /**
         * The weather model is annotated non-null on success.
         */
        void onWeatherDataLoadCompleted(@NonNull WeatherCardModel weatherCardModel);
        void onWeatherDataLoadFailed(Exception cause);
    }

    /**
     * Identifies the location by booking number and resort code, as the seven-day forecast does.
     */
    void execute(String bookingNumber, String resortCode, boolean forceReload);
}
