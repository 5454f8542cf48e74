/*
 * Hosts the My Trips tab. It inflates a data-bound layout for MyTripsViewModel and a shared alert
 * bar view model, and forwards resume, pause and destroy to the view model. It also implements the
 * delegate the view model calls back into for navigation, clipboard copying, network state and
 * reloading bookings. A reload for a signed-in user fetches the account page, then that account's
 * bookings; otherwise it loads all bookings through LoadBookingHelper. Inbox, privacy policy and
 * booking-a-trip actions run only while online and show the offline message otherwise.
 */
package se.ixtalin.capp.fragments.mytrips;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.AddBookingActivity;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.MessageCenterActivity;
import se.ixtalin.capp.activities.MyTripsHistoryActivity;
import se.ixtalin.capp.activities.ProfileActivity;
import se.ixtalin.capp.activities.ThemedFragmentActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.activities.WishListActivity;
import se.ixtalin.capp.databinding.TcFragmentMyTripsBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.fragments.login.RegisterFragment;
import se.ixtalin.capp.helpers.booking.LoadAccountHelper;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.interactor.MyAccountInteractor;
import se.ixtalin.capp.util.ActivityOptionsUtil;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel;
import se.ixtalin.data.api.entity.response.Link;

import timber.log.Timber;

/**
 * A fragment representing a list of Items
 */
public class MyTripsFragment extends MainTabMenuFragment implements MyTripsViewModel.MyTripsDelegate
{
    /**
     * Only results with this code and RESULT_OK trigger a reload. The wishlist login's
     * BaseFragment.REQUEST_CODE_LOGIN result is passed to super only.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    /**
     * Created in onCreate and given both to MyTripsViewModel and to the alert bar binding, so both
     * use the same instance.
     */
    private AlertBarViewModel alertBarViewModel;
    private MyTripsViewModel myTripsViewModel;

    public static MyTripsFragment newInstance(TabMenuModel.TabModel tabModel)
    {
        MyTripsFragment fragment = new MyTripsFragment();
        Bundle args = getBundle(tabModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MyTripsFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        alertBarViewModel = new AlertBarViewModel();
        // Built in onCreate, so it exists before onCreateView binds it; passing this makes the
        // fragment the view model's delegate.
        myTripsViewModel = new MyTripsViewModel(getResources(), getInteractorFactory(), getMobileKeysController(), getImageLoader(), alertBarViewModel, this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        TcFragmentMyTripsBinding binding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_my_trips, container, false);
        binding.setViewModel(myTripsViewModel);
        binding.tcAlertBar.setViewModel(alertBarViewModel);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Adds nothing to the saved state; the view model is rebuilt in onCreate instead.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        myTripsViewModel.onResume(getContext());
        // Forces onCreateOptionsMenu to run again, so the settings item's visibility matches the
        // current sign-in state on return to this tab.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        myTripsViewModel.onPause(getContext());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the view model's work when the fragment is destroyed, matching its creation in
        // onCreate.
        myTripsViewModel.onCleared();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.tc_profile, menu);
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        setOnMenuItemClickListener(menuItem);
        // The settings entry is shown only to signed-in users.
        menuItem.setVisible(isUserAuthenticated());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        dismissKeyboard();
        if (item.getItemId() == R.id.action_settings)
        {
            // The profile screen slides in from the bottom and out to the bottom.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getContext(),
                    R.anim.tc_slide_in_from_bottom, R.anim.tc_slide_out_to_bottom);

            Intent intent = ProfileActivity.newIntent(getContext());
            startActivity(intent, options.toBundle());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setOnMenuItemClickListener(MenuItem profileMenuitem)
    {
        // Menu items with an action view route taps to that view, not onOptionsItemSelected, so
        // the view's click is forwarded by hand; items without one need nothing.
        if (profileMenuitem.getActionView() == null)
        {
            return;
        }
        profileMenuitem.getActionView().setOnClickListener(view -> onOptionsItemSelected(profileMenuitem));
    }

    @Override
    public void onFragmentSelected()
    {
        // Tab selection can happen before onCreate has created the view model, hence the null
        // check.
        if (this.myTripsViewModel != null)
        {
            this.myTripsViewModel.refreshIconbar();
        }
    }

    @Override
    public String getAnalyticsScreenId()
    {
        // Reports the login screen only when the user is signed out and has no bookings; for
        // example, a signed-out user with one booking still counts as My Trips.
        int screenId = isUserAuthenticated() || getBookingManager().hasBookings() ? R.string.tc_screen_my_trips : R.string.tc_screen_login;
        return getAnalytics().getString(screenId);
    }

    // --- MyTripsViewModel.MyTripsDelegate methods ---

    @Override
    public void reloadBookings(MyTripsViewModel.OnReloadCompleted callback)
    {
        LoadBookingHelper loadBookingHelper = new LoadBookingHelper(getActivity(),
                TcApplication.getApp().getIxtaLinApi(), getApi(), getBookingManager(), TcApplication.getApp().getBookingsPersister(),
                getOfflineFilesManager(), this);
        // WaitForSave is set on the helper before either branch below uses it.
        loadBookingHelper.setSaveStrategy(LoadBookingHelper.SaveStrategy.WaitForSave);

        // In the signed-in branch the refreshing state is ended through setRefreshing(false) on
        // both success and failure, while the guest branch signals the callback instead.
        if (isUserAuthenticated())
        {
            final LoadAccountHelper loadAccountHelper = new LoadAccountHelper(getApi(), loadBookingHelper, getBookingManager());
            getInteractorFactory().getMyAccountInteractor(getAnalytics(), new MyAccountInteractor.Callback()
            {
                @Override
                public void onMyAccountRetrievalFailed(TcApiError result)
                {
                    Timber.e(result.getException());
                    myTripsViewModel.setRefreshing(false);
                }

                @Override
                public void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel)
                {
                    // The account page is stored in app state before bookings load from it.
                    getAppState().setAccountPageModel(myAccountPageModel);
                    loadAccountHelper.loadBookings(myAccountPageModel, false, getAppState(), map -> myTripsViewModel.setRefreshing(false));
                }
            }).execute();
        }
        else
        {
            // completedReload is called whatever apiError holds, so the reload ends even on
            // failure.
            loadBookingHelper.loadAllBookings(null, apiError -> callback.completedReload());
        }
    }

    @Override
    public void networkAvailable()
    {
        myTripsViewModel.setOffline(false);
    }

    @Override
    public void networkUnavailable()
    {
        myTripsViewModel.setOffline(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Super receives every result first, including the wishlist login made with
        // BaseFragment.REQUEST_CODE_LOGIN.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK)
        {
            // reload account base data
            myTripsViewModel.onLoginSuccess();
        }
    }

    @Override
    public boolean isUserAuthenticated()
    {
        return TcApplication.getApp().isUserAuthenticated();
    }

    @Override
    public void onBookingSelected(String bookingReference)
    {
        // Opens the booking sliding in from the right while the current screen stays still.
        startActivity(BookingActivity.getIntent(getContext(), bookingReference));
        getActivity().overridePendingTransition(R.anim.tc_slide_in_from_right, R.anim.tc_nothing);
    }

    @Override
    public void onInboxClicked()
    {
        if (isOnline())
        {
            startActivity(MessageCenterActivity.newIntent(requireContext(), null));
        }
        else
        {
            showOfflineMessage();
        }
    }

    @Override
    public void onWishlistClicked()
    {
        Intent intent = WishListActivity.newIntent(getContext());
        // Signed-out users go to login first, with the wishlist intent passed along to
        // LoginActivity.
        if (!isUserAuthenticated())
        {
            Intent loginIntent = LoginActivity.getIntent(getContext(), intent, "wishlist");
            startActivityForResult(loginIntent, BaseFragment.REQUEST_CODE_LOGIN,
                    ActivityOptionsUtil.makeSceneTransitionAnimation(getActivity()));
        }
        else
        {
            startActivity(intent, ActivityOptionsUtil.makeSceneTransitionAnimation(getActivity()));
        }
    }

    @Override
    public void onPastTripsClicked()
    {
        startActivity(new Intent(getContext(), MyTripsHistoryActivity.class), ActivityOptionsUtil.makeSceneTransitionAnimation(getActivity()));
    }

    @Override
    public void onAddBookingClicked()
    {
        startActivity(AddBookingActivity.newIntent(getContext()));
    }

    @Override
    public void onLoginClicked()
    {
        // Uses this class's REQUEST_CODE_LOGIN, so a successful result triggers onLoginSuccess in
        // onActivityResult.
        Intent loginIntent = LoginActivity.getIntent(getContext(), "login");
        startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
    }

    @Override
    public void onCreateAccountClicked()
    {
        // Opens the register fragment in a light-themed activity, with this class's simple name
        // passed in the bundle.
        Intent createAccountIntent = ThemedFragmentActivity.newLightThemeIntent(getContext(), RegisterFragment.class, RegisterFragment.getBundle(MyTripsFragment.class.getSimpleName(), null));
        startActivity(createAccountIntent);
    }

    @Override
    public void onPrivacyPolicyClicked(String privacyPolicyUrl)
    {
        if (isOnline())
        {
            Intent intent = new WebViewActivity.IntentBuilder(privacyPolicyUrl).build(getContext());
            startActivity(intent);
        }
        else
        {
            showOfflineMessage();
        }
    }

    @Override
    public void onBookTripNativeClicked(@Nullable Link handlerLink, @Nullable String fallbackWebUrl)
    {
        if (isOnline())
        {
            // A missing or invalid link yields no URI, which skips the in-app route lookup.
            Uri handlerUri = (handlerLink != null && handlerLink.isValid()) ? Uri.parse(handlerLink.getHref()) : null;

            // A null intent here or from findRoute falls through to the web fallback below.
            Intent targetIntent = (handlerUri != null) ? findRoute(handlerUri, null) : null;

            if (targetIntent != null)
            {
                startActivity(targetIntent, null);
            }
            else
            {
                // URLUtil.isNetworkUrl is false for null and for non-http(s) URLs; when no route
                // exists and the fallback fails this check, the tap does nothing.
                if (URLUtil.isNetworkUrl(fallbackWebUrl))
                {
                    Intent intent = new WebViewActivity.IntentBuilder(fallbackWebUrl).build(getContext());
                    startActivity(intent);
                }
            }
        }
        else
        {
            showOfflineMessage();
        }
    }

    @Override
    public void onBookTripWebClicked(@NonNull String targetUrl)
    {
        if (isOnline())
        {
            Intent intent = new WebViewActivity.IntentBuilder(targetUrl).build(getContext());
            startActivity(intent);
        }
        else
        {
            showOfflineMessage();
        }
    }

    @Override
    public boolean copyToClipboard(String content)
    {
        // getSystemService can return null, in which case nothing is copied and false is returned.
        ClipboardManager clipboard = (ClipboardManager)requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null)
        {
            // The content is the copied text. The fixed string is only the clip's description
            // label.
            ClipData clip = ClipData.newPlainText("Booking reference copied to clipboard!", content);
            clipboard.setPrimaryClip(clip);
            return true;
        }
        return false;
    }
}
