/*
 * Lets the user type a checklist item name, either for a new item or to rename an existing one,
 * and returns it to the calling activity as a result intent. The view model is built in a callback
 * once persisted app data has loaded, while the views are found in onViewCreated. applyViewModel
 * is called from both places and does nothing until the view model and both views exist, so
 * whichever finishes last fills the screen. The button is disabled while the field is empty, the
 * keyboard's Done action clicks it, and a click finishes the activity with RESULT_OK carrying the
 * mode, the typed name and the item id.
 */
package se.ixtalin.capp.fragments.checklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.viewmodels.checklist.ChecklistEditViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

public class ChecklistEditFragment extends BaseFragment {

    public static final String ARG_EDIT_MODE = "checklist_edit_mode";
    public static final String ARG_CHECKLIST_NAME = "arg_checklist_name";
    public static final String ARG_CHECKLIST_ID = "arg_checklist_id";
    public static final String ARG_RESERVATION_CODE = "arg_checklist_reservation_code";
    /**
     * The list screen starts this editor with this request code and matches it in its
     * onActivityResult to read the returned name and id.
     */
    public static final int CHECKLIST_EDIT_REQUEST_CODE = 531;

    private ChecklistEditViewModel mChecklistEditViewModel;
    private EditText mChecklistItem;
    private Button mEditButton;
    private String mReservationCode;

    /**
     * Add mode stores no name or id, so the view model is built from the localization manager
     * alone.
     */
    public static Bundle getBundleAddMode(final String reservationCode) {
        final Bundle bundle = getBundle();
        bundle.putBoolean(ARG_EDIT_MODE, false);
        bundle.putString(ARG_RESERVATION_CODE, reservationCode);
        return bundle;
    }

    /**
     * Edit mode carries the current name to prefill the field and the id, which comes back in the
     * result so the list can find the item to rename.
     */
    public static Bundle getBundleEditMode(final String checklistItemName, final long checklistItemId, final String reservationCode) {
        final Bundle bundle = getBundle();
        bundle.putBoolean(ARG_EDIT_MODE, true);
        bundle.putString(ARG_CHECKLIST_NAME, checklistItemName);
        bundle.putLong(ARG_CHECKLIST_ID, checklistItemId);
        bundle.putString(ARG_RESERVATION_CODE, reservationCode);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments there is no mode or reservation code to work from, so the host
        // activity is closed and nothing else is set up.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }

        // Until this callback runs, mChecklistEditViewModel is null, so getTitle and
        // getAnalyticsScreenId return null and a button click is ignored.
        TcApplication.getApp().loadAllPersistedData(new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
            @Override
            public void onCompleted() {
                // A missing ARG_EDIT_MODE reads as false, so a bundle without it is treated as add
                // mode.
                if (getArguments().getBoolean(ARG_EDIT_MODE)) {
                    mChecklistEditViewModel = new ChecklistEditViewModel(getArguments().getString(ARG_CHECKLIST_NAME),
                            getArguments().getLong(ARG_CHECKLIST_ID), getLocalizationManager());
                } else {
                    mChecklistEditViewModel = new ChecklistEditViewModel(getLocalizationManager());
                }

                applyViewModel();
            }
        }, null);

        // Read outside the callback, so the booking used for analytics screen data is known from
        // onCreate on.
        mReservationCode = getArguments().getString(ARG_RESERVATION_CODE);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_fragment_checklist_edit, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mChecklistItem = view.findViewById(R.id.checklist_item_text);
        mEditButton = (TcRoundedButton) view.findViewById(R.id.checklist_item_edit_button);

        initChecklistItemNameField();
        initEditButton();

        applyViewModel();
    }

    private void applyViewModel() {
        // Either caller may run before the other has finished, so this waits until the view model
        // and both views are set.
        if (mChecklistEditViewModel == null || mChecklistItem == null || mEditButton == null) {
            return;
        }

        mChecklistItem.setHint(mChecklistEditViewModel.getHintText());
        // append adds the name after any text already in the field and leaves the cursor at the
        // end, ready for editing.
        mChecklistItem.append(mChecklistEditViewModel.getChecklistItemName());
        mEditButton.setText(mChecklistEditViewModel.getButtonText());

        //enable button when we have text set
        if (TextUtils.isEmpty(mChecklistEditViewModel.getChecklistItemName())) {
            mEditButton.setEnabled(false);
        } else {
            mEditButton.setEnabled(true);
        }
    }

    private void initChecklistItemNameField() {
        mChecklistItem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Any non-empty text enables the button, including text that is only spaces; the
                // name is sent untrimmed.
                if (s.length() > 0) {
                    mEditButton.setEnabled(true);
                } else {
                    mEditButton.setEnabled(false);
                }
            }
        });

        mChecklistItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                // Only Done is consumed; other actions return false so the default handling
                // applies. performClick runs the same listener as a tap, including its view model
                // check.
                if (actionId == EditorInfo.IME_ACTION_DONE && mEditButton != null) {
                    mEditButton.performClick();
                    return true;
                }
                return false;
            }
        });

        showKeyboard();
    }

    private void initEditButton() {
        mEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final String itemName = mChecklistItem.getText().toString();
                updateChecklistItem(itemName);
            }
        });
    }

    private void updateChecklistItem(final String itemName) {
        // A click before the view model exists does nothing and leaves the activity open.
        if (mChecklistEditViewModel == null) {
            return;
        }

        final Intent intent = new Intent();
        // The list screen uses this flag to choose between renaming and adding, and uses the id
        // only when renaming.
        intent.putExtra(ARG_EDIT_MODE, mChecklistEditViewModel.isEditMode());
        intent.putExtra(ARG_CHECKLIST_NAME, itemName);
        intent.putExtra(ARG_CHECKLIST_ID, mChecklistEditViewModel.getId());

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public String getTitle() {
        return mChecklistEditViewModel != null ? mChecklistEditViewModel.getTitle() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen id comes from the view model, so it is null if loading has not completed by
        // the time the fragment resumes.
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public String getAnalyticsScreenId() {
        return mChecklistEditViewModel != null ? mChecklistEditViewModel.getAnalyticsScreenId() : null;
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Analytics data is built from the booking matched by the reservation code taken from the
        // arguments.
        return getAnalytics().getTripBaseData(getBooking(mReservationCode));
    }
}
