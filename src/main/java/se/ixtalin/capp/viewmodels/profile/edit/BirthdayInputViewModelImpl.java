/*
 * Turns the text field for a birth date into a date picker. A click or gaining focus asks the
 * delegate to show a date dialog, and the picked year, month and day are stored in the field data
 * and announced as a text change to data binding. Its input type is TYPE_NULL, so no typed text
 * goes in, and no right-hand drawable is shown.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.models.ui.profile.BirthdayInputFieldData;
import se.ixtalin.capp.util.DateUtil;

public class BirthdayInputViewModelImpl extends TextInputViewModelImpl {

    private final BirthdayInputFieldData inputFieldData;
    private final BirthdayPickerDelegate birthdayPickerDelegate;

    BirthdayInputViewModelImpl(@NonNull BirthdayInputFieldData inputFieldData,
                               @NonNull BirthdayPickerDelegate birthdayPickerDelegate) {
        super(inputFieldData);
        this.inputFieldData = inputFieldData;
        this.birthdayPickerDelegate = birthdayPickerDelegate;
    }

    @Override
    public void onClick(View v) {
        showBirthdayPickerDialog();
    }

    @Override
    public void onFocusGained() {
        showBirthdayPickerDialog();
    }

    private void showBirthdayPickerDialog() {
        birthdayPickerDelegate.showBirthdayPickerDialog(
                (year, month, dayOfMonth) -> {
                    inputFieldData.setBirthDate(DateUtil.getDate(year, month, dayOfMonth));
                    // Makes bound views re-read the text property, which has to reflect the date
                    // stored just above.
                    notifyPropertyChanged(BR.text);
                }
        );
    }

    @Override
    public int getDrawableRight() {
        return TextInputFieldDrawable.EMPTY.getDrawable();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_NULL;
    }

    interface BirthdayPickerDelegate {
        void showBirthdayPickerDialog(@NonNull OnDatePickListener onDatePickListener);
    }
}
