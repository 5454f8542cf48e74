/*
 * Drives the onboarding screen: it loads slides, feeds them to a pager adapter and a row of
 * indicator dots, and tracks the current page to pick the button label. The constructor starts
 * loading, and the result either shows the slides or closes onboarding when there are none.
 * Skipping sends the slide ids to the dismiss interactor. Load failure, dismiss success and
 * dismiss failure all end in the delegate's closeOnboarding.
 */
package se.ixtalin.capp.viewmodels.onboarding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.adapters.onboarding.UserOnboardingPagerAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interactor.DismissUserOnboardingInteractor;
import se.ixtalin.capp.interactor.GetUserOnboardingInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingLocalization;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlides;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.mapper.onboarding.UserOnboardingSlideUiMapper;
import se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi;

import timber.log.Timber;

public class UserOnboardingViewModel extends BaseObservable implements GetUserOnboardingInteractor.Callback,
        DismissUserOnboardingInteractor.Callback {

    private final AnalyticsWrapper analytics;
    private final UserOnboardingPagerAdapter slidesAdapter;
    private final DataBindingRecyclerViewAdapter<UserOnboardingDotViewModel> dotAdapter;

    private final GetUserOnboardingInteractor getSlidesInteractor;
    private final DismissUserOnboardingInteractor dismissInteractor;

    private List<UserOnboardingSlideUi> slides = new ArrayList<>();
    private List<UserOnboardingDotViewModel> dots = new ArrayList<>();
    private final UserOnboardingSlideUiMapper uiMapper;
    private UserOnboardingLocalization localizations;
    /**
     * Position last reported by the pager, starting at 0. It is compared with the slide count to
     * choose the button label.
     */
    private int currentIndex;
    private UserOnboardingDelegate delegate;

    public UserOnboardingViewModel(FragmentManager fragmentManager,
                                   LocalizationProvider localizationProvider,
                                   InteractorFactory factory,
                                   AnalyticsWrapper analytics,
                                   UserOnboardingDelegate delegate) {
        this.delegate = delegate;
        this.analytics = analytics;

        slidesAdapter = new UserOnboardingPagerAdapter(fragmentManager);
        dotAdapter = new DataBindingRecyclerViewAdapter<>(R.layout.tc_widget_user_onboarding_dot,
            BR.viewModel, null, null);
        uiMapper = new UserOnboardingSlideUiMapper();
        getSlidesInteractor = factory.getUserOnboardingInteractor(localizationProvider, this);
        // Loading begins before dismissInteractor is assigned. The load callback uses only the
        // adapters, mapper and delegate, which are all set above this call.
        getSlidesInteractor.execute();
        dismissInteractor = factory.getDismissUserOnboardingInteractor(this);
    }

    public PagerAdapter getSlidesAdapter() {
        return slidesAdapter;
    }

    public RecyclerView.Adapter getDotAdapter() {
        return dotAdapter;
    }

    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Must be set before buttonText is notified, since getButtonText reads it.
                currentIndex = position;
                selectDot(position);
                logSelectedPage(position);

                notifyPropertyChanged(BR.buttonText);
            }
        };
    }

    /**
     * Selects only the dot at index and clears every other one. An index outside the list leaves
     * all dots unselected.
     */
    private void selectDot(int index) {
        int i = 0;
        for (UserOnboardingDotViewModel viewModel : dots) {
            viewModel.setSelected(i++ == index);
        }
    }

    private void logSelectedPage(int index) {
        // Skips logging for a page index the loaded slides don't cover, such as one reported
        // before slides arrive.
        if (index >= slides.size()) {
            return;
        }

        UserOnboardingSlideUi slideUi = slides.get(index);
        analytics.logOnboardingScreenView(index, slides.size(), slideUi.getSlideId());
    }

    private void showSlides(@NonNull List<UserOnboardingSlideUi> slides) {
        this.slides = slides;
        slidesAdapter.updateAdapter(slides);

        // One dot view model per slide. After the adapter receives them, the first dot is
        // selected.
        dots = new ArrayList<>(slides.size());

        for (UserOnboardingSlideUi ui : slides) {
            dots.add(new UserOnboardingDotViewModel());
        }
        dotAdapter.updateAdapter(dots);
        selectDot(0);
    }

    @Bindable
    public String getButtonText() {

        // Null until the load callback has stored localizations.
        if (localizations == null) {
            return null;
        }

        // Gives the skip label on every page except the last. With 3 slides, indices 0 and 1 show
        // skip and index 2 shows get started. With no slides, size minus 1 is -1, so get started
        // is chosen.
        if (currentIndex < slides.size() - 1) {
            return localizations.getSkipButtonText();
        } else {
            return localizations.getGetStaredButtonText();
        }
    }

    @Override
    public void onLoadedOnboardingSlides(@NonNull UserOnboardingLocalization localizations,
                                         @Nullable UserOnboardingSlides slides) {

        // Stored first so that the buttonText notification below can resolve a label in either
        // branch.
        this.localizations = localizations;
        // A null or empty slide list ends onboarding at once. Otherwise the business slides are
        // mapped to UI models and shown.
        if (slides == null || slides.getSlides().isEmpty()) {
            closeOnboarding();
        } else {
            showSlides(uiMapper.safeMapListItems(slides.getSlides()));
        }
        notifyPropertyChanged(BR.buttonText);
    }

    @Override
    public void onFail(IOException e) {
        Timber.d(e);
        closeOnboarding();
    }

    public void onSkipClicked() {
        // Maps every loaded slide to its id through a lambda cast to UiMapper, so all slides are
        // dismissed, not only the viewed ones. Before loading, the list is the empty initial one.
        List<String> slideIds = ((UiMapper<UserOnboardingSlideUi, String>) UserOnboardingSlideUi::getSlideId)
            .safeMapListItems(slides);

        dismissInteractor.dismissSlides(slideIds);
    }

    private void closeOnboarding() {
        if (delegate != null) {
            delegate.closeOnboarding();
        }
    }

    @Override
    public void onDismissed() {
        closeOnboarding();
    }

    @Override
    public void onFailedToDismiss(IOException e) {
        Timber.d(e);
        closeOnboarding();
    }

    /**
     * Implemented by the host to end the flow. It is called on every terminal outcome of loading
     * or dismissing.
     */
    public interface UserOnboardingDelegate {

        void closeOnboarding();
    }
}
