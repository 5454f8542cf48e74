/*
 * Shows a list of airports for last-minute sales, lets the user toggle which ones are selected,
 * and on search opens the sales website in a web view and finishes the host activity. The link
 * from the arguments goes to AirportSelectorViewModel in onCreate. The fragment observes that view
 * model through java.util.Observer, and each notification re-runs applyViewModel, which pushes
 * title, offline text, adapter, listeners and footer state into the views. The observer lives from
 * onViewCreated to onDestroyView, where the view fields are nulled, so view access is
 * null-checked. Until the view model holds a last-minute sales model, a progress view is shown and
 * the list and button clicks are detached.
 */
package se.ixtalin.capp.fragments.lms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.Observable;
import java.util.Observer;

import se.ixtalin.capi.models.AirportModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.lms.AirportSelectorViewModel;
import se.ixtalin.capp.widget.TcButton;

public class AirportSelectorFragment extends BaseFragment
        implements AirportSelectorViewModel.AirportSelectorViewModelDelegate {
  public static final String TAG = "AirportSelectorFragment";
  private static final String ARG_LMS_LINK = "lastMinuteSalesLink";

  private String mLastMinuteSalesLink;
  private AirportSelectorViewModel mViewModel;

  private TextView
      mTextViewTitle,
      mTextViewCount,
      mNoInternetMessageView;
  private ListView mListViewAirports;
  private TcButton mTcButtonNext;
  private LinearLayout mProgress;

  /**
   * Kept as a field so the same instance that onViewCreated adds can be removed in onDestroyView;
   * every notification re-applies the whole view model regardless of what changed.
   */
  private Observer mViewModelObserver = new Observer() {

    @Override
    public void update(Observable o, Object arg) {
      applyViewModel();
    }
  };

  public static AirportSelectorFragment newInstance(String lastMinuteSalesLink) {
    AirportSelectorFragment fragment = new AirportSelectorFragment();
    Bundle args = createBundle(lastMinuteSalesLink);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stores the link under ARG_LMS_LINK, the key onCreate reads it back from.
   */
  public static Bundle createBundle(String lastMinuteSalesLink) {
    Bundle bundle = new Bundle();
    bundle.putString(ARG_LMS_LINK, lastMinuteSalesLink);
    return bundle;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mLastMinuteSalesLink = getArguments().getString(ARG_LMS_LINK);
    }
    // Created once per fragment instance rather than per view, so the selection outlives view
    // recreation; the link is null when no arguments were set.
    mViewModel = new AirportSelectorViewModel(this, mLastMinuteSalesLink);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tc_fragment_airport_selector, container, false);
    mTextViewTitle = (TextView) view.findViewById(R.id.title);
    mListViewAirports = (ListView) view.findViewById(R.id.airports);
    mTextViewCount = (TextView) view.findViewById(R.id.count);
    mTcButtonNext = (TcButton) view.findViewById(R.id.next);
    mTcButtonNext.setContentDescription(getString(R.string.tc_accessibility_last_minute_airport_selector_search_button));
    mProgress = (LinearLayout) view.findViewById(R.id.progress);
    mNoInternetMessageView = (TextView) view.findViewById(R.id.no_internet_message);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registering comes first and the direct applyViewModel call follows, because addObserver does
    // not notify, so the current state must be painted by hand.
    mViewModel.addObserver(mViewModelObserver);
    applyViewModel();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregistered here so later notifications cannot reach views; the fields nulled below make
    // applyViewModel and updateFooterViews skip them.
    mViewModel.deleteObserver(mViewModelObserver);
    mProgress = null;
    mTcButtonNext = null;
    mTextViewCount = null;
    mListViewAirports = null;
    mTextViewTitle = null;
    mNoInternetMessageView = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing this makes any late applyViewModel call return at its first check.
    mViewModel = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
  }

  @Override
  protected View getOfflineView() {
    return mNoInternetMessageView;
  }

  @Override
  protected void applyOnlineState() {
    super.applyOnlineState();
    // Offline hides the spinner so only the offline view is shown; coming back online does not
    // re-show it here, applyViewModel does when the model is still missing.
    if (!isOnline()) {
      if (mProgress != null) {
        mProgress.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Apply ViewModel data to views
   */
  private void applyViewModel() {
    if (mViewModel == null) {
      return;
    }

    if (mTextViewTitle != null) {
      mTextViewTitle.setText(mViewModel.getAirportSelectorTitle());
    }
    if (mNoInternetMessageView != null) {
      mNoInternetMessageView.setText(mViewModel.getInternetMessageText());
    }
    // These three are assigned together in onCreateView and nulled together in onDestroyView, so
    // they are either all present or all absent.
    if (mTcButtonNext != null && mListViewAirports != null && mProgress != null) {
      // A missing sales model means data is still loading: the spinner shows and listeners are
      // removed so taps on the list or button do nothing.
      if (mViewModel.getLastMinuteSalesModel() == null) {
        mListViewAirports.setOnItemClickListener(null);
        mProgress.setVisibility(View.VISIBLE);
        mTcButtonNext.setOnClickListener(null);
      } else {
        mListViewAirports.setAdapter(mViewModel.getListAdapter());
        mListViewAirports.setOnItemClickListener(new AdapterView.OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is the AirportModel supplied by the view model's adapter; the toggle goes
            // by airport code, then the footer is refreshed so count and button state follow the
            // new selection.
            AirportModel airportModel = (AirportModel) parent.getItemAtPosition(position);
            mViewModel.toggleAirportSelected(airportModel.getCode());
            updateFooterViews();
          }
        });
        mProgress.setVisibility(View.GONE);
        mTcButtonNext.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            clickedSearch();
          }
        });
      }
    }
    // Runs in both branches so the footer matches the view model even while loading.
    updateFooterViews();
  }

  /**
   * Search button clicked
   */
  private void clickedSearch() {
    if (!isOnline()) {
      showOfflineMessage();
      return;
    }
    // The selection is saved before leaving; the activity is then finished so going back from the
    // web view does not land on this selector.
    mViewModel.saveSelectedAirports();

    getAnalytics().logLastMinuteSalesSearch(mViewModel.getSelectedAirportCodes());
    getActivity().startActivity(new WebViewActivity.IntentBuilder(mViewModel.getWebsiteUrl())
            .analyticsScreenId(mViewModel.getAnalyticsScreenId()).build(getActivity()));
    getActivity().finish();
  }

  /**
   * Update footer views
   */
  private void updateFooterViews() {
    if (mTextViewCount != null) {
      mTextViewCount.setText(mViewModel.getAirportsSelectedText());
    }
    if (mTcButtonNext != null) {
      mTcButtonNext.setText(mViewModel.getNextButtonText());
      mTcButtonNext.setEnabled(mViewModel.isNextButtonEnabled());
    }
  }

  @Override
  public void showError(TcApiError error) {
    // Both cancelling and confirming the error pop the back stack, leaving this screen; the dialog
    // is shown only while the fragment is active and the factory returned one.
    AlertDialog dialog = getAlertDialogFactory().createErrorDialog(getContext(), error, new AbstractDialogInterface() {

      @Override
      public void onCancel() {
        getFragmentManager().popBackStack();
      }

      @Override
      public void onPositive() {
        getFragmentManager().popBackStack();
      }
    });
    if (isFragmentActive() && dialog != null) {
      dialog.show();
    }
  }

  @Override
  public String getTitle() {
    return getLocalizedString(R.string.tc_localized_book_trip_departures_page_choose_airports_title);
  }

  @Override
  public int getUpIndicator() {
    return R.drawable.ic_close;
  }
}
