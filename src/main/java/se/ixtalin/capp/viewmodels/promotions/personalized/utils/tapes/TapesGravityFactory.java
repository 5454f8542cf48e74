/*
 * Chooses a tape layout from the tapes model's position text; "left" and "right" get their own
 * layouts, and a null model, null position, "center" or any other text gets the centered one.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized.utils.tapes;

import se.ixtalin.data.api.entity.response.promotions.AdvancedPushPromotionModel;

public class TapesGravityFactory {
    public static TapesGravityInterface getTapesGravity(AdvancedPushPromotionModel.TapesModel tapesModel) {
        if (tapesModel == null || tapesModel.getPosition() == null) {
            return new TapesGravityCenter();
        }

        // String switch matching is exact and case-sensitive, so "Left" takes the default branch.
        switch (tapesModel.getPosition()) {
            case "center":
                return new TapesGravityCenter();
            case "left":
                return new TapesGravityLeft();
            case "right":
                return new TapesGravityRight();
            default:
                return new TapesGravityCenter();
        }
    }

}
