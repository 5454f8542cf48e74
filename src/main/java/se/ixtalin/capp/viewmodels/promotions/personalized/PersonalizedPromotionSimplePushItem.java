/*
 * Presents one simple push promotion as a list row. Header, button and color values are read live
 * from the model on each call rather than copied. Each header has a visibility getter that hides
 * null or empty text. A tap on the row and a tap on the button take the same path to the adapter's
 * click listener, carrying the model's analytics, URL and this row's position.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.data.api.entity.response.promotions.SimplePushPromotionModel;

public class PersonalizedPromotionSimplePushItem extends BasePromotionItem {

    private SimplePushPromotionModel model;
    private PersonalizedPromotionsAdapter.OnClickListener delegate;

    public PersonalizedPromotionSimplePushItem(@NonNull SimplePushPromotionModel model,
                                               PersonalizedPromotionsAdapter.OnClickListener delegate) {
        this.model = model;
        this.delegate = delegate;
    }

    @Override
    public PersonalizedPromotionsAdapter.PromotionViewType getType() {
        return PersonalizedPromotionsAdapter.PromotionViewType.SIMPLE_PUSH_TYPE;
    }

    /**
     * Delegates to onButtonClicked so that both taps share the null checks on listener, model and
     * URL.
     */
    public void onElementClicked(View v) {
        onButtonClicked(v);
    }

    public void onButtonClicked(View v) {
        if (delegate != null && model != null && model.getUrl() != null) {
            delegate.onPromotionClick(model.getAnalytics(), model.getUrl(), getItemPosition());
        }
    }

    public boolean hasBackgroundColor() {
        return model.hasBackgroundColor();
    }

    /**
     * Parses the model's color string with Color.parseColor, which throws IllegalArgumentException
     * for a format it does not know. hasBackgroundColor is the check exposed alongside it.
     */
    public int getBackgroundColor() {
        return Color.parseColor(model.getBackgroundColor());
    }

    public String getHeaderSmall() {
        return model.getHeaderSmall();
    }

    public int getHeaderSmallVisibility() {
        return !TextUtils.isEmpty(model.getHeaderSmall()) ? View.VISIBLE : View.GONE;
    }

    public String getHeaderOne() {
        return model.getHeaderOne();
    }

    public int getHeaderOneVisibility() {
        return !TextUtils.isEmpty(model.getHeaderOne()) ? View.VISIBLE : View.GONE;
    }

    public String getHeaderTwo() {
        return model.getHeaderTwo();
    }

    public int getHeaderTwoVisibility() {
        return !TextUtils.isEmpty(model.getHeaderTwo()) ? View.VISIBLE : View.GONE;
    }

    public String getHeaderThree() {
        return model.getHeaderThree();
    }

    public int getHeaderThreeVisibility() {
        return !TextUtils.isEmpty(model.getHeaderThree()) ? View.VISIBLE : View.GONE;
    }

    public String getButtonText() {
        return model.getButtonText();
    }
}
