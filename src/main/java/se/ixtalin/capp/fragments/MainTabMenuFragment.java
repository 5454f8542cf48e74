/*
 * Base class for tab fragments. It stores a tab model in the fragment arguments. When the
 * free-text search feature is on and the tab model asks for native search, it adds a search menu
 * item that opens the search screen with the tab's lowercased identifier. Other menu items go to
 * the base fragment first and then to the host activity. Checks for the active tab and route
 * lookups are passed to the host activity when it implements TabMenuActivityInterface.
 */
package se.ixtalin.capp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.FreeTextSearchActivity;
import se.ixtalin.capp.interfaces.TabMenuActivityInterface;
import se.ixtalin.capp.interfaces.TabMenuFragmentInterface;
import se.ixtalin.capp.util.ColorUtil;

public abstract class MainTabMenuFragment extends BaseFragment implements TabMenuFragmentInterface {
	protected static final String ARG_TAB_MODEL = "arg_tab_model";

	/**
	 * Starts from the base fragment's argument bundle and adds the tab model as a Serializable
	 * under ARG_TAB_MODEL, the key getTabModel reads back.
	 */
	protected static Bundle getBundle(TabMenuModel.TabModel model) {
		Bundle args = getBundle();
		args.putSerializable(ARG_TAB_MODEL, model);
		return args;
	}

	public void onFragmentSelected() {}

	public boolean isTabActive() {
		// False when the host is not a tab menu activity, including when detached, since a null
		// activity fails the instanceof check.
		return getActivity() instanceof TabMenuActivityInterface && ((TabMenuActivityInterface) getActivity()).isTabActive(this);
	}

	private TabMenuModel.TabModel getTabModel() {
		// Yields null when no arguments were set, and callers check for that.
		return getArguments() != null ? (TabMenuModel.TabModel) getArguments().getSerializable(ARG_TAB_MODEL) : null;
	}

	public void logTabScreenViewEvent() {
		getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		TabMenuModel.TabModel tabModel = getTabModel();
		// The search item is added only when the feature flag, a tab model and its native-search
		// setting are all present.
		if (isFreeTextSearchEnabled() && tabModel != null && tabModel.showNativeSearch()) {
			inflater.inflate(R.menu.tc_search, menu);

			MenuItem item = menu.findItem(R.id.action_search);
            item.setIcon(ColorUtil.getColoredDrawable(TcApplication.getApp(), R.drawable.tc_ic_search, R.color.tc_djuret_color_black_l3));
            // A custom action view takes the click itself, so its listener sends the click back
            // through onOptionsItemSelected to start the search.
            if(item.getActionView() != null) {
                item.getActionView().setOnClickListener(view -> onOptionsItemSelected(item));
            }
        }
	}

	private boolean isFreeTextSearchEnabled() {
		return getFeaturesManager().getAlgoliaSearchFeaturesModel().isSearchEnabled();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		if(item.getItemId() == R.id.action_search) {
			startSearchActivity();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);

			// Items this fragment does not handle are offered to the host activity; a detached
			// fragment returns false.
			if(result == false && getActivity() != null) {
				result = getActivity().onOptionsItemSelected(item);
			}
		}

		return result;
	}

	@Nullable
	@Override
	public Intent findRoute(@Nullable Uri uri, @Nullable String from) {
		if (getActivity() instanceof TabMenuActivityInterface) {
			return ((TabMenuActivityInterface)getActivity()).findRoute(uri, from);
		}
		return null;
	}

	private void startSearchActivity() {
		String searchTabIdentifier = null;
		if(getTabModel() != null && getTabModel().identifier != null) {
			searchTabIdentifier = getTabModel().identifier.toLowerCase();
		}

		// The flag is read again at click time, so no search starts if the feature is off by then.
		if(isFreeTextSearchEnabled()) {
			startActivity(FreeTextSearchActivity.getIntent(getContext(), searchTabIdentifier));
		}
	}
}
