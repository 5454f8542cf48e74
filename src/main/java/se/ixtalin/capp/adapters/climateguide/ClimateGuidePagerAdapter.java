/*
 * Feeds a pager with one climate page per month from a list given to setData. Each page fragment
 * gets that month's destination info, and the page titles are the month abbreviations. Positions
 * index straight into the stored list, so count, items and titles always agree.
 */
package se.ixtalin.capp.adapters.climateguide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.fragments.climateguide.ClimateGuidePageFragment;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideModel;

/**
 * One page per month of the climate guide, titled with the month's abbreviation.
 */
public class ClimateGuidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds its own copy: setData copies the models in, so later changes to the caller's list only
     * show after another setData.
     */
    private final List<ClimateGuideModel> climateGuideModels = new ArrayList<>();

    public ClimateGuidePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ClimateGuidePageFragment.newInstance(climateGuideModels.get(position).getDestinationInfo());
    }

    @Override
    public int getCount() {
        return climateGuideModels.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return climateGuideModels.get(position).getMonthAbbreviation();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so new data
        // replaces pages the state adapter would otherwise keep.
        return POSITION_NONE;
    }

    /**
     * Replaces the months shown. Null leaves the pager empty. The pager is notified in both cases.
     */
    public void setData(@Nullable List<ClimateGuideModel> models) {
        // Cleared first, so an empty or null input leaves zero pages.
        climateGuideModels.clear();
        if (models != null) {
            climateGuideModels.addAll(models);
        }
        notifyDataSetChanged();
    }
}
