/*
 * Adds weather and points of interest to a resort model, requesting only the links that have an
 * href. It reports completion with null when all started requests have returned, or immediately if
 * none were started.
 */
package se.ixtalin.capp.helpers.dataloaders;

import android.content.Context;

import java.util.Map;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.resort.ResortPointsOfInterestModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;

public class ResortLoader extends AbstractDataLoader {

    private ResortModel mResortModel;

    public ResortLoader(Context context, Api api, Object tag, Callback callback, ResortModel resort) {
        super(context, api, tag, callback);

        mResortModel = resort;
    }

    @Override
    public void load() {

        // One slot per present link: both links give 2, only a weather link gives 1, and none
        // gives 0.
        int countOfLatches = 0;

        boolean loadWeather = false;
        boolean loadPointsOfInterest = false;

        if (linkHasHref(mResortModel.getWeatherLink())) {
            countOfLatches++;
            loadWeather = true;
        }

        if (linkHasHref(mResortModel.getPointsOfInterestLink())) {
            countOfLatches++;
            loadPointsOfInterest = true;
        }

        if (countOfLatches == 0) {
            // With nothing to request, the callback fires synchronously inside load.
            mCallback.onCompleted(null);
        } else {
            // The latch is built before either request starts, since both response callbacks count
            // it down.
            mRequestLatch = new RequestLatch(countOfLatches);

            mRequestLatch.setOnZeroReachedRunnable(new Runnable() {
                @Override
                public void run() {
                    mCallback.onCompleted(null);
                }
            });

            if (loadWeather) {
                loadWeather();
            }

            if (loadPointsOfInterest) {
                loadPointsOfInterest();
            }
        }
    }

    private void loadPointsOfInterest() {
        mApi.loadPointsOfInterest(mTag, mResortModel.getPointsOfInterestLink().href, new Api.Callback<ResortPointsOfInterestModel>() {
            @Override
            public void onLoaded(TcApiError apiError, final ResortPointsOfInterestModel pointsOfInterest, Map<String, String> headers) {
                // The value is stored whenever no error is reported, even if it is null; the slot
                // is released in every case.
                if (apiError == null) {
                    mResortModel.setPointsOfInterest(pointsOfInterest);
                }

                mRequestLatch.countDown();
            }
        });
    }

    private void loadWeather() {
        mApi.loadWeather(mTag, mResortModel.getWeatherLink().href, new Api.Callback<ResortWeatherModel>() {
            @Override
            public void onLoaded(TcApiError apiError, final ResortWeatherModel weather, Map<String, String> headers) {
                // Same rule as points of interest: the value is set when there is no error, and
                // the slot is counted down regardless.
                if (apiError == null) {
                    mResortModel.setWeather(weather);
                }

                mRequestLatch.countDown();
            }
        });
    }
}
