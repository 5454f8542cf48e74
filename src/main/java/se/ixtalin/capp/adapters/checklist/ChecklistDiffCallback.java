/*
 * Feeds DiffUtil the old and new checklist rows and hands identity and content checks to the rows'
 * own compare methods.
 */
package se.ixtalin.capp.adapters.checklist;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ChecklistDiffCallback extends DiffUtil.Callback {
    private List<ChecklistAdapterItem> mOldItems;
    private List<ChecklistAdapterItem> mNewItems;

    public ChecklistDiffCallback(List<ChecklistAdapterItem> oldItems, List<ChecklistAdapterItem> newItems){
        mOldItems = oldItems;
        mNewItems = newItems;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a null old list makes every new row an insertion.
        return (mOldItems != null) ? mOldItems.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return (mNewItems != null) ? mNewItems.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ChecklistAdapterItem item1 = (mOldItems != null) ? mOldItems.get(oldItemPosition) : null;
        ChecklistAdapterItem item2 = (mNewItems !=null) ? mNewItems.get(newItemPosition) : null;
        // Both checks call the old row's method with the new row, so the old row's type decides
        // which comparison runs.
        if(item1 == null){
            return false;
        }
        return item1.isSameItemAs(item2);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChecklistAdapterItem item1 = (mOldItems != null) ? mOldItems.get(oldItemPosition) : null;
        ChecklistAdapterItem item2 = (mNewItems != null) ? mNewItems.get(newItemPosition) : null;

        if(item1 == null) {
            return false;
        }

        return item1.hasSameContentsAsItem(item2);
    }
}
