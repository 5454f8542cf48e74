/*
 * Supplies search result tabs to a ViewPager, one fragment per SearchTabUiModel, matched across
 * updates by model id. updateAdapter reuses the fragment of any id that is already present and
 * rebinds it to the new model. It creates fragments only for new ids and then replaces both lists.
 * getItemPosition reports each fragment's new index, so the pager keeps reused pages and drops
 * fragments that are no longer listed.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.fragments.search.FreeTextSearchTabFragment;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.ui.search.SearchTabUiModel;

public class FreeTextSearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Parallel to fragments: index i describes the tab whose fragment is at index i.
     */
    private final List<SearchTabUiModel> searchTabUiModels = new ArrayList<>();
    private final List<FreeTextSearchTabFragment> fragments = new ArrayList<>();

    public FreeTextSearchPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return searchTabUiModels.get(position).getTabTitle();
    }

    public SearchTabUiModel getTabUiModel(int position) {
        return searchTabUiModels.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object item) {
        if (item instanceof FreeTextSearchTabFragment) {
            FreeTextSearchTabFragment castItem = (FreeTextSearchTabFragment) item;
            // Example: old tabs [a, b] and new tabs [b, c]. The fragment for b returns 0 and is
            // moved. The fragment for a is not found and returns POSITION_NONE, so it is removed.
            int index = fragments.indexOf(castItem);
            return index >= 0 ? index : POSITION_NONE;
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Linear scan by id that uses POSITION_NONE as the not-found result. id must not be null,
     * because equals is called on it.
     */
    public int getPositionForId(String id) {
        for (int i = 0; i < searchTabUiModels.size(); ++i) {
            if (id.equals(searchTabUiModels.get(i).getId())) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public boolean hasItem(String id) {
        return getPositionForId(id) != POSITION_NONE;
    }

    public synchronized void updateAdapter(@Nullable List<SearchTabUiModel> models, @Nullable AlgoliaSearchLocalization localization) {
        if (models != null) {
            List<FreeTextSearchTabFragment> newFragments = new ArrayList<>();
            for (SearchTabUiModel model : models) {
                // Searches the old lists, which are only replaced after this loop, so positions
                // here index the old fragments.
                int existingPosition = getPositionForId(model.getId());
                if (existingPosition == POSITION_NONE) {
                    // localization is only used for newly created tabs; reused fragments do not
                    // receive it again.
                    newFragments.add(FreeTextSearchTabFragment.newInstance(model, localization));
                } else {
                    FreeTextSearchTabFragment existingFragment = fragments.get(existingPosition);
                    // The kept fragment is updated in place to the new model instead of being
                    // recreated.
                    existingFragment.bindToModel(model);
                    newFragments.add(existingFragment);
                }
            }

            fragments.clear();
            fragments.addAll(newFragments);

            searchTabUiModels.clear();
            searchTabUiModels.addAll(models);
        }
        // Also runs when models is null, in which case the tabs stay as they were.
        notifyDataSetChanged();
    }
}
