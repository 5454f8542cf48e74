/*
 * Tells DiffUtil how the message list changed between the adapter's old and new rows. The identity
 * and content checks are left to each item's own MessageListItemInterface methods.
 */
package se.ixtalin.capp.adapters.messages;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class MessagesRecyclerViewDiffCallback extends DiffUtil.Callback {

    private final List<MessagesRecyclerViewAdapter.MessageListItemInterface> mOldList;
    private final List<MessagesRecyclerViewAdapter.MessageListItemInterface> mNewList;

    public MessagesRecyclerViewDiffCallback(List<MessagesRecyclerViewAdapter.MessageListItemInterface> oldList,
                                            List<MessagesRecyclerViewAdapter.MessageListItemInterface> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never asks for positions in it and the get
        // calls below are not reached for that list.
        return mOldList != null ? mOldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewList != null ? mNewList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MessagesRecyclerViewAdapter.MessageListItemInterface oldItem = mOldList != null ? mOldList.get(oldItemPosition) : null;
        MessagesRecyclerViewAdapter.MessageListItemInterface newItem = mNewList != null ? mNewList.get(newItemPosition) : null;
        // Returns false when the old row is null. The new row, which may be null, is passed to
        // isSameItemAs, so each implementation decides how to treat it.
        return oldItem != null && oldItem.isSameItemAs(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MessagesRecyclerViewAdapter.MessageListItemInterface oldItem = mOldList != null ? mOldList.get(oldItemPosition) : null;
        MessagesRecyclerViewAdapter.MessageListItemInterface newItem = mNewList != null ? mNewList.get(newItemPosition) : null;
        // DiffUtil only asks this for pairs already judged to be the same item, and false makes it
        // report a change for that row.
        return oldItem != null && oldItem.hasSameContentsAsItem(newItem);
    }
}
