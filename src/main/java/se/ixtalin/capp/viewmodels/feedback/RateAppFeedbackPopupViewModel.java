/*
 * Feedback variant of the rate-app dialog. It supplies a localized title, body text and three
 * button labels, and it reports the NEGATIVE indication, which RateAppController.notNow logs as a
 * not-now with its positive flag set to false. Button presses go to the first, second and third
 * listeners passed to the constructor, in the same order as the three label getters.
 */
package se.ixtalin.capp.viewmodels.feedback;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.R;

public class RateAppFeedbackPopupViewModel extends RateAppAbstractViewModel {

    public RateAppFeedbackPopupViewModel(Resources resources, List<Localization> localizations,
                                         @Nullable RateAppAbstractViewModel.OnClickListener first,
                                         @Nullable RateAppAbstractViewModel.OnClickListener second,
                                         @Nullable RateAppAbstractViewModel.OnClickListener third) {
        super(resources, localizations, first, second, third);
    }

    @Override
    public String getTitle() {
        return getString(R.string.tc_localized_rate_application_alert_feedback_title);
    }

    @Override
    public String getText() {
        return getString(R.string.tc_localized_rate_application_alert_feedback_text);
    }

    @Override
    public String getFirstButtonText() {
        return getString(R.string.tc_localized_rate_application_alert_feedback_button_feedback);
    }

    @Override
    public String getSecondButtonText() {
        return getString(R.string.tc_localized_rate_application_alert_feedback_button_remind);
    }

    @Override
    public String getThirdButtonText() {
        return getString(R.string.tc_localized_rate_application_alert_feedback_button_dont_ask);
    }

    @Override
    public int getDialogIndication() {
        return NEGATIVE;
    }

}
