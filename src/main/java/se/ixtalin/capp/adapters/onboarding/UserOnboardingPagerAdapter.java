/*
 * Feeds a ViewPager one UserOnboardingFragment per onboarding slide and rebuilds all pages
 * whenever updateAdapter receives a new slide list.
 */
package se.ixtalin.capp.adapters.onboarding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.fragments.onboarding.UserOnboardingFragment;
import se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi;

public class UserOnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();

    public UserOnboardingPagerAdapter(@NonNull FragmentManager fm) {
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
        // Returning POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged
        // and call getItem again. This is needed because updateAdapter replaces all the fragments
        // at once.
        return POSITION_NONE;
    }

    private void clear() {
        fragmentList.clear();
    }

    /**
     * A null list clears the pager to zero pages. Otherwise one fragment per slide is created
     * right away, in list order.
     */
    public void updateAdapter(@Nullable List<UserOnboardingSlideUi> list) {
        clear();
        if (list != null) {
            for (UserOnboardingSlideUi slide : list) {
                final UserOnboardingFragment fragment = UserOnboardingFragment.newInstance(slide);
                fragmentList.add(fragment);
            }
        }

        notifyDataSetChanged();
    }
}
