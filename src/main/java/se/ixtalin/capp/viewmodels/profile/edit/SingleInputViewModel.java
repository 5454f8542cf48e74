/*
 * Common contract for one input in the form: focus callbacks, a bindable enabled flag,
 * focusability, content description and optional padding. It also carries observers for validation
 * results and change events, and disposal.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import se.ixtalin.capp.helpers.observer.Disposable;
import se.ixtalin.capp.helpers.observer.SingleInputChangeObservable;
import se.ixtalin.capp.helpers.observer.SingleInputValidationObservable;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.models.ui.profile.MutableData;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.ValidatedInputField;

public interface SingleInputViewModel extends DisplayableItem, Observable, SingleInputValidationObservable<ValidatedInputField>,
        SingleInputChangeObservable<MutableData<? extends SingleInputFieldData>>, Disposable {

    /**
     * TextInputViewModelImpl.getHint appends this to the hint of required fields.
     */
    String REQUIRED_INDICATOR = "*";

    void onFocusGained();

    void onFocusLost();

    @Bindable
    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isFocusable();

    @StringRes
    int getContentDescription();

    @Nullable
    Rect getPadding();

    void setPadding(Rect padding);
}
