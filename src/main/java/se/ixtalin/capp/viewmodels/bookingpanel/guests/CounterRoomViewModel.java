/*
 * Holds the state of a plus/minus counter row for guests and exposes it to data binding. Each
 * button can be blocked by an optional error set through setButtonsErrors. A click on a blocked
 * button passes that error to the listener and leaves the count unchanged, and the button tint
 * shows the disabled color. The count itself is limited only through these errors. Every count
 * change is reported to the listener before the bound count text is refreshed.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.guests;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;

public class CounterRoomViewModel extends BaseObservable {
    /**
     * Protected so the subclass can read the new value right after calling the base click
     * handlers.
     */
    protected int actualCount;
    protected String title;
    protected String valueTitle;

    @ColorRes
    private int tintColorActive = R.color.tc_djuret_color_pesca;

    @ColorRes
    private int tintColorDisabled = R.color.tc_djuret_color_black_l4;

    private CounterInterface listener;

    /**
     * Null means the button is enabled; a non-null value blocks the click and is passed to the
     * listener.
     */
    protected @Nullable
    GuestFilterErrorProvider.Error errorPlusButton;
    protected @Nullable
    GuestFilterErrorProvider.Error errorMinusButton;

    public CounterRoomViewModel(@NonNull String groupName, String valueTitle,  int actualCount, CounterInterface listener) {
        this.actualCount = actualCount;
        this.title = groupName;
        this.valueTitle = valueTitle;
        // May be null, as in the subclass, so every listener call is guarded.
        this.listener = listener;
    }

    public CounterRoomViewModel(@NonNull String groupName, int actualCount, CounterInterface listener) {
        this(groupName, null, actualCount, listener);
    }

    public String getTitle() {
        return title;
    }


    @Nullable
    public String getValueTitle() {
        return valueTitle;
    }

    /**
     * The two-argument constructor passes a null value title, so those rows always hide it.
     */
    public int getValueTitleVisibility() {
        return getValueTitle() == null ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getActualCount() {
        // The string form is for binding; getActualCountValue gives the raw number.
        return Integer.toString(actualCount);
    }

    public int getActualCountValue() {
        return actualCount;
    }

    public void onPlusClicked() {
        // With no error and a count of 2, a click makes it 3, calls onCountChanged(3), then
        // refreshes the bound text.
        if (errorPlusButton != null) {
            if (listener != null) {
                listener.showError(errorPlusButton);
            }
            return;
        }

        ++actualCount;

        if (listener != null) {
            listener.onCountChanged(actualCount);
        }
        notifyPropertyChanged(BR.actualCount);
    }

    public void onMinusClicked() {
        if (errorMinusButton != null) {
            if (listener != null) {
                listener.showError(errorMinusButton);
            }
            return;
        }

        --actualCount;

        if (listener != null) {
            listener.onCountChanged(actualCount);
        }
        notifyPropertyChanged(BR.actualCount);
    }

    @Bindable
    @ColorRes
    public int getPlusTintColor() {
        return errorPlusButton == null ? tintColorActive : tintColorDisabled;
    }

    @Bindable
    @ColorRes
    public int getMinusTintColor() {
        return errorMinusButton == null ? tintColorActive : tintColorDisabled;
    }

    /**
     * Replaces both errors at once, and null clears one; the new errors affect the tints
     * immediately and the clicks from the next click on.
     */
    public void setButtonsErrors(GuestFilterErrorProvider.Error errorPlusButton, GuestFilterErrorProvider.Error errorMinusButton) {
        this.errorPlusButton = errorPlusButton;
        this.errorMinusButton = errorMinusButton;

        notifyPropertyChanged(BR.plusTintColor);
        notifyPropertyChanged(BR.minusTintColor);
    }

    interface CounterInterface {
        void onCountChanged(int actualCount);

        void showError(GuestFilterErrorProvider.Error error);
    }
}
