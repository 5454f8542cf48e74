/*
 * Presents a custom image promotion as a bindable row. It exposes the image href, an aspect ratio
 * and the image loader, and forwards clicks with analytics, URL and row position to the delegate.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import android.view.View;

import androidx.annotation.NonNull;

import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.data.api.entity.response.promotions.CustomImagePromotionModel;

public class PersonalizedPromotionCustomImageItem extends BasePromotionItem {
    private CustomImagePromotionModel model;
    private PersonalizedPromotionsAdapter.OnClickListener delegate;
    private TcImageLoader imageLoader;

    public PersonalizedPromotionCustomImageItem(@NonNull CustomImagePromotionModel model, TcImageLoader imageLoader, PersonalizedPromotionsAdapter.OnClickListener delegate) {
        this.model = model;
        this.delegate = delegate;
        this.imageLoader = imageLoader;
    }

    @Override
    public PersonalizedPromotionsAdapter.PromotionViewType getType() {
        return PersonalizedPromotionsAdapter.PromotionViewType.CUSTOM_IMAGE_TYPE;
    }

    /**
     * Does nothing without a delegate or URL.
     */
    public void onElementClicked(View v) {
        if (delegate == null || model.getUrl() == null) {
            return;
        }
        delegate.onPromotionClick(model.getAnalytics(), model.getUrl(), getItemPosition());
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getImageUrl() {
        return model.getImage() != null ? model.getImage().getHref() : null;
    }

    /**
     * Width divided by height. For example, 1200 by 600 gives 2.0. A missing image or any zero
     * dimension returns 0.0, which avoids dividing by zero.
     */
    public float getAspectRatio() {
        int ratioH = model.getImage() != null ? model.getImage().getHeight() : 0;
        int ratioW = model.getImage() != null ? model.getImage().getWidth() : 0;
        if (ratioH == 0 || ratioW == 0) {
            return 0.0f;
        }
        return Float.valueOf(ratioW) / Float.valueOf(ratioH);
    }
}
