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
     * Identifies the location by instabeachId, where the seven-day forecast uses resortId.
     */
    void execute(String localeCode, String instabeachId, boolean forceRefresh);
}
