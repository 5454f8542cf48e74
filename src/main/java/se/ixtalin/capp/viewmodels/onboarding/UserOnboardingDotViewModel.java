/*
 * Data-binding state for one onboarding page indicator dot, mapping its selected flag to one of
 * two circle drawables.
 */
package se.ixtalin.capp.viewmodels.onboarding;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;

public class UserOnboardingDotViewModel extends BaseObservable {

    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Only dotResource is bindable, and it is derived from selected, so changing the flag must
        // notify that id.
        notifyPropertyChanged(BR.dotResource);
    }

    @Bindable
    @DrawableRes
    public int getDotResource() {
        return selected ? R.drawable.tc_shape_circle_onboarding_selected : R.drawable.tc_shape_circle_onboarding;
    }
}
