/*
 * Loads bookings from the API, fills in their details, stores them in the shared BookingManager
 * and persists them, then broadcasts a refresh locally. A load passes through three stages: fetch
 * the booking models, run BookingDetailsLoader over the collected list, then persist and broadcast
 * through persistBookingsWithBroadcast. RequestLatch joins the parallel fetches, so a stage starts
 * only after every request has reported back. Errors travel as a single TcApiError, and when
 * several occur the first collected one is reported. A 404 for a known booking removes it from the
 * manager and broadcasts the removal.
 */
package se.ixtalin.capp.helpers.booking;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.UrlHelper;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.helpers.dataloaders.AbstractDataLoader;
import se.ixtalin.capp.helpers.dataloaders.BookingDetailsLoader;
import se.ixtalin.capp.helpers.dataloaders.RequestLatch;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.persistence.booking.BookingsPersister;
import se.ixtalin.data.api.IxtaLinApi;

public class LoadBookingHelper {
    /**
     * WaitForSave calls back only after the save ends, whether it succeeded or failed;
     * DoNotWaitForSave calls back at once and saves afterwards without a listener; DoNotSave never
     * saves. All three broadcast a refresh.
     */
    public enum SaveStrategy {
        WaitForSave, DoNotWaitForSave, DoNotSave
    }

    @NonNull
    private Context mContext;

    @NonNull
    private IxtaLinApi mIxtaLinApi;

    @NonNull
    private Api mApi;

    @NonNull
    private BookingManager mBookingManager;

    @NonNull
    private OfflineFilesManager mOfflineFilesManager;

    @NonNull
    private BookingsPersister mBookingsPersister;

    @NonNull
    private OfflineStateDelegate mOfflineStateDelegate;

    /**
     * Used by the overloads that take no explicit strategy; starts as DoNotWaitForSave.
     */
    @NonNull
    private SaveStrategy mSaveStrategy;

    /**
     * A null error means the operation finished without a reported failure.
     */
    public interface OnCompletedCallback {
        void onLoadBookingsCompleted(TcApiError error);
    }

    public LoadBookingHelper(@NonNull Context context,
                       @NonNull IxtaLinApi ixtaLinApi,
                       @NonNull Api Api,
                       @NonNull BookingManager bookingManager,
                       @NonNull BookingsPersister bookingsPersister,
                       @NonNull OfflineFilesManager offlineFilesManager,
                       @NonNull OfflineStateDelegate offlineStateDelegate) {
        mContext = context;
        mIxtaLinApi = ixtaLinApi;
        mApi = Api;
        mBookingManager = bookingManager;
        mOfflineFilesManager = offlineFilesManager;
        mBookingsPersister = bookingsPersister;
        mOfflineStateDelegate = offlineStateDelegate;
        mSaveStrategy = SaveStrategy.DoNotWaitForSave;
    }

    public void setSaveStrategy(SaveStrategy saveStrategy) {
        mSaveStrategy = saveStrategy;
    }

    public SaveStrategy getSaveStrategy() {
        return mSaveStrategy;
    }

    public void loadSpecificBooking(@NonNull String baseUrl,
                                    String bookingNumber,
                                    String firstName,
                                    String lastName,
                                    boolean loadAnyway,
                                    OnCompletedCallback callback) {
        // The URL is built from the base URL, booking number and names; loadAnyway goes both into
        // that URL and into the request.
        loadSpecificBooking(UrlHelper.getGetBookingUrl(baseUrl, bookingNumber, firstName, lastName, loadAnyway), loadAnyway, callback);
    }

    /**
     * Fetches one booking, loads its details and then persists with the default strategy; a
     * failure in either of the first two steps calls back without saving or broadcasting.
     */
    public void loadSpecificBooking(@NonNull String url,
                                    boolean loadAnyway,
                                    final OnCompletedCallback completedCallback) {

        mApi.loadBooking(this, url, loadAnyway, new Api.Callback<BookingModel>() {
            @Override
            public void onLoaded(@Nullable TcApiError error,
                                 @Nullable BookingModel model,
                                 @Nullable Map<String, String> headers) {
                if (error == null) {
                    List<BookingModel> bookings = new ArrayList<BookingModel>();
                    // Detail loading works on lists, so the single model is wrapped in one.
                    bookings.add(model);
                    loadDetailsForBookings(bookings, new OnCompletedCallback() {
                        @Override
                        public void onLoadBookingsCompleted(TcApiError error) {
                            if (error == null) {
                                // The null error means the callback always sees success on this
                                // path, even when the save fails.
                                persistBookingsWithBroadcast(completedCallback, null);
                            } else {
                                if(completedCallback != null) {
                                    completedCallback.onLoadBookingsCompleted(error);
                                }
                            }
                        }
                    });
                } else {
                    if(completedCallback != null) {
                        completedCallback.onLoadBookingsCompleted(error);
                    }
                }
            }
        });
    }

    public void loadSpecificBooking(@NonNull String url,
                                    String bookingNumber,
                                    String firstName,
                                    String lastName,
                                    OnCompletedCallback callback) {
        // Always passes loadAnyway as false.
        loadSpecificBooking(url, bookingNumber, firstName, lastName, false, callback);
    }

    /**
     * Reloads every known local booking plus only the links the manager does not already hold,
     * then sorts and persists with the default strategy, forwarding the first load error.
     */
    public void loadAllBookings(@Nullable List<Link> bookingLinks,
                                final OnCompletedCallback completedCallback) {
        final List<TcApiError> errors = Collections.synchronizedList(new ArrayList<TcApiError>());
        // merge new bookings with existing bookings
        final List<Link> newBookingLinks = mBookingManager.getNewBookingLinks(bookingLinks);
        // load booking data

        loadBookings(mBookingManager.getAllBookingModels(), newBookingLinks, new OnCompletedCallback() {
            @Override
            public void onLoadBookingsCompleted(TcApiError error) {
                if (error != null) {
                    errors.add(error);
                }
                // Sorted again here before persisting, so the saved order matches the manager's
                // order.
                mBookingManager.sortBookings();
                persistBookingsWithBroadcast(completedCallback, error);
            }
        });
    }

    /**
     * Uses the strategy set through setSaveStrategy.
     */
    public void persistBookingsWithBroadcast(OnCompletedCallback callback, TcApiError tcApiError) {
        persistBookingsWithBroadcast(mSaveStrategy, callback, tcApiError);
    }

    /**
     * The callback always receives tcApiError unchanged; a save failure is not reported as an
     * error.
     */
    public void persistBookingsWithBroadcast(SaveStrategy saveStrategy, final OnCompletedCallback completedCallback, final TcApiError tcApiError) {
        switch (saveStrategy) {
            case WaitForSave: {
                // The listener calls back first and broadcasts second, on success and on failure
                // alike.
                mBookingsPersister.savePersistedObject(new ObjectPersister.OnUpdateListener() {
                    @Override
                    public void onUpdateSuccess() {
                        if( completedCallback != null) {
                            completedCallback.onLoadBookingsCompleted(tcApiError);
                        }
                        broadcastBookingsRefreshed();
                    }

                    @Override
                    public void onUpdateFailed(Exception e) {
                        if (completedCallback != null) {
                            completedCallback.onLoadBookingsCompleted(tcApiError);
                        }
                        broadcastBookingsRefreshed();
                    }
                });
                break;
            }
            // Broadcast and callback happen before the save starts; passing no listener means its
            // result is never observed.
            case DoNotWaitForSave: {
                broadcastBookingsRefreshed();
                if (completedCallback != null) {
                    completedCallback.onLoadBookingsCompleted(tcApiError);
                }
                mBookingsPersister.savePersistedObject(null);
                break;
            }
            case DoNotSave: {
                broadcastBookingsRefreshed();
                if (completedCallback != null) {
                    completedCallback.onLoadBookingsCompleted(tcApiError);
                }
                break;
            }
        }
    }


    /**
     * Re-fetches each local booking and each link in parallel, collects the results into
     * tempBookingsList, then loads details for that list once every fetch has counted down.
     */
    private void loadBookings(List<BookingModel> localBookings,
                              List<Link> bookingLinks,
                              final OnCompletedCallback loadCompletedCallback) {
        final List<BookingModel> tempBookingsList = Collections.synchronizedList(new ArrayList<BookingModel>());
        final List<TcApiError> errors = Collections.synchronizedList(new ArrayList<TcApiError>());
        // One latch count per request; for example, 3 local bookings and 2 links give 5.
        int count = (localBookings != null ? localBookings.size() : 0)
                + (bookingLinks != null ? bookingLinks.size() : 0);

        // With nothing to fetch, the callback fires immediately and detail loading is skipped.
        if (count == 0) {
            loadCompletedCallback.onLoadBookingsCompleted(null);
            return;
        }

        final RequestLatch bookingsRequestLatch = new RequestLatch(count);
        bookingsRequestLatch.setOnZeroReachedRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs after the last count; only bookings added to tempBookingsList receive
                // details and reach the manager.
                loadDetailsForBookings(tempBookingsList, new OnCompletedCallback() {
                    @Override
                    public void onLoadBookingsCompleted(TcApiError error) {
                        // The details-load error is forwarded; without one, the first load failure
                        // collected above is forwarded instead.
                        loadCompletedCallback.onLoadBookingsCompleted(error != null ? error : (errors.isEmpty() ? null : errors.get(0)));
                    }
                });
            }
        });

        // 1) load all local bookings
        if (localBookings != null) {
            for (final BookingModel booking : localBookings) {
                // Names are null when the booking has no main passenger.
                mApi.loadBooking(this, booking.getSelfUri(), booking.getReservationCode(), (booking.getMainPassenger() != null ? booking.getMainPassenger().getFirstName() : null), (booking.getMainPassenger() != null ? booking.getMainPassenger().getLastName() : null), false,
                        new Api.Callback<BookingModel>() {
                            @Override
                            public void onLoaded(@Nullable TcApiError error,
                                                 @Nullable BookingModel model,
                                                 @Nullable Map<String, String> headers) {
                                // A fresh model is used only while online; offline or on another
                                // failure the local copy stays in the list and no error is
                                // recorded.
                                if(error == null && model != null && mOfflineStateDelegate.isOnline()) {
                                    tempBookingsList.add(model);
                                } else if(error != null && error.getHttpStatusCode() == 404) {
                                    // A 404 drops the booking from the manager and leaves it out
                                    // of the list.
                                    handleBookingNotFound(error, booking.getReservationCode());
                                } else {
                                    tempBookingsList.add(booking);
                                }
                                // Counted down in every branch so the latch reaches zero once all
                                // requests have answered.
                                bookingsRequestLatch.countDown();
                            }
                        });
            }
        }
        // 2) load all bookings referenced by the account booking links
        if (bookingLinks != null) {
            for (final Link accountBookingLink : bookingLinks) {
                // Only the link href is known, so no booking number or names are sent.
                mApi.loadBooking(LoadBookingHelper.this, accountBookingLink.href, null, null, null, false,
                        new Api.Callback<BookingModel>() {
                            @Override
                            public void onLoaded(@Nullable TcApiError error,
                                                 @Nullable BookingModel model,
                                                 @Nullable Map<String, String> headers) {
                                if(error == null && model != null && mOfflineStateDelegate.isOnline()) {
                                    tempBookingsList.add(model);
                                } else if (error != null && error.getHttpStatusCode() == 404) {
                                    // A 404 can remove a booking only if the link names it.
                                    if (accountBookingLink.name != null && !accountBookingLink.name.isEmpty()) {
                                        handleBookingNotFound(error, accountBookingLink.name);
                                    }
                                }else {
                                    // booking could not be loaded, use local data if possible
                                    if (mBookingManager.getBookingModel(accountBookingLink.name) != null) {
                                        // The local copy is found by the link name.
                                        tempBookingsList.add(mBookingManager.getBookingModel(accountBookingLink.name));
                                    } else {
                                        // Recorded only when no local copy can stand in; the first
                                        // such error is reported if detail loading succeeds.
                                        errors.add(error);
                                    }
                                }
                                bookingsRequestLatch.countDown();
                            }
                        });
            }
        }
    }

    /**
     * Runs BookingDetailsLoader over the list, then adds or replaces each booking in the manager
     * and sorts it, even when the loader reports an error; the callback gets that error or null.
     */
    public void loadDetailsForBookings(final List<BookingModel> bookings, final OnCompletedCallback callback) {
        final List<TcApiError> errors = Collections.synchronizedList(new ArrayList<TcApiError>());

        // A single count, because one loader handles the whole list.
        final RequestLatch detailsRequestLatch = new RequestLatch(1);
        detailsRequestLatch.setOnZeroReachedRunnable(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    TcApiError error = errors.size() > 0 ? errors.get(0) : null;
                    callback.onLoadBookingsCompleted(error);
                }
            }
        });

        BookingDetailsLoader detailsLoader = new BookingDetailsLoader(mContext,
                mIxtaLinApi,
                mApi,
                LoadBookingHelper.this,
                bookings,
                mOfflineFilesManager,
                new AbstractDataLoader.Callback() {
                    @Override
                    public void onCompleted(TcApiError error) {
                        // Written back after loading, so the manager holds whatever the loader
                        // filled in.
                        mBookingManager.addOrReplaceBookingModels(bookings);
                        mBookingManager.sortBookings();
                        if (error != null) {
                            errors.add(error);
                        }
                        detailsRequestLatch.countDown();
                    }
                });
        detailsLoader.load();
    }

    /**
     * Removes the booking, and broadcasts only if the manager actually held it and an error was
     * supplied; the error key becomes the stated reason.
     */
    protected void handleBookingNotFound(@Nullable TcApiError error, @NonNull String reservationCode) {
        BookingModel bookingModel = mBookingManager.removeBookingModel(reservationCode);
        if (bookingModel != null && error != null) {
            broadcastBookingRemoved(reservationCode, error.getErrorKey(), bookingModel.getTitle(), bookingModel.getStartDate());
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers inside this app see it; the start date
     * goes in as a Serializable extra.
     */
    public void broadcastBookingRemoved(String bookingNumber, String reason, String title, Date startDate){
        Intent broadcastIntent = new Intent("action_booking_removed");
        broadcastIntent.putExtra("BookingNumber", bookingNumber);
        broadcastIntent.putExtra("Reason", reason);
        broadcastIntent.putExtra("Title", title);
        broadcastIntent.putExtra("Date", startDate);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent);
    }

    /**
     * Carries no extras; receivers must re-read bookings from the manager.
     */
    public void broadcastBookingsRefreshed(){
        Intent broadcastIntent = new Intent("action_bookings_refresh_completed");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntent);
    }
}
