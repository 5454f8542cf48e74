/*
 * Hosts a data-bound list of personalized promotions whose loading and impression logging are
 * handled by PersonalizedPromotionsViewModel, with this fragment as its callback for opening a
 * promotion. The view model is created once in onCreate and is bound to every layout inflated
 * afterwards. onCreateView also calls onBind and registers a local broadcast receiver for
 * app-state updates, which asks the view model to reload. onDestroyView unregisters that receiver,
 * so it lives only as long as the view.
 */
package se.ixtalin.capp.fragments.promotions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionsViewModel;

public class PersonalizedPromotionsFragment extends MainTabMenuFragment
        implements PersonalizedPromotionsViewModel.PersonalizedPromotionCallback {

    /**
     * Created anew in each onCreateView and unregistered in onDestroyView.
     */
    private BroadcastReceiver appStateChangedReceiver;

    private PersonalizedPromotionsViewModel viewModel;
    /**
     * Returned as the offline view for the base class.
     */
    private View mNoConnectionBar;

    public static PersonalizedPromotionsFragment newInstance(TabMenuModel.TabModel tabModel) {
        PersonalizedPromotionsFragment fragment = new PersonalizedPromotionsFragment();
        fragment.setArguments(getBundle(tabModel));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new PersonalizedPromotionsViewModel(this,
                getInteractorFactory(),
                getAnalytics(),
                getImageLoader(),
                getContext()
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_personalized_promotions, container, false);
        // 79 is the generated binding id of the view model variable
        binding.setVariable(79, viewModel);
        View rootView = binding.getRoot();

        mNoConnectionBar = rootView.findViewById(R.id.no_internet_message);

        // Runs after the view model has been set on the binding, and again each time the view is
        // recreated.
        viewModel.onBind();
        registerReceivers();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterReceivers();
    }

    @Override
    public void onPromotionClicked(final String clickUrl) {
        // The click URL is not checked here; the only gate is being online, otherwise the offline
        // message is shown.
        if (isOnline()) {
            startActivity(
                    new WebViewActivity.IntentBuilder(clickUrl)
                            .analyticsScreenId(getAnalytics().getString(R.string.tc_screen_start_promotion_prefix))
                            .build(getActivity())
            );
        } else {
            showOfflineMessage();
        }
    }

    @Override
    protected View getOfflineView() {
        return mNoConnectionBar;
    }

    @Override
    public void logTabScreenViewEvent() {
        super.logTabScreenViewEvent();
        if (viewModel != null) {
            viewModel.logPromotionImpressions();
        }
    }

    private void registerReceivers() {
        appStateChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any app-state broadcast triggers a reload through the view model.
                viewModel.loadPromotions(false);
            }
        };

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(appStateChangedReceiver, new IntentFilter("action_app_state_updated"));
    }

    private void unregisterReceivers() {
        final Context context = getContext();
        // If the fragment is already detached, getContext returns null and unregistering is
        // skipped.
        if (appStateChangedReceiver != null && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(appStateChangedReceiver);
        }
    }
}
