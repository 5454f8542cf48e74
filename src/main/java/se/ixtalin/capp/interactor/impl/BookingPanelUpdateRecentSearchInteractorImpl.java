/*
 * Keeps a bounded, most-recent-first deque of recent searches inside the stored booking panel form
 * model. save() maps a form response into a recent search and moves it to the front, while
 * reorder() finds a stored entry by its web URL and moves that one to the front. Both store their
 * arguments in fields and then call super.execute(), so run() reads those fields, loads the model,
 * picks a branch by the reorder flag and hands off to update(), which trims the deque and writes
 * the model back. verifyCanceled() runs before each write and callback post, and run() catches
 * InteractorCanceledException and only logs it.
 */
package se.ixtalin.capp.interactor.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Deque;
import java.util.Iterator;

import se.ixtalin.capp.interactor.BookingPanelUpdateRecentSearchInteractor;
import se.ixtalin.capp.interactor.InteractorCanceledException;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelRecentSearch;
import se.ixtalin.data.repository.SelectedBookingPanelFormRepository;

import timber.log.Timber;

/**
 * Implementation of {@link BookingPanelUpdateRecentSearchInteractor}.
 */
public class BookingPanelUpdateRecentSearchInteractorImpl extends BaseInteractor implements BookingPanelUpdateRecentSearchInteractor {

    private final SelectedBookingPanelFormRepository bookingPanelRepository;
    private final Mapper<BookingPanelFormResponseModel, BookingPanelRecentSearch> mapper;
    private final Callback callback;

    private BookingPanelFormResponseModel searchResponseModel;
    /**
     * Picks the branch in run(). Each entry point sets it before executing, so a value left by an
     * earlier call never leaks into the next run.
     */
    private boolean reorder = false;
    private String searchUrl;
    /**
     * Upper bound on the deque size after update(). A value of 0 or below empties the deque,
     * because the trim loop runs while the size is above it.
     */
    private int maxShownItems;

    public BookingPanelUpdateRecentSearchInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                                        @NonNull MainThreadExecutor mainThread,
                                                        @NonNull SelectedBookingPanelFormRepository bookingPanelRepository,
                                                        @NonNull Mapper<BookingPanelFormResponseModel,
                                                                BookingPanelRecentSearch> mapper,
                                                        @NonNull Callback callback) {
        super(threadExecutor, mainThread);
        this.bookingPanelRepository = bookingPanelRepository;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void save(BookingPanelFormResponseModel responseModel, int maxShownItems) {
        // The fields must be set before execution starts because run() reads them. super.execute()
        // is called to skip the overriding execute() below, which always throws.
        this.reorder = false;
        this.searchResponseModel = responseModel;
        this.maxShownItems = maxShownItems;
        super.execute();
    }

    @Override
    public void reorder(String searchUrl, int maxShownItems) {
        this.reorder = true;
        this.searchUrl = searchUrl;
        this.maxShownItems = maxShownItems;
        super.execute();
    }

    /**
     * Overridden so that callers can only start this interactor through save() or reorder(), which
     * supply the parameters run() needs.
     */
    @Override
    public void execute() {
        //using this method is forbidden for this interactor
        throw new IllegalArgumentException("Oops! Wrong execute() method. This interactor requires parameters.");
    }

    @Override
    public void run() {
        try {
            BookingPanelFormModel bookingPanelFormModel = bookingPanelRepository.load();
            if (reorder) {
                // With nothing stored there is nothing to reorder, so the run ends here. The
                // reorder path never reports anything to the callback.
                if (bookingPanelFormModel == null) {
                    return;
                }
                reorder(bookingPanelFormModel, searchUrl);
            } else {
                // The save path starts a fresh model instead, so the first saved search creates
                // the stored form.
                if (bookingPanelFormModel == null) {
                    //in cache nothing is found, lets create new model
                    bookingPanelFormModel = new BookingPanelFormModel();
                }
                save(bookingPanelFormModel, searchResponseModel);
            }
        } catch (InteractorCanceledException e) {
            Timber.d("%s was canceled.", this.getClass().getSimpleName());
        }
    }

    private void save(@NonNull BookingPanelFormModel bookingPanelFormModel,
                      BookingPanelFormResponseModel searchResponseModel) {
        // A null mapping result is reported as a failure, and nothing is persisted.
        BookingPanelRecentSearch recentSearch = mapper.map(searchResponseModel);
        if (recentSearch == null) {
            verifyCanceled();
            executeOnMainThread(() -> callback.onRecentSearchSavingFailed(new IllegalArgumentException(
                    BookingPanelRecentSearch.class.getSimpleName() + " is null.")));
            return;
        }
        // The model is persisted before success is posted, so onRecentSearchSaved means the write
        // has already happened.
        update(bookingPanelFormModel, recentSearch);
        verifyCanceled();
        executeOnMainThread(callback::onRecentSearchSaved);
    }

    private void reorder(@NonNull BookingPanelFormModel bookingPanelFormModel,
                         String searchUrl) {
        if (searchUrl == null) {
            return;
        }
        // Matches the first entry whose non-empty web URL equals searchUrl. When nothing matches,
        // the stored model is left untouched.
        BookingPanelRecentSearch recentSearch = find(bookingPanelFormModel, searchUrl);
        if (recentSearch != null) {
            update(bookingPanelFormModel, recentSearch);
        }
    }

    @Nullable
    private BookingPanelRecentSearch find(@NonNull BookingPanelFormModel bookingPanelFormModel,
                                          @NonNull String searchUrl) {
        for (BookingPanelRecentSearch recentSearch : bookingPanelFormModel.getRecentSearches()) {
            // Entries with a null or empty URL are skipped, so an empty searchUrl never matches
            // anything.
            if (!TextUtils.isEmpty(recentSearch.getWebRecentSearchUrl())
                && recentSearch.getWebRecentSearchUrl().equals(searchUrl)) {
                return recentSearch;
            }
        }
        return null;
    }

    private void update(@NonNull BookingPanelFormModel bookingPanelFormModel,
                        @NonNull BookingPanelRecentSearch recentSearch) {
        // Deque.remove drops the first element equal to recentSearch by its equals(). Removing and
        // then re-adding moves an existing entry to the front instead of duplicating it. An entry
        // without available dates is removed and not added back, so it drops out of the list.
        Deque<BookingPanelRecentSearch> recentSearches = bookingPanelFormModel.getRecentSearches();
        //remove existing
        recentSearches.remove(recentSearch);
        //add to the front only if dates are available
        if (recentSearch.isDatesAvailable()) {
            recentSearches.addFirst(recentSearch);
        }
        //remove the oldest ones beyond the shown limit
        Iterator<BookingPanelRecentSearch> it = recentSearches.descendingIterator();

        // Removes entries from the tail, which holds the oldest ones, and checks the size again on
        // each pass. Example: [A,B,C] with a limit of 2 becomes [D,A,B,C] after saving D, and the
        // loop then removes C and B, leaving [D,A].
        while (it.hasNext() && (recentSearches.size() > maxShownItems)) {
            it.next();
            it.remove();
        }
        // The last cancellation check comes before the write, so a run canceled at this point
        // stores nothing.
        verifyCanceled();
        bookingPanelRepository.insert(bookingPanelFormModel);
    }

    @NonNull
    @Override
    public BookingPanelUpdateRecentSearchInteractor copy() {
        // The copy shares the same collaborators but starts with fresh per-call state: no flag,
        // model, URL or limit carries over.
        return new BookingPanelUpdateRecentSearchInteractorImpl(threadExecutor, mainThread,
            bookingPanelRepository, mapper, callback);
    }
}
