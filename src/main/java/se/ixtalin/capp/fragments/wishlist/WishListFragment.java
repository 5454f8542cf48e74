/*
 * Hosts the wish list screen. When the base class creates the data binding, this builds a deep
 * link router and a WishListViewModel, registers the view model for lifecycle events and binds it.
 * The view model calls back through the WishListView methods to set the title, open web pages or
 * deep links, and show offline messages. Pages opened either way are started for a result, and
 * returning from them triggers a network refresh. Network changes are passed on as the view
 * model's offline flag.
 */
package se.ixtalin.capp.fragments.wishlist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.databinding.TcFragmentWishlistBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.models.ui.mapper.WishListPageUiMapper;
import se.ixtalin.capp.navigation.deeplink.DeepLinkManager;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.wishlist.WishListViewModel;

public class WishListFragment extends BaseDataBindingFragment<TcFragmentWishlistBinding>
        implements WishListView {

    /**
     * These request codes only tell this fragment's own launches apart in onActivityResult, and
     * both lead to the same refresh.
     */
    private static final int REQUEST_CODE_WEB = 1234;
    private static final int REQUEST_CODE_DEEP_LINK = 2345;

    private DeepLinkManager deepLinkManager;
    private WishListViewModel wishListViewModel;

    @Override
    protected void onBindingWasCreated(TcFragmentWishlistBinding binding, BaseDataBindingViewModel viewModel) {
        // Both fields are only set once the binding exists, and the methods below that use them
        // rely on this having already happened.
        deepLinkManager = new DeepLinkManager(getTabManager(), getBookingManager(), this, getFeaturesManager(),
                TcApplication.getApp(), getAirshipController());
        wishListViewModel = new WishListViewModel(
                getResources(),
                getInteractorFactory(),
                this,
                new WishListPageUiMapper(),
                getImageLoader(),
                getDateFormatManager(),
                getAnalytics());

        // Registered so the base fragment can pass its lifecycle events on to the view model.
        addLifeCycleAwareViewModel(wishListViewModel);

        binding.setViewModel(wishListViewModel);
    }

    @Override
    protected int getScreenLayoutId() {
        return R.layout.tc_fragment_wishlist;
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public void setTitle(CharSequence title) {
        // getBaseActivity can return null, and in that case the title is dropped.
        final Activity activity = getBaseActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public void networkAvailable() {
        wishListViewModel.setOffline(false);
    }

    @Override
    public void networkUnavailable() {
        wishListViewModel.setOffline(true);
    }

    @Override
    public void openWebView(@Nullable String url) {
        // An offline user gets the generic message and no web view is started.
        if (!isOnline()) {
            showOfflineMessage();
        } else {
            startActivityForResult(
                    new WebViewActivity.IntentBuilder(url).build(getContext()),
                    REQUEST_CODE_WEB);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The refresh runs whatever the resultCode is, so even a cancelled page reloads the list.
        if (requestCode == REQUEST_CODE_WEB || requestCode == REQUEST_CODE_DEEP_LINK) {
            wishListViewModel.networkRefresh();
        }
    }

    @Override
    public boolean openDeepLink(String deepLink) {
        Intent intent = deepLinkManager.findRoute(getActivity(), Uri.parse(deepLink));
        // A route is launched only if isIntentSafe accepts it. Otherwise false tells the view
        // model that no handler was found.
        if (intent != null && Util.isIntentSafe(getActivity(), intent)) {
            startActivityForResult(intent, REQUEST_CODE_DEEP_LINK);
            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the destroy on to the view model after the base class has handled it.
        wishListViewModel.onDestroy();
    }
}
