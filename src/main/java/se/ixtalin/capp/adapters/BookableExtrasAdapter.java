/*
 * Supplies the rows for a list of bookable extras. Each row is drawn by a BookableExtraItemView
 * that receives its UI model, the shared image loader, the adapter-wide offline flag and one click
 * listener shared by every row. Replacing the list or changing the offline flag both call
 * notifyDataSetChanged, so every visible row is rebound and picks up the new state.
 */
package se.ixtalin.capp.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraUIModel;
import se.ixtalin.capp.widget.booking.extra.BookableExtraItemView;

/**
 * Adapter that populates our list of available booking extras.
 */
public class BookableExtrasAdapter extends BaseAdapter {

    private List<BookableExtraUIModel> mExtras;
    private TcImageLoader mImageLoader;
    private BookableExtraItemView.BookableExtraItemListener mOnExtraClickedListener;
    private boolean mIsOffline;

    public BookableExtrasAdapter(List<BookableExtraUIModel> extras, TcImageLoader imageLoader,
            BookableExtraItemView.BookableExtraItemListener onExtraClickedListener) {
        mExtras = extras;
        mImageLoader = imageLoader;
        mOnExtraClickedListener = onExtraClickedListener;
    }

    public void setExtras(List<BookableExtraUIModel> extras) {
        mExtras = extras;
        notifyDataSetChanged();
    }

    public void setOffline(boolean offline) {
        mIsOffline = offline;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mExtras.size();
    }

    @Override
    public Object getItem(int position) {
        return mExtras.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an extra's id changes whenever setExtras reorders or
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookableExtraItemView bookableExtraItemView;
        if (convertView == null) {
            bookableExtraItemView = new BookableExtraItemView(parent.getContext());
        } else {
            // A recycled view is cast straight to BookableExtraItemView, since this adapter only
            // ever creates that one row type; the three calls below reset all of its per-row
            // state.
            bookableExtraItemView = (BookableExtraItemView) convertView;
        }
        BookableExtraUIModel uiModel = mExtras.get(position);
        bookableExtraItemView.applyViewModel(mImageLoader, uiModel);
        bookableExtraItemView.setOffline(mIsOffline);
        bookableExtraItemView.setListener(mOnExtraClickedListener);
        return bookableExtraItemView;
    }
}
