/*
 * Presents an advanced push promotion as a bindable row. The constructor reads the model once into
 * a background href, concept logo data, tape fields and highlighted headers, and the getters turn
 * these into view values. The getters return View visibility constants, colour ints and pixel
 * sizes. Logo visibility and tape padding depend on the gravity object chosen from the tapes
 * model. A click forwards the model's analytics, URL and the row position to the delegate.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.promotions.personalized.utils.ConceptLogoType;
import se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes.TapesGravityFactory;
import se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes.TapesGravityInterface;
import se.ixtalin.data.api.entity.response.promotions.AdvancedPushPromotionModel;

public class PersonalizedPromotionAdvancedPushItem extends BasePromotionItem {

    private final TcImageLoader imageLoader;
    private PersonalizedPromotionsAdapter.OnClickListener delegate;
    private AdvancedPushPromotionModel model;
    private String backgroundHref;

    private TapesGravityInterface tapesGravity;

    private AdvancedPushPromotionModel.TapeModel tape1;
    private AdvancedPushPromotionModel.TapeModel tape2;

    private Spannable header1;
    private Spannable header2;

    private boolean tapesVisible;

    private String conceptLogo;
    private boolean conceptLogoVisibility;
    private ConceptLogoType conceptLogoType;
    private Context context;

    public PersonalizedPromotionAdvancedPushItem(AdvancedPushPromotionModel model, TcImageLoader imageLoader, PersonalizedPromotionsAdapter.OnClickListener delegate, Context context) {
        this.imageLoader = imageLoader;
        this.delegate = delegate;
        this.model = model;
        this.context = context;

        // Null when the model has no background image.
        this.backgroundHref = model.getBackgroundImage() != null ? model.getBackgroundImage().getHref() : null;

        this.conceptLogo = model.getConceptLogoImage() != null ? model.getConceptLogoImage().getHref() : null;
        // The flag records only whether a logo image object exists, not whether its href is set.
        this.conceptLogoVisibility = model.getConceptLogoImage() != null;
        this.conceptLogoType = ConceptLogoType.fromString(model.getConceptLogoType());

        // This also sets tapesGravity, which getConceptLogoVisibility and getTapesPadding call
        // without a null check.
        initTapes(model.getTapes());

        // Each header that is present goes through ratingSpannableString with the mango colour. An
        // absent header stays null, which makes its visibility getter return GONE.
        this.header1 = model.getFirstHeader() != null ? SpannableUtil.ratingSpannableString(context, R.color.tc_djuret_color_mango, model.getFirstHeader()) : null;
        this.header2 = model.getSecondHeader() != null ? SpannableUtil.ratingSpannableString(context, R.color.tc_djuret_color_mango, model.getSecondHeader()) : null;
    }


    /**
     * The gravity comes from the factory even when the tapes model is null. tapesVisible follows
     * only whether the tapes model exists, so a model with two empty tapes still counts as
     * visible, while each tape's own visibility also checks its text.
     */
    private void initTapes(AdvancedPushPromotionModel.TapesModel tapesModel) {
        tapesGravity = TapesGravityFactory.getTapesGravity(tapesModel);
        if (tapesModel != null) {
            tapesVisible = true;
            tape1 = tapesModel.getTape1();
            tape2 = tapesModel.getTape2();
        } else {
            tapesVisible = false;
        }
    }

    @Override
    public PersonalizedPromotionsAdapter.PromotionViewType getType() {
        return PersonalizedPromotionsAdapter.PromotionViewType.ADVANCED_PUSH_TYPE;
    }

    public TcImageLoader getImageLoader() {
        return this.imageLoader;
    }

    public String getBackgroundHref() {
        return backgroundHref;
    }

    public TapesGravityInterface getTapesGravity() {
        return tapesGravity;
    }

    public String getConceptLogo() {
        return conceptLogo;
    }

    /**
     * GONE when there is no logo image. With LEFT gravity the logo shares space with the tapes, so
     * it hides when either tape has text. For example, LEFT gravity and tape1 text "New" gives
     * GONE. Any other gravity shows the logo.
     */
    public int getConceptLogoVisibility() {
        if (!conceptLogoVisibility) {
            return View.GONE;
        }
        if (tapesGravity.getGravity() == Gravity.LEFT) {
            return isTape1Visible() || isTape2Visible() ? View.GONE : View.VISIBLE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * ROUND, SMARTLINE and UNDEFINED logos get the concept logo margin in pixels. Other types,
     * such as RECTANGULAR, get 0.
     */
    public int getConceptLogoPadding() {
        if (conceptLogoType == ConceptLogoType.ROUND
                || conceptLogoType == ConceptLogoType.SMARTLINE
                || conceptLogoType == ConceptLogoType.UNDEFINED) {
            return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_margins);
        }
        return 0;
    }

    /**
     * The default branch gives UNDEFINED and any other unlisted type the smartline height.
     */
    public int getConceptLogoHeight() {
        switch (conceptLogoType) {
            case ROUND:
                return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_round_height);

            case RECTANGULAR:
                return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_rectangular_height);

            case SMARTLINE:
            default:
                return context.getResources().getDimensionPixelOffset(R.dimen.tc_personalized_promotion_concept_logo_smartline_height);
        }
    }

    /**
     * Returns a View visibility int, not a boolean, despite its name.
     */
    public int isTapesVisible() {
        return this.tapesVisible ? View.VISIBLE : View.GONE;
    }

    /**
     * Medium margin in pixels when the gravity asks for top padding, otherwise 0.
     */
    public int getTapesPadding() {
        if (tapesGravity.isPaddingTop()) {
            return context.getResources().getDimensionPixelOffset(R.dimen.tc_margin_medium);
        }
        return 0;
    }

    /**
     * A tape counts as shown only when it exists and its text is non-empty.
     */
    private boolean isTape1Visible() {
        return tape1 != null && !TextUtils.isEmpty(tape1.getText());
    }

    private boolean isTape2Visible() {
        return tape2 != null && !TextUtils.isEmpty(tape2.getText());
    }

    public int getTape1Visibility() {
        return isTape1Visible() ? View.VISIBLE : View.GONE;
    }

    public int getTape2Visibility() {
        return isTape2Visible() ? View.VISIBLE : View.GONE;
    }

    /**
     * Tape 1 defaults to black text on white and tape 2 to white text on black. The default is
     * used when the tape is missing, and the same colour is passed as the fallback to
     * parseColorSafe.
     */
    @ColorInt
    public int getTape1TextColor() {
        return tape1 != null ? ColorUtil.parseColorSafe(tape1.getTextColor(), Color.BLACK) : Color.BLACK;
    }

    @ColorInt
    public int getTape2TextColor() {
        return tape2 != null ? ColorUtil.parseColorSafe(tape2.getTextColor(), Color.WHITE) : Color.WHITE;
    }

    @ColorInt
    public int getTape1BackgroundColor() {
        return tape1 != null ? ColorUtil.parseColorSafe(tape1.getBackgroundColor(), Color.WHITE) : Color.WHITE;
    }

    @ColorInt
    public int getTape2BackgroundColor() {
        return tape2 != null ? ColorUtil.parseColorSafe(tape2.getBackgroundColor(), Color.BLACK) : Color.BLACK;
    }

    public String getTape1Text() {
        return tape1 != null ? tape1.getText() : null;
    }

    public String getTape2Text() {
        return tape2 != null ? tape2.getText() : null;
    }

    public Spannable getHeader1Text() {
        return header1;
    }

    public Spannable getHeader2Text() {
        return header2;
    }

    public int getHeader1Visibility() {
        return header1 != null ? View.VISIBLE : View.GONE;
    }

    public int getHeader2Visibility() {
        return header2 != null ? View.VISIBLE : View.GONE;
    }

    /**
     * Does nothing without a delegate, a model or a URL.
     */
    public void onElementClicked(View v) {
        if (delegate == null || model == null || model.getUrl() == null) {
            return;
        }
        delegate.onPromotionClick(model.getAnalytics(), model.getUrl(), getItemPosition());
    }
}
