/*
 * Text field view model built on a TextInputFieldData that it reads and writes directly. Text
 * changes are stored and validated at once. Validation sets the state and helper message (rule
 * failure detail, the field's info message, or none) and notifies the bound view. It then emits a
 * ValidatedInputField whose wasChanged flag compares the field value with the value at
 * construction. Focus decides the right-hand icon: a clear-text icon while focused, and a
 * checkmark for valid non-empty text after focus leaves. Losing focus validates only if nothing
 * was validated since focus was gained.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import java.util.Locale;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.graphics.AbstractDrawableClickListener;
import se.ixtalin.capp.graphics.DrawableClickListener;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.models.ui.profile.ValidatedInputField;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.util.validation.Validator;
import se.ixtalin.capp.util.validation.model.ValidationResult;
import se.ixtalin.capp.util.validation.model.ValidationRule;

public class TextInputViewModelImpl extends
        BaseSingleInputViewModel<CharSequence> implements TextInputViewModel {
  /**
   * Anonymous Validator subclass with no overrides; it checks the text against the field's rules
   * in performValidation.
   */
  private final Validator<CharSequence, ValidationRule<CharSequence>> validator = new Validator<CharSequence, ValidationRule<CharSequence>>() {
  };
  /**
   * Package-visible so subclasses such as EmailInputViewModelImpl can write the field data
   * directly.
   */
  final TextInputFieldData inputFieldData;
  private TextView.OnEditorActionListener onEditorActionListener;
  private String helperMessage;
  private TextInputState state;
  private int imeOptions;
  private TextInputFieldDrawable drawableRight;
  /**
   * The two-argument constructor sets this after the constructor's first resolveRightDrawable, so
   * it takes effect from the next focus change or setError.
   */
  private boolean isCheckmarkEnabled = true;
  private boolean isFocusGained;
  /**
   * True once validate has run since focus was last gained; lets onFocusLost skip a second
   * validation.
   */
  private boolean wasValidated = false;

  /**
   * One-shot: when set, the next onTextChanged is dropped without storing or validating, and the
   * flag clears.
   */
  private boolean ignoreFirstValueEmit = false;

  protected enum TextInputFieldDrawable {

    EMPTY(0),
    REMOVE(R.drawable.tc_ic_remove),
    CHECK(R.drawable.tc_ic_check);

    @DrawableRes
    private final int value;

    TextInputFieldDrawable(@DrawableRes final int value) {
      this.value = value;
    }

    public int getDrawable() {
      return value;
    }
  }

  private final DrawableClickListener clearTextClickListener = new AbstractDrawableClickListener() {

    @Override
    public void onRightDrawableClick() {
      // Acts only while the clear icon is shown; it empties the text and notifies the view but
      // does not validate here.
      if (drawableRight != TextInputFieldDrawable.REMOVE) {
        return;
      }

      inputFieldData.setText("");
      notifyPropertyChanged(BR.text);
    }
  };

  public TextInputViewModelImpl(@NonNull final TextInputFieldData fieldData) {
    // The field value at construction becomes the original value that emitChanges compares with.
    super(Util.copyString(fieldData.getValue()));
    this.inputFieldData = fieldData;
    initState(fieldData);
    resolveRightDrawable();
  }

  public TextInputViewModelImpl(@NonNull final TextInputFieldData fieldData, boolean isCheckmarkEnabled) {
    this(fieldData);
    this.isCheckmarkEnabled = isCheckmarkEnabled;
  }

  private void initState(@NonNull final TextInputFieldData fieldData) {
    if (TextUtils.isEmpty(fieldData.getInfoMessage())) {
      this.helperMessage = null;
      this.state = TextInputState.NORMAL;

    } else {
      this.helperMessage = fieldData.getInfoMessage();
      this.state = TextInputState.INFO;
    }
  }

  @Override
  public void setHint(String hint) {
    inputFieldData.setHint(hint);
    notifyPropertyChanged(BR.hint);
  }

  @Override
  @Bindable
  public String getHint() {
    // E.g. hint "Email" on a required field becomes "EMAIL*"; upper-casing uses the default
    // locale.
    if (inputFieldData.getHint() == null) {
      return null;
    }

    return inputFieldData.isRequired() ?
        inputFieldData.getHint().toUpperCase(Locale.getDefault()) + REQUIRED_INDICATOR
        : inputFieldData.getHint().toUpperCase(Locale.getDefault());
  }

  @Override
  public String getHelperMessage() {
    return helperMessage;
  }

  @Override
  public Typeface getHintTypeface() {
    return Typeface.DEFAULT;
  }

  @Override
  public int getInputType() {
    // Chosen by field type: email keyboard for email, phone keypad for zip code, the
    // visible-password variation for DISABLE_AUTOCORRECT, otherwise text with sentence capitals.
    switch (inputFieldData.getType()) {
      case SingleInputFieldData.EMAIL_FIELD_TYPE:
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
      case SingleInputFieldData.ZIP_CODE_FIELD_TYPE:
        return InputType.TYPE_CLASS_PHONE;
      case SingleInputFieldData.DISABLE_AUTOCORRECT_FIELD_TYPE:
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
      default:
        return InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT;
    }
  }

  @Override
  public CharSequence getText() {
    return inputFieldData.getText();
  }

  @Override
  public void setText(final String text) {
    // Stores and notifies without validating, unlike onTextChanged.
    inputFieldData.setText(text);
    notifyPropertyChanged(BR.text);
  }

  @Override
  public int getHelperMessageStyle() {
    return this.state.getHelperMessageStyle();
  }

  @Override
  public boolean isEnabled() {
    return inputFieldData.isEnabled();
  }

  @Override
  public void setEnabled(final boolean isEnabled) {
    inputFieldData.setEnabled(isEnabled);
    notifyPropertyChanged(BR.enabled);
  }

  @Override
  public boolean isFocusable() {
    return isEnabled();
  }

  @Override
  public void onFocusGained() {
    // Clearing wasValidated makes the next focus loss validate unless a text change validates
    // first.
    this.isFocusGained = true;
    this.wasValidated = false;
    resolveRightDrawable();
    invalidateRightDrawable();
  }

  @CallSuper
  @Override
  public void onFocusLost() {
    this.isFocusGained = false;

    // So a field is validated once per focus even if untouched, and not again if a text change
    // already did it.
    final boolean isValidationAlreadyPerformed = wasValidated;
    if (!isValidationAlreadyPerformed) {
      validate();
    }

    // With focus gone, the icon becomes a checkmark for enabled NORMAL non-empty text, else
    // nothing; e.g. valid text with an info message is INFO and shows no checkmark.
    resolveRightDrawable();
    invalidateRightDrawable();
  }

  @Override
  public void onTextChanged(final CharSequence text) {
    if (this.ignoreFirstValueEmit) {
      this.ignoreFirstValueEmit = false;
      return;
    }
    // Every accepted text change is validated at once, emitting one result to observers per
    // change.
    inputFieldData.setText(text);
    validate();
  }

  @Override
  public TextView.OnEditorActionListener getOnEditorActionListener() {
    return this.onEditorActionListener;
  }

  @Override
  public void setOnEditorActionListener(final TextView.OnEditorActionListener onEditorActionListener) {
    this.onEditorActionListener = onEditorActionListener;
    notifyPropertyChanged(BR.onEditorActionListener);
  }

  @Override
  public ValidationResult validate() {
    // State and message are set before the notifications so the view reads the new values; the
    // drawable choice itself is not recomputed here.
    final ValidationResult validationResult = performValidation();
    invalidateHelperMessage();
    invalidateRightDrawable();

    wasValidated = true;

    emitChanges(validationResult.isSuccessful());
    return validationResult;
  }

  @Override
  public boolean wasValidated() {
    return this.wasValidated;
  }

  @Override
  public void setImeOptions(final int imeOptions) {
    this.imeOptions = imeOptions;
    notifyPropertyChanged(BR.imeOptions);
  }

  @Override
  @DrawableRes
  public int getDrawableRight() {
    return this.drawableRight.getDrawable();
  }

  @Override
  public int getImeOptions() {
    return imeOptions;
  }

  @Override
  public TextInputState getState() {
    return this.state;
  }

  @Override
  public DrawableClickListener getDrawableClickListener() {

    // A click listener exists only while the clear icon is shown.
    if (this.drawableRight == TextInputFieldDrawable.REMOVE) {
      return this.clearTextClickListener;
    }

    return null;
  }

  @Override
  public int getSpanSize(int columnCount) {
    if (inputFieldData.getFieldType() == SingleInputFieldData.ZIP_CODE_FIELD_TYPE) {
      return 4;
    }

    // A zip code spans 4 and a city spans 6. Any other type returns the columnCount argument itself.
    return (inputFieldData.getFieldType() == SingleInputFieldData.CITY_FIELD_TYPE) ? 6 : columnCount;
  }

  public void setIgnoreFirstValueEmit(boolean ignoreFirstValueEmit) {
    this.ignoreFirstValueEmit = ignoreFirstValueEmit;
  }

  private void invalidateHelperMessage() {
    notifyPropertyChanged(BR.helperMessage);
    notifyPropertyChanged(BR.helperMessageStyle);
  }

  @NonNull
  private ValidationResult performValidation() {
    final ValidationResult validationResult;
    // An optional empty field passes without running rules; a required empty field still goes
    // through them.
    if (!inputFieldData.isRequired() && TextUtils.isEmpty(inputFieldData.getText())) {
      validationResult = new ValidationResult(true, null);
    } else {
      validationResult = validator.validate(inputFieldData.getText(), inputFieldData.getValidationRules());
    }
    resolveState(validationResult);
    return validationResult;
  }

  private void resolveState(final ValidationResult validationResult) {
    if (validationResult.isSuccessful()) {
      // Same rule as initState: once the text is valid, an info message, if any, replaces the
      // error.
      if (TextUtils.isEmpty(inputFieldData.getInfoMessage())) {

        helperMessage = null;
        state = TextInputState.NORMAL;
      } else {
        helperMessage = inputFieldData.getInfoMessage();
        state = TextInputState.INFO;
      }
    } else {
      this.helperMessage = validationResult.getDetailedMessage();
      this.state = TextInputState.ERROR;
    }
  }

  @Override
  public void setError(@Nullable String errorMessage) {
    // Null clears the error to NORMAL, not INFO. Unlike validate, this also recomputes the right
    // drawable and emits validity as the absence of an error.
    final boolean hasError = errorMessage != null;
    helperMessage = errorMessage;

    state = hasError ? TextInputState.ERROR : TextInputState.NORMAL;
    resolveRightDrawable();
    invalidateHelperMessage();
    invalidateRightDrawable();

    emitChanges(!hasError);
  }

  private void resolveRightDrawable() {
    // Priority: disabled shows nothing, focus shows the clear icon, then the checkmark rule.
    if (!isEnabled()) {
      this.drawableRight = TextInputFieldDrawable.EMPTY;
    } else if (isFocusGained) {
      this.drawableRight = TextInputFieldDrawable.REMOVE;
    } else if (state == TextInputState.NORMAL && !TextUtils.isEmpty(getText()) && isCheckmarkEnabled) {
      this.drawableRight = TextInputFieldDrawable.CHECK;
    } else {
      this.drawableRight = TextInputFieldDrawable.EMPTY;
    }
  }

  private void invalidateRightDrawable() {
    // Padding and click listener are bound alongside the icon, so all three are refreshed
    // together.
    notifyPropertyChanged(BR.drawableRight);
    notifyPropertyChanged(BR.drawablePadding);
    notifyPropertyChanged(BR.drawableClickListener);
  }

  private void emitChanges(boolean isValid) {
    // TextUtils.equals treats two nulls as equal, so a field that stays null counts as unchanged.
    final boolean wasChanged = !TextUtils.equals(inputFieldData.getValue(), getOriginalValue());
    notifyValidationObservers(new ValidatedInputField(inputFieldData, isValid, wasChanged));
  }

  @Override
  public int getContentDescription() {
    return inputFieldData.getContentDescription();
  }

  @Override
  public int getDrawablePadding() {
    // A dimension resource id, not a pixel size.
    return R.dimen.tc_margin_small;
  }

  @Override
  public int getHintStyle() {
    return R.style.tc_Text_Info_Label_EditProfile;
  }

  @Override
  public void onClick(View view) {

  }
}
