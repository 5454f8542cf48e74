/*
 * Wraps a material text input layout around a TcEditText inflated from a layout resource. Most XML
 * attributes and setters are forwarded to that inner edit text instead of the layout itself. The
 * constructor reads content description, IME options, next-focus-down, input type and hint from
 * XML, with defaults of IME_ACTION_NEXT, -1 and TYPE_CLASS_TEXT where the attribute is absent.
 * Text, focus and editor-action helpers also move the cursor to the end of the text or replace
 * listeners, as each method describes.
 */
package se.ixtalin.capp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.graphics.DrawableClickListener;

public class TcTextInputLayout extends TextInputLayout {
    @NonNull
    private TcEditText editText;

    public TcTextInputLayout(Context context) {
        this(context, null);
    }

    public TcTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TcTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with attachToRoot true adds the edit text to this layout. It has to happen
        // before findViewById can locate the edit text by its id.
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_textinputlayout, this, true);
        editText = (TcEditText)findViewById(R.id.tc_edit_text);

        if(attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.TcTextInputLayout, 0,
                    defStyle);
            editText.setContentDescription(attributes.getString(R.styleable.TcTextInputLayout_android_contentDescription));
            editText.setImeOptions(attributes.getInt(R.styleable.TcTextInputLayout_android_imeOptions, EditorInfo.IME_ACTION_NEXT));
            // A missing nextFocusDown attribute yields -1, which View treats as no explicit next
            // focus target.
            editText.setNextFocusDownId(attributes.getResourceId(R.styleable.TcTextInputLayout_android_nextFocusDown, -1));
            editText.setInputType(attributes.getInt(R.styleable.TcTextInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT));
            editText.setHint(attributes.getString(R.styleable.TcTextInputLayout_android_hint));
            // Recycling is required after reading the typed array. No attribute may be read from
            // it afterwards.
            attributes.recycle();
        }
    }

    public void setPasswordToggleVisible(boolean visible) {
        setPasswordVisibilityToggleEnabled(visible);
    }

    /**
     * Overload taking a string resource, applied to the inner edit text. A resource id of 0 is
     * treated as "none" and leaves the current description unchanged.
     */
    public void setContentDescription(@StringRes int stringResourceId) {
        if(stringResourceId == 0) {
            return;
        }
        editText.setContentDescription(getResources().getString(stringResourceId));
    }

    public void setPasswordToggleTint(int colorResource) {
        // A color resource of 0 is ignored. Otherwise the color is resolved once and used as a
        // single-color tint for every state of the password toggle.
        if(colorResource == 0) {
            return;
        }
        setPasswordVisibilityToggleTintList(ColorStateList.valueOf(getResources().getColor(colorResource)));
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    public void setDrawablePadding(int drawablePadding) {
        // Keeps the left, top and bottom padding and replaces only the right padding with the
        // given value, which spaces text from a trailing drawable.
        int paddingLeft = editText.getPaddingLeft();
        int paddingTop = editText.getPaddingTop();
        int paddingBottom = editText.getPaddingBottom();

        editText.setPadding(paddingLeft, paddingTop, drawablePadding, paddingBottom);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setDrawableClickListener(DrawableClickListener drawableClickListener) {
        editText.setDrawableClickListener(drawableClickListener);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Places the cursor after the last character. Null or empty text skips this, because
        // TextUtils.isEmpty returns true for both.
        if(!TextUtils.isEmpty(text)) {
            editText.setSelection(text.length());
        }
    }

    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner edit text changes; the layout's own enabled state stays as it was.
        // TextInputLayout's constructor (material 1.3.0) calls this before the edit text exists.
        if (editText != null) {
            editText.setEnabled(enabled);
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        // The layout and the inner edit text both change, and the edit text also changes in touch
        // mode, so focus by touch and by keyboard stay consistent.
        super.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
        editText.setFocusable(focusable);
    }

    public void setOnFocusChangedListener(final OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener((View view, boolean hasFocus) -> {
                if(hasFocus) {
                    // Gaining focus moves the cursor to the end before the caller's listener runs.
                    // The caller's listener is invoked unconditionally, so passing null causes a
                    // NullPointerException on the next focus change.
                    editText.setSelection(editText.getText().length());
                }
                onFocusChangeListener.onFocusChange(view,hasFocus);
            }
        );
    }

    public void setOnTextChangedListener(TextViewBindingAdapter.OnTextChanged onTextChanged) {
        editText.setOnTextChangedListener(onTextChanged);
    }

    public void setEditTextOnClickListener(@Nullable OnClickListener onClickListener) {
        editText.setOnClickListener(onClickListener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        // Previous editor action listeners are removed first, so each call replaces rather than
        // adds. Passing null just clears them.
        editText.removeAllOnEditorActionListeners();;

        if (onEditorActionListener != null) {
            editText.addOnEditorActionListener(onEditorActionListener);
        }
    }
}
