package se.ixtalin.capp.viewmodels.booking.delegates;

import android.os.Bundle;

import se.ixtalin.capp.fragments.checklist.ChecklistFragment;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.checklistcard.ChecklistCard;

/**
 * Checklist card delegate, which prepares bundle and notifies {@link BookingViewInterface} to show ChecklistFragment
 */
public class ChecklistCardDelegate implements ChecklistCard.OnChecklistCardClickListener
{
    private final BookingViewInterface mDelegate;

    public ChecklistCardDelegate(BookingViewInterface bookingViewInterface)
    {
        mDelegate = bookingViewInterface;
    }

    @Override
    public void onChecklistCardClick(String reservationCode)
    {
        // The host's result handling must check for REQUEST_CODE_OPEN to pick up the checklist
        // fragment's result.
        int requestCode = ChecklistFragment.REQUEST_CODE_OPEN;
        Class<ChecklistFragment> cls = ChecklistFragment.class;
        // The bundle holds only the reservation code, so the fragment loads the rest itself.
        Bundle bundle = ChecklistFragment.getBundle(reservationCode);
        mDelegate.showFragmentForResult(cls, bundle, requestCode);
    }
}
