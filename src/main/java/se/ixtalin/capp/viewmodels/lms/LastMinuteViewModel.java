/*
 * Drives the last-minute sales screen: it loads sales data, keeps it in a persister and mirrors
 * its state onto views that may be bound and unbound at any time. The constructor waits for
 * persisted data, then applies localized strings, refreshes the views and starts a background
 * load. Each load result, connectivity change, resume or swipe ends in updateViews, which reads
 * the persisted sales model and the remembered airport selection rather than any cached copy. User
 * actions (choosing airports, searching, load errors) are passed to the delegate, so the hosting
 * screen handles navigation and error display.
 */
package se.ixtalin.capp.viewmodels.lms;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.AirportModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.lms.LastMinuteSalesModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.dataloaders.LastMinuteSalesLoader;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.lms.LastMinuteSalesManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.persistence.LastMinutePersister;
import se.ixtalin.capp.persistence.RememberMePersister;
import se.ixtalin.capp.viewmodels.NoContentViewModel;
import se.ixtalin.capp.widget.TcButton;
import se.ixtalin.capp.widget.TcNoContentView;

public class LastMinuteViewModel {

    /**
     * Token inside the website link's href that getUrlForChosenAirports replaces with the
     * comma-joined selected airport codes.
     */
    private static final String DEPARTURE_AIRPORT_CODES_PLACEHOLDER = "{DepartureAirportCodes}";

    /**
     * Callbacks to the hosting screen; every call site checks for a null delegate first.
     */
    public interface LastMinuteViewModelDelegate {
        void onChooseAirports();

        /**
         * Only reached for loads the user started with pull-to-refresh; automatic loads fail
         * silently.
         */
        void onError(@NonNull TcApiError error);

        void onSearchLMS(@NonNull Set<String> selectedAirportCodes);
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout mLastMinuteContentRoot;
    private ViewGroup mLastMinuteAirportsButton;
    private TextView mLastMinuteAirportsTitle;
    private TextView mLastMinuteAirportsText;
    private TcButton mLastMinuteSearchButton;
    private TextView mNoConnectionBar;
    private TcNoContentView mNoContentView;
    private FrameLayout mProgressBar;

    private String mSearchTitle;
    private String mChooseAirportTitle;
    private String mChooseAirportText;
    private String mNoConnectionBarTitle;

    /**
     * Starts false, so a first setOnline(false) changes nothing and triggers no update.
     */
    private boolean mIsOnline;
    private LastMinutePersister mLastMinutePersister;
    private RememberMePersister mRememberMePersister;

    private LastMinuteViewModelDelegate mDelegate;
    private String mLastMinuteLink;
    private NoContentViewModel mNoContentViewModel;
    private String mAnalyticsScreenId;
    /**
     * Set after the first load attempt, whether it succeeded or failed; it decides whether the
     * no-content view may appear.
     */
    private boolean mHasFinishedInitialLoad;
    private View mRootView;

    /**
     * The link is kept for every later load. The empty no-content model is a placeholder that
     * updateLocalizations replaces once strings are available.
     */
    public LastMinuteViewModel(String lastMinuteLink, LastMinuteViewModelDelegate delegate) {
        mDelegate = delegate;
        mLastMinuteLink = lastMinuteLink;
        mHasFinishedInitialLoad = false;

        // Default until the localizations have been loaded
        mNoContentViewModel = new NoContentViewModel.NoContentViewModelBuilder().build();

        final TcApplication app = TcApplication.getApp();
        mLastMinutePersister = app.getLastMinutePersister();
        mRememberMePersister = app.getRememberMePersister();

        // Localizations, view refresh and the first load wait until persisted data is loaded,
        // because all three read it.
        app.loadAllPersistedData(new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
            @Override
            public void onCompleted() {
                updateLocalizations(app.getLocalizationManager());
                updateViews();
                loadLastMinute(false);
            }
        }, null);
    }

    /**
     * A null manager leaves the earlier strings and the placeholder no-content model in place.
     */
    private void updateLocalizations(@Nullable LocalizationManager localizationManager) {
        if (localizationManager == null) {
            return;
        }

        mSearchTitle = localizationManager.getStringForKey(R.string.tc_localized_lms_start_search_button);
        mChooseAirportTitle = localizationManager.getStringForKey(R.string.tc_localized_lms_start_airports_input_heading);
        mChooseAirportText = localizationManager.getStringForKey(R.string.tc_localized_lms_start_airports_input_default_text);
        mNoConnectionBarTitle = localizationManager.getStringForKey(R.string.tc_localized_general_texts_no_internet_connection);

        mNoContentViewModel = new NoContentViewModel.NoContentViewModelBuilder()
                .setTitle(localizationManager.getStringForKey(R.string.tc_localized_lms_start_no_content_header))
                .setText(localizationManager.getStringForKey(R.string.tc_localized_lms_start_no_content_text))
                .build();

        mAnalyticsScreenId = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_lms_start_search);
    }

    /**
     * The userTriggered flag decides only whether errors reach the delegate; both callbacks mark
     * the initial load done and refresh the views.
     */
    private void loadLastMinute(final boolean userTriggered) {
        final TcApplication app = TcApplication.getApp();
        new LastMinuteSalesLoader(this, app.getApi(), mLastMinuteLink, new LastMinuteSalesLoader.Callback() {
            @Override
            public void onError(TcApiError error) {
                if (userTriggered && mDelegate != null) {
                    mDelegate.onError(error);
                }
                mHasFinishedInitialLoad = true;
                updateViews();
            }

            @Override
            public void onSuccess(LastMinuteSalesModel lastMinuteSalesModel) {
                // A null model on success is not persisted, so any earlier persisted data stays
                // visible.
                if (lastMinuteSalesModel != null) {
                    persistLMSModel(lastMinuteSalesModel);
                }
                mHasFinishedInitialLoad = true;
                updateViews();
            }
        }).load();
    }

    /**
     * The existing manager is reused when present, so only the sales model inside it is replaced
     * before saving.
     */
    private void persistLMSModel(LastMinuteSalesModel lastMinuteSalesModel) {
        LastMinuteSalesManager manager = mLastMinutePersister.getPersistedObject();
        if (manager == null) {
            manager = new LastMinuteSalesManager();
        }

        manager.setLastMinuteSalesModel(lastMinuteSalesModel);
        mLastMinutePersister.setPersistedObject(manager);
        mLastMinutePersister.savePersistedObject(null);
    }

    /**
     * Only real changes are handled. Coming online with nothing valid to show triggers a silent
     * reload; going offline just refreshes the views.
     */
    public void setOnline(boolean isOnline) {
        if (mIsOnline != isOnline) {
            mIsOnline = isOnline;
            updateViews();
            if (mIsOnline && !hasContentToShow()) {
                loadLastMinute(false);
            }
        }
    }

    /**
     * Looks up the views and wires clicks and swipe-to-refresh. The progress bar is set at once
     * because updateViews does nothing until persisted data has been loaded.
     */
    public void bindView(View view) {
        mRootView = view;
        mLastMinuteContentRoot = view.findViewById(R.id.tc_last_minute_content_root);
        mLastMinuteAirportsTitle = view.findViewById(R.id.tc_last_minute_airports_title);
        mProgressBar = view.findViewById(R.id.progress);
        mProgressBar.setVisibility(hasFinishedInitialLoad() ? View.GONE : View.VISIBLE);

        mLastMinuteAirportsText = view.findViewById(R.id.tc_last_minute_airports_text);
        mLastMinuteAirportsText.setContentDescription(view.getContext().getString(R.string.tc_accessibility_last_minute_selected_airports_field));

        mLastMinuteAirportsButton = view.findViewById(R.id.tc_last_minute_airports_button);
        mLastMinuteAirportsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onChooseAirports();
                }
            }
        });

        mLastMinuteSearchButton = view.findViewById(R.id.tc_last_minute_search_button);
        mLastMinuteSearchButton.setContentDescription(view.getContext().getString(R.string.tc_accessibility_last_minute_search_button));
        mLastMinuteSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    // The selection is read from the persister at click time, so it reflects
                    // choices made on the airport screen.
                    mDelegate.onSearchLMS(getSelectedAirportCodes());
                }
            }
        });

        mNoConnectionBar = view.findViewById(R.id.no_internet_message);
        mNoContentView = view.findViewById(R.id.tc_last_minute_no_content_view);
        mSwipeRefreshLayout = view.findViewById(R.id.tc_lms_refresh);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLastMinute(true);
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.tc_djuret_color_pesca);
    }

    /**
     * Clearing mRootView makes updateViews return early, so callbacks arriving after unbinding do
     * not touch the views.
     */
    public void unBindView() {
        mRootView = null;
        mLastMinuteContentRoot = null;
        mLastMinuteAirportsButton = null;
        mLastMinuteAirportsText = null;
        mLastMinuteAirportsTitle = null;
        mNoConnectionBar = null;
        mNoContentView = null;
        mSwipeRefreshLayout = null;
    }

    public void onResume() {
        updateViews();
    }

    /**
     * Called from many places, so it rebuilds all view state from the persisted model each time;
     * it also stops any running refresh spinner at the end.
     */
    private void updateViews() {
        if (mRootView == null || mRootView.getContext() == null) {
            return;
        }

        if (hasContentToShow()) {
            mLastMinuteContentRoot.setVisibility(View.VISIBLE);
            mNoContentView.setVisibility(View.GONE);
        } else {
            mLastMinuteContentRoot.setVisibility(View.GONE);
            // While the first load is still running with nothing to show, the no-content view
            // keeps its current visibility, so it does not flash before data arrives.
            if (mHasFinishedInitialLoad) {
                mNoContentView.setViewModel(mNoContentViewModel);
                mNoContentView.setVisibility(View.VISIBLE);
            }
        }

        mProgressBar.setVisibility(hasFinishedInitialLoad() ? View.GONE : View.VISIBLE);

        mLastMinuteAirportsTitle.setText(mChooseAirportTitle);

        mLastMinuteAirportsText.setText(getValidSelectedAirportsText());
        mLastMinuteSearchButton.setText(mSearchTitle);

        mNoConnectionBar.setText(mNoConnectionBarTitle);

        // When valid content exists but no airport is selected, the first airport becomes the
        // remembered selection. The airports text above was already set from the empty selection.
        if (hasContentToShow() && getSelectedAirportCodes().isEmpty()) {
            selectDefaultAirport();
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Returns null unless both the persister's manager and its validity check pass, so expired or
     * missing data counts as no data.
     */
    private LastMinuteSalesModel getLastMinuteSalesModel() {
        LastMinuteSalesManager manager = mLastMinutePersister != null ? mLastMinutePersister.getPersistedObject() : null;
        return manager != null && manager.isValid()
                ? manager.getLastMinuteSalesModel() : null;
    }

    /**
     * Cached content counts as finished, so the progress bar stays hidden while a background load
     * refreshes data already shown.
     */
    private boolean hasFinishedInitialLoad() {
        return mHasFinishedInitialLoad || hasContentToShow();
    }

    /**
     * Content requires a valid model with at least one airport; an empty airport list shows the
     * no-content view instead.
     */
    private boolean hasContentToShow() {
        LastMinuteSalesModel lastMinuteSaleModel = getLastMinuteSalesModel();
        return lastMinuteSaleModel != null
                && lastMinuteSaleModel.isValid()
                && !lastMinuteSaleModel.getAirports().isEmpty();
    }

    /**
     * Names come out in the model's airport order, not selection order. With airports [AAA
     * "Alpha", BBB "Beta"] and selection {BBB}, the result is "Beta". Selected codes that match no
     * airport are skipped.
     */
    public String getValidSelectedAirportsText() {
        final Set<String> selectedCodes = getSelectedAirportCodes();
        final List<AirportModel> airports = getLastMinuteSalesModel() != null
                ? getLastMinuteSalesModel().getAirports() : new ArrayList<AirportModel>();

        // An empty selection or no loaded airports falls back to the localized "choose airports"
        // prompt.
        if (selectedCodes.isEmpty() || airports.isEmpty()) {
            return mChooseAirportText;
        }

        final List<String> airportNames = new ArrayList<>();
        for (final AirportModel airport : airports) {
            if (selectedCodes.contains(airport.getCode())) {
                airportNames.add(airport.getName());
            }
        }

        return TextUtils.join(", ", airportNames);
    }

    /**
     * Replaces the remembered selection with a single-code set. Without a first airport, nothing
     * is written.
     */
    private void selectDefaultAirport() {
        final Set<String> defaultSelection = new HashSet<>();
        final AirportModel firstAirport = getLastMinuteSalesModel() != null
                ? getLastMinuteSalesModel().getFirstAirport() : null;
        if (firstAirport != null) {
            defaultSelection.add(firstAirport.getCode());
            mRememberMePersister.setSelectedAirportCodes(defaultSelection);
        }
    }

    public Set<String> getSelectedAirportCodes() {
        return mRememberMePersister.getSelectedAirportCodes();
    }

    /**
     * Substitutes every occurrence of the placeholder. For example, an href ending in
     * "from={DepartureAirportCodes}" with selection {AAA, BBB} gives "from=AAA,BBB", in the set's
     * iteration order. Returns null when no valid model is persisted.
     */
    public String getUrlForChosenAirports() {
        String url = getLastMinuteSalesModel() != null
                ? getLastMinuteSalesModel().getLastMinuteWebsiteLink().href : null;
        return url != null
                ? url.replace(DEPARTURE_AIRPORT_CODES_PLACEHOLDER, TextUtils.join(",", getSelectedAirportCodes())) : null;
    }

    public String getAnalyticsScreenId() {
        return mAnalyticsScreenId;
    }
}
