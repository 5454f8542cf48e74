/*
 * Footer row that exposes the search button's title and enabled flag as bindable properties. Each
 * setter stores its value and notifies its binding id so the bound view refreshes. A click on the
 * button is forwarded to the BookingPanelFooterInterface passed to the constructor. Rows are
 * matched by the SEARCH type and compared by title alone.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public class BookingPanelFooterViewModel extends BaseObservable implements ItemViewHolderInterface {

    private String searchButtonTitle;
    /**
     * Stays false until setSearchButtonEnabled is called.
     */
    private boolean searchButtonEnabled;
    private BookingPanelFooterInterface searchListener;

    public BookingPanelFooterViewModel(BookingPanelFooterInterface searchListener) {
        this.searchListener = searchListener;
    }

    public void setSearchButtonTitle(String searchButtonTitle) {
        this.searchButtonTitle = searchButtonTitle;
        notifyPropertyChanged(BR.searchButtonTitle);
    }

    @Bindable
    public String getSearchButtonTitle() {
        return searchButtonTitle;
    }

    public void setSearchButtonEnabled(boolean searchButtonEnabled) {
        this.searchButtonEnabled = searchButtonEnabled;
        notifyPropertyChanged(BR.searchButtonEnabled);
    }

    @Bindable
    public boolean isSearchButtonEnabled() {
        return searchButtonEnabled;
    }

    public void onSearchButtonClicked(View view) {
        // The listener is not checked, so one must have been passed to the constructor before the
        // button is clicked.
        searchListener.onSearchButtonClicked();
    }

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.SEARCH;
    }

    @Override
    public boolean isSameItemAs(@Nullable ItemViewHolderInterface other) {
        return other != null && getType() == other.getType();
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable ItemViewHolderInterface other) {
        if(other instanceof BookingPanelFooterViewModel) {
            BookingPanelFooterViewModel vm = (BookingPanelFooterViewModel)other;
            // The enabled flag is not compared, so a change in it alone leaves the content equal;
            // that change reaches the bound view only through the notification in
            // setSearchButtonEnabled.
            return TextUtils.equals(searchButtonTitle, vm.searchButtonTitle);
        }
        return false;
    }

    public interface BookingPanelFooterInterface {
        void onSearchButtonClicked();
    }
}
