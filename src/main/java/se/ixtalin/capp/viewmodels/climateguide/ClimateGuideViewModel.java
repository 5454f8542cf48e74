/*
 * Drives the climate guide pager screen through data binding. Construction builds the pager
 * adapter and immediately asks the interactor to load, and the interactor reports back through
 * callbacks for localized texts, for loaded data and for failure. The state kept here decides
 * which of the content and empty-state views is visible and whether swipe-to-refresh is offered:
 * whether data has arrived, whether any load has finished and whether a refresh is running. A
 * swipe starts the same load again.
 */
package se.ixtalin.capp.viewmodels.climateguide;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.climateguide.ClimateGuidePagerAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interactor.ClimateGuideInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.util.LocalizationUtil;
import se.ixtalin.capp.viewmodels.NoContentViewModel;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideModel;

import timber.log.Timber;

/**
 * Climate guide main view model.
 */
public class ClimateGuideViewModel extends BaseObservable implements ViewPager.OnPageChangeListener,
        SwipeRefreshLayout.OnRefreshListener, ClimateGuideInteractor.Callback {

    private static final String TAG = "ClimateGuideViewModel";

    private static final int MONTHS_IN_YEAR = 12;
    private final ClimateGuidePagerAdapter adapter;

    private final AnalyticsWrapper analytics;
    private final Resources resources;
    private String title;
    private boolean isRefreshing;
    private List<ClimateGuideModel> climateGuideModels;
    /**
     * Starts as an empty builder result and is replaced when the localized texts arrive.
     */
    private NoContentViewModel noContentViewModel;

    /**
     * True until the first load ends in data or in failure; while it is true, the empty state
     * stays hidden even though there is no content.
     */
    private boolean isFirstLoad = true;

    private final ClimateGuideInteractor interactor;

    public ClimateGuideViewModel(
            @NonNull final InteractorFactory interactorFactory,
            @NonNull final Resources resources,
            @NonNull final FragmentManager manager,
            @NonNull final AnalyticsWrapper analytics) {
        // This object is passed as the callback, so the interactor's results come back to the
        // callback methods here.
        this.interactor = interactorFactory.getClimateGuideInteractor(this);
        this.resources = resources;
        this.analytics = analytics;
        this.noContentViewModel = new NoContentViewModel
                .NoContentViewModelBuilder()
                .build();
        adapter = new ClimateGuidePagerAdapter(manager);
        // Loading starts during construction, so the refresh indicator is already on before any
        // view binds.
        loadClimateGuideData();
    }

    private void loadClimateGuideData() {
        setRefreshing(true);
        interactor.execute();
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public NoContentViewModel getNoContentViewModel() {
        return noContentViewModel;
    }

    public ClimateGuidePagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * An empty but non-null list still counts as content.
     */
    private boolean hasContent() {
        return climateGuideModels != null;
    }

    private boolean showNoContent() {
        return !hasContent() && !isFirstLoad;
    }

    /**
     * Pull-to-refresh is offered only while there is no data; once a list has arrived, it is
     * turned off.
     */
    public boolean isSwipeToRefreshEnabled() {
        return !hasContent();
    }

    public int getNoContentViewVisibility() {
        return showNoContent() ? View.VISIBLE : View.GONE;
    }

    public int getContentVisibility() {
        return showNoContent() ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * Notifies the binding only when the value actually changes.
     */
    private void setRefreshing(final boolean refreshing) {
        if (isRefreshing != refreshing) {
            isRefreshing = refreshing;
            notifyPropertyChanged(BR.refreshing);
        }
    }

    /**
     * Calendar.MONTH is zero-based, so when the adapter holds exactly 12 pages the current month
     * picks the start page; March, for example, gives index 2. Any other page count starts at 0.
     */
    @Bindable
    public int getStartIndex() {
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        if (currentMonth < MONTHS_IN_YEAR && MONTHS_IN_YEAR == adapter.getCount()) {
            return currentMonth;
        }

        return 0;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Before data arrives there is nothing to log, so page selections are ignored.
        if (climateGuideModels != null) {
            final ClimateGuideModel model = climateGuideModels.get(position);
            final String month = model.getMonth();

            analytics.logClimateGuideMonthSelected(month);
        }
    }

    @Override
    public void onRefresh() {
        loadClimateGuideData();
    }

    //region Climate Guide interact callbacks.

    @Override
    public void onLocalizationLoadCompleted(LocalizationsModel localizationsModel) {
        // Looks up the three keys in the loaded localizations, passing the app resources along to
        // the helper.
        final SparseArray<String> stringList = LocalizationUtil
                .extractStrings(localizationsModel.getLocalizations(), resources,
                        R.string.tc_climate_guide_view_title,
                        R.string.tc_localized_inspiration_start_no_content_header,
                        R.string.tc_localized_inspiration_start_no_content_text);

        title = stringList.get(R.string.tc_climate_guide_view_title);
        notifyPropertyChanged(BR.title);

        noContentViewModel = new NoContentViewModel.NoContentViewModelBuilder()
                .setTitle(stringList.get(R.string.tc_localized_inspiration_start_no_content_header))
                .setText(stringList.get(R.string.tc_localized_inspiration_start_no_content_text))
                .build();
        notifyPropertyChanged(BR.noContentViewModel);
    }

    @Override
    public void onAllDataLoadCompleted(LocalizationsModel localizationsModel, ClimateGuideData data) {
        // Clearing the first-load flag before notifying lets the empty state appear when the data
        // is null.
        isFirstLoad = false;
        setRefreshing(false);
        climateGuideModels = data != null ? data.getClimateInfos() : null;
        adapter.setData(climateGuideModels);
        // notifyChange refreshes every binding, which the visibility getters need because they are
        // not @Bindable.
        notifyChange();
    }

    @Override
    public void onFail(Exception e) {
        Timber.tag(TAG).w("Failed to load climate guide data: " + e);
        // A failure keeps whatever data was loaded before, so a failed refresh does not hide
        // earlier content.
        isFirstLoad = false;
        setRefreshing(false);
        notifyChange();
    }
    //endregion

    //region Adapter events
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return this;
    }
    //endregion

    //region Refresh listener
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return this;
    }

    public int getSwipeRefreshColor() {
        // Returns the color resource id, not a resolved color value.
        return R.color.tc_djuret_color_pesca;
    }
    //endregion
}
