/*
 * Holds the state for the screen that adds or edits one checklist item. The mode flag set at
 * construction decides which of two localized titles, button labels and analytics screen ids the
 * getters return, and all of those strings are looked up once in the constructor.
 */
package se.ixtalin.capp.viewmodels.checklist;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class ChecklistEditViewModel {

    private long mId;
    private String mChecklistItemName;
    private String mHintText;
    private String mTitleAdd;
    private String mTitleEdit;
    private String mButtonEditText;
    private String mButtonAddText;
    private boolean mEditMode;
    private String mAnalyticsScreenIdAddMode;
    private String mAnalyticsScreenIdEditMode;

    /**
     * Add mode: there is no item yet, so the id is -1 and the name starts empty.
     */
    public ChecklistEditViewModel(LocalizationManager localizationManager) {
        this(false, null, -1, localizationManager);
    }

    /**
     * Edit mode for an existing item, carrying its current name and id.
     */
    public ChecklistEditViewModel(String checklistItemName, long id, LocalizationManager localizationManager) {
        this(true, checklistItemName, id, localizationManager);
    }

    public ChecklistEditViewModel(boolean editMode, String checklistItemName, long id, LocalizationManager localizationManager) {
        mEditMode = editMode;
        // A null name becomes an empty string, so getChecklistItemName never returns null.
        mChecklistItemName = checklistItemName == null ? "" : checklistItemName;
        mId = id;

        // Both variants of each text are resolved up front; the getters then only pick one by mode
        // and never call the localization manager again.
        mHintText = localizationManager.getStringForKey(R.string.tc_localized_checklist_item_view_placeholder);
        mButtonAddText = localizationManager.getStringForKey(R.string.tc_localized_checklist_item_view_button_add);
        mButtonEditText = localizationManager.getStringForKey(R.string.tc_localized_checklist_item_view_button_save);
        mTitleAdd = localizationManager.getStringForKey(R.string.tc_localized_checklist_item_view_title_add);
        mTitleEdit = localizationManager.getStringForKey(R.string.tc_localized_checklist_item_view_title_edit);
        mAnalyticsScreenIdEditMode = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_checklist_edit_item);
        mAnalyticsScreenIdAddMode = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_checklist_add_item);
    }

    public String getTitle() {
        return isEditMode() ? mTitleEdit : mTitleAdd;
    }

    public String getButtonText() {
        return isEditMode() ? mButtonEditText : mButtonAddText;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public long getId() {
        return mId;
    }

    public String getHintText() {
        return mHintText;
    }

    public String getChecklistItemName() {
        return mChecklistItemName;
    }

    public String getAnalyticsScreenId() {
        return isEditMode() ? mAnalyticsScreenIdEditMode : mAnalyticsScreenIdAddMode;
    }
}
