/*
 * Initial variant of the rate-app dialog. It supplies a localized title, body text and three
 * button labels, and it reports the NEUTRAL indication, which RateAppController.notNow logs with
 * its separate first-dialog event. Button presses go to the first, second and third listeners
 * passed to the constructor, matching the order of the label getters.
 */
package se.ixtalin.capp.viewmodels.feedback;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.R;

public class RateAppInitialPopupViewModel extends RateAppAbstractViewModel {

    public RateAppInitialPopupViewModel(Resources resources, List<Localization> localizations,
                                        @Nullable RateAppAbstractViewModel.OnClickListener first,
                                        @Nullable RateAppAbstractViewModel.OnClickListener second,
                                        @Nullable RateAppAbstractViewModel.OnClickListener third) {
        super(resources, localizations, first, second, third);
    }

    @Override
    public String getTitle() {
        return getString(R.string.tc_localized_rate_application_alert_initial_title);
    }

    @Override
    public String getText() {
        return getString(R.string.tc_localized_rate_application_alert_initial_text);
    }

    @Override
    public String getFirstButtonText() {
        return getString(R.string.tc_localized_rate_application_alert_initial_button_yes);
    }

    @Override
    public String getSecondButtonText() {
        return getString(R.string.tc_localized_rate_application_alert_initial_button_no);
    }

    @Override
    public String getThirdButtonText() {
        return getString(R.string.tc_localized_rate_application_alert_initial_button_not_now);
    }

    @Override
    public int getDialogIndication() {
        return NEUTRAL;
    }

}
