/*
 * Wraps an inflated label and progress indicator into a button that can switch into a loading
 * mode. Both children are looked up in onFinishInflate, so the text and loading methods need the
 * view to have been inflated from XML first. saveState and restoreState snapshot the text and
 * loading flag and apply them again.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.ixtalin.capp.R;

public class TcButton extends FrameLayout {

    private TextView mText;
    private ProgressBar mProgressIndicator;

    private boolean mLoading;

    private boolean mSaveLoading;
    private String mSaveText;

    public TcButton(Context context) {
        super(context);
    }

    public TcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TcButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mText = findViewById(R.id.text);
        mProgressIndicator = findViewById(R.id.progress_indicator);
    }

    public String getText() {
        return mText.getText() != null ? mText.getText().toString() : null;
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public boolean isLoading() {
        return mLoading;
    }
    /**
     * Loading shows the indicator and disables this container, and turning it off hides the
     * indicator and enables the container again.
     */
    public void setLoading(boolean loading) {
        mLoading = loading;
        setProgressIndicatorVisible(mLoading);
        isButtonEnabled(!mLoading);
    }

    private void setProgressIndicatorVisible(boolean visible) {
        mProgressIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void isButtonEnabled(boolean isButtonEnabled) {
        setEnabled(isButtonEnabled);
    }

    public void saveState() {
        mSaveLoading = this.isLoading();
        mSaveText = this.getText();
    }

    /**
     * Text is restored before loading, and with no earlier saveState this applies null text and
     * turns loading off.
     */
    public void restoreState() {
        this.setText(mSaveText);
        this.setLoading(mSaveLoading);
    }

}
