/*
 * Loads the booking panel and the selected form for it, and reports each stage to a callback
 * through executeOnMainThread. run() first delivers localizations, taken from a field cached by an
 * earlier run or else loaded locally. It then stops with onOfflineError when offline; otherwise it
 * loads and maps the panel root, picks the form to request, loads that form from the root's form
 * link, persists the selection and posts root, form response and selection together. Cancellation
 * is checked between stages, and every post helper drops its callback once canceled. Any other
 * exception ends the run with onBookingPanelFormRetrievalFailed.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.BookingPanelFormInteractor;
import se.ixtalin.capp.interactor.InteractorCanceledException;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.models.business.bookingpanel.BookingPanelRootModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.api.entity.response.bookingpanel.BookingPanelResponse;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;
import se.ixtalin.data.repository.BookingPanelFormRepository;
import se.ixtalin.data.repository.RepositoryFactory;

import timber.log.Timber;

public class BookingPanelFormInteractorImpl extends BaseInteractor implements BookingPanelFormInteractor {

  private final RepositoryFactory repositoryFactory;
  private final Mapper<BookingPanelResponse, BookingPanelRootModel> mapper;
  private final Callback callback;
  /**
   * Form to request: set by setBookingPanelForm or, when that left it null, filled from the
   * persisted selection in run(), and it keeps that value for later runs.
   */
  private BookingPanelFormRequestModel selectedForm;
  /**
   * Cached after the first successful local load so later runs post it without reloading; it stays
   * null after a failed load, so the next run tries again.
   */
  private LocalizationsModel localizations;
  private final OfflineStateDelegate offlineStateDelegate;

  public BookingPanelFormInteractorImpl(
      @NonNull BackgroundThreadExecutor executor,
      @NonNull MainThreadExecutor threadExecutor,
      @NonNull RepositoryFactory repositoryFactory,
      @NonNull Mapper<BookingPanelResponse, BookingPanelRootModel> mapper,
      @NonNull Callback callback,
      @NonNull OfflineStateDelegate offlineStateDelegate
  ) {
    super(executor, threadExecutor);
    this.repositoryFactory = repositoryFactory;
    this.mapper = mapper;
    this.callback = callback;
    this.offlineStateDelegate = offlineStateDelegate;
  }

  @Override
  public void setBookingPanelForm(@Nullable BookingPanelFormRequestModel form) {
    this.selectedForm = form;
  }

  @Override
  public void run() {
    try {
      if (localizations != null) {
        postLocalizations(localizations);
      } else {
        loadLocalization();
      }

      stopIfCancelled();

      // Going offline ends the run after localizations were posted, without touching the panel
      // repositories or the stored selection.
      if (!offlineStateDelegate.isOnline()) {
        postOffline();
        return;
      }

      stopIfCancelled();
      BookingPanelRootModel bookingPanelRootModel = loadRoot();
      // A null mapping result is turned into an exception so it reaches the generic catch and is
      // reported as a form failure.
      if (bookingPanelRootModel == null) {
        throw new Exception("Failed to load and map BookingPanelRoot");
      }

      stopIfCancelled();
      BookingPanelFormModel persistedSelectedForm = loadPersistedForm();
      // An explicitly set form wins; otherwise the stored selection is used, which may itself be
      // null because loadPersistedForm only guarantees the wrapper object.
      selectedForm = selectedForm != null ? selectedForm : persistedSelectedForm.getSelectedBookingPanelForm();

      stopIfCancelled();
      BookingPanelFormResponseModel bookingPanelFormResponseModel =
          loadSelection(bookingPanelRootModel.getBookingPanelFormLink(), selectedForm);
      if (bookingPanelFormResponseModel == null) {
        throw new Exception("Booking Panel form was null");
      }

      stopIfCancelled();
      // The selection is saved only after the form response has loaded, so a request that fails is
      // never stored as the selected form.
      persistedSelectedForm.setSelectedBookingPanelForm(selectedForm);
      saveSelectedForm(persistedSelectedForm);
      postForm(bookingPanelRootModel, bookingPanelFormResponseModel, selectedForm);
    } catch (InteractorCanceledException e) {
      Timber.d("Interactor work was cancelled by user.");
    } catch (Exception e) {
      postFormFail(e);
    }
  }

  private BookingPanelFormResponseModel loadSelection(@NonNull String formUrl,
                                                      @Nullable BookingPanelFormRequestModel form) throws IOException {
    BookingPanelFormRepository repository = repositoryFactory.getBookingPanelFormRepository(formUrl);
    repository.setBookingPanelFormData(form);
    return repository.load();
  }

  @NonNull
  private BookingPanelFormModel loadPersistedForm() {
    BookingPanelFormModel bookingPanelFormModel =
        repositoryFactory.getSelectedBookingPanelFormRepository().load();
    // Never returns null: an empty model is returned when nothing is stored, so run() can read and
    // update it directly.
    return bookingPanelFormModel == null ? new BookingPanelFormModel() : bookingPanelFormModel;
  }

  private void saveSelectedForm(BookingPanelFormModel selectedBookingPanel) {
    repositoryFactory.getSelectedBookingPanelFormRepository().insert(selectedBookingPanel);
  }

  private BookingPanelRootModel loadRoot() throws IOException {
    BookingPanelResponse response = repositoryFactory.getBookingPanelRepository().load();
    return mapper.map(response);
  }

  /**
   * An IOException here is reported through onLocalizationsRetrievalFailed and swallowed, so run()
   * still goes on to load the form; only cancellation propagates.
   */
  private void loadLocalization() throws InteractorCanceledException {
    try {
      localizations = loadLocally(repositoryFactory.getLocalizationRepository());
      // Checked between the load and the post so a canceled run does not deliver localizations;
      // the exception leaves through run()'s cancellation catch.
      stopIfCancelled();
      postLocalizations(localizations);
    } catch (IOException e) {
      postLocalizationsFailed(e);
    }
  }

  private void stopIfCancelled() throws InteractorCanceledException {
    if (isCanceled) {
      throw new InteractorCanceledException();
    }
  }

  private void postOffline() {
    if (isCanceled) {
      return;
    }

    executeOnMainThread(callback::onOfflineError);
  }

  /**
   * Like the other post helpers, returns silently when canceled, so a canceled run ends with no
   * callback at all.
   */
  private void postForm(final BookingPanelRootModel bookingPanelRootModel,
                        final BookingPanelFormResponseModel bookingPanelFormResponseModel,
                        final BookingPanelFormRequestModel bookingPanelForm) {
    if (isCanceled) {
      return;
    }

    executeOnMainThread(() -> callback.onBookingPanelFormRetrieved(bookingPanelRootModel, bookingPanelFormResponseModel, bookingPanelForm));
  }

  private void postLocalizations(LocalizationsModel model) {
    if (isCanceled) {
      return;
    }

    executeOnMainThread(() -> callback.onLocalizationsRetrieved(model));
  }

  private void postLocalizationsFailed(Exception e) {
    if (isCanceled) {
      return;
    }

    executeOnMainThread(() -> callback.onLocalizationsRetrievalFailed(e));
  }

  private void postFormFail(Exception e) {
    if (isCanceled) {
      return;
    }

    executeOnMainThread(() -> callback.onBookingPanelFormRetrievalFailed(e));
  }
}
