/*
 * Reads the stored recent booking-panel searches, prunes them and reports the result to the
 * callback through mainThread. run() walks the stored list in order, skips any search with a
 * selected date in the past, and keeps at most maxShownItems entries. When isValidated is false,
 * each candidate is first checked against a fresh form load and posted on its own if it matches;
 * when true, the kept entries are posted together afterwards. The pruned list is then written
 * back, and onRecentSearchesValidated ends every run that found a stored model. Parameters must
 * arrive through execute(boolean, int), and verifyCanceled stops the run before any callback is
 * queued.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.BookingPanelRecentSearchesInteractor;
import se.ixtalin.capp.interactor.InteractorCanceledException;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.bookingpanel.LocalizedRecentSearch;
import se.ixtalin.capp.models.business.mapper.bookingpanel.BookingPanelRecentSearchMapper;
import se.ixtalin.data.api.entity.mapper.bookingpanel.BookingPanelRecentSearchRequestMapper;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelRecentSearch;
import se.ixtalin.data.dao.entity.bookingpanel.Dates;
import se.ixtalin.data.repository.BookingPanelFormRepository;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.SelectedBookingPanelFormRepository;

import timber.log.Timber;

public class BookingPanelRecentSearchesInteractorImpl extends BaseInteractor implements BookingPanelRecentSearchesInteractor {

  private final SelectedBookingPanelFormRepository localRepository;
  private final BookingPanelFormRepository formRepository;
  private final BookingPanelRecentSearchRequestMapper requestMapper;
  private final BookingPanelRecentSearchMapper recentSearchMapper;
  private final LocalizationRepository localizationRepository;
  private final LocalizationProvider localizationProvider;
  private final Callback callback;

  /**
   * Set by execute(boolean, int) before each run; a fresh instance, including one made by copy(),
   * holds false and 0 until then.
   */
  private boolean isValidated;
  private int maxShownItems;

  public BookingPanelRecentSearchesInteractorImpl(
      @NonNull final BackgroundThreadExecutor executor,
      @NonNull final MainThreadExecutor mainThread,
      @NonNull SelectedBookingPanelFormRepository localRepository,
      @NonNull BookingPanelFormRepository formRepository,
      @NonNull BookingPanelRecentSearchRequestMapper requestMapper,
      @NonNull BookingPanelRecentSearchMapper recentSearchMapper,
      @NonNull LocalizationRepository localizationRepository,
      @NonNull LocalizationProvider localizationProvider,
      @NonNull Callback callback
  ) {
    super(executor, mainThread);
    this.localRepository = localRepository;
    this.formRepository = formRepository;
    this.requestMapper = requestMapper;
    this.recentSearchMapper = recentSearchMapper;
    this.localizationRepository = localizationRepository;
    this.localizationProvider = localizationProvider;
    this.callback = callback;
  }

  @Override
  public void execute(boolean isValidated, int maxShownItems) {
    this.isValidated = isValidated;
    this.maxShownItems = maxShownItems;
    super.execute();
  }

  @Override
  public void execute() {
    // The parameterless entry point is blocked so the interactor never runs with unset parameters;
    // execute(boolean, int) calls super.execute() directly to get past this override.
    throw new IllegalArgumentException("Oops! Wrong execute() method. This interactor requires parameters.");
  }

  @Override
  public void run() {
    try {
      BookingPanelFormModel bookingPanelFormModel = localRepository.load();
      if (bookingPanelFormModel == null) {
        // No stored model means nothing to show; this path returns before
        // onRecentSearchesValidated is posted.
        onRecentSearchesEmpty();
        return;
      }

      String flexibleText = getFlexibleText();

      // A list of actual (valid) recent searches.
      Deque<BookingPanelRecentSearch> validRecentSearches = new ArrayDeque<>();
      Iterator<BookingPanelRecentSearch> iterator = bookingPanelFormModel.getRecentSearches().iterator();

      // Stored entries beyond the cap are never visited, so they are dropped when the list is
      // written back. Example: six stored searches, cap 4, first one past-dated; entries two to
      // five are kept and the sixth is removed from storage. A cap of 0 keeps nothing and empties
      // the stored list.
      while (iterator.hasNext() && validRecentSearches.size() < maxShownItems) {
        BookingPanelRecentSearch bookingPanelRecentSearch = iterator.next();

        if (isPastDate(bookingPanelRecentSearch)) {
          continue;
        }

        // In validated mode no form load runs; otherwise validateAndUpdate both filters the search
        // and posts it if it matches.
        if (isValidated || validateAndUpdate(bookingPanelRecentSearch, flexibleText)) {
          validRecentSearches.addLast(bookingPanelRecentSearch);
        }
      }

      verifyCanceled(); // Stops execution if the interactor was canceled.
      // Update the local list of recent searches and override last state if it has changed, i.e. due to expiration.
      bookingPanelFormModel.setRecentSearches(validRecentSearches);
      localRepository.insert(bookingPanelFormModel);

      if (validRecentSearches.isEmpty()) {
        onRecentSearchesEmpty();
      } else if (isValidated) {
        List<LocalizedRecentSearch> localizedRecentSearches = convertToLocalized(validRecentSearches, flexibleText);
        onAllRecentSearchesRetrieved(localizedRecentSearches);
      }

      // Also follows onRecentSearchesEmpty, so an empty result yields both callbacks in that
      // order.
      onRecentSearchesValidated();
    } catch (InteractorCanceledException e) {
      Timber.d("%s was canceled.", getClass().getSimpleName());
    }
  }

  private boolean isPastDate(@NonNull BookingPanelRecentSearch recentSearch) {
    // A search without dates never counts as past, and a null date is ignored; a single selected
    // date earlier than now is enough to drop the whole search.
    if (recentSearch.isDatesAvailable()) {
      for (Dates.SelectedDate selectedDate : recentSearch.getDates().getSelectedDates()) {
        if (selectedDate.getDate() != null && selectedDate.getDate().before(new Date())) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Maps the search to a form request, loads the form with it and maps the response back; the
   * search is valid only if it equals that result. The form data is set on the repository before
   * load() so the load uses this search's request.
   */
  private boolean validateAndUpdate(@NonNull BookingPanelRecentSearch recentSearch, @Nullable String flexibleText) {
    try {
      BookingPanelFormRequestModel formRequestModel = requestMapper.map(recentSearch);
      formRepository.setBookingPanelFormData(formRequestModel);

      BookingPanelRecentSearch cached = recentSearchMapper.map(formRepository.load());
      boolean isValid = recentSearch.equals(cached);

      if (isValid) {
        onRecentSearchRetrieved(new LocalizedRecentSearch(recentSearch, flexibleText));
      }

      return isValid;
    } catch (IOException e) {
      // On a load failure the search is kept but, unlike a matched one, is not posted through
      // onRecentSearchRetrieved.
      Timber.w(e);
      // A search that could not be validated is kept.
      return true;
    }
  }

  @Nullable
  private String getFlexibleText() {
    try {
      LocalizationsModel localizationsModel = loadLocally(localizationRepository);
      // The provider is set up with the loaded localizations before getLocalization reads the
      // string.
      localizationProvider.setupLocalizations(localizationsModel);
      return localizationProvider.getLocalization(R.string.tc_localized_booking_panel_view_recent_searches_cell_flexible_title);
    } catch (IOException e) {
      Timber.w(e);
      return null;
    }
  }

  @NonNull
  private List<LocalizedRecentSearch> convertToLocalized(@NonNull Deque<BookingPanelRecentSearch> recentSearches,
                                                         @Nullable String flexibleText) {
    List<LocalizedRecentSearch> list = new ArrayList<>();

    for (BookingPanelRecentSearch searchItem : recentSearches) {
      list.add(new LocalizedRecentSearch(searchItem, flexibleText));
    }

    return list;
  }

  private void onRecentSearchRetrieved(@NonNull LocalizedRecentSearch recentSearch) {
    // Each post helper checks for cancellation first, so a canceled run throws here and the
    // callback is never queued.
    verifyCanceled();
    mainThread.executeOnMainThread(() -> callback.onRecentSearchRetrieved(recentSearch));
  }

  private void onAllRecentSearchesRetrieved(@NonNull List<LocalizedRecentSearch> recentSearches) {
    verifyCanceled();
    mainThread.executeOnMainThread(() -> callback.onAllRecentSearchesRetrieved(recentSearches));
  }

  private void onRecentSearchesEmpty() {
    verifyCanceled();
    mainThread.executeOnMainThread(callback::onRecentSearchesEmpty);
  }

  private void onRecentSearchesValidated() {
    verifyCanceled();
    mainThread.executeOnMainThread(callback::onRecentSearchesValidated);
  }

  @Nullable
  @Override
  public BookingPanelRecentSearchesInteractor copy() {
    return new BookingPanelRecentSearchesInteractorImpl(
        threadExecutor,
        mainThread,
        localRepository,
        formRepository,
        requestMapper,
        recentSearchMapper,
        localizationRepository,
        localizationProvider,
        callback
    );
  }
}
