/*
 * Supplies a ViewPager with one resort information page per InformationUiModel, each titled by the
 * model's header. Titles and fragments are kept in two parallel lists that share indices.
 * updateAdapter empties both lists, builds new fragments, and then notifies the pager.
 */
package se.ixtalin.capp.adapters.resortinformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.fragments.resortinformation.ResortInformationFragment;
import se.ixtalin.capp.models.ui.booking.resort.InformationUiModel;

public class ResortInformationPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index i holds the title of the fragment at index i in fragmentList.
     */
    private final List<String> fragmentTitleList = new ArrayList<>();
    private final List<ResortInformationFragment> fragmentList = new ArrayList<>();

    public ResortInformationPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every existing page is reported as gone. On each notify the pager therefore drops its
        // old fragments and calls getItem for the newly built ones.
        return POSITION_NONE;
    }

    private void clear() {
        fragmentTitleList.clear();
        fragmentList.clear();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }

    /**
     * Each call creates new fragment instances, even for models that have not changed.
     */
    public void updateAdapter(@Nullable List<InformationUiModel> informationUiModels) {
        // A null list leaves the adapter with zero pages and still notifies the pager.
        clear();
        if (informationUiModels != null) {
            for (InformationUiModel informationUiModel : informationUiModels) {
                fragmentTitleList.add(informationUiModel.getHeader());
                fragmentList.add(ResortInformationFragment.newInstance(informationUiModel));
            }
        }
        notifyDataSetChanged();
    }
}
