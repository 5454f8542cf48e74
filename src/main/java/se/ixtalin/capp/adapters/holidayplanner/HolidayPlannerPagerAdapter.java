/*
 * Backs a view pager with one schedule fragment per planner day, rebuilt wholesale whenever new
 * schedule items arrive. updateAdapter drops the held fragments and creates a fresh one per day
 * model, sharing the booking number, hotel code and events link, then notifies the pager.
 * getItemPosition lets the pager discard pages whose fragment is no longer held. Filter and
 * selection notices from the host are passed on to the held fragments, and calls aimed at one
 * position are ignored when it is out of range.
 */
package se.ixtalin.capp.adapters.holidayplanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.HolidayPlannerDayModel;
import se.ixtalin.capp.fragments.holidayplanner.HolidayPlannerScheduleFragment;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel;

public class HolidayPlannerPagerAdapter extends FragmentStatePagerAdapter {

    private final static int NOT_PRESENT = -1;
    /**
     * Owns the page fragments in display order, so a page index is also the list index.
     */
    private final List<HolidayPlannerScheduleFragment> mFragmentList = new ArrayList<>();

    public HolidayPlannerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof HolidayPlannerScheduleFragment) {
            HolidayPlannerScheduleFragment noDataFragment = (HolidayPlannerScheduleFragment) object;
            // After a rebuild none of the old fragments are in the list, so indexOf gives -1 and
            // POSITION_NONE makes the pager recreate that page instead of keeping a stale one.
            int position = mFragmentList.indexOf(noDataFragment);

            if (position == NOT_PRESENT) {
                return POSITION_NONE;
            }

            return position;
        }

        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void updateAdapter(String bookingNumber, String hotelCode, Link eventsLink, @Nullable List<HolidayPlannerDayModel> scheduleItems) {
        clear();

        // A null list leaves the pager empty; the notify still runs so pages shown before are
        // removed.
        if (scheduleItems == null) {
            notifyDataSetChanged();
            return;
        }

        for (HolidayPlannerDayModel dayModel : scheduleItems) {
            mFragmentList.add(HolidayPlannerScheduleFragment.newInstance(bookingNumber, hotelCode, eventsLink, dayModel));
        }

        notifyDataSetChanged();
    }

    private void clear() {
        mFragmentList.clear();
    }

    public void notifyOnFilterCleared(List<HolidayPlannerFilterViewModel> filters) {
        for (HolidayPlannerScheduleFragment fragment : mFragmentList) {
            fragment.onFiltersChanged(filters);
        }
    }

    /**
     * Every fragment gets the full filter list, but only the fragment at position logs the
     * filtering event, so one change is logged once.
     */
    public void notifyOnFiltersChanged(int position, @NonNull HolidayPlannerFilterViewModel filter, List<HolidayPlannerFilterViewModel> filters) {
        for (HolidayPlannerScheduleFragment fragment : mFragmentList) {
            fragment.onFiltersChanged(filters);
        }

        if (position >= 0 && position < mFragmentList.size()) {
            mFragmentList.get(position).logScheduleFilteringEvent(filter);
        }
    }

    public void notifyOnFragmentSelected(int position) {
        if (position >= 0 && position < mFragmentList.size()) {
            mFragmentList.get(position).onFragmentSelected();
        }
    }
}
