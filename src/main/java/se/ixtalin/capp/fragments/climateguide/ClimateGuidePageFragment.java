/*
 * Shows a vertical, divider-separated list of climate destinations passed in through the fragment
 * arguments, and opens a tapped item's link in a web view. newInstance packs the list into the
 * argument bundle, and onCreateView sets up the RecyclerView. setAdapter then unpacks the list,
 * keeps only entries whose isValid() is true and wraps each one in an item view model. The
 * fragment is the adapter's click listener, so taps arrive in onItemClick.
 */
package se.ixtalin.capp.fragments.climateguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.adapters.climateguide.ClimateGuideRecyclerViewAdapter;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.climateguide.ClimateGuideItemViewModel;
import se.ixtalin.data.api.entity.response.climateguide.ClimateDestinationInfo;

public class ClimateGuidePageFragment extends BaseFragment implements ClimateGuideRecyclerViewAdapter.OnItemClickListener {

    public static final String ARG_CLIMATE_GUIDE_DATA = "arg_climate_guide_data";

    private RecyclerView mRecyclerView;

    public static ClimateGuidePageFragment newInstance(final List<ClimateDestinationInfo> climateGuides) {

        final ClimateGuidePageFragment fragment = new ClimateGuidePageFragment();
        final Bundle bundle = BaseFragment.getBundle();
        // Parcelable lists can only be stored as an ArrayList, which is why the list is converted.
        // Because it lives in the arguments, the list is available again when the fragment is
        // recreated.
        bundle.putParcelableArrayList(ARG_CLIMATE_GUIDE_DATA, toArrayList(climateGuides));
        fragment.setArguments(bundle);
        return fragment;
    }

    private static ArrayList<ClimateDestinationInfo> toArrayList(final List<ClimateDestinationInfo> climateGuides) {
        // An ArrayList is stored as the same instance, not copied, while any other List is copied
        // into a new ArrayList. A null list fails in the copy constructor.
        if (climateGuides instanceof ArrayList) {
            return (ArrayList<ClimateDestinationInfo>) climateGuides;
        }
        return new ArrayList<>(climateGuides);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.tc_fragment_climate_guide, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets RecyclerView skip re-measuring itself when item content changes. The
        // adapter is built once per view creation, in setAdapter.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        setAdapter();

        return view;
    }

    private void setAdapter() {
        final List<ClimateGuideItemViewModel> items = new ArrayList<>();
        // Requires the fragment to have been created through newInstance. Without arguments, or
        // without a list under this key, the loop below cannot run.
        final List<ClimateDestinationInfo> climateGuides = getArguments().getParcelableArrayList(ARG_CLIMATE_GUIDE_DATA);
        for (ClimateDestinationInfo climateGuide : climateGuides) {
            // Invalid entries are dropped, so the list can show fewer rows than were passed in, or
            // none at all.
            if (climateGuide.isValid()) {
                items.add(new ClimateGuideItemViewModel(climateGuide, getLocalizationManager(), getResources()));
            }
        }

        final ClimateGuideRecyclerViewAdapter adapter = new ClimateGuideRecyclerViewAdapter(items, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(final ClimateGuideRecyclerViewAdapter.ClimateGuideListItemInterface item) {
        // While offline, a tap shows the offline message instead of opening a page. While online,
        // an item without a link does nothing.
        if (isOnline()) {
            final String link = item.getLink();
            if (link != null) {
                final Intent intent = new WebViewActivity.IntentBuilder(link).build(getActivity());
                startActivity(intent);
            }
        } else {
            showOfflineMessage();
        }
    }
}
