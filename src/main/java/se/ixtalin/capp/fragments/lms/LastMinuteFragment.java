/*
 * Main-tab screen for last-minute sales that hands the link from its arguments to
 * LastMinuteViewModel, which binds to the inflated view and calls back through the delegate
 * methods. The view model is bound in onViewCreated and unbound in onDestroyView, receives
 * onResume and online-state changes, and is dropped in onDestroy. A search with a non-empty set of
 * airport codes opens the sales website in a web view; a null or empty set, like choosing
 * airports, starts the airport selector activity with the same link. Both actions show the offline
 * message instead when there is no connection.
 */
package se.ixtalin.capp.fragments.lms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.Set;

import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.AirportSelectorActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.viewmodels.lms.LastMinuteViewModel;

public class LastMinuteFragment extends MainTabMenuFragment implements LastMinuteViewModel.LastMinuteViewModelDelegate {
  private static final String ARG_LAST_MINUTE_LINK = "lastMinuteLink";

  private String mLastMinuteLink;
  private TextView mNoConnectionBar;
  private LastMinuteViewModel mLastMinuteViewModel;

  public static LastMinuteFragment newInstance(TabMenuModel.TabModel tabModel, String lastMinuteLink) {
    LastMinuteFragment lastMinuteFragment = new LastMinuteFragment();
    // The tab model goes into the bundle via the base class helper, and the link is added to that
    // same bundle.
    Bundle bundle = getBundle(tabModel);
    bundle.putString(ARG_LAST_MINUTE_LINK, lastMinuteLink);
    lastMinuteFragment.setArguments(bundle);
    return lastMinuteFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mLastMinuteLink = getArguments().getString(ARG_LAST_MINUTE_LINK);
    }
    // The link is null when the fragment was created without arguments.
    mLastMinuteViewModel = new LastMinuteViewModel(mLastMinuteLink, this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tc_fragment_last_minute, container, false);
    mNoConnectionBar = (TextView) view.findViewById(R.id.no_internet_message);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Bound on each view creation and unbound in onDestroyView.
    mLastMinuteViewModel.bindView(view);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mLastMinuteViewModel.unBindView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Null-checked because onDestroy clears the view model.
    if (mLastMinuteViewModel != null) {
      mLastMinuteViewModel.onResume();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mLastMinuteViewModel = null;
  }

  @Override
  protected void applyOnlineState() {
    super.applyOnlineState();
    if (mLastMinuteViewModel != null) {
      // Forwards the connectivity state so the view model can update its bound view.
      mLastMinuteViewModel.setOnline(isOnline());
    }
  }

  @Override
  protected View getOfflineView() {
    return mNoConnectionBar;
  }

  /**
   * Open Last minute webview and search results
   *
   * @param selectedAirportCodes airports selected
   */
  public void openLastMinuteWebSearch(Set<String> selectedAirportCodes) {
    getAnalytics().logLastMinuteSalesSearch(selectedAirportCodes);
    // The URL comes from the view model's chosen airports, not from the passed set, which is only
    // logged.
    getActivity().startActivity(new WebViewActivity.IntentBuilder(mLastMinuteViewModel.getUrlForChosenAirports())
            .analyticsScreenId(mLastMinuteViewModel.getAnalyticsScreenId()).build(getActivity()));
  }

  @Override
  public void onSearchLMS(Set<String> intersectedAirportCodes) {
    if (!isOnline()) {
      showOfflineMessage();
      return;
    }
    // A null or empty intersection falls back to the airport selector, for example when none of
    // the saved airports are offered.
    if (intersectedAirportCodes != null && !intersectedAirportCodes.isEmpty()) {
      openLastMinuteWebSearch(intersectedAirportCodes);
    } else {
      onChooseAirports();
    }
  }

  @Override
  public void onChooseAirports() {
    if (!isOnline()) {
      showOfflineMessage();
      return;
    }
    // The same link is passed on so the selector can build its own view model from it.
    startActivity(AirportSelectorActivity.getIntent(getActivity(), mLastMinuteLink));
  }

  @Override
  public void onError(TcApiError error) {
    // Errors are dropped while another tab is showing, so only the visible tab raises a dialog.
    if (isTabActive()) {
      AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), error);
      if (isFragmentActive() && dialog != null) {
        dialog.show();
      }
    }
  }


}
