/*
 * A read-only list row for a section heading that passes the model's heading text and size
 * straight to the layout. The constructor requires a non-null model.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import androidx.annotation.NonNull;

import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.data.api.entity.response.promotions.SectionHeaderPromotionModel;

public class PersonalizedPromotionSectionHeader extends BasePromotionItem {

    private final SectionHeaderPromotionModel model;

    public PersonalizedPromotionSectionHeader(@NonNull SectionHeaderPromotionModel model) {
        this.model = model;
    }

    @Override
    public PersonalizedPromotionsAdapter.PromotionViewType getType() {
        return PersonalizedPromotionsAdapter.PromotionViewType.SECTION_HEADER;
    }

    public String getHeader() {
        return model.getHeading();
    }

    /**
     * Returns a boxed Integer, passed through unchanged from the model.
     */
    public Integer getTextSize() {
        return model.getSize();
    }
}
