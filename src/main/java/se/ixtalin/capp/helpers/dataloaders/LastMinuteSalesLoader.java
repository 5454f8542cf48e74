/*
 * Loads last-minute sales in two sequential requests: first the sales model, then the departures
 * found through its departures link. The departures are attached to the same model before
 * onSuccess receives it, and an error from either request goes to onError and ends the chain.
 */
package se.ixtalin.capp.helpers.dataloaders;

import java.util.Map;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.lms.LastMinuteSalesDeparturesModel;
import se.ixtalin.capi.models.lms.LastMinuteSalesModel;

public class LastMinuteSalesLoader {

    private String mUrl;
    protected Callback mCallback;
    protected Api mApi;
    protected Object mTag;

    public LastMinuteSalesLoader(Object tag, Api api, String url, Callback callback) {
        mUrl = url;
        mApi = api;
        mTag = tag;
        mCallback = callback;

    }

    public interface Callback {

        void onError(TcApiError error);

        void onSuccess(LastMinuteSalesModel lastMinuteSalesModel);
    }

    public void load() {

        mApi.loadLastMinuteSales(mTag, mUrl, new Api.Callback<LastMinuteSalesModel>() {
            @Override
            public void onLoaded(TcApiError apiError, final LastMinuteSalesModel deals, Map<String, String> headers) {
                // A failed first request never starts the departures request.
                if (apiError != null) {
                    mCallback.onError(apiError);
                } else {

                    // Started only after the first request succeeds, since its URL comes from the
                    // loaded sales model.
                    mApi.loadLastMinuteSalesDepartures(mTag, deals.getLastMinuteSalesDeparturesLink().href, new Api.Callback<LastMinuteSalesDeparturesModel>() {
                        @Override
                        public void onLoaded(TcApiError apiError, LastMinuteSalesDeparturesModel departuresModel, Map<String, String> headers) {

                            if (apiError != null) {
                                mCallback.onError(apiError);
                            } else {

                                // Departures are attached to the same sales instance that
                                // onSuccess receives.
                                deals.setDepartures(departuresModel);

                                mCallback.onSuccess(deals);
                            }
                        }
                    });
                }
            }
        });
    }
}
