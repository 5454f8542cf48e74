/*
 * Turns a booking's per-passenger boarding passes into one flat list of pager pages, one fragment
 * per boarding pass. The constructor builds every fragment up front, and getItem and getCount only
 * read that list, so the page set stays fixed for the adapter's lifetime.
 */
package se.ixtalin.capp.adapters.boardingpass;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.fragments.boardingpass.BoardingPassFragment;

public class BoardingPassPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mBoardingPassFragments = new ArrayList<>();

    public BoardingPassPageAdapter(FragmentManager fm, List<FlightModel.PassengerBoarding> bookingBoardingPasses, List<FlightModel> flights, String bookingNumber, String carrierImageHref) {
        super(fm);
        // A null list leaves the pager with zero pages instead of failing.
        if (bookingBoardingPasses == null) return;
        // Pages run passenger by passenger, each passenger's passes in their own order: two
        // passengers with two passes each give four pages.
        for (FlightModel.PassengerBoarding passengerBoarding : bookingBoardingPasses)
            for (FlightModel.BoardingPass pass : passengerBoarding.boardingPasses)
                mBoardingPassFragments.add(BoardingPassFragment.newInstance(passengerBoarding.firstName, passengerBoarding.lastName, pass, flights, bookingNumber, carrierImageHref));
    }

    @Override
    public Fragment getItem(int position) {
        return mBoardingPassFragments.get(position);
    }

    @Override
    public int getCount() {
        return mBoardingPassFragments.size();
    }

}
