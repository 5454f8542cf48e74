/*
 * Handles hotel room key card actions. Opening the door requires the host to be online; otherwise
 * the offline message is shown and the request stops. Online state and the offline message are
 * passed through to the host. Haptic feedback uses a success or error vibration, depending on the
 * outcome the card reports.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.VibrationUtil;
import se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCard;

/**
 * Class that handles hotel room key card callbacks.
 */
public class HotelRoomKeyCardDelegate implements HotelRoomKeyCard.HotelRoomKeyCardListener
{
    private BookingViewInterface mDelegate;
    private String mMapAnalyticsId;

    public HotelRoomKeyCardDelegate(BookingViewInterface delegate, LocalizationManager localizationManager)
    {
        mDelegate = delegate;
        mMapAnalyticsId = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_hotel_key_open_hotel_map);
    }

    @Override
    public void openDoorState(String bookingNumber)
    {
        // When offline, the offline message is shown and the open-door screen is never requested.
        if(!mDelegate.isOnline())
        {
           mDelegate.showOfflineMessage();
           return;
        }
        mDelegate.showHotelRoomOpenDoor(bookingNumber);
    }

    @Override
    public boolean isOnline()
    {
        return mDelegate.isOnline();
    }

    @Override
    public void showOfflineMessage()
    {
        mDelegate.showOfflineMessage();
    }

    @Override
    public void vibration(boolean success)
    {
        // A null context means the host has no context to give, for example when it is not
        // attached. In that case no vibration is attempted.
        if(mDelegate.getContext() == null)
        {
            return;
        }
        // The success flag from the card picks the vibration pattern.
        if(success)
        {
            VibrationUtil.successVibration(mDelegate.getContext());
        }
        else
        {
            VibrationUtil.errorVibration(mDelegate.getContext());
        }
    }
}
