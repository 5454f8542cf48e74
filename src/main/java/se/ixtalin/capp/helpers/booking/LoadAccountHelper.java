/*
 * Coordinates loading the signed-in account's bookings and adding bookings to that account, and
 * gathers failures into a map keyed by LoadType. loadBookings can first add local bookings missing
 * from the account, each through addBookingToAccount. A RequestLatch counts those requests down
 * and then triggers one loadAllBookings call on the shared LoadBookingHelper. addBookingToAccount
 * posts to the API, then loads details and persists whatever bookings the BookingManager does not
 * already hold. If the post fails and loadAnyway is set, it falls back to loading the single
 * booking directly. Both helpers share one BookingManager, which holds the list of known bookings.
 */
package se.ixtalin.capp.helpers.booking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.BookingsPageModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.helpers.dataloaders.RequestLatch;
import se.ixtalin.capp.models.appstate.AppState;

public class LoadAccountHelper {

    /**
     * API client used only for the add-to-account request; all booking loading goes through
     * mLoadBookingHelper.
     */
    @NonNull
    private Api mApi;

    @NonNull
    private LoadBookingHelper mLoadBookingHelper;

    /**
     * Shared store of booking models, used to tell which bookings are new compared with what is
     * already held.
     */
    @NonNull
    private BookingManager mBookingManager;

    public LoadAccountHelper(@NonNull Api Api,
                              @NonNull LoadBookingHelper loadBookingHelper,
                              @NonNull BookingManager bookingManager) {

        mLoadBookingHelper = loadBookingHelper;
        mBookingManager = bookingManager;
        mApi = Api;
    }

    /**
     * Identifies which stage of a load failed; each stage occupies at most one entry in an error
     * map.
     */
    public enum LoadType {
        MyAccount(true),
        Bookings(false),
        AddToAccount(false);

        /**
         * Only MyAccount is constructed with true; Bookings and AddToAccount are false.
         */
        public final boolean isFatal;

        LoadType(boolean aIsFatal) {
            isFatal = aIsFatal;
        }
    }

    /**
     * Receives every error recorded during one operation; an empty map means no stage reported an
     * error.
     */
    public interface OnCompletedCallback {
        void onCompleted(Map<LoadType, TcApiError> errors);
    }

    /**
     * Optionally adds each local booking missing from the account, and only after all those adds
     * have finished loads the account's new booking links; onCompleted is called once, with one
     * map shared by every stage.
     */
    public void loadBookings(final MyAccountPageModel myAccountPageModel,
                             boolean addLocalBookings,
                             @NonNull AppState appState,
                             final OnCompletedCallback onCompleted) {
        // Shared by every add request and the final load, so a later error of the same LoadType
        // replaces an earlier one; for example, if two adds both fail, only the AddToAccount error
        // whose callback arrives last remains.
        final Map<LoadType, TcApiError> errors = new HashMap<LoadType, TcApiError>();
        // get account bookings
        final List<Link> bookingLinks = myAccountPageModel.getBookingLinks();
        // merge new bookings with existing bookings
        final List<Link> newAccountBookingLinks = mBookingManager.getNewBookingLinks(bookingLinks);

        // Local bookings whose reservation code matches no account link name, i.e. the candidates
        // to push to the account.
        List<BookingModel> localBookingsNotInAccount = getLocalBookings(mBookingManager.getAllBookingModels(), bookingLinks);

        // Final step in both branches below, either run directly or fired by the latch once every
        // add has counted down.
        final Runnable loadAccountBookingsRunnable = new Runnable() {
            @Override
            public void run() {
                mLoadBookingHelper.loadAllBookings(newAccountBookingLinks, new LoadBookingHelper.OnCompletedCallback() {
                    @Override
                    public void onLoadBookingsCompleted(TcApiError error) {
                        // With a null onCompleted the bookings still load, but no error is
                        // recorded or reported.
                        if (onCompleted != null) {
                            if (error != null) {
                                errors.put(LoadType.Bookings, error);
                            }
                            onCompleted.onCompleted(errors);
                        }
                    }
                });
            }
        };

        if(addLocalBookings && localBookingsNotInAccount.size() > 0) {
            // One count per local booking; each booking must count down exactly once, whether or
            // not it is sent, or the final load never starts.
            final RequestLatch addBookingsLatch = new RequestLatch(localBookingsNotInAccount.size());
            addBookingsLatch.setOnZeroReachedRunnable(loadAccountBookingsRunnable);
            for (final BookingModel localBooking : localBookingsNotInAccount) {
                // Without an add-booking URL nothing is sent, but the count still drops so the
                // latch can reach zero.
                if(appState.getAddBookingUrl()!= null) {
                    // Passenger names fall back to the profile's given and family names, so a
                    // booking without a main passenger needs a profile model.
                    String firstName = localBooking.getMainPassenger() != null ? localBooking.getMainPassenger().getFirstName() : myAccountPageModel.getProfileModel().getGivenName();
                    String lastName = localBooking.getMainPassenger() != null ? localBooking.getMainPassenger().getLastName() : myAccountPageModel.getProfileModel().getFamilyName();
                    String bookingNumber = localBooking.getReservationCode();

                    // DoNotSave skips a save per added booking; the loadAllBookings call that
                    // follows persists with the booking helper's own strategy.
                    addBookingToAccount(appState.getAddBookingUrl(),
                            bookingNumber, firstName, lastName, false, LoadBookingHelper.SaveStrategy.DoNotSave, errors,
                            new OnCompletedCallback() {
                                @Override
                                public void onCompleted(Map<LoadType, TcApiError> errors) {
                                    // Counted down on success and failure alike; any error is
                                    // already in the shared map.
                                    addBookingsLatch.countDown();
                                }
                            });
                } else{
                    addBookingsLatch.countDown();
                }
            }
        } else {
            loadAccountBookingsRunnable.run();
        }
    }

    /**
     * Returns a new list, leaving the input untouched; for example, local bookings A, B and C with
     * links named A and C give [B].
     */
    @NonNull
    private List<BookingModel> getLocalBookings(List<BookingModel> localBookings, List<Link> bookingLinks) {
        List<BookingModel> localBookingsNotInAccount = new ArrayList<>(localBookings);
        for (Link bookingLink : bookingLinks) {
            // Links without a name cannot be matched and leave every local booking in place.
            if (bookingLink.name != null) {
                // Matching depends on BookingModel equality with a model built from just the link
                // name; remove drops only the first equal entry.
                localBookingsNotInAccount.remove(new BookingModel(bookingLink.name));
            }
        }
        return localBookingsNotInAccount;
    }

    /**
     * Public entry that waits for the save to finish before calling back and starts with an empty
     * error map.
     */
    public void addBookingToAccount(@NonNull String url,
                                    String bookingNumber,
                                    String firstName,
                                    String lastName,
                                    boolean loadAnyway,
                                    OnCompletedCallback callback) {
        addBookingToAccount(url, bookingNumber, firstName, lastName, loadAnyway, LoadBookingHelper.SaveStrategy.WaitForSave, new HashMap<LoadType, TcApiError>(), callback);
    }

    private void addBookingToAccount(@NonNull final String url,
                                     final String bookingNumber,
                                     final String firstName,
                                     final String lastName,
                                     final boolean loadAnyway,
                                     final LoadBookingHelper.SaveStrategy saveStrategy,
                                     @NonNull final Map<LoadType, TcApiError> errors,
                                     final OnCompletedCallback completedCallback) {

        // On success the response lists the account's bookings; on failure the error is recorded
        // under AddToAccount.
        mApi.addBookingToMyAccount(this, url, bookingNumber, firstName, lastName, new Api.Callback<BookingsPageModel>() {
            @Override
            public void onLoaded(@Nullable TcApiError error,
                                 @Nullable BookingsPageModel model,
                                 @Nullable Map<String, String> headers) {

                if (error == null) {
                    List<BookingModel> newBookingList;
                        // With a null error the model is assumed non-null; only bookings the
                        // manager does not already hold are passed on for detail loading.
                        newBookingList = mBookingManager.getNewBookingsFromList(model.getBookings());
                    mLoadBookingHelper.loadDetailsForBookings(newBookingList, new LoadBookingHelper.OnCompletedCallback() {
                        @Override
                        public void onLoadBookingsCompleted(TcApiError error) {
                            // The details error is handed to persistence, which passes it back to
                            // the callback below, where it is recorded under Bookings.
                            mLoadBookingHelper.persistBookingsWithBroadcast(saveStrategy, new LoadBookingHelper.OnCompletedCallback() {
                                @Override
                                public void onLoadBookingsCompleted(TcApiError error) {
                                    if (completedCallback != null) {
                                        if (error != null) {
                                            errors.put(LoadType.Bookings, error);
                                        }
                                        completedCallback.onCompleted(errors);
                                    }
                                }
                            }, error);
                        }
                    });
                } else {
                    errors.put(LoadType.AddToAccount, error);
                    if (loadAnyway) {
                        // Fallback: fetch the booking on its own instead of through the account;
                        // that path reports through a map created by the five-argument overload.
                        loadSpecificBooking(url, bookingNumber, firstName, lastName, completedCallback);
                    } else {
                        if (completedCallback != null) {
                            completedCallback.onCompleted(errors);
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts with WaitForSave and an empty error map.
     */
    private void loadSpecificBooking(String url,
                                             String bookingNumber,
                                             String firstName,
                                             String lastName,
                                             OnCompletedCallback callback) {
        loadSpecificBooking(url, bookingNumber, firstName, lastName, LoadBookingHelper.SaveStrategy.WaitForSave, new HashMap<LoadType, TcApiError>(), callback);
    }

    private void loadSpecificBooking(String url,
                                     String bookingNumber,
                                     String firstName,
                                     String lastName,
                                     final LoadBookingHelper.SaveStrategy saveStrategy,
                                     @NonNull final Map<LoadType, TcApiError> errors,
                                     final OnCompletedCallback callback) {
        // The booking helper persists with its own strategy before calling back; this then
        // persists again with saveStrategy and sends another refresh broadcast.
        mLoadBookingHelper.loadSpecificBooking(url, bookingNumber, firstName, lastName, new LoadBookingHelper.OnCompletedCallback() {
            @Override
            public void onLoadBookingsCompleted(TcApiError error) {
                mLoadBookingHelper.persistBookingsWithBroadcast(saveStrategy, new LoadBookingHelper.OnCompletedCallback() {
                    @Override
                    public void onLoadBookingsCompleted(TcApiError error) {
                        if (callback != null) {
                            if (error != null) {
                                errors.put(LoadType.Bookings, error);
                            }
                            callback.onCompleted(errors);
                        }
                    }
                }, error);
            }
        });
    }

}
