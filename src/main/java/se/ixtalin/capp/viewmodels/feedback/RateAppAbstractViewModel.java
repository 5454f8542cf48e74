/*
 * Holds the texts and three button callbacks for a rate-app dialog, and leaves each concrete
 * dialog to supply its own strings and its indication. The constructor stores the localizations
 * and up to three listeners. Each onXButtonPressed passes this view model to the matching
 * listener, so one listener type serves every dialog and can call getDialogIndication to learn
 * which dialog it came from.
 */
package se.ixtalin.capp.viewmodels.feedback;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

public abstract class RateAppAbstractViewModel extends LocalizationViewModel {

    /**
     * These are the three indication values. RateAppController.notNow treats NEUTRAL as the first
     * dialog and tells POSITIVE apart from NEGATIVE for the other dialogs.
     */
    public static final int NEGATIVE = -1;
    public static final int NEUTRAL = 0;
    public static final int POSITIVE = 1;

    public interface OnClickListener {

        void onButtonPressed(RateAppAbstractViewModel vm);
    }

    @IntDef({NEGATIVE, NEUTRAL, POSITIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RateAppDialogIndication {
    }

    private RateAppAbstractViewModel.OnClickListener first;
    private RateAppAbstractViewModel.OnClickListener second;
    private RateAppAbstractViewModel.OnClickListener third;

    /**
     * Any listener may be null, and the matching button press then does nothing.
     */
    public RateAppAbstractViewModel(Resources resources,
                                    List<Localization> localizations,
                                    @Nullable RateAppAbstractViewModel.OnClickListener first,
                                    @Nullable RateAppAbstractViewModel.OnClickListener second,
                                    @Nullable RateAppAbstractViewModel.OnClickListener third) {
        super(resources);
        setLocalizations(localizations);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each text getter returns null here, and each of the three dialog subclasses overrides all
     * five of them.
     */
    public String getTitle() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getFirstButtonText() {
        return null;
    }

    public String getSecondButtonText() {
        return null;
    }

    public String getThirdButtonText() {
        return null;
    }

    public void onFirstButtonPressed(View view) {
        if (first != null) {
            first.onButtonPressed(this);
        }
    }

    public void onSecondButtonPressed(View view) {
        if (second != null) {
            second.onButtonPressed(this);
        }
    }

    public void onThirdButtonPressed(View view) {
        if (third != null) {
            third.onButtonPressed(this);
        }
    }

    @RateAppDialogIndication
    public abstract int getDialogIndication();

}
