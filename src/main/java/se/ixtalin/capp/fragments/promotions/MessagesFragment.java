/*
 * Shows a grid of promotion messages fetched from a promotions URL, with pull-to-refresh and a
 * no-connection bar. The list view model is only created once the app's persisted data has loaded,
 * so every UI step first checks it for null. applyViewModel pushes the model's state (bar text,
 * items, spinner) into whichever views exist, and it runs on view creation, on resume and after
 * each load. loadPromotions marks the model as loading and starts a PromotionsLoader; both of its
 * callbacks end in loadingFinished, which clears the flag, stores the promotions and reapplies the
 * model. A tapped message opens its native route first, then its website, and otherwise the
 * offline message.
 */
package se.ixtalin.capp.fragments.promotions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capi.models.PromotionsModel;
import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.adapters.messages.MessagesRecyclerViewAdapter;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.helpers.dataloaders.PromotionsLoader;
import se.ixtalin.capp.viewmodels.promotions.messages.MessageItemViewModel;
import se.ixtalin.capp.viewmodels.promotions.messages.MessageListViewModel;

public class MessagesFragment extends MainTabMenuFragment implements MessagesRecyclerViewAdapter.OnMessageClickedListener {

    private static final String TAG = MessagesFragment.class.getSimpleName();
    /**
     * Bundle key for the promotions URL given to newInstance and read back in onCreate.
     */
    private static final String ARG_PROMOTIONS_URL = "arg_promotions_url";

    private RecyclerView mRecyclerView;
    private TextView mNoConnectionBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MessagesRecyclerViewAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private MessageListViewModel mMessageListViewModel;
    private String mPromotionsUrl;
    /**
     * Read once in onCreate and passed both to route lookups and to web views opened from a tapped
     * message.
     */
    private String analyticsPromotionScreenId;

    /**
     * Starts from the tab's base bundle and adds the promotions URL to it; a null URL is stored as
     * it is, and the loader later receives it unchanged.
     */
    public static MessagesFragment newInstance(final TabMenuModel.TabModel tabModel, final String promotionsUrl) {
        final MessagesFragment fragment = new MessagesFragment();
        Bundle arguments = getBundle(tabModel);
        arguments.putString(ARG_PROMOTIONS_URL, promotionsUrl);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsPromotionScreenId = getAnalytics().getString(R.string.tc_screen_start_promotion_prefix);
        if (getArguments() != null) {
            this.mPromotionsUrl = getArguments().getString(ARG_PROMOTIONS_URL);
        }
        // Until this callback runs, mMessageListViewModel stays null, so applyViewModel,
        // loadPromotions and applyOnlineState do nothing. The callback may run after onCreateView,
        // which is why it applies the model itself.
        TcApplication.getApp().loadAllPersistedData(() -> {
            mMessageListViewModel = new MessageListViewModel(getLocalizationManager(), isOnline());
            loadPromotions(false);
            applyViewModel();
        }, null);
    }

    /**
     * Can be called at any point in the lifecycle: each view is updated only if it already exists,
     * and the spinner follows the model's loading flag.
     */
    private void applyViewModel() {
        if (mMessageListViewModel == null) {
            return;
        }
        if (mNoConnectionBar != null) {
            mNoConnectionBar.setText(mMessageListViewModel.getNoConnectionBarText());
        }
        if (mAdapter != null) {
            mAdapter.updateAdapter(mMessageListViewModel);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(mMessageListViewModel.isLoading());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View messagesView = inflater.inflate(R.layout.tc_fragment_messages, container, false);
        this.mRecyclerView = (RecyclerView) messagesView.findViewById(R.id.tc_messages_list);
        this.mNoConnectionBar = (TextView) messagesView.findViewById(R.id.no_internet_message);
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) messagesView.findViewById(R.id.tc_promotion_refresh);
        mRecyclerView.setHasFixedSize(true);

        // The number of grid columns comes from an integer resource.
        mLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.tc_promotions_list_spans));
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new MessagesRecyclerViewAdapter(this, getImageLoader());
        mRecyclerView.setAdapter(mAdapter);

        return messagesView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies any state that was already loaded before the view existed, for example when the
        // persisted-data callback ran first.
        applyViewModel();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe counts as user-triggered, so a failure while offline shows the offline
                // message.
                loadPromotions(true);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tc_djuret_color_pesca);
    }

    @Override
    public void onResume() {
        super.onResume();
        applyViewModel();
    }

    @Override
    protected void applyOnlineState() {
        super.applyOnlineState();
        if (mMessageListViewModel != null) {
            mMessageListViewModel.setOnline(isOnline());
            // When the connection returns and nothing has loaded yet, a reload starts on its own;
            // it is not user-triggered, so a failure shows no offline message.
            if (isOnline() && !mMessageListViewModel.hasPromotions()) {
                loadPromotions(false);
            }
        }
    }

    @Override
    protected View getOfflineView() {
        return mNoConnectionBar;
    }

    @Override
    public void onMessageClicked(MessageItemViewModel messageItemViewModel) {
        final String pdpLink = messageItemViewModel.getWebsiteUrl();
        final String routeLink = messageItemViewModel.getNativeUrl();
        Intent intent = null;

        // The native route takes priority; if findRoute returns null, control falls through to the
        // website link.
        if (!TextUtils.isEmpty(routeLink)) {
            intent = findRoute(Uri.parse(routeLink), analyticsPromotionScreenId);
        }

        if (intent != null) {
            startActivity(intent);
        } else if (URLUtil.isNetworkUrl(pdpLink) && isOnline()) {
            startActivity(new WebViewActivity.IntentBuilder(pdpLink)
                    .analyticsScreenId(analyticsPromotionScreenId)
                    .contentType(messageItemViewModel.getPromotionId()) // use promotion ID as 'content type'
                    .build(getActivity()));
        } else {
            showOfflineMessage();
        }
    }

    private void loadPromotions(final boolean userTriggered) {
        // Stops a second load while one is in flight, for example a swipe during the automatic
        // first load.
        if (mMessageListViewModel == null || mMessageListViewModel.isLoading()) {
            return;
        }
        mMessageListViewModel.setIsLoading(true);

        PromotionsLoader loader = new PromotionsLoader(true, TcApplication.getApp().getImageLoader(),
                this, TcApplication.getApp().getApi(),
                mPromotionsUrl, new PromotionsLoader.Callback() {
            @Override
            public void onError(TcApiError error) {
                loadingFinished(userTriggered, error, null);
            }

            @Override
            public void onSuccess(PromotionsModel promotionsModel) {
                loadingFinished(userTriggered, null, promotionsModel);
            }
        });
        loader.load();
    }

    private void loadingFinished(final boolean userTriggered, final TcApiError error, final PromotionsModel model) {
        if (mMessageListViewModel != null) {
            mMessageListViewModel.setIsLoading(false);
            // The offline message is shown only for a swipe that failed while offline; automatic
            // loads fail without it.
            if (userTriggered && error != null && !isOnline()) {
                showOfflineMessage();
            }
            // On error the model is null, so null is handed to the view model.
            mMessageListViewModel.updatePromotions(model != null ? model.getPromotions() : null);
        }
        applyViewModel();
    }
}
