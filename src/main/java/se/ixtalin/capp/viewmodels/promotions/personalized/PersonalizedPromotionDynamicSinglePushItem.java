/*
 * Wraps one dynamic single push promotion for a data-bound list row. The constructor copies the
 * background and logo image hrefs, the logo type and the texts out of the model once, and the
 * getters hand them to the layout. Each text or logo getter has a visibility partner that hides
 * the view when the value is null or empty. Logo padding and height come from dimension resources
 * chosen by the logo type and read through the stored context. A click goes back through the
 * adapter's click listener with the model's analytics, URL and this item's list position.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.promotions.personalized.utils.ConceptLogoType;
import se.ixtalin.data.api.entity.response.promotions.DynamicSinglePushPromotionModel;

public class PersonalizedPromotionDynamicSinglePushItem extends BasePromotionItem {

    private final TcImageLoader imageLoader;
    private String backgroundHref;

    private String conceptLogo;
    private ConceptLogoType conceptLogoType;
    private String caption;
    private String title;
    private String rating;

    private Context context;
    private PersonalizedPromotionsAdapter.OnClickListener delegate;
    private DynamicSinglePushPromotionModel model;

    @Override
    public PersonalizedPromotionsAdapter.PromotionViewType getType() {
        return PersonalizedPromotionsAdapter.PromotionViewType.DYNAMIC_SINGLE_PUSH;
    }

    public PersonalizedPromotionDynamicSinglePushItem(DynamicSinglePushPromotionModel model,
                                                      TcImageLoader imageLoader,
                                                      PersonalizedPromotionsAdapter.OnClickListener delegate,
                                                      Context context) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.delegate = delegate;
        this.model = model;
        // A missing background or logo image leaves the href null rather than failing. For the
        // logo, getConceptLogoVisibility then turns that null into View.GONE.
        backgroundHref = model.getBackgroundImage() != null ? model.getBackgroundImage().getHref() : null;
        conceptLogo = model.getConceptLogoImage() != null ? model.getConceptLogoImage().getHref() : null;
        conceptLogoType = ConceptLogoType.fromString(model.getConceptLogoType());
        caption = model.getCaption();
        title = model.getTitle();
        rating = model.getRating();
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getBackgroundHref() {
        return backgroundHref;
    }

    public String getConceptLogo() {
        return conceptLogo;
    }

    public int getConceptLogoVisibility() {
        return TextUtils.isEmpty(conceptLogo) ? View.GONE : View.VISIBLE;
    }

    /**
     * Only ROUND, SMARTLINE and UNDEFINED logos get the shared margin in pixels. Every other type,
     * such as RECTANGULAR, gets 0.
     */
    public int getConceptLogoPadding() {
        if (conceptLogoType != ConceptLogoType.ROUND && conceptLogoType != ConceptLogoType.SMARTLINE
                && conceptLogoType != ConceptLogoType.UNDEFINED) {
            return 0;
        }

        return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_margins);
    }

    public int getConceptLogoHeight() {
        // ROUND and RECTANGULAR have their own heights, and every other type falls through to the
        // smartline height.
        switch (conceptLogoType) {
            case ROUND:
                return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_round_height);
            case RECTANGULAR:
                return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_rectangular_height);
            default:
                return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_smartline_height);
        }
    }

    public int getCaptionVisibility() {
        return TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE;
    }

    public String getCaption() {
        return caption;
    }


    public String getTitle() {
        return title;
    }

    public String getRating() {
        return rating;
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
    }

    public int getRatingVisibility() {
        return TextUtils.isEmpty(rating) ? View.GONE : View.VISIBLE;
    }


    public void onElementClicked(View v) {
        // Does nothing when there is no listener, model or URL, so a promotion without a URL
        // ignores taps. The position passed on is the one stored on the base item.
        if (delegate != null && model != null && model.getUrl() != null) {
            delegate.onPromotionClick(model.getAnalytics(), model.getUrl(), getItemPosition());
        }
    }
}
