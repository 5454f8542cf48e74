/*
 * Connects the holiday planner card to the host view. Schedule and refresh clicks are forwarded to
 * the BookingViewInterface. The card's online-state and booking-model queries are answered by
 * passing them straight through to the host.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCard;

/**
 * Class that handles holiday planner card callbacks and passes them on to the {@link BookingViewInterface}.
 */
public class HolidayPlannerCardDelegate implements HolidayPlannerCard.HolidayPlannerCardListener
{
    private final BookingViewInterface mDelegate;

    public HolidayPlannerCardDelegate(BookingViewInterface delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public void onViewScheduleClicked(String hotelCode, HyswModel hyswModel)
    {
        mDelegate.showHolidayPlanner(hotelCode,hyswModel);
    }

    @Override
    public void onRefreshIconClicked()
    {
        mDelegate.refreshBooking();
    }

    /**
     * Answered live from the host on each call, not cached.
     */
    @Override
    public boolean isOnline()
    {
        return mDelegate.isOnline();
    }

    /**
     * Returns the host's current booking model, which the card reads on demand.
     */
    @Override
    public BookingModel getBookingModel()
    {
        return mDelegate.getBookingModel();
    }
}
