/*
 * Password variant of the text input view model, with masked text input and a visible password
 * toggle whose tint follows focus. The base class's right-hand drawable is turned off. Focus
 * handlers run the base focus logic first, then swap the tint and notify the binding.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.text.InputType;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.graphics.DrawableClickListener;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;

public class PasswordInputViewModelImpl extends TextInputViewModelImpl {

    /**
     * Visible by default; the setter notifies BR.passwordToggleVisible so the bound view shows or
     * hides the toggle.
     */
    private boolean isPasswordToggleVisible = true;

    @ColorRes
    private int passwordToggleTint = R.color.tc_djuret_color_black_l3;

    public PasswordInputViewModelImpl(@NonNull final TextInputFieldData fieldData) {
        super(fieldData);
    }

    @Override
    public boolean isPasswordToggleVisible() {
        return isPasswordToggleVisible;
    }

    @Override
    public void setPasswordToggleVisible(final boolean passwordToggleVisible) {

        this.isPasswordToggleVisible = passwordToggleVisible;

        notifyPropertyChanged(BR.passwordToggleVisible);
    }

    @Override
    public void onFocusGained() {
        super.onFocusGained();

        this.passwordToggleTint = R.color.tc_djuret_color_pesca;
        notifyPropertyChanged(BR.passwordToggleTint);
    }

    @Override
    public void onFocusLost() {
        super.onFocusLost();

        this.passwordToggleTint = R.color.tc_djuret_color_black_l3;
        notifyPropertyChanged(BR.passwordToggleTint);
    }

    @Override
    public int getPasswordToggleTint() {
        return this.passwordToggleTint;
    }

    @Bindable
    @Override
    public DrawableClickListener getDrawableClickListener() {
        // drawables will handled separately for password
        return null;
    }

    @Override
    public int getDrawablePadding() {
        // drawables will handled separately for password
        return 0;
    }

    // drawables will handled separately for password
    @DrawableRes
    @Override
    public int getDrawableRight() {
        return 0;
    }

    @Override
    public int getInputType() {
        // Text class plus the password variation, so typed characters are masked.
        return InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
    }

    @DrawableRes
    @Override
    public int getPasswordToggleDrawable() {
        // Same resource in every state; only the tint changes with focus.
        return R.drawable.tc_selector_password_toggle;
    }
}
