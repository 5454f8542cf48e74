/*
 * Handles the booking's offline-mode toggle by choosing one confirmation dialog from the toggle
 * direction, the connection state and the booking's offline metadata. Each dialog's accept
 * listener triggers one action: refresh, download, delete persisted data, or broadcast a download
 * cancel. The shared cancel listener asks the host to refresh its offline metadata state. Every
 * path reads the reservation code from the host's booking model, so a booking must be loaded
 * before the toggle is used.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capp.dialogs.OfflineAlertFactory;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.viewmodels.booking.offlinecard.OfflineCard;

public class OfflineCardDelegate implements OfflineCard.OfflineCardListener
{
    private final BookingViewInterface mDelegate;

    /**
     * Used as the cancel or dismiss action in all four dialogs, and as the only action of the
     * offline info alert.
     */
    private DialogInterface.OnClickListener mOfflineDialogCanceledListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            mDelegate.refreshOfflineMetadataState();
        }
    };
    private DialogInterface.OnClickListener mOfflineDialogAcceptedListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            mDelegate.downloadOfflineData();
        }
    };
    /**
     * Accepting removal deletes the persisted offline data through the host.
     */
    private DialogInterface.OnClickListener mOfflineRemovalDialogAcceptedListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            mDelegate.deletePersistedData();
        }
    };
    /**
     * Asks the download process to stop by local broadcast, since this delegate does not hold the
     * download itself. The reservation code is sent as extra_data so the receiver can tell which
     * booking to cancel.
     */
    private DialogInterface.OnClickListener mOfflineCancelDownloadAcceptedListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            Log.i(OfflineCardDelegate.class.getSimpleName(), "Broadcasting top request for booking" + mDelegate.getBookingModel().getReservationCode());
            Intent intent = new Intent("action_booking_download");
            // setAction replaces the action given to the constructor, so the broadcast goes out
            // with action_booking_download_cancel.
            intent.setAction("action_booking_download_cancel");
            intent.putExtra("extra_data", mDelegate.getBookingModel().getReservationCode());
            LocalBroadcastManager.getInstance(mDelegate.getContext()).sendBroadcast(intent);
        }
    };

    public OfflineCardDelegate(BookingViewInterface delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public void onOfflineToggleChangedListener(boolean enabled)
    {
        // offline toggle switched on or off
        final String bookingId = mDelegate.getBookingModel().getReservationCode();
        final OfflineBookingMetadata offlineBookingMetadata;


            // Only the two disabled branches read the metadata, but it is looked up on every
            // toggle. It must not be null when the toggle is switched off.
            offlineBookingMetadata = mDelegate.getOfflineBookingsManager().getMetadataForBooking(bookingId);
            // Branch order matters. Switching on while offline shows only the info alert.
            // Switching on while online asks to confirm the download. Switching off while
            // shouldBePersisted is true and isPersisted is false asks to cancel a download in
            // progress. Any other switch-off asks to remove the data. For example, enabled=false,
            // shouldBePersisted=true and isPersisted=false gives the cancel-download alert.
            if (!mDelegate.isOnline() && enabled)
            {
                OfflineAlertFactory.createOfflineInfoAlert(mDelegate.getContext(), mDelegate.getFragment().getLocalizationManager(), mOfflineDialogCanceledListener).show();
            }
            else if (enabled)
            {
                OfflineAlertFactory.createDownloadConfirmationAlert(mDelegate.getContext(), mDelegate.getFragment().getLocalizationManager(), mOfflineDialogAcceptedListener, mOfflineDialogCanceledListener).show();
                // show does not block, so this refresh runs as soon as the dialog appears, before
                // the user accepts or cancels.
                mDelegate.refreshOfflineMetadataState();
            }
            else if (offlineBookingMetadata.shouldBePersisted && !offlineBookingMetadata.isPersisted)
            {
                //show alert about cancellation
                OfflineAlertFactory.createCancelDownloadConfirmationAlert(mDelegate.getContext(), mDelegate.getFragment().getLocalizationManager(), mOfflineCancelDownloadAcceptedListener, mOfflineDialogCanceledListener).show();
            }
            else
            {
                // already persisted so we should show alert which tells it can be removed
                OfflineAlertFactory.createRemovalConfirmationAlert(mDelegate.getContext(), mDelegate.getFragment().getLocalizationManager(), mOfflineRemovalDialogAcceptedListener, mOfflineDialogCanceledListener).show();
            }
    }
}
