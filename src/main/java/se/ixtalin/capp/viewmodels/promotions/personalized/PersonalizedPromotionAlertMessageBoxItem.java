/*
 * Presents an alert message box promotion as an expandable, bindable row. Its colours are parsed
 * once in the constructor. The expanded state lives in the model: onArrowClick flips it and starts
 * the view's expand or collapse, and when the animation finishes the listener notifies arrowIcon
 * so the binding reads the flipped state. The link row shows only for a valid, titled link, and a
 * link click forwards the model's analytics and URL with the row position.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.capp.widget.expandable.ExpandableView;
import se.ixtalin.capp.widget.expandable.ExpandableViewListener;
import se.ixtalin.data.api.entity.response.promotions.AlertMessageBoxPromotionModel;

public class PersonalizedPromotionAlertMessageBoxItem extends BasePromotionItem {
    /**
     * getArrowIcon chooses between these two glyph strings according to the model's expanded
     * state.
     */
    private static final String ARROW_DOWN_CHAR = "_";
    private static final String ARROW_UP_CHAR = "\ue04c";

    private AlertMessageBoxPromotionModel model;
    private PersonalizedPromotionsAdapter.OnClickListener delegate;

    private @ColorInt int accentColor;
    private @ColorInt int backgroundColor;
    private @ColorInt int textColor;

    public PersonalizedPromotionAlertMessageBoxItem(@NonNull AlertMessageBoxPromotionModel model, PersonalizedPromotionsAdapter.OnClickListener delegate) {
        this.model = model;
        this.delegate = delegate;

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // a bad colour in the model makes construction fail.
        accentColor = Color.parseColor(model.getAccentColor());
        backgroundColor = Color.parseColor(model.getBackgroundColor());
        textColor = Color.parseColor(model.getTextColor());
    }

    public @ColorInt int getTextColor() {
        return textColor;
    }

    public @ColorInt int getAccentColor() {
        return accentColor;
    }

    public @ColorInt int getBackgroundColor() {
        return backgroundColor;
    }

    @Bindable
    public String getArrowIcon() {
        return model.isExpanded() ? ARROW_UP_CHAR : ARROW_DOWN_CHAR;
    }

    public boolean isExpanded() {
        return model.isExpanded();
    }

    public String getIcon() {
        return model.getIconGlyph();
    }

    public String getTitle() {
        return model.getHeader();
    }

    public String getText() {
        return model.getText();
    }

    /**
     * Only the completion callback acts. It refreshes the arrow once the animation ends, after
     * onArrowClick has already flipped the model.
     */
    ExpandableViewListener expandableViewListener = new ExpandableViewListener() {

        @Override
        public void onExpansionStarted(View expandedView, boolean expanding) {

        }

        @Override
        public void onExpansionChange(View expandedView, boolean expanding, float ratio) {

        }

        @Override
        public void onExpansionCompleted(View expandedView, boolean expanded) {
            // Refresh the arrow icon binding
            notifyPropertyChanged(BR.arrowIcon);
        }
    };

    public ExpandableViewListener getListener() {
        return expandableViewListener;
    }

    public int isLinkVisible() {
        return isLinkValid() ? View.VISIBLE : View.GONE;
    }

    /**
     * Valid only when the link exists, reports itself valid, and has a non-empty title.
     */
    private boolean isLinkValid() {
        return model.getLink() != null
                && model.getLink().isValid()
                && !TextUtils.isEmpty(model.getLink().getTitle());
    }

    public String getLinkTitle() {
        if (isLinkValid()) {
            return model.getLink().getTitle();
        } else {
            return null;
        }
    }

    /**
     * Forwards the model's URL, not the link object's, and does nothing without a delegate or URL.
     */
    public void onLinkClicked(View view) {
        if (delegate == null || model.getUrl() == null) {
            return;
        }
        delegate.onPromotionClick(model.getAnalytics(), model.getUrl(), getItemPosition());
    }

    /**
     * Clicks during expansion or animation are ignored, so repeated taps cannot start overlapping
     * animations. The current state is read from the view, and the model gets the opposite value
     * before the animation starts.
     */
    public void onArrowClick(ExpandableView v) {
        if (v.isExpanding() || v.isAnimating()) {
            return;
        }
        boolean isExpanded = v.isExpanded();
        model.setExpanded(!isExpanded);

        if (isExpanded) {
            v.collapse();
        } else {
            v.expand();
        }
    }

    @Override
    public PersonalizedPromotionsAdapter.PromotionViewType getType() {
        return PersonalizedPromotionsAdapter.PromotionViewType.ALERT_MESSAGEBOX_TYPE;
    }
}
