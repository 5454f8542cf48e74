/*
 * Contract for the full bookable-extras screen view model: it exposes an adapter and the extras,
 * loads them by reservation code, and publishes progress visibility as a bindable data-binding
 * property.
 */
package se.ixtalin.capp.viewmodels.booking.extra;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import java.util.List;

import se.ixtalin.capp.adapters.BookableExtrasAdapter;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface BookableExtraViewModel extends ArchViewModel, Observable {
    BookableExtrasAdapter getAdapter();
    List<BookableExtraUIModel> getExtras();
    void fetchExtras();

    @Bindable
    boolean isProgressVisible();

    void showProgress();
    String getReservationCode();
    String getTitle();

    void applyOnlineState(boolean online);
}
