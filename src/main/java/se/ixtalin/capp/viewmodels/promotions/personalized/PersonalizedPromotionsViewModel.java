/*
 * Drives the personalized promotions screen. It owns the list adapter, asks an interactor to load
 * promotions and localized texts, and turns the results into row view models. Loading starts from
 * onBind or a pull to refresh. The interactor then calls back with localizations, with the
 * promotion response or with a failure, and each promotion result or failure rebuilds the
 * adapter's rows, falling back to a single no-content row. Two lists are kept in step: row view
 * models for display and the matching promotion models for impression analytics. Row clicks arrive
 * here, get the row position added to the URL, go to the screen callback and are logged.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.UrlHelper;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.PersonalizedPromotionInteractor;
import se.ixtalin.capp.util.LocalizationUtil;
import se.ixtalin.capp.viewmodels.NoContentViewModel;
import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.AdvancedPushPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.AlertMessageBoxPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.CustomImagePromotionModel;
import se.ixtalin.data.api.entity.response.promotions.DynamicSinglePushPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.PersonalizedPromotionResponse;
import se.ixtalin.data.api.entity.response.promotions.SectionHeaderPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.SimplePushPromotionModel;

public class PersonalizedPromotionsViewModel extends BaseObservable implements PersonalizedPromotionInteractor.Callback, PersonalizedPromotionsAdapter.OnClickListener {

    private PersonalizedPromotionsAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private Context context;
    private PersonalizedPromotionCallback delegate;
    private AnalyticsWrapper analytics;
    /**
     * viewModels and promotionModels are filled together in updateViewsFromData. promotionModels
     * holds only models that produced a row, so the no-content row never adds an entry there.
     */
    private List<PersonalizedPromotionsAdapter.PersonalizedPromotionsItemInterface> viewModels;
    private List<AbstractPersonalizedPromotionModel> promotionModels;
    private PersonalizedPromotionNoContentItem noContentContainer;
    private PersonalizedPromotionInteractor promotionsLoader;
    private boolean isLoading;
    private String noConnectionBarText;
    private TcImageLoader imageLoader;
    /**
     * Set when impressions should be logged but the data is not ready yet. The completion callback
     * checks it and logs then.
     */
    private boolean logPromotionImpressionsRequested;

    public PersonalizedPromotionsViewModel(PersonalizedPromotionCallback delegate,
                                           @NonNull InteractorFactory interactorFactory,
                                           AnalyticsWrapper analytics,
                                           TcImageLoader imageLoader,
                                           Context context) {
        adapter = new PersonalizedPromotionsAdapter(generateViewHolderTypes());
        this.context = context;
        this.delegate = delegate;
        this.analytics = analytics;
        viewModels = new ArrayList<>();
        promotionModels = new ArrayList<>();
        noContentContainer = new PersonalizedPromotionNoContentItem();
        // Passing this registers the view model as the interactor's callback, so results arrive in
        // the callback methods below.
        promotionsLoader = interactorFactory.getPersonalizedPromotionInteractor(this);
        this.imageLoader = imageLoader;

        // A pull to refresh reloads with reloaded set, which also queues impression logging for
        // the new data.
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPromotions(true);
            }
        };
    }

    /**
     * The initial load does not queue impression logging, unlike a refresh.
     */
    public void onBind() {
        loadPromotions(false);
    }

    /**
     * Maps each of the seven row types to its layout and the binding variable it receives. All
     * promotion rows bind as viewModel, while the no-content layout binds as container.
     */
    private Map<PersonalizedPromotionsAdapter.PromotionViewType, PersonalizedPromotionsAdapter.LayoutDataBindingMetadata> generateViewHolderTypes() {
        Map<PersonalizedPromotionsAdapter.PromotionViewType, PersonalizedPromotionsAdapter.LayoutDataBindingMetadata> map = new HashMap<>();

        map.put(PersonalizedPromotionsAdapter.PromotionViewType.ADVANCED_PUSH_TYPE,
                createBindingMetadata(R.layout.tc_personalized_promotion_advanced_push_item, BR.viewModel));
        map.put(PersonalizedPromotionsAdapter.PromotionViewType.SIMPLE_PUSH_TYPE,
                createBindingMetadata(R.layout.tc_personalized_promotion_simple_push_item, BR.viewModel));
        map.put(PersonalizedPromotionsAdapter.PromotionViewType.CUSTOM_IMAGE_TYPE,
                createBindingMetadata(R.layout.tc_personalized_promotion_custom_image_item, BR.viewModel));
        map.put(PersonalizedPromotionsAdapter.PromotionViewType.ALERT_MESSAGEBOX_TYPE,
                createBindingMetadata(R.layout.tc_personalized_promotion_alert_messagebox_item, BR.viewModel));
        map.put(PersonalizedPromotionsAdapter.PromotionViewType.DYNAMIC_SINGLE_PUSH,
                createBindingMetadata(R.layout.tc_personalized_promotion_dynamic_single_push_item, BR.viewModel));
        map.put(PersonalizedPromotionsAdapter.PromotionViewType.SECTION_HEADER,
                createBindingMetadata(R.layout.tc_personalized_promotion_section_header, BR.viewModel));
        map.put(PersonalizedPromotionsAdapter.PromotionViewType.NO_CONTENT_TYPE,
                new PersonalizedPromotionsAdapter.LayoutDataBindingMetadata(R.layout.tc_widget_no_content, BR.container));

        return map;
    }

    private PersonalizedPromotionsAdapter.LayoutDataBindingMetadata createBindingMetadata(@LayoutRes int layoutResource,
                                                                                         @AnyRes int bindingVar) {
        return new PersonalizedPromotionsAdapter.LayoutDataBindingMetadata(layoutResource, bindingVar);
    }


    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    public PersonalizedPromotionsAdapter getAdapter() {
        return adapter;
    }

    @Bindable
    public boolean getIsLoading() {
        return isLoading;
    }

    @Bindable
    public String getNoConnectionBarText() {
        return noConnectionBarText;
    }

    /**
     * Notifies BR.isLoading so that views bound to getIsLoading update.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyPropertyChanged(BR.isLoading);
    }

    /**
     * Rebuilds both lists from scratch. Sections that fail isValid are skipped whole, and items
     * whose type yields no row are dropped from both lists, which keeps them in step. A null
     * response, or one with no usable item, leaves just the no-content row. For example, a
     * response with one invalid section shows one no-content row and leaves promotionModels empty.
     */
    private void updateViewsFromData(@Nullable PersonalizedPromotionResponse model) {
        viewModels.clear();
        promotionModels.clear();

        if (model != null && model.getSections() != null) {
            for (PersonalizedPromotionResponse.PromotionSection promotionSection : model.getSections()) {
                if (promotionSection.isValid()) {
                    List<AbstractPersonalizedPromotionModel> sectionItems = promotionSection.getItems();

                    for (AbstractPersonalizedPromotionModel promotionModel : sectionItems) {
                        PersonalizedPromotionsAdapter.PersonalizedPromotionsItemInterface itemViewModel = createItemFromType(promotionModel);
                        if (itemViewModel != null) {
                            promotionModels.add(promotionModel);
                            viewModels.add(itemViewModel);
                        }
                    }
                }
            }
        }

        // Reuses the shared no-content item, so it keeps the localized texts set by
        // onLocalizationLoadCompleted.
        if (viewModels.isEmpty()) {
            viewModels.add(noContentContainer);
        }

        adapter.setData(viewModels);
    }

    @Nullable
    private PersonalizedPromotionsAdapter.PersonalizedPromotionsItemInterface createItemFromType(AbstractPersonalizedPromotionModel model) {

        // Each case casts to the model class matching its promotion type, so this relies on the
        // response pairing each type with that class. Types not listed fall out of the switch and
        // return null, which drops the item. Clickable rows get this as their listener, and
        // section headers get none.
        switch (model.getPromotionType()) {
            case AdvancedPush:
                return new PersonalizedPromotionAdvancedPushItem((AdvancedPushPromotionModel) model, imageLoader, this, context);

            case SimplePush:
                return new PersonalizedPromotionSimplePushItem((SimplePushPromotionModel) model, this);

            case MessageBox:
                return new PersonalizedPromotionAlertMessageBoxItem((AlertMessageBoxPromotionModel) model, this);

            case DynamicSinglePush:
                return new PersonalizedPromotionDynamicSinglePushItem((DynamicSinglePushPromotionModel) model, imageLoader, this, context);

            case CustomImage:
                return new PersonalizedPromotionCustomImageItem((CustomImagePromotionModel) model, imageLoader, this);

            case SectionHeader:
                return new PersonalizedPromotionSectionHeader((SectionHeaderPromotionModel) model);
        }

        return null;
    }

    @Override
    public void onPromotionClick(AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel analyticsModel, String url, int position) {
        if (delegate != null) {
            String uri = createUrl(analyticsModel, url, position);
            delegate.onPromotionClicked(uri);
        }
        logPromotionClicked(analyticsModel, position);
    }

    /**
     * When the analytics model names a position query key, that parameter is set on the URL to the
     * row position; for example, position 2 gives the key the value "2". Otherwise the URL is
     * returned unchanged.
     */
    private String createUrl(AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel analyticsModel, String url, int position) {
        if (analyticsModel != null && analyticsModel.hasPositionQueryKey()) {
            return UrlHelper.setUriParameter(Uri.parse(url), analyticsModel.getPositionQueryKey(), String.valueOf(position)).toString();
        }

        return url;
    }

    /**
     * Marks loading before running the interactor. A reload also requests impression logging,
     * which onPersonalizedPromotionLoadCompleted performs after the rows are rebuilt.
     */
    public void loadPromotions(boolean reloaded) {
        setLoading(true);

        if (reloaded) {
            logPromotionImpressionsRequested = true;
        }

        promotionsLoader.execute();
    }

    private void logPromotionClicked(AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel model, int position) {
        if (model != null) {
            analytics.logPromotionClickedEvent(model, position);
        }
    }

    /**
     * Runs under a lock on this. When promotion models exist, it logs them at once and clears the
     * flag. When the list is empty but a load is running, it defers by setting the flag so that
     * the completion callback logs them. When the list is empty and nothing is loading, nothing is
     * logged and the flag is left as it was.
     */
    public void logPromotionImpressions() {
        synchronized (this) {
            if (!promotionModels.isEmpty()) {
                analytics.logPromotionImpressions(promotionModels);
                logPromotionImpressionsRequested = false;
            } else if (promotionsLoader.isRunning()) {
                logPromotionImpressionsRequested = true;
            }
        }
    }

    private boolean hasLogPromotionsBeenRequested() {
        return logPromotionImpressionsRequested;
    }

    @Override
    public void onLocalizationLoadCompleted(LocalizationsModel localizationsModel) {
        // Pulls the three localized strings into a SparseArray keyed by their resource ids, and
        // they are read back by the same ids below.
        SparseArray<String> strings = LocalizationUtil.extractStrings(localizationsModel.getLocalizations(), context.getResources(),
                R.string.tc_localized_promotions_no_content_header, R.string.tc_localized_promotions_no_content_text,
                R.string.tc_localized_general_texts_no_internet_connection);

        // Replaces the no-content item's view model so the placeholder row shows a localized title
        // and text, then notifies both bindable properties.
        noContentContainer.setViewModel(new NoContentViewModel.NoContentViewModelBuilder()
                .setTitle(strings.get(R.string.tc_localized_promotions_no_content_header))
                .setText(strings.get(R.string.tc_localized_promotions_no_content_text))
                .build());

        noConnectionBarText = strings.get(R.string.tc_localized_general_texts_no_internet_connection);
        notifyPropertyChanged(BR.noConnectionBarText);
        notifyPropertyChanged(BR.noContentViewModel);
    }

    @Override
    public void onPersonalizedPromotionLoadCompleted(LocalizationsModel localizationsModel, @Nullable PersonalizedPromotionResponse promotionModel) {
        // Rows are rebuilt before the queued impression log so that it sees the new
        // promotionModels, and loading is cleared last.
        updateViewsFromData(promotionModel);
        if (hasLogPromotionsBeenRequested()) {
            logPromotionImpressions();
        }
        setLoading(false);
    }

    @Override
    public void onFail(@NonNull Exception exception) {
        // A failure clears loading and shows the no-content row, dropping any promotions shown
        // before.
        setLoading(false);
        updateViewsFromData(null);
    }

    @DrawableRes
    public int getItemDecorationResource() {
        return R.drawable.tc_divider_xsmall;
    }

    public int getSwipeRefreshColor() {
        return R.color.tc_djuret_color_pesca;
    }

    /**
     * Receives the final URL of a clicked promotion, with the position parameter already applied
     * when the analytics model names a key.
     */
    public interface PersonalizedPromotionCallback {

        void onPromotionClicked(String url);
    }
}
