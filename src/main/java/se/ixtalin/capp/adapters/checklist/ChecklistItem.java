/*
 * Checklist row built from a booking model's id, title and checked flag. The adapter can flip the
 * flag in place.
 */
package se.ixtalin.capp.adapters.checklist;

import se.ixtalin.capi.models.booking.ChecklistItemModel;

public class ChecklistItem implements ChecklistAdapterItem {
    private long mId;
    private String mTitle;
    private boolean mIsChecked;

    public ChecklistItem(ChecklistItemModel model) {
        this.mId = model.id;
        this.mTitle = model.title;
        this.mIsChecked = model.isChecked;
    }

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void toggleCheckedState() {
        mIsChecked = !mIsChecked;
    }

    @Override
    public boolean isSameItemAs(ChecklistAdapterItem other) {
        // Identity is the numeric id. A renamed or re-checked entry with id 7 still pairs with the
        // old row 7 and is only rebound, not removed and reinserted.
        return other.getType() == getType() && mId == ((ChecklistItem) other).getId();
    }

    @Override
    public boolean hasSameContentsAsItem(ChecklistAdapterItem other) {
        if (other.getType() != getType()) {
            return false;
        }
        ChecklistItem item = (ChecklistItem) other;
        // All three fields must match, so a differing checked flag alone makes DiffUtil rebind the
        // row.
        return this.mId == item.getId() && this.mTitle.equals(item.getTitle()) && this.mIsChecked == item.isChecked();
    }

    @Override
    public int getType() {
        return ChecklistAdapter.CHECKLIST_ITEM;
    }
}
