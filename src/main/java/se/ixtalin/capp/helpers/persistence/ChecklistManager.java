package se.ixtalin.capp.helpers.persistence;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.models.ChecklistSettingsModel;
import se.ixtalin.capi.models.booking.ChecklistItemModel;
import se.ixtalin.capp.interfaces.Persistable;

/**
 * Service used to manage booking checklists
 */
public class ChecklistManager implements Persistable {

    /**
     * Ids come from one counter shared by every booking, so an item id is unique across all
     * checklists, not just within one booking.
     */
    private static final long serialVersionUID = 7510391192001839586L;
    @SerializedName("checklistSettings")
    private ChecklistSettingsModel mChecklistSettingsModel;

    /**
     * Serialized with the checklists, so numbering continues from the saved value after a reload
     * instead of reusing earlier ids.
     */
    @SerializedName("lastFreeId")
    private long mLastFreeId = 0;

    /**
     * A booking's list is built from the default items the first time that booking is read (once
     * settings are set) or changed, then kept here.
     */
    @SerializedName("checklists")
    private Map<String/*booking id*/, List<ChecklistItemModel>/*my checklist items*/> mChecklistItems;

    public ChecklistManager() {
        mChecklistItems = new HashMap<>();
    }

    @Override
    public boolean isValid() {
        // A manager without settings still counts as valid; only a settings model that is present
        // is checked.
        return mChecklistSettingsModel == null || mChecklistSettingsModel.isValid();
    }


    /**
     * Save local settings into object
     * @param checklistSettingsModel - provided settings model
     */
    public void setChecklistSettingsModel(ChecklistSettingsModel checklistSettingsModel) {
        mChecklistSettingsModel = checklistSettingsModel;
    }


    /**
     * Get checklist settings (Default items, icons ...)
     * @return checklist settings
     */
    public ChecklistSettingsModel getChecklistSettingsModel() {
        return mChecklistSettingsModel;
    }


    /**
     * Get checklist items for provided bookingId
     * @param bookingId - provided booking ID
     * @return list of found checklist items
     */
    public List<ChecklistItemModel> getChecklistItems(String bookingId) {
        // Returns the stored list itself, so changes a caller makes to it change the kept
        // checklist.
        if (mChecklistItems.get(bookingId) != null) return mChecklistItems.get(bookingId);
        // Without settings there are no default items yet, and nothing is kept until they load.
        if (mChecklistSettingsModel == null) return new ArrayList<>();

        // else generate new ones
        List<ChecklistItemModel> items = new ArrayList<>();

        for (ChecklistSettingsModel.ChecklistItem checklistItem : mChecklistSettingsModel.defaultItems) {

            // Each default item gets a fresh id and starts unchecked. For example, three defaults
            // give ids 0, 1 and 2 for the first booking, and the next booking starts at 3.
            ChecklistItemModel item = new ChecklistItemModel(getNextFreeId(), checklistItem.title, false);
            items.add(item);
        }

        mChecklistItems.put(bookingId, items);
        return items;
    }

    /**
     *
     * Update the checked status of a checklist item for provided bookingId
     * @param bookingId - provided booking ID
     * @param itemId - provided item ID
     * @param checked - new checked status
     */
    public void updateChecklistItemCheckedProperty(String bookingId, long itemId, boolean checked) {
        // Every mutator builds the default list first, so changing a booking never seen before
        // works on its defaults.
        prepareChecklistItems(bookingId);
        int index = getItemIndexById(bookingId, itemId);
        if (index < 0) return;
        mChecklistItems.get(bookingId).get(index).isChecked = checked;
    }



    public void updateChecklistItemTitle(String bookingId, long itemId, String title) {
        prepareChecklistItems(bookingId);
        int index = getItemIndexById(bookingId, itemId);
        if (index < 0) return;
        mChecklistItems.get(bookingId).get(index).title = title;
    }

    public void addChecklistItem(String bookingId, String title) {
        prepareChecklistItems(bookingId);
        mChecklistItems.get(bookingId).add(new ChecklistItemModel(getNextFreeId(), title, false));
    }

    /**
     * Check if checklist was created. If not, create a new one from the default items
     * @param bookingId - provided booking ID
     */
    private void prepareChecklistItems(String bookingId) {
        if (mChecklistItems.get(bookingId) == null) {

            // generate new ones
            List<ChecklistItemModel> items = new ArrayList<>();

            // Same generation as in getChecklistItems; keep the two in step so both paths build
            // identical lists. Without settings the list starts with no default items.
            for (ChecklistSettingsModel.ChecklistItem checklistItem : mChecklistSettingsModel != null ? mChecklistSettingsModel.defaultItems : new ArrayList<ChecklistSettingsModel.ChecklistItem>()) {

                ChecklistItemModel item = new ChecklistItemModel(getNextFreeId(), checklistItem.title, false);
                items.add(item);
            }

            mChecklistItems.put(bookingId, items);
        }

    }

    public void deleteChecklistItem(String bookingId, long itemId) {
        prepareChecklistItems(bookingId);
        int index = getItemIndexById(bookingId, itemId);
        if (index < 0) return;
        mChecklistItems.get(bookingId).remove(index);
    }

    private long getNextFreeId() {
        // Post-increment returns the current value and then advances, so the first id handed out
        // is 0.
        return mLastFreeId++;
    }


    /**
     * Linear search by id within one booking; returns -1 when no item there has that id.
     */
    private int getItemIndexById(String bookingId, long itemId) {
        for (int i = 0; i < mChecklistItems.get(bookingId).size(); i++) {
            if (mChecklistItems.get(bookingId).get(i).id == itemId) return i;
        }

        return -1;
    }

    /**
     * Drops the whole list; a later access regenerates the defaults with new ids.
     */
    public void deleteChecklist(String key) {
        mChecklistItems.remove(key);
    }
}
