/*
 * Resolves the display image URL for a booking in two ways, and both pass the booking, the offline
 * files manager, the optional display model and the booking's preferences to
 * BookingImageHelper.defineDisplayImageUrl. The asynchronous path stores its arguments in fields
 * and calls execute(). run() then reads those fields, loads the preferences by reservation code
 * and posts the URL to the callback through executeOnMainThread. The synchronous path uses the
 * repository's cached preferences and returns the URL straight to the caller.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.DisplayModel;
import se.ixtalin.capp.helpers.booking.BookingImageHelper;
import se.ixtalin.capp.interactor.BookingImageInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;
import se.ixtalin.data.repository.BookingPreferencesRepository;

public class BookingImageInteractorImpl extends BaseInteractor implements BookingImageInteractor {

  private final OfflineFilesManager offlineFilesManager;
  private final BookingPreferencesRepository bookingPreferencesRepository;

  /**
   * Per-request state written by retrieveBookingImageUrl and read by run(); each new request
   * overwrites all three.
   */
  private BookingModel bookingModel;
  private DisplayModel.AbstractDisplayModel displayModel;
  private Callback callback;

  public BookingImageInteractorImpl(
      @NonNull BackgroundThreadExecutor executor,
      @NonNull MainThreadExecutor mainThread,
      @NonNull OfflineFilesManager offlineFilesManager,
      @NonNull BookingPreferencesRepository bookingPreferencesRepository) {
    super(executor, mainThread);
    this.offlineFilesManager = offlineFilesManager;
    this.bookingPreferencesRepository = bookingPreferencesRepository;
  }

  @Override
  public void retrieveBookingImageUrl(@NonNull BookingModel bookingModel,
                                      @Nullable DisplayModel.AbstractDisplayModel displayModel,
                                      @NonNull Callback callback) {
    this.bookingModel = bookingModel;
    this.displayModel = displayModel;
    // All three fields must be set before execute(), because run() takes its input only from them.
    this.callback = callback;
    execute();
  }

  @Override
  public void run() {
    BookingPreferencesModel preferencesModel = bookingPreferencesRepository.retrieve(bookingModel.getReservationCode());
    String bookingImageUrl =
        BookingImageHelper.defineDisplayImageUrl(bookingModel, offlineFilesManager, displayModel, preferencesModel);
    // The lambda captures the URL computed here, so the callback gets this run's value even if the
    // fields change afterwards.
    executeOnMainThread(() -> callback.onBookingImageUrlRetrieved(bookingImageUrl));
  }

  @Nullable
  @Override
  public String syncRetrieveCachedBookingImageUrl(@NonNull BookingModel bookingModel,
                                                  @Nullable DisplayModel.AbstractDisplayModel displayModel) {
    // Uses retrieveCached rather than retrieve and runs on the calling thread with no callback, so
    // the result reflects only what the repository already holds.
    BookingPreferencesModel preferencesModel =
        bookingPreferencesRepository.retrieveCached(bookingModel.getReservationCode());
    return BookingImageHelper.defineDisplayImageUrl(bookingModel, offlineFilesManager, displayModel, preferencesModel);
  }
}
