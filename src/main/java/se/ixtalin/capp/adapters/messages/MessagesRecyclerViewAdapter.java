/*
 * Backs a RecyclerView that shows a list of message images, or a single no-content view, from a
 * MessageListViewModel. updateAdapter swaps in a new item list and uses
 * MessagesRecyclerViewDiffCallback to send only the changed rows. getItemViewType picks a row kind
 * from each item's runtime class, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then casts the item back to that class to fill the row. Taps on a message image
 * go to the OnMessageClickedListener passed to the constructor.
 */
package se.ixtalin.capp.adapters.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.NoContentViewModel;
import se.ixtalin.capp.viewmodels.promotions.messages.MessageItemViewModel;
import se.ixtalin.capp.viewmodels.promotions.messages.MessageListViewModel;
import se.ixtalin.capp.widget.TcNoContentView;

public class MessagesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MESSAGE = 10;
    private static final int TYPE_NO_CONTENT = 100;

    /**
     * Current rows. updateAdapter replaces this list rather than changing it, and every bind and
     * type lookup reads it by position.
     */
    private List<MessageListItemInterface> mDataSet = new ArrayList<>();
    private OnMessageClickedListener mMessageClickedListener;
    private TcImageLoader mImageLoader;

    public MessagesRecyclerViewAdapter(OnMessageClickedListener messageClickedListener, TcImageLoader imageLoader) {
        mMessageClickedListener = messageClickedListener;
        mImageLoader = imageLoader;
    }

    /**
     * The diff must be computed while mDataSet still holds the old rows, and the field must be
     * swapped before dispatchUpdatesTo. RecyclerView reads the adapter's data after those
     * notifications, so by then it has to reflect the new list.
     */
    public void updateAdapter(MessageListViewModel viewModel) {
        List<MessageListItemInterface> newData = viewModel.getListItems();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessagesRecyclerViewDiffCallback(mDataSet, newData));
        mDataSet = newData;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MESSAGE:
                return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_messages_list_row, parent, false));
            case TYPE_NO_CONTENT:
                TcNoContentView tcNoContentView = new TcNoContentView(parent.getContext());
                // Match-parent params make the empty-state view fill the list area instead of
                // wrapping its content.
                tcNoContentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new NoContentViewHolder(tcNoContentView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes through the payload overload with an empty list. Neither bind method reads
        // payloads, so every bind fills the whole row.
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof MessageViewHolder) {
            onBindMessageViewHolder((MessageViewHolder) holder, position, payloads);
        } else if (holder instanceof NoContentViewHolder) {
            onBindNoContentViewHolder((NoContentViewHolder) holder, position, payloads);
        }
    }

    public void onBindMessageViewHolder(MessageViewHolder holder, int position, List<Object> payloads) {
        // The row at position must be a MessageItemViewModel. getItemViewType sends anything that
        // is not a NoContentViewModel here, so any other item type would fail this cast.
        final MessageItemViewModel vm = (MessageItemViewModel) mDataSet.get(position);
        mImageLoader.loadInto(holder.imageView, vm.getImageLink().href);
        // A new listener is set on each bind and captures this vm, so a recycled holder reports
        // the item it was last bound to. The null check runs at click time, not at bind time.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageClickedListener != null) {
                    mMessageClickedListener.onMessageClicked(vm);
                }

            }
        });
        holder.dismissView.setVisibility(vm.showDismissMessage() ? View.VISIBLE : View.GONE);
    }

    public void onBindNoContentViewHolder(NoContentViewHolder holder, int position, List<Object> payloads) {
        NoContentViewModel noContentViewModel = (NoContentViewModel)mDataSet.get(position);
        holder.root.setViewModel(noContentViewModel);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDataSet.get(position);
        // A NoContentViewModel gives 100 and every other item gives 10, so unknown types fall back
        // to the message row.
        if (item instanceof MessageItemViewModel) {
            return TYPE_MESSAGE;
        } else if (item instanceof NoContentViewModel) {
            return TYPE_NO_CONTENT;
        } else {
            return TYPE_MESSAGE;
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    private static class MessageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView dismissView;
        private View root;

        MessageViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            imageView = itemView.findViewById(R.id.image);
            dismissView = itemView.findViewById(R.id.dismiss);
        }
    }

    private static class NoContentViewHolder extends RecyclerView.ViewHolder {
        TcNoContentView root;

        NoContentViewHolder(View itemView) {
            super(itemView);
            root = (TcNoContentView)itemView;
        }
    }

    public interface OnMessageClickedListener {
        void onMessageClicked(MessageItemViewModel message);
    }

    /**
     * Each row item implements this so the diff callback can tell whether two entries are the same
     * item and whether its shown contents changed.
     */
    public interface MessageListItemInterface {
        boolean hasSameContentsAsItem(MessageListItemInterface other);
        boolean isSameItemAs(MessageListItemInterface other);
    }

}
