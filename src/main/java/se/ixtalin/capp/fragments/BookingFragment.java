/*
 * Shows one booking as a stack of cards, found by the reservation number stored in the fragment
 * arguments. The booking is read from persisted data, and only when that load completes does the
 * fragment build the view model, bind it to the booking view, set up the speed-dial menu and
 * register its local broadcast receivers. Pull to refresh, broadcasts, custom scheme actions and
 * activity results all lead to reloadBooking or reloadExistingBookingViews, which rebuild the view
 * model from stored data and redraw every card. A shared flag, set by the card-stack scroll
 * listener and read by the SwipeRefreshLayout, allows the refresh gesture only when the stack
 * stops at scroll position zero. onDestroyView unregisters everything and nulls the view fields,
 * so later callbacks check those fields for null first.
 */
package se.ixtalin.capp.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.leinardi.android.speeddial.SpeedDialView;

import java.util.List;
import java.util.Map;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.HotelRoomOpenDoorActivity;
import se.ixtalin.capp.animation.SimpleAnimatorListener;
import se.ixtalin.capp.fragments.checklist.ChecklistFragment;
import se.ixtalin.capp.fragments.extra.BookableExtrasFragment;
import se.ixtalin.capp.helpers.BookingCardFactory;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.capp.helpers.PermissionsHelper;
import se.ixtalin.capp.helpers.SocialSharingHelper;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.helpers.dataloaders.RequestLatch;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.offline.bookingdownloader.BookingDownloadService;
import se.ixtalin.capp.presentation.ui.screen.trip.TripActivity;
import se.ixtalin.capp.presentation.viewmodel.trip.ActionItemConfig;
import se.ixtalin.capp.presentation.viewmodel.trip.FabMenuActionHandler;
import se.ixtalin.capp.receivers.BookingRemovedBroadcastReceiver;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.util.PeriodicUpdater;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.booking.BookingViewModel;
import se.ixtalin.capp.web.scheme.AddedExtraActionHandler;
import se.ixtalin.capp.web.scheme.UpdateBookingActionHandler;
import se.ixtalin.capp.widget.booking.BookingView;
import se.ixtalin.capp.widget.cardstack.StackedCardView;

public class BookingFragment extends BaseFragment implements BookingViewModel.BookingViewModelInterface {

    private static final String TAG = "BookingFragment";

    private static final String ARGS_REFERENCE_NUMBER = "ARGS_REFERENCE_NUMBER";
    private static final String ARGS_SCROLL_TO_CARD_TYPE = "ARGS_SCROLL_TO_CARD_TYPE";

    /**
     * Public alias of the scroll argument key, so a result intent from another screen can name a
     * card to scroll to with the same key; onBookableExtrasActivityResult reads it.
     */
    public static final String ARGS_RESULT_SCROLL_TO_CARD_TYPE = ARGS_SCROLL_TO_CARD_TYPE;

    /**
     * 60000 ms is one minute between card updates, passed to PeriodicUpdater together with
     * mBookingView in startPeriodicCardUpdates.
     */
    public static final long MILLISECONDS_UPDATE_INTERVAL_CARDS = 60000L;
    private BookingView mBookingView;
    private TextView mNoInternetMessageView;
    /**
     * Replaced in onCreateView and nulled in onDestroyView, so the start and clear methods check
     * it for null.
     */
    private PeriodicUpdater mPeriodicUpdater = new PeriodicUpdater();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shown only when isSneakPeekMenuAvailable holds; its single action opens TripActivity for the
     * same reservation.
     */
    private SpeedDialView sneakPeekButton;

    /**
     * Read from the inflated view; when it is 0 the refresh spinner keeps the layout's default
     * offset.
     */
    private int mActionBarHeight;

    /**
     * Null until persisted data has loaded, stays null if the booking is missing, and is null
     * again after onDestroyView; most callers check for this.
     */
    private BookingViewModel mBookingViewModel;

    private BookingCardFactory mBookingCardFactory;

    /**
     * Built in registerBroadcast with this booking's reservation number, so it can only exist
     * after the view model does.
     */
    private BroadcastReceiver mBookingRemovedReceiver;

    /**
     * Reloads the views on every refresh-completed broadcast, without checking which booking was
     * refreshed.
     */
    private BroadcastReceiver mBookingsRefreshedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadExistingBookingViews();
        }
    };

    /**
     * Reloads only when the broadcast's reservation code equals this booking's; a missing code or
     * a view model that is not ready yet is ignored.
     */
    private BroadcastReceiver mBookingUpdatedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reservationCode = intent.getStringExtra("reservation_code_key");
            if (reservationCode != null
                    && null != mBookingViewModel
                    && reservationCode.equals(mBookingViewModel.getBookingReservationNumber())) {
                reloadExistingBookingViews();
            }
        }
    };

    /**
     * An update of the keys endpoint reloads the views, so key-related cards are rebuilt from
     * stored data.
     */
    private BroadcastReceiver mASSAKeysUpdatedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadExistingBookingViews();
        }
    };

    /**
     * Saved in onPause from whether hinting was disabled, then used in onResume to restart or keep
     * off the scroll hinting.
     */
    private boolean mShouldResumeScrollHinting = true; // only used when pausing and resuming this fragment
    /**
     * Read by the SwipeRefreshLayout child-scroll-up callback: while false the layout treats the
     * cards as able to scroll up, so the pull gesture does not start.
     */
    private boolean mIsPullToRefreshEnabled = true;
    /** Asks for the location permission before the door screen opens; the result comes back to it. */
    private PermissionsHelper mPermissionsHelper;

    /**
     * Starts from the base fragment bundle and adds the reservation number that onViewCreated and
     * registerCustomSchemes read back.
     */
    private static Bundle getBundle(String bookingReferenceNumber) {
        Bundle args = BaseFragment.getBundle();
        args.putString(ARGS_REFERENCE_NUMBER, bookingReferenceNumber);
        return args;
    }

    /**
     * scrollToCard is optional; when it is null the key is left out, getSerializable returns null
     * and no scroll happens once the cards are added.
     */
    public static BookingFragment newInstance(String bookingNumber, @Nullable BookingCardType scrollToCard) {
        BookingFragment bookingFragment = new BookingFragment();
        Bundle args = getBundle(bookingNumber);
        if (scrollToCard != null) {
            args.putSerializable(ARGS_SCROLL_TO_CARD_TYPE, scrollToCard);
        }
        bookingFragment.setArguments(args);
        return bookingFragment;
    }

    /**
     * Any scrolling turns pull to refresh off, and only a stop at position 0 can turn it back on.
     */
    private StackedCardView.StackedCardsScrollStopListener mCardScrollListener = new StackedCardView.StackedCardsScrollStopListener() {

        @Override
        public void onCardsViewScrolling() {
            if (mIsPullToRefreshEnabled) {
                mIsPullToRefreshEnabled = false;
            }

            // Forwards the scrolling event to every listener the view model has collected; a null
            // or empty list just skips it.
            final List<StackedCardView.StackedCardsScrollStopListener> scrollListeners = mBookingViewModel.getScrollListeners();

            if (scrollListeners != null && scrollListeners.size() > 0) {
                for (StackedCardView.StackedCardsScrollStopListener listener : scrollListeners) {
                    listener.onCardsViewScrolling();
                }
            }
        }


        @Override
        public void onCardsViewScrollStopped(int newScrollPosition) {
            // The callback can arrive after the fragment has been detached, so nothing is changed
            // then.
            if (getActivity() == null) {
                return;
            }

            // pull to refresh is only enabled while the cards are idle
            boolean shouldRefreshBeEnabled = newScrollPosition == 0;

            // While the hint is showing, the flag is left as it is; for example a hint that ends
            // at position 0 does not re-enable refresh by itself.
            if (!mBookingView.isShowingHint()) {
                if (shouldRefreshBeEnabled != mIsPullToRefreshEnabled) {
                    mIsPullToRefreshEnabled = shouldRefreshBeEnabled;
                }
            }
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tc_fragment_booking, container, false);

        mBookingView = (BookingView) view.findViewById(R.id.tc_booking_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.tc_booking_view_refresh);
        sneakPeekButton = view.findViewById(R.id.tc_booking_view_sneak_peek_menu);
        mNoInternetMessageView = (TextView) view.findViewById(R.id.no_internet_message);
        mNoInternetMessageView.setText(getLocalizedString(R.string.tc_localized_general_texts_no_internet_connection));
        mActionBarHeight = Util.getActionBarHeight(view);
        // A fresh updater is needed here because onDestroyView nulls the field, and the view can
        // be created again for the same fragment.
        mPeriodicUpdater = new PeriodicUpdater();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.tc_djuret_color_pesca);

        if (mActionBarHeight != 0) {
            // The spinner's end offset is twice the action bar height; with a 56 px bar it comes
            // to rest 112 px from the top, below the bar.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, (mActionBarHeight * 2));
        }
        // Returning true means the child can still scroll up, which blocks the pull; so refresh
        // works only while the flag is true.
        mSwipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> !mIsPullToRefreshEnabled);
        mSwipeRefreshLayout.setOnRefreshListener(() -> refresh());

        // Needs the arguments set by newInstance, because the addedExtra handler is built with the
        // reservation number from them.
        registerCustomSchemes();

        // This listener will scroll to a card after all cards have been added on the first view load
        // The listener removes itself once the cards have been added
        mBookingView.addOnBookingCardsAddedListener(new BookingView.OnBookingCardsAddedListener() {
            @Override
            public void onAllBookingCardsAdded() {
                BookingCardType scrollTo = null;
                if (getArguments() != null) {
                    scrollTo = (BookingCardType) getArguments().getSerializable(ARGS_SCROLL_TO_CARD_TYPE);
                }

                if (scrollTo != null) {
                    mBookingView.scrollToCardType(scrollTo);
                }

                mBookingView.removeOnBookingCardsAddedListener(this);
            }
        });

        mBookingView.setStackedCardsScrollListener(mCardScrollListener);

        // Resolved now, while the fragment is attached, and used later inside the share listener.
        final String shareTripAnalyticsId = getString(R.string.tc_screen_my_trips_trip_view_share_trip);

        // The whole booking setup runs in this completion callback, so any code that uses the view
        // model must handle it still being null before the load ends.
        TcApplication.getApp().loadAllPersistedData(null, new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
            @Override
            public void onCompleted() {

                // Loading can finish after the fragment is detached; then nothing is set up.
                if (getActivity() == null) {
                    return;
                }

                final String reservationNumber = getArguments().getString(ARGS_REFERENCE_NUMBER);
                final BookingModel bookingModel = getBooking(reservationNumber);
                // Without a stored booking the host activity finishes, and the view model, menu
                // and receivers are never created.
                if (bookingModel == null) {
                    Log.e(TAG, "Booking Fragment cannot load, no bookingModel for booking: " + reservationNumber);
                    if (!getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                    return;
                }
                getActivity().setTitle(bookingModel.getTitle());

                // A download is started only when metadata exists, the booking is not yet
                // persisted, and it is marked to be persisted.
                OfflineBookingMetadata metadata = getOfflineBookingsManager().getMetadataForBooking(reservationNumber);
                if (metadata != null
                        && !metadata.isPersisted
                        && metadata.shouldBePersisted) {

                    Intent downloadIntent = BookingDownloadService.getIntent(getActivity(), reservationNumber);
                    getActivity().startService(downloadIntent);
                }

                // Kept in a field because reloadExistingBookingViews passes the same factory to
                // setup on every reload.
                mBookingCardFactory = new BookingCardFactory(getActivity(),
                        getLocalizationManager(), getDateFormatManager(), getImageLoader(), getInteractorFactory());

                // Preparing to share stops scroll hinting and shows the spinner; performing shares
                // only while online, otherwise it finishes at once and shows the offline message;
                // finishing restores the view and hides the spinner.
                SocialSharingHelper.OnShareStateListener shareStateListener = new SocialSharingHelper.OnShareStateListener() {
                    @Override
                    public void onPrepareForSocialShare() {
                        mBookingView.disableScrollHinting(false);
                        toggleRefreshSpinner(true);
                    }

                    @Override
                    public void onPerformSocialShare() {
                        if (BookingFragment.this.isOnline()) {
                            // The listener passes itself on, so the sharing helper can call
                            // onFinishSocialShare when it is done.
                            shareMyTrip(this);
                            getAnalytics().logTripScreenView(shareTripAnalyticsId, bookingModel);
                            getAnalytics().logTripViewSocialShare(mBookingViewModel.getBookingModel());
                        } else {
                            // Called directly so the spinner started in onPrepareForSocialShare is
                            // turned off when no share happens.
                            onFinishSocialShare();
                            showOfflineMessage();
                        }
                    }

                    @Override
                    public void onFinishSocialShare() {
                        if (mBookingView != null) {
                            mBookingView.onFinishShare();
                        }
                        toggleRefreshSpinner(false);
                    }
                };

                // This fragment is the view model's callback interface, used for
                // openHotelRoomDoor, refreshBooking, showError, smoothScrollBy and the other
                // overrides below.
                mBookingViewModel = new BookingViewModel(BookingFragment.this, getAnalytics(),
                        getLocalizationManager(), getDateFormatManager(), getOfflineBookingsManager(),
                        getBookingPreferencesManager(), getChecklistManager(), getMobileKeysController(),
                        getInteractorFactory(), getImageLoader(), getResources(), shareStateListener);
                // The online state is set before setup, so the cards are built with the current
                // connectivity.
                mBookingViewModel.setIsOnline(isOnline());
                mBookingViewModel.setup(bookingModel, metadata, mBookingCardFactory, getOfflineFilesManager());

                mBookingView.setBookingViewModel(mBookingViewModel, getImageLoader());

                // Calls the three expansion callbacks in order with progress 1.0, so the booking
                // view starts fully expanded with no animation.
                mBookingView.onExpansionStarted(true);
                mBookingView.onExpansionChange(true, 1.0f);
                mBookingView.onExpansionCompleted(true);

                // Checked only after the view model exists, since hasBookingTripLink reads the
                // booking from it.
                sneakPeekButton.setVisibility(isSneakPeekMenuAvailable() ? View.VISIBLE : View.GONE);
                String sneakPeekButtonText = getLocalizedString(R.string.tc_localized_trip_view_sneak_peek_see_new);
                sneakPeekButton.addActionItem(
                        new ActionItemConfig(
                                R.id.tc_sneak_peek_open_preview_button,
                                R.drawable.tc_ic_sneak_peek_door_icon,
                                sneakPeekButtonText
                        ).toSpeedDialActionItem(requireContext())
                );


                SpeedDialView.OnActionSelectedListener externalListener = getOnActionSelectedListener();
                // The handler gets a callback that logs the choice to stay on the old trip view,
                // and the external listener that handles the preview button.
                FabMenuActionHandler fabMenuActionHandler = new FabMenuActionHandler(() -> getAnalytics().logSneakPeekTripViewSwitchStayOnOld(mBookingViewModel.getBookingReservationNumber()), externalListener);
                sneakPeekButton.setOnChangeListener(fabMenuActionHandler);
                sneakPeekButton.setOnActionSelectedListener(fabMenuActionHandler);

                // Registered last because the booking-removed receiver is built with the
                // reservation number from the view model.
                registerBroadcast(LocalBroadcastManager.getInstance(getActivity()));
            }
        });
    }

    /**
     * All three must hold: a non-release build, the sneak peek feature flag, and a booking with a
     * trip link.
     */
    private boolean isSneakPeekMenuAvailable() {
        return !BuildHelper.isReleaseBuild()
                && getFeaturesManager().isSneakPeekMenuAvailable()
                && hasBookingTripLink();
    }

    private boolean hasBookingTripLink() {
        return mBookingViewModel != null
               && mBookingViewModel.getBookingModel() != null
               && mBookingViewModel.getBookingModel().getBookingTripLink() != null;
    }

    /**
     * A reload is skipped while offline data is downloading or before the view model exists; the
     * spinner is then turned off so the pull does not leave it spinning.
     */
    private void refresh() {
        if (mBookingViewModel != null && !mBookingViewModel.isDownloadingOfflineData()) {
            reloadBooking();
        } else {
            toggleRefreshSpinner(false);
        }
    }


    private SpeedDialView.OnActionSelectedListener getOnActionSelectedListener() {
        return actionItem -> {
            // Only the preview button is handled: it logs the switch and opens TripActivity for
            // this reservation.
            if (actionItem.getId() == R.id.tc_sneak_peek_open_preview_button) {
                getAnalytics().logSneakPeekTripViewSwitchToNew(mBookingViewModel.getBookingReservationNumber());
                startActivity(TripActivity.getIntent(requireContext(), mBookingViewModel.getBookingReservationNumber()));
            }
            return false;
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Receivers and schemes are removed first, while the view model and views are still in
        // place.
        unregisterBroadcast(LocalBroadcastManager.getInstance(getActivity()));
        unregisterCustomSchemes();

        // Cards are destroyed before the view model is cleared; both steps are skipped when the
        // booking never loaded.
        if (mBookingViewModel != null) {
            onDestroyCards();
            mBookingViewModel.onCleared();
        }

        mBookingViewModel = null;
        mBookingCardFactory = null;

        mNoInternetMessageView = null;

        // The scroll listener is detached before the view reference is dropped.
        mBookingView.removeStackedCardsScrollListener();
        mBookingView = null;
        mPeriodicUpdater = null;

        mSwipeRefreshLayout = null;
    }

    /**
     * Calls onDestroy on each card the view model holds.
     */
    private void onDestroyCards() {
        for (BookingCard card : mBookingViewModel.getBookingCards()) {
            card.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBookingView != null) {
            // Hinting is stopped on pause; the flag below records whether onResume should start it
            // again.
            mBookingView.stopScrollHinting(false);

            // check if we need to remove or restore hinting for this booking
            mShouldResumeScrollHinting = !mBookingView.isScrollHintingDisabled();
        }

        clearPeriodicCardUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the app state is not valid, no analytics, online state, hinting or periodic updates
        // happen on this resume.
        if (!isAppStateValid()) {
            return;
        }

        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());

        applyOnlineState();

        // Restarts hinting if it was still allowed at pause time, otherwise keeps it disabled.
        if (mShouldResumeScrollHinting) {
            mBookingView.startScrollHintingIfAppropriate();
        } else {
            mBookingView.disableScrollHinting(false);
        }

        startPeriodicCardUpdates();
    }


    /**
     * Schedules repeating updates of mBookingView every minute; onPause clears them, so they run
     * only while the fragment is resumed.
     */
    private void startPeriodicCardUpdates() {
        if (mPeriodicUpdater != null) {
            mPeriodicUpdater.scheduleUpdate(true, MILLISECONDS_UPDATE_INTERVAL_CARDS, mBookingView);
        }
    }

    private void clearPeriodicCardUpdates() {
        if (mPeriodicUpdater != null) {
            mPeriodicUpdater.clearAllPendingUpdates();
        }
    }

    /**
     * Fades the offline message in over 300 ms when offline, and fades it out then hides it when
     * back online; nothing happens if it is already in the right state.
     */
    private void updateNoInternetMessageVisibility() {
        if (mNoInternetMessageView == null) {
            return;
        }

        boolean isOnline = isOnline();
        // Counts as visible only if it is VISIBLE with alpha above 0, so a message that is fading
        // out still counts as visible.
        boolean infoCurrentlyVisible = mNoInternetMessageView.getAlpha() > 0 && mNoInternetMessageView.getVisibility() == View.VISIBLE;

        if (!isOnline && !infoCurrentlyVisible) {
            mNoInternetMessageView.setVisibility(View.VISIBLE);
            // Alpha is set to 0 after making the view visible, so the fade starts from fully
            // transparent.
            mNoInternetMessageView.setAlpha(0);
            mNoInternetMessageView.clearAnimation();
            mNoInternetMessageView.animate().alpha(1).setDuration(300L);
        } else if (isOnline && infoCurrentlyVisible) {
            mNoInternetMessageView.clearAnimation();
            // The animator keeps its listener for later animations, so the end callback removes
            // it; otherwise the next fade-in would hide the view when it ends.
            mNoInternetMessageView.animate().alpha(0).setDuration(300L).setListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mNoInternetMessageView != null) {
                        mNoInternetMessageView.animate().setListener(null);
                        mNoInternetMessageView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected void applyOnlineState() {
        boolean isOffline = !isOnline();

        if (mBookingViewModel != null) {
            mBookingViewModel.setIsOnline(!isOffline);

            updateNoInternetMessageVisibility();

            for (BookingCard card : mBookingViewModel.getBookingCards()) {
                if (card.isOffline() != isOffline) {
                    card.setOfflineModeEnabled(isOffline);
                    card.refreshCard();
                }
            }
        }
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Passes nulls for the booking and cards before the view model exists or after it has been
        // cleared.
        BookingModel bookingModel = mBookingViewModel != null ? mBookingViewModel.getBookingModel() : null;
        List<BookingCard> cards = mBookingViewModel != null ? mBookingViewModel.getBookingCards() : null;
        return getAnalytics().getTripBaseDataWithBookingCards(bookingModel, cards);
    }

    /**
     * The download receiver is also registered for "action_booking_download", but its onReceive
     * returns early for that action.
     */
    public void registerBroadcast(LocalBroadcastManager localBroadcastManager) {
        IntentFilter intentFilter = new IntentFilter("action_booking_download");

        intentFilter.addAction("action_booking_download_update");
        intentFilter.addAction("action_booking_download_completion");

        localBroadcastManager.registerReceiver(mBookingDownloadReceiver, intentFilter);

        // Requires mBookingViewModel to be non-null; the only call in this class is at the end of
        // the persisted-data load.
        mBookingRemovedReceiver = new BookingRemovedBroadcastReceiver(this, mBookingViewModel.getBookingReservationNumber());
        IntentFilter removedFilter = new IntentFilter();
        removedFilter.addAction("action_booking_removed");
        localBroadcastManager.registerReceiver(mBookingRemovedReceiver, removedFilter);

        localBroadcastManager.registerReceiver(mBookingsRefreshedBroadcastReceiver, new IntentFilter("action_bookings_refresh_completed"));
        localBroadcastManager.registerReceiver(mBookingUpdatedBroadcastReceiver, new IntentFilter("action_booking_contents_updated"));
        localBroadcastManager.registerReceiver(mASSAKeysUpdatedBroadcastReceiver, new IntentFilter("action_assa_endpoint_updated"));
    }

    public void unregisterBroadcast(LocalBroadcastManager localBroadcastManager) {
        localBroadcastManager.unregisterReceiver(mBookingDownloadReceiver);
        localBroadcastManager.unregisterReceiver(mBookingsRefreshedBroadcastReceiver);
        localBroadcastManager.unregisterReceiver(mBookingRemovedReceiver);
        localBroadcastManager.unregisterReceiver(mBookingUpdatedBroadcastReceiver);
        localBroadcastManager.unregisterReceiver(mASSAKeysUpdatedBroadcastReceiver);
    }

    private BroadcastReceiver mBookingDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            String bookingRefNumber;

            // Only update and completion broadcasts carry the reservation number this receiver
            // reads; any other action returns at once.
            if ("action_booking_download_update".equals(action)
                    || "action_booking_download_completion".equals(action)) {
                bookingRefNumber = (String) intent.getSerializableExtra("extra_data");
            } else {
                return;
            }

            // Broadcasts for other bookings, or arriving before the view model exists, are
            // ignored; a match applies the current stored metadata to the view models.
            if (mBookingViewModel == null || bookingRefNumber == null || !bookingRefNumber.equals(mBookingViewModel.getBookingReservationNumber())) {
                return;
            }

            OfflineBookingMetadata metadata = getOfflineBookingsManager().getMetadataForBooking(bookingRefNumber);

            mBookingViewModel.applyOfflineMetadataToViewModels(metadata);
        }
    };

    /**
     * Registers two scheme actions by name: addedExtra shows a snackbar that scrolls to a card,
     * and updateBooking shows the spinner while it runs; onDestroyView unregisters both names.
     */
    public void registerCustomSchemes() {
        // register custom scheme actions
        TcApplication.getApp().getCustomSchemeManager().registerCustomSchemeAction("addedExtra", new AddedExtraActionHandler(getArguments().getString(ARGS_REFERENCE_NUMBER), getLocalizationManager(), getAnalytics()) {
            @Override
            public void onActionCompleted(String snackBarMessage, String snackBarButtonText, boolean isLowPayment) {
                // A low payment scrolls to the payment card, any other result to the yourBooking
                // card.
                Runnable runAfter = wrappedScrollToCard(isLowPayment ? BookingCardType.payment : BookingCardType.yourBooking);
                showSnackbar(snackBarMessage, snackBarButtonText, runAfter);
            }
        });

        TcApplication.getApp().getCustomSchemeManager().registerCustomSchemeAction("updateBooking", new UpdateBookingActionHandler(TcApplication.getApp().getLoadBookingHelperInstance()) {
            @Override
            public void onActionStarted() {
                toggleRefreshSpinner(true);
            }

            @Override
            public void onActionCompleted(TcApiError error) {
                toggleRefreshSpinner(false);
            }
        });
    }

    private void unregisterCustomSchemes() {
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction("addedExtra");
        TcApplication.getApp().getCustomSchemeManager().unregisterCustomSchemeAction("updateBooking");
    }

    private void reloadBooking() {
        reloadBooking(false);
    }

    /**
     * The latch starts at 2, one count per request, and each request counts down at once when it
     * cannot run; for example without a keys endpoint it goes 2→1 right away, and the booking
     * load's callback takes it to 0, which reloads the views, applies online state and hides the
     * spinner.
     */
    private void reloadBooking(boolean forceRefresh) {
        // waits for both the key update and the booking reload
        RequestLatch latch = new RequestLatch(2);

        latch.setOnZeroReachedRunnable(() -> {
            reloadExistingBookingViews();
            applyOnlineState();
            toggleRefreshSpinner(false);
        });

        if (getMobileKeysController() != null && getMobileKeysController().isEndpointSetup() && getContext() != null) {
            // The key update's boolean result is ignored; success or failure both count down.
            getMobileKeysController().updateKeys(aBoolean -> latch.countDown());
        } else {
            latch.countDown();
        }

        mBookingViewModel.getBookingModel().getMainPassenger();

        LoadBookingHelper loadBookingHelper = TcApplication.getApp().getLoadBookingHelperInstance();
        if (loadBookingHelper != null) {
            loadBookingHelper.setSaveStrategy(LoadBookingHelper.SaveStrategy.WaitForSave);
            // The response is not inspected, so a failed load still counts down and redraws from
            // whatever is stored.
            loadBookingHelper.loadSpecificBooking(mBookingViewModel.getBookingModel().getSelfUri(), forceRefresh, tcApiResponse -> latch.countDown());
        } else {
            latch.countDown();
        }
    }

    /**
     * Rebuilds the view model from the stored booking and its offline metadata, then redraws every
     * card view; if either is missing, nothing is redrawn.
     */
    private void reloadExistingBookingViews() {
        if (null != mBookingViewModel) {
            final BookingModel booking = getBooking(mBookingViewModel.getBookingReservationNumber());
            final OfflineBookingMetadata metadata = getOfflineBookingsManager().getMetadataForBooking(mBookingViewModel.getBookingReservationNumber());

            if (booking != null && metadata != null) {
                mBookingViewModel.setup(booking, metadata, mBookingCardFactory, getOfflineFilesManager());
                mBookingView.updateAllCardViews();
            }
        }
    }


    @Override
    public void openHotelRoomDoor(String reservationNumber) {
        // Stored in a field so onRequestPermissionsResult can hand the result back to it; the door
        // screen opens only from the callback passed as the second argument.
        mPermissionsHelper = new PermissionsHelper(getLocalizationManager());
        mPermissionsHelper.checkLocationPermission(
                this,
                () -> startActivity(HotelRoomOpenDoorActivity.getIntent(getContext(), reservationNumber)),
                null
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded only after openHotelRoomDoor has created the helper.
        if (mPermissionsHelper != null) {
            mPermissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void refreshBooking() {
        refresh();
    }

    @Override
    public void overridePendingTransition(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        Activity activity = getActivity();
        // Skipped when the fragment is not attached to an activity.
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    @Override
    public void showError(@StringRes int title, @StringRes int message) {
        // The dialog is built from the message; it is titled and shown only while the fragment is
        // active and a dialog was returned.
        AlertDialog alertDialog = getAlertDialogFactory().createErrorDialog(getContext(), message);

        if (isFragmentActive() && alertDialog != null) {
            alertDialog.setTitle(getLocalizedString(title));
            alertDialog.show();
        }
    }


    @Override
    public BaseFragment getFragment() {
        return this;
    }

    public void bookingRemoved(String reservationNumber) {
        // Deferred until the fragment is resumed; a null or matching reservation number deletes
        // this booking's persisted data and closes the activity.
        doNowOrOnResume(() -> {
            if (mBookingViewModel.getBookingReservationNumber() == null ||
                    mBookingViewModel.getBookingReservationNumber().equals(reservationNumber)) {
                mBookingViewModel.deletePersistedData();
                getActivity().finish();
            }
        });
    }

    @Override
    public void smoothScrollBy(int dy) {
        mBookingView.smoothScrollBy(dy);
    }

    /**
     * The null check is needed because the runnable may run after onDestroyView has cleared the
     * view.
     */
    private Runnable wrappedScrollToCard(final BookingCardType cardType) {
        return () -> {
            if (mBookingView != null) {
                mBookingView.scrollToCardType(cardType);
            }
        };
    }


    private void toggleRefreshSpinner(final boolean isLoading) {
        if (mSwipeRefreshLayout != null) {
            // Posted to the layout's message queue, and the field is read again when it runs
            // because onDestroyView may have nulled it meanwhile.
            mSwipeRefreshLayout.post(() -> {
                SwipeRefreshLayout refreshLayout = mSwipeRefreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(isLoading);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-null result intent is needed for the payment web view and for the extras results.
        // The checklist's update result reloads the views without one.
        if (data != null && requestCode == REQUEST_CODE_WEB_VIEW_PAYMENT) {
            onPaymentWebViewActivityResult();
        } else if (data != null && (requestCode == ChecklistFragment.REQUEST_CODE_OPEN || requestCode == BookableExtrasFragment.REQUEST_CODE_OPEN) && resultCode == Activity.RESULT_OK) {
            onBookableExtrasActivityResult(data);
        } else if (requestCode == ChecklistFragment.REQUEST_CODE_OPEN && resultCode == ChecklistFragment.RESULT_UPDATE_CHECKLIST) {
            reloadExistingBookingViews();
        } else if ((requestCode == REQUEST_DIGITAL_KEYS_OPT_IN) && (resultCode == Activity.RESULT_OK)) {
            reloadExistingBookingViews();
        } else if ((requestCode == REQUEST_CODE_GALLERY) && resultCode == Activity.RESULT_OK) {
            if (mBookingView != null) {
                mBookingView.refreshDisplayImage(getImageLoader());
            }
        }
    }

    private void onPaymentWebViewActivityResult() {
        // Only when the payment feature model asks for it, a forced reload with the spinner runs,
        // deferred until the fragment is resumed.
        if (getFeaturesManager().getPaymentFeaturesModel().doWebViewClosedUpdate()) {
            doNowOrOnResume(() -> {
                toggleRefreshSpinner(true);
                reloadBooking(true);
            });
        }
    }

    private void onBookableExtrasActivityResult(Intent data) {
        // Deferred until resumed; reads the snackbar texts and the card to scroll to from the
        // result extras.
        doNowOrOnResume(() -> {
            final String snackBarMessage = data.getExtras().getString(ARG_EXTRA_SNACKBAR_MESSAGE);
            final String snackBarButtonText = data.getExtras().getString(ARG_EXTRA_SNACKBAR_BUTTON_TEXT);
            final BookingCardType scrollTo = (BookingCardType) data.getExtras().getSerializable(ARGS_RESULT_SCROLL_TO_CARD_TYPE);

            // With neither message nor button text, the scroll happens at once; otherwise the
            // snackbar is shown and the scroll runs through the snackbar's runnable.
            if (TextUtils.isEmpty(snackBarMessage) && TextUtils.isEmpty(snackBarButtonText)) {
                if (scrollTo != null && mBookingView != null) {
                    mBookingView.scrollToCardType(scrollTo);
                }
            } else {
                Runnable postRunnable = () -> {
                    if (scrollTo != null && mBookingView != null) {
                        mBookingView.scrollToCardType(scrollTo);
                    }
                };

                showSnackbar(snackBarMessage, snackBarButtonText, postRunnable);
            }
        });
    }

    public void shareMyTrip(SocialSharingHelper.OnShareStateListener shareListener) {
        // The screenshot is shared only when the context, view model and booking are all present;
        // its title is the booking's title.
        if (getContext() != null
                && mBookingView != null
                && mBookingView.getViewModel() != null
                && mBookingView.getViewModel().getBookingModel() != null) {
            SocialSharingHelper.shareScreenshotMyTrip(mBookingView.getDisplayedImage(), mBookingView.getShareOverlayView(),
                    mBookingView.getViewModel().getBookingModel().getTitle(), shareListener);
        }
    }
}
