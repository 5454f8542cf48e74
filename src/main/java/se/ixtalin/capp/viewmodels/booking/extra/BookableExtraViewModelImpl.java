/*
 * Drives the full list of bookable extras for one reservation. fetchExtras runs the interactor
 * with the reservation code, and the interactor reports back through the Callback methods
 * implemented here. On success the toolbar title is replaced with the loaded title, the extras are
 * mapped to UI models and handed to the adapter, and progress is hidden. On failure the adapter
 * gets an empty list. Each change to progress visibility is announced to data binding through
 * BR.progressVisible.
 */
package se.ixtalin.capp.viewmodels.booking.extra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.adapters.BookableExtrasAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.BookableExtrasInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interfaces.ToolbarDelegate;
import se.ixtalin.capp.models.business.booking.extras.BookableExtras;
import se.ixtalin.capp.models.ui.mapper.extras.BookableExtraUIModelMapper;
import se.ixtalin.capp.models.ui.toolbar.ToolbarConfig;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.capp.widget.booking.extra.BookableExtraItemView;

public class BookableExtraViewModelImpl extends BaseViewModel implements BookableExtraViewModel, BookableExtrasInteractor.Callback {
    private boolean isProgressShown = false;
    private String screenTitle;
    private List<BookableExtraUIModel> extras = new ArrayList<>();
    private BookableExtrasInteractor interactor;
    private String reservationCode;
    private ToolbarDelegate toolbarDelegate;
    private BookableExtrasAdapter adapter;

    public BookableExtraViewModelImpl(InteractorFactory interactorFactory, LocalizationProvider localizationProvider,
                                      TcImageLoader imageLoader, ToolbarDelegate toolbarDelegate, BookableExtraItemView.BookableExtraItemListener extraItemListener,
                                      String reservationCode) {
        // Registers this object as the interactor's callback, so results come back to
        // onBookableExtraRetrieved or onBookableExtraRetrievalFailed.
        interactor = interactorFactory.getBookableExtrasInteractor(localizationProvider, this);
        this.reservationCode = reservationCode;
        this.toolbarDelegate = toolbarDelegate;
        // The adapter starts with an empty list and gets its data when the first result arrives.
        this.adapter = new BookableExtrasAdapter(Collections.emptyList(), imageLoader, extraItemListener);
    }

    @Override
    public BookableExtrasAdapter getAdapter() {
        return adapter;
    }

    @Override
    public List<BookableExtraUIModel> getExtras() {
        return extras;
    }

    @Override
    public void fetchExtras() {
        interactor.execute(reservationCode);
    }

    @Override
    public void showProgress() {
        isProgressShown = true;
        // Bound views re-read isProgressVisible only after this notification.
        notifyPropertyChanged(BR.progressVisible);
    }

    @Override
    public boolean isProgressVisible() {
        return isProgressShown;
    }

    @Override
    public String getReservationCode() {
        return reservationCode;
    }

    @Override
    public String getTitle() {
        return screenTitle;
    }

    @Override
    public void applyOnlineState(boolean online){
        // The adapter takes an offline flag, so the online state is inverted here.
        adapter.setOffline(!online);
    }

    @Override
    public void onBookableExtraRetrieved(BookableExtras bookableExtras) {
        this.screenTitle = bookableExtras.getTitle();
        ToolbarConfig toolbarConfig = toolbarDelegate.getToolbarConfig();
        // Builds a copy of the current toolbar config with only the title changed, so the other
        // toolbar settings are kept.
        ToolbarConfig newToolbarConfig = toolbarConfig.toBuilder().title(screenTitle).build();
        toolbarDelegate.updateToolBar(newToolbarConfig);

        BookableExtraUIModelMapper mapper = new BookableExtraUIModelMapper();
        // Replaces the list reference, so a list obtained from getExtras before this point no
        // longer matches what the adapter shows.
        this.extras = mapper.safeMapList(bookableExtras.getBookableExtras());
        adapter.setExtras(extras);
        // Progress is hidden on both success and failure, so the spinner doesn't stay on after a
        // load ends.
        isProgressShown = false;
        notifyPropertyChanged(BR.progressVisible);
    }

    @Override
    public void onBookableExtraRetrievalFailed(Exception e) {
        extras.clear();
        adapter.setExtras(extras);
        isProgressShown = false;
        notifyPropertyChanged(BR.progressVisible);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the interactor once this view model's owner no longer uses it.
        interactor.cancel();
    }
}
