/*
 * Callbacks for a personalized promotion: localization can arrive alone, the promotion result
 * arrives with localization again and may be null, and failures carry a non-null exception.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.response.promotions.PersonalizedPromotionResponse;

public interface PersonalizedPromotionInteractor extends Interactor {
    interface Callback {
        void onLocalizationLoadCompleted(LocalizationsModel localizationsModel);
        void onPersonalizedPromotionLoadCompleted(LocalizationsModel localizationsModel, @Nullable PersonalizedPromotionResponse model);

        void onFail(@NonNull Exception ex);
    }
}
