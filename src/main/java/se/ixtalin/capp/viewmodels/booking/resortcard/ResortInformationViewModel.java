/*
 * Loads resort data for a booking token and resort code and gives its information entries to a
 * ViewPager adapter. The constructor starts the retrieval. When all data arrives, it maps the
 * resort model, sets the toolbar title through the delegate, fills the adapter and notifies the
 * binding of the adapter and the start page. Page selections are logged to analytics with the
 * entry's header, and onCleared cancels the interactor.
 */
package se.ixtalin.capp.viewmodels.booking.resortcard;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.adapters.resortinformation.ResortInformationPagerAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.ResortInteractor;
import se.ixtalin.capp.models.business.booking.resort.ResortLocalizationsModel;
import se.ixtalin.capp.models.business.booking.resort.ResortModel;
import se.ixtalin.capp.models.ui.booking.resort.ResortUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.resort.ResortUiMapper;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

import timber.log.Timber;

public class ResortInformationViewModel extends BaseViewModel implements ResortInteractor.Callback {

    private final ResortInteractor interactor;
    private ResortUiModel resortUiModel;
    private ResortLocalizationsModel resortLocalizationsModel;
    private ResortUiMapper resortUiMapper;
    private ResortInformationPagerAdapter pagerAdapter;
    /**
     * The page to show first, given by the constructor and exposed as startIndex; it is not
     * changed afterwards.
     */
    private int currentFragmentIndex;
    private final ResortInformationDelegate delegate;
    private BookingModel bookingModel;
    private final AnalyticsWrapper analyticsWrapper;

    /**
     * Only page selection is handled; the scroll callbacks are left empty.
     */
    private ViewPager.OnPageChangeListener resortInformationPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Skips logging until the data has arrived, the resort has a code and the selected
            // entry has a header. get(position) relies on the pager's pages matching the
            // information list one to one.
            if (bookingModel == null || resortUiModel == null || resortUiModel.getCode() == null || resortUiModel.getInformations() == null || resortUiModel.getInformations().isEmpty()
                    || resortUiModel.getInformations().get(position) == null || resortUiModel.getInformations().get(position).getHeader() == null) {
                return;
            }

            analyticsWrapper.logSelectDestinationTabItem(bookingModel, resortUiModel.getCode(),
                    resortUiModel.getInformations().get(position).getHeader(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * code is the resort code passed to the interactor, and fragmentManager is handed to the pager
     * adapter.
     */
    public ResortInformationViewModel(@NonNull Resources resources,
                                      @NonNull InteractorFactory interactorFactory,
                                      @NonNull FragmentManager fragmentManager,
                                      @NonNull String bookingToken,
                                      String code,
                                      int currentFragmentIndex,
                                      @NonNull AnalyticsWrapper analyticsWrapper,
                                      @NonNull ResortInformationDelegate delegate) {

        interactor = interactorFactory.getResortInteractor(this, new LocalizationProviderImpl(resources));
        this.delegate = delegate;
        this.analyticsWrapper = analyticsWrapper;

        pagerAdapter = new ResortInformationPagerAdapter(fragmentManager);
        this.currentFragmentIndex = currentFragmentIndex;
        resortUiMapper = new ResortUiMapper();

        // Retrieval starts last, so the delegate, analytics wrapper, adapter and mapper are
        // already assigned if a callback runs.
        retrieveResortData(bookingToken, code);
    }

    @Override
    public void onCleared() {
        interactor.cancel();
        super.onCleared();
    }

    // region observable methods

    @Bindable
    public ResortInformationPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Bindable
    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return resortInformationPageChangeListener;
    }

    @Bindable
    public int getStartIndex() {
        return currentFragmentIndex;
    }

    // endregion


    private void retrieveResortData(String bookingToken, String resortCode) {
        interactor.execute(bookingToken, resortCode);
    }

    private void setupInformationItems() {
        pagerAdapter.updateAdapter(resortUiModel.getInformations());
        notifyPropertyChanged(BR.pagerAdapter);
        // The start index is notified together with the adapter, so the bound pager can move to it
        // once it has pages.
        notifyPropertyChanged(BR.startIndex);
    }

    @Override
    public void onAllDataRetreiveCompleted(BookingModel bookingModel, ResortModel resortModel) {
        resortUiModel = resortUiMapper.map(resortModel);
        this.bookingModel = bookingModel;
        // The toolbar title comes from the unmapped resort model's name.
        delegate.setToolbarTitle(resortModel.getName());
        setupInformationItems();
    }

    @Override
    public void onResortLocalizationsDataRetrieveCompleted(ResortLocalizationsModel resortLocalizationsModel) {
        this.resortLocalizationsModel = resortLocalizationsModel;
    }

    @Override
    public void onResortDataRetreiveFailed(Exception t) {
        // Failures are only logged, so the pager stays empty and this class never sets the toolbar
        // title.
        Timber.e(t);
    }

}
