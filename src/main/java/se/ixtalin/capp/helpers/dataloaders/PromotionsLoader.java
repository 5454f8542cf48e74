/*
 * Loads promotions and, when preloading is enabled, waits for TcImageLoader to load the
 * promotions' image URLs before reporting success. API errors go straight to onError.
 */
package se.ixtalin.capp.helpers.dataloaders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.PromotionModel;
import se.ixtalin.capi.models.PromotionsModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.helpers.TcImageLoader;

public class PromotionsLoader {

    private String mUrl;
    protected Callback mCallback;
    protected Api mApi;
    protected Object mTag;
    private TcImageLoader mImageListLoader;
    /**
     * Set from the constructor's imageLoad flag; false reports success without loading images.
     */
    private boolean mPreloadImages;

    public PromotionsLoader(boolean imageLoad, TcImageLoader imageLoader, Object tag, Api api, String url, Callback callback) {
        mUrl = url;
        mApi = api;
        mTag = tag;
        mCallback = callback;
        mPreloadImages = imageLoad;
        mImageListLoader = imageLoader;
    }

    public interface Callback {

        void onError(TcApiError error);

        void onSuccess(PromotionsModel promotions);
    }

    public void load() {

        mApi.loadPromotions(mTag, mUrl, new Api.Callback<PromotionsModel>() {
            @Override
            public void onLoaded(TcApiError apiError, final PromotionsModel deals, Map<String, String> headers) {
                if (apiError != null) {
                    mCallback.onError(apiError);
                } else {

                    // Preloading is skipped for a null model, an empty promotion list or
                    // preloading turned off, so onSuccess may receive null.
                    if (deals == null || deals.getPromotions().isEmpty() || !mPreloadImages) {
                        mCallback.onSuccess(deals);
                    } else {

                        List<String> promotionListToLoad = new ArrayList<>();

                        // Only promotions with a non-null image link and href contribute: three
                        // promotions, one without an image link, give two URLs.
                        for (PromotionModel promotion : deals.getPromotions()) {
                            if (promotion.getImageLink() != null && promotion.getImageLink().href != null) {
                                promotionListToLoad.add(promotion.getImageLink().href);
                            }
                        }

                        // Success is reported from the image loader's callback with the same
                        // promotions; the bitmap argument is not used.
                        mImageListLoader.load(promotionListToLoad, bitmap -> mCallback.onSuccess(deals));
                    }
                }
            }
        });
    }
}
