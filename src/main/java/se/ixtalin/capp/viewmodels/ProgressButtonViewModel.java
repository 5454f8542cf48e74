/*
 * Data-binding state for a button that swaps its label while work is running. defText keeps the
 * normal label and progressText the in-progress label. updateText picks between them and notifies
 * binding only when the shown text actually changes. Entering progress disables the button, and
 * clicks go to the optional listener.
 */
package se.ixtalin.capp.viewmodels;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import se.ixtalin.capp.BR;

public class ProgressButtonViewModel extends BaseObservable {

    private String text;
    private String defText;
    private String progressText;
    private boolean isProgress;
    private OnClickListener listener;
    private boolean isEnabled;
    private String btnContentDescription;

    public interface OnClickListener {
        void onButtonClick(View view);
    }

    /**
     * The shown text and the normal label start equal, and the button starts enabled.
     */
    public ProgressButtonViewModel(String text, String progressText, String btnContentDescription, OnClickListener questionsBtnListener) {
        this.text = text;
        this.defText = text;
        this.progressText = progressText;
        this.btnContentDescription = btnContentDescription;
        this.listener = questionsBtnListener;
        this.isEnabled = true;
    }

    public ProgressButtonViewModel(String text, OnClickListener questionsBtnListener) {
        // With no progress text, the label stays the same when progress changes.
        this(text, null, null, questionsBtnListener);
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    @Bindable
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * This replaces only the normal label, so while progress shows a progress text, the visible
     * text keeps that text until progress ends.
     */
    public void setText(String text) {
        this.defText = text;
        updateText();
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setProgress(boolean progress) {
        this.isProgress = progress;
        // Leaving progress always re-enables the button, even if setEnabled(false) was called
        // before.
        setEnabled(!isProgress);
        notifyPropertyChanged(BR.progress);
        updateText();
    }

    private void updateText() {
        // With defText "Send" and progressText "Sending", progress true shows "Sending" and false
        // shows "Send". With a null progressText, it shows "Send" either way.
        String newText = progressText == null ? defText : isProgress ? progressText : defText;
        // TextUtils.equals treats two nulls as equal, so a null label does not cause extra
        // notifications.
        if (!TextUtils.equals(newText, text)) {
            text = newText;
            notifyPropertyChanged(BR.text);
        }
    }

    @Bindable
    public String getBtnContentDescription() {
        return btnContentDescription;
    }

    public void setBtnContentDescription(String btnContentDescription) {
        this.btnContentDescription = btnContentDescription;
        notifyPropertyChanged(BR.btnContentDescription);
    }

    @Bindable
    public boolean getProgress() {
        return isProgress;
    }

    public void onClick(View view) {
        if (listener != null) {
            listener.onButtonClick(view);
        }
    }
}
