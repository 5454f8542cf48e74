/*
 * Fills booking models in place with linked details: each accommodation's resort (with weather and
 * points of interest), hotel (with holiday planners), cruise and excursions, plus each booking's
 * extras. An outer RequestLatch holds one slot per accommodation and one per booking with an
 * extras link. Each accommodation has a four-slot latch that releases its outer slot, and holiday
 * planners nest a third latch under the hotel slot. When the outer latch reaches zero, missing
 * required offline files are downloaded before the callback fires, while PDF tickets download
 * alongside and announce updates by local broadcast. Failed requests just leave fields unset, and
 * every completion passes null.
 */
package se.ixtalin.capp.helpers.dataloaders;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingExtrasModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.HolidayPlannerModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.offline.OfflineUrlHelper;
import se.ixtalin.capp.offline.bookingdownloader.FilesDownloadManager;
import se.ixtalin.capp.offline.filedownloader.FileDownloadManager;
import se.ixtalin.data.api.IxtaLinApi;

public class BookingDetailsLoader extends AbstractDataLoader {

    /**
     * Bookings filled in place; they are read by load, by the offline-file step and by the PDF
     * ticket step.
     */
    private List<BookingModel> mBookings;

    private final OfflineFilesManager mOfflineFilesManager;

    private IxtaLinApi mIxtaLinApi;

    /**
     * Kept in a field so that its own connectivity listener can cancel the running batch.
     */
    private FilesDownloadManager mFilesDownloadManager;

    public BookingDetailsLoader(Context context, IxtaLinApi ixtaLinApi, Api api, Object tag,
                                List<BookingModel> bookings, OfflineFilesManager offlineFilesManager,
                                Callback callback) {

        super(context, api, tag, callback);

        mIxtaLinApi = ixtaLinApi;
        mBookings = bookings;
        mOfflineFilesManager = offlineFilesManager;
    }

    /**
     * Single-booking form; it wraps the model in a one-element list and delegates.
     */
    public BookingDetailsLoader(Context context, IxtaLinApi ixtaLinApi, Api api, Object tag,
                                BookingModel booking,
                                OfflineFilesManager offlineFilesManager, Callback callback) {

        this(context, ixtaLinApi, api, tag, wrapModelInList(booking), offlineFilesManager, callback);

    }

    private static List<BookingModel> wrapModelInList(BookingModel booking) {
        List<BookingModel> bookingList = new ArrayList<>();
        bookingList.add(booking);
        return bookingList;
    }

    @Override
    public void load() {

        // One slot per accommodation plus one per booking with an extras link. For example, two
        // bookings, the first with 2 accommodations and extras and the second with 1 and no
        // extras, give 2 + 1 + 1 = 4.
        int countLatches = 0;

        for (BookingModel booking : mBookings) {
            countLatches = countLatches + booking.getAccommodations().size();
            if (linkHasHref(booking.getBookingExtrasLink())) {
                countLatches++;
            }
        }

        // There is nothing to wait for, so the callback fires at once and neither offline files
        // nor PDF tickets are downloaded.
        if (countLatches == 0) {
            mCallback.onCompleted(null);
            return;
        }

        // The latch and its runnable are set before any request starts, because every request
        // callback counts down mRequestLatch.
        mRequestLatch = new RequestLatch(countLatches);

        mRequestLatch.setOnZeroReachedRunnable(new Runnable() {
            @Override
            public void run() {
                // The callback is reported from the offline-files step; PDF ticket downloads run
                // independently and do not delay it.
                downloadRequiredDataAndComplete();
                downloadRefreshableData();
            }
        });

        // Each accommodation and each extras request releases exactly one outer slot when all of
        // its own work ends.
        for (BookingModel booking : mBookings) {
            retrieveDataForAccommodations(booking.getAccommodations());

            if (linkHasHref(booking.getBookingExtrasLink())) {
                retrieveExtrasForBooking(booking);
            }
        }
    }

    private void downloadRefreshableData() {

        // Starts a download for every PDF ticket link of every booking without waiting for any of
        // them.
        for (final BookingModel booking : mBookings) {

            final List<Link> pdfTicketLinks = booking.getPdfTicketLinks();

            for (final Link link : pdfTicketLinks) {

                new FileDownloadManager(mOfflineFilesManager, mIxtaLinApi).download(link.href, link.type,
                        true, new FileDownloadManager.Listener() {
                            @Override
                            public void onCompleted(FileDownloadManager.ErrorModel error) {
                                // Broadcasts after each ticket finishes, whether or not the
                                // download reported an error.
                                sendBookingUpdatedBroadcast(booking.getReservationCode());
                            }

                            @Override
                            public void onProgressUpdate(long transferredBytes, long totalBytes) {
                            }
                        });
            }

            // Sent as soon as the ticket downloads are started, in addition to the per-ticket
            // broadcasts above.
            sendBookingUpdatedBroadcast(booking.getReservationCode());
        }
    }

    private void sendBookingUpdatedBroadcast(String reservationCode) {
        // In-process broadcast carrying the reservation code, so only receivers registered with
        // LocalBroadcastManager in this app see it.
        Intent intent = new Intent("action_booking_contents_updated");
        intent.putExtra("reservation_code_key", reservationCode);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void retrieveExtrasForBooking(final BookingModel booking) {
        mApi.loadBookingExtras(mTag, booking.getBookingExtrasLink().href, new Api.Callback<BookingExtrasModel>() {
            @Override
            public void onLoaded(TcApiError apiError, BookingExtrasModel extrasModel, Map<String, String> headers) {
                // Extras are stored only on success with a body, but the slot is released either
                // way, so a failure cannot stall completion.
                if (apiError == null && extrasModel != null) {
                    booking.setBookingExtras(extrasModel);
                }

                mRequestLatch.countDown();
            }
        });
    }

    private void retrieveDataForAccommodations(List<AccommodationModel> accommodations) {
        for (final AccommodationModel accommodation : accommodations) {
            final boolean hasResort = linkHasHref(accommodation.getResortLink());
            final boolean hasHotel = linkHasHref(accommodation.getHotelLink());
            final boolean hasCruise = linkHasHref(accommodation.getCruiseLink());
            final boolean hasExcursions = linkHasHref(accommodation.getExcursionsLink());

            // one count per resort, hotel, cruise and excursions
            int countLatches = 4;

            // Absent links are counted down immediately, so the latch reaches zero once only the
            // real requests finish. With only a hotel link, three slots drop here and the fourth
            // drops when the holiday planners end; with no links, all four drop at once.
            final RequestLatch localLatch = new RequestLatch(countLatches);

            localLatch.setOnZeroReachedRunnable(new Runnable() {
                @Override
                public void run() {
                    // Releases this accommodation's single slot in the outer latch.
                    mRequestLatch.countDown();
                }
            });

            if (hasResort) {
                downloadResort(accommodation.getResortLink().href, accommodation, localLatch);
            } else {
                localLatch.countDown();
            }

            if (hasHotel) {
                downloadHotel(accommodation.getHotelLink().href, accommodation, localLatch);
            } else {
                localLatch.countDown();
            }

            if (hasCruise) {
                downloadCruise(accommodation.getCruiseLink().href, accommodation, localLatch);
            } else {
                localLatch.countDown();
            }

            if (hasExcursions) {
                downloadExcursions(accommodation.getExcursionsLink().href, accommodation, localLatch);
            } else {
                localLatch.countDown();
            }
        }
    }

    private void downloadExcursions(String excursionsUrl, final AccommodationModel accommodation, final RequestLatch localRequestLatch) {
        mApi.loadAccommodationExcursions(mTag, excursionsUrl, new Api.Callback<ExcursionsModel>() {
            @Override
            public void onLoaded(TcApiError apiError, ExcursionsModel data, Map<String, String> headers) {
                // Excursions are stored only on success with a body; the slot is released in every
                // case.
                if (apiError == null && data != null) {
                    accommodation.setExcursions(data);
                }

                localRequestLatch.countDown();
            }
        });
    }

    private void downloadResort(String resortUrl, final AccommodationModel accommodation, final RequestLatch localRequestLatch) {

        mApi.loadResort(mTag, resortUrl, new Api.Callback<ResortModel>() {
            @Override
            public void onLoaded(TcApiError apiError, final ResortModel resort, Map<String, String> headers) {

                // A loaded resort is handed to ResortLoader and attached to the accommodation only
                // after its weather and points of interest finish; on failure the slot is released
                // at once.
                if (apiError == null && resort != null) {
                    ResortLoader resortLoader = new ResortLoader(mContext, mApi, mTag, new Callback() {
                        @Override
                        public void onCompleted(TcApiError apiError) {
                            if (apiError == null) {
                                accommodation.setResort(resort);
                            }

                            // Released in the ResortLoader callback, so the resort slot covers
                            // both of its follow-up requests.
                            localRequestLatch.countDown();
                        }
                    }, resort
                    );

                    resortLoader.load();
                } else {
                    localRequestLatch.countDown();
                }
            }
        });
    }

    private void downloadHotel(String hotelUrl, final AccommodationModel accommodation, final RequestLatch localRequestLatch) {

        mApi.loadHotel(mTag, hotelUrl, new Api.Callback<HotelModel>() {
            @Override
            public void onLoaded(TcApiError apiError, final HotelModel hotel, Map<String, String> headers) {
                // The hotel is attached immediately, but its slot is not released here:
                // downloadHolidayPlanner releases it after the planners load.
                if (apiError == null && hotel != null) {

                    accommodation.setHotel(hotel);

                    downloadHolidayPlanner(hotel, localRequestLatch);

                } else {
                    // A failed or empty hotel response releases the slot directly.
                    localRequestLatch.countDown();
                }
            }
        });
    }

    private void downloadHolidayPlanner(final HotelModel hotel, final RequestLatch requestLatch) {

        // Keyed by href, so several hysw entries sharing one planner link trigger a single
        // request. Every such entry receives the planner.
        final Map<String, List<HyswModel>> urlsToModelMap = new HashMap<>();
        for (HyswModel hysw : hotel.getHysw()) {
            if (linkHasHref(hysw.getHolidayPlannerLink())) {
                String href = hysw.getHolidayPlannerLink().href;
                if (!urlsToModelMap.containsKey(href)) {
                    urlsToModelMap.put(href, new ArrayList<HyswModel>());
                }
                urlsToModelMap.get(href).add(hysw);
            }
        }

        // With no planner links, the hotel slot is released at once in the else branch.
        if (urlsToModelMap.size() > 0) {

            // One slot per distinct URL. For example, three hysw entries, two sharing href A and
            // one with B, give two requests and a count of 2; at zero, the caller's hotel slot
            // drops.
            final RequestLatch localRequestLatch = new RequestLatch(urlsToModelMap.size());

            localRequestLatch.setOnZeroReachedRunnable(new Runnable() {
                @Override
                public void run() {
                    requestLatch.countDown();
                }
            });

            for (final String url : urlsToModelMap.keySet()) {
                mApi.loadHolidayPlanner(mTag, url, new Api.Callback<HolidayPlannerModel>() {
                    @Override
                    public void onLoaded(TcApiError apiError, HolidayPlannerModel data, Map<String, String> headers) {
                        // On failure the entries keep no planner, yet the slot is still released.
                        if (apiError == null && data != null) {
                            for (HyswModel hysw : urlsToModelMap.get(url)) {
                                hysw.setHolidayPlanner(data);
                            }
                        }

                        localRequestLatch.countDown();
                    }
                });
            }
        } else {
            requestLatch.countDown();
        }
    }

    private void downloadCruise(String cruiseUrl, final AccommodationModel accommodation, final RequestLatch localRequestLatch) {

        mApi.loadCruise(mTag, cruiseUrl, new Api.Callback<CruiseModel>() {
            @Override
            public void onLoaded(TcApiError apiError, CruiseModel data, Map<String, String> headers) {

                // The cruise is stored only on success with a body; the slot is released either
                // way.
                if (apiError == null && data != null) {
                    accommodation.setCruise(data);
                }

                localRequestLatch.countDown();
            }
        });
    }

    /**
     * Runs from the outer latch's runnable, so the bookings passed to OfflineUrlHelper already
     * carry their loaded details.
     */
    private void downloadRequiredDataAndComplete() {

        //Get required urls
        final Set<String> offlineUrls = new HashSet<String>();

        // A set merges URLs shared by several bookings. URLs already stored offline are then
        // removed: required a, b, c with b stored means only a and c are downloaded.
        for (final BookingModel booking : mBookings) {
            offlineUrls.addAll(OfflineUrlHelper.getRequiredUrls(booking));
        }

        //get available for offline urls
        final Set<String> urlsForOfflineFiles = mOfflineFilesManager.getUrlsForOfflineFiles();

        //search for urls that doesnt have files
        offlineUrls.removeAll(urlsForOfflineFiles);

        //trigger downloading
        mFilesDownloadManager = new FilesDownloadManager(mIxtaLinApi, mOfflineFilesManager,
                offlineUrls,
                new FilesDownloadManager.Listener() {
                    @Override
                    public void onConnectivityIssue() {
                        // cancel the download and complete anyway
                        mFilesDownloadManager.cancel();
                        // The batch is cancelled before completing, so a connectivity problem
                        // still ends the load with null.
                        mCallback.onCompleted(null);
                    }

                    @Override
                    public void onCompleted(FilesDownloadManager.ErrorModel errorModel) {
                        // no matter if it could be downloaded or not move on

                        mCallback.onCompleted(null);
                    }

                    @Override
                    public void onProgressUpdate(long transferredBytes, int currentCount, int totalCount) {
                    }
                });

        // Starts the batch; the load's callback comes from the listener above.
        mFilesDownloadManager.execute();
    }
}
