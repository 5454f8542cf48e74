/*
 * Shows a checklist in a RecyclerView as a mix of heading, bookable extra, checkable item and
 * footer rows. updateAdapter swaps in the view model's row list and lets DiffUtil, driven by
 * ChecklistDiffCallback, notify only the rows that changed. Each row's getType picks its layout
 * and view holder. Binding wires clicks on extras and checklist items to the two listeners given
 * at construction. Checking an item flips the state on the row object in the current list before
 * the listener is told.
 */
package se.ixtalin.capp.adapters.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.checklist.ChecklistViewModel;
import se.ixtalin.capp.widget.booking.extra.BookableExtraItemView;

public class ChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: each row's getType returns one of these, and both switches below must
     * recognise it.
     */
    public static final int TITLE = 0;
    public static final int BOOKABLE_EXTRA = 1;
    public static final int CHECKLIST_ITEM = 2;
    public static final int CHECKLIST_FOOTER = 3;
    /**
     * Rows currently shown. The list starts empty, so the first update inserts every row, and each
     * update replaces it with the view model's list rather than copying it.
     */
    private List<ChecklistAdapterItem> mAdapterItems = new ArrayList<>();
    /**
     * Either listener may be null; the click handlers check for this before calling.
     */
    private ChecklistActionListener mChecklistItemClickListener;
    private BookableExtraItemView.BookableExtraItemListener mBookableExtraItemListener;

    public ChecklistAdapter(BookableExtraItemView.BookableExtraItemListener bookableItemListener, ChecklistActionListener checklistListener) {
        mChecklistItemClickListener = checklistListener;
        mBookableExtraItemListener = bookableItemListener;
    }

    public void updateAdapter(@Nullable ChecklistViewModel checklistViewModel) {
        // A null view model leaves the current rows untouched.
        if (checklistViewModel == null) {
            return;
        }

        List<ChecklistAdapterItem> newItems = checklistViewModel.getListItems();
        // The diff is computed against the old list before it is replaced. For example, old
        // [title, item 5 unchecked] and new [title, item 5 checked] pair up by type and id and
        // differ only in the checked flag, giving a single change at position 1.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ChecklistDiffCallback(mAdapterItems, newItems));
        // The list is swapped before dispatching because the resulting notifications make
        // RecyclerView read counts and bind rows from mAdapterItems.
        mAdapterItems = newItems;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapterItems.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // Types without their own case, including unknown ones, get the checklist item layout.
        switch (viewType) {
            case TITLE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tc_checklist_title_item, parent, false);
                return new TitleViewHolder(itemView);
            case BOOKABLE_EXTRA:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tc_checklist_bookable_extra_item, parent, false);
                return new BookableExtraViewHolder(itemView);
            case CHECKLIST_FOOTER:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tc_checklist_footer, parent, false);
                return new ChecklistFooterViewHolder(itemView);
            case CHECKLIST_ITEM:
            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tc_checklist_item, parent, false);
                return new ChecklistItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below fits the row at this position because the holder's type came from that
        // row's getType. The footer has no case, so its view stays as inflated.
        int type = holder.getItemViewType();
        switch (type) {
            case TITLE:
                onBindTitle((TitleViewHolder) holder, (ChecklistTitleItem) mAdapterItems.get(position));
                break;
            case BOOKABLE_EXTRA:
                onBindBookableExtra((BookableExtraViewHolder) holder, (BookableExtraItem) mAdapterItems.get(position));
                break;
            case CHECKLIST_ITEM:
                onBindChecklistItem((ChecklistItemViewHolder) holder, (ChecklistItem) mAdapterItems.get(position));
                break;
        }
    }

    private void onBindTitle(TitleViewHolder holder, ChecklistTitleItem viewModel) {
        holder.mTitle.setText(viewModel.getTitle());
    }

    private void onBindBookableExtra(BookableExtraViewHolder holder, BookableExtraItem viewModel) {
        holder.mTitle.setText(viewModel.getTitle());
        holder.mBookButton.setText(viewModel.getButtonTitle());
        // The listener is set on every bind, so a recycled button always acts on the row it
        // currently shows.
        holder.mBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBookableExtraItemListener != null) {
                    // Rows built with a seating URL go to the seating callback with the id only;
                    // other rows pass their web site URL and id.
                    if (viewModel.isSeating()) {
                        mBookableExtraItemListener.onFlightSeatingClicked(viewModel.getId());
                    } else {
                        mBookableExtraItemListener.onExtraClick(viewModel.getWebSiteUrl(), viewModel.getId());
                    }
                }
            }
        });
    }

    private void onBindChecklistItem(final ChecklistItemViewHolder holder, final ChecklistItem viewModel) {
        holder.mTitle.setText(viewModel.getTitle());
        holder.mCheckBox.setChecked(viewModel.isChecked());

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChecklistItemClickListener != null) {
                    // The row is toggled in place inside mAdapterItems, so the next diff compares
                    // against a list that already holds the new state. Without a listener nothing
                    // is toggled.
                    viewModel.toggleCheckedState();
                    mChecklistItemClickListener.onItemChecked(viewModel);
                }
                // Keeps the box in step with the row's stored state, whether or not it was
                // toggled.
                holder.mCheckBox.setChecked(viewModel.isChecked());
            }
        });
        holder.mMoreOptionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChecklistItemClickListener != null) {
                    // Passes the clicked view along with the row's id and title.
                    mChecklistItemClickListener.onMoreClick(viewModel.getId(), viewModel.getTitle(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAdapterItems.size();
    }

    /**
     * Holder for heading rows, keeping only the title text view.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.checklist_title);
        }
    }

    public static class BookableExtraViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;

        private Button mBookButton;

        public BookableExtraViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.checklist_bookable_extra_name);
            mBookButton = itemView.findViewById(R.id.bookable_extra_button);
        }
    }

    /**
     * Keeps the root view so the whole row, not just the checkbox, can take the check click.
     */
    public static class ChecklistItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private ImageView mMoreOptionsView;
        private CheckBox mCheckBox;
        private View mItemView;

        public ChecklistItemViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checklist_checkBox);
            mTitle = itemView.findViewById(R.id.checklist_item_title);
            mMoreOptionsView = itemView.findViewById(R.id.pop_up_menu);
            mItemView = itemView;
        }
    }

    public static class ChecklistFooterViewHolder extends RecyclerView.ViewHolder {
        public ChecklistFooterViewHolder(View itemView) {
            super(itemView);
            // Footer rows have no click handling and are made non-clickable.
            itemView.setClickable(false);
        }
    }

    /**
     * Callbacks for checklist item rows; onItemChecked receives the row after its state has been
     * flipped.
     */
    public interface ChecklistActionListener {

        void onItemChecked(ChecklistItem viewModel);

        void onMoreClick(long id, String title, View view);
    }
}
