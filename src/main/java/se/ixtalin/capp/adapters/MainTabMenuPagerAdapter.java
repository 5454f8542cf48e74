/*
 * Pages a fixed list of tab fragments with titles through a FragmentStatePagerAdapter, and lets
 * the caller tell the chosen tab that it has been selected. instantiateItem and destroyItem keep a
 * position-to-fragment map of the instances the pager currently holds, and
 * notifyOnFragmentSelected prefers that instance over the list entry. If the chosen fragment is
 * not yet added, a one-shot lifecycle callback waits for its creation, calls onFragmentSelected
 * and unregisters itself.
 */
package se.ixtalin.capp.adapters;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import se.ixtalin.capp.fragments.MainTabMenuFragment;

public class MainTabMenuPagerAdapter extends FragmentStatePagerAdapter {
    private final List<MainTabMenuFragment> mFragments;
    private final List<String> titles;
    private final FragmentManager fragmentManager;
    private final SparseArray<MainTabMenuFragment> instantiatedFragments = new SparseArray<>();

    public MainTabMenuPagerAdapter(FragmentManager fragmentManager, List<MainTabMenuFragment> mainTabMenuFragments, List<String> titles) {
        super(fragmentManager);
        mFragments = mainTabMenuFragments;
        this.titles = titles;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public MainTabMenuFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Recording what super returns, rather than the list entry, aims later selection calls at
        // the instance the pager actually holds for this position.
        Object item = super.instantiateItem(container, position);
        if (item instanceof MainTabMenuFragment) {
            instantiatedFragments.put(position, (MainTabMenuFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void notifyOnFragmentSelected(int position) {
        // Out-of-range positions, including -1, are ignored instead of throwing.
        if (position < 0 || position >= mFragments.size()) {
            return;
        }

        final MainTabMenuFragment mainTabMenuFragment =
                instantiatedFragments.get(position, mFragments.get(position));

        if (mainTabMenuFragment.isAdded()) {
            mainTabMenuFragment.onFragmentSelected();
        } else {
            // Passing true also watches fragments in child managers, so the callback fires even
            // when the tab is created inside a nested fragment manager.
            fragmentManager.registerFragmentLifecycleCallbacks(
                    new FragmentCreatedListener(mainTabMenuFragment),
                    true
            );
        }
    }

    private static class FragmentCreatedListener extends FragmentManager.FragmentLifecycleCallbacks {
        private final MainTabMenuFragment mainTabMenuFragment;

        private FragmentCreatedListener(MainTabMenuFragment mainTabMenuFragment) {
            this.mainTabMenuFragment = mainTabMenuFragment;
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);

            // Fragment.equals is identity, so only the creation of this exact instance triggers
            // the call; the callback then removes itself so that it runs once.
            if (mainTabMenuFragment.equals(f)) {
                mainTabMenuFragment.onFragmentSelected();
                fm.unregisterFragmentLifecycleCallbacks(this);
            }
        }
    }
}
