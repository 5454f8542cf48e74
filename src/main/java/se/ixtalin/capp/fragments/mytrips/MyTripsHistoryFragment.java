/*
 * Shows the user's past trips through a data-bound view model and acts on its delegate callbacks:
 * it opens a booking, sets the title, or closes the screen when there are no trips. onCreateView
 * builds a new view model each time the view is created and clears the previous one, so onResume
 * and onDestroy always reach the latest instance.
 */
package se.ixtalin.capp.fragments.mytrips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.databinding.TcFragmentTripHistoryBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.mytrips.MyTripsHistoryViewModel;

public class MyTripsHistoryFragment extends BaseFragment
    implements MyTripsHistoryViewModel.MyTripsHistoryViewModelDelegate {
  private MyTripsHistoryViewModel viewModel;

  public static MyTripsHistoryFragment newInstance() {
    return new MyTripsHistoryFragment();
  }

  @Nullable @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                               final Bundle savedInstanceState) {
    // A fragment instance can have its view created again, for example when it returns from the
    // back stack, so the old view model is cleared before it is replaced rather than left running.
    if (viewModel != null) {
      viewModel.onCleared();
    }
    viewModel = new MyTripsHistoryViewModel(getResources(), getInteractorFactory(),
        this, this.getImageLoader());

    final TcFragmentTripHistoryBinding binding = DataBindingUtil.inflate(inflater,
        R.layout.tc_fragment_trip_history, container, false);
    binding.setViewModel(viewModel);

    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
    // onCreateView runs before onResume in the fragment lifecycle, so viewModel is set here, and
    // the view model gets a chance to refresh on every return to the screen.
    viewModel.onResume();
    getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The latest view model is cleared when the fragment itself is destroyed.
    viewModel.onCleared();
  }

  @Override public void onItemClick(final String bookingId) {
    startActivity(BookingActivity.getIntent(this.getActivity(), bookingId));
    // This must follow startActivity so that it replaces the default transition: the booking
    // screen slides in while tc_nothing is used for the outgoing screen.
    getActivity().overridePendingTransition(R.anim.tc_slide_in_from_right, R.anim.tc_nothing);
  }

  @Override public void setTitle( final CharSequence title) {
    getBaseActivity().setTitle(title);
  }

  /**
   * Finishes the hosting activity, so an empty history closes the whole screen instead of showing
   * an empty list.
   */
  @Override public void noPastTripsAvailable() {
    this.getActivity().finish();
  }
}
