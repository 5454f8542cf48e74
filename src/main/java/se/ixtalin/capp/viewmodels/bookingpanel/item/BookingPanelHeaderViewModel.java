/*
 * Header row holding a single bindable title whose visibility is derived from it. Rows are matched
 * by the HEADER type and compared by title.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public class BookingPanelHeaderViewModel extends BaseObservable implements ItemViewHolderInterface {

    private String headerTitle;

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        notifyPropertyChanged(BR.headerTitle);
        // Visibility is computed from headerTitle rather than stored, so it has to be notified
        // with the title or the bound view keeps its old visibility.
        notifyPropertyChanged(BR.headerTitleVisible);
    }

    @Bindable
    public String getHeaderTitle() {
        return headerTitle;
    }

    @Bindable
    public boolean isHeaderTitleVisible() {
        // Null or empty hides the header.
        return !TextUtils.isEmpty(headerTitle);
    }

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.HEADER;
    }

    @Override
    public boolean isSameItemAs(@Nullable ItemViewHolderInterface other) {
        return other != null && getType() == other.getType();
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable ItemViewHolderInterface other) {
        if(other instanceof BookingPanelHeaderViewModel) {
            BookingPanelHeaderViewModel thisVm = (BookingPanelHeaderViewModel) other;
            // TextUtils.equals treats two null titles as equal.
            return TextUtils.equals(headerTitle, thisVm.headerTitle);
        }
        return false;
    }
}
