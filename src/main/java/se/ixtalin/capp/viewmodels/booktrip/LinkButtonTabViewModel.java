/*
 * Builds and refreshes the list on a trip-booking tab. The constructor gets an interactor from the
 * delegate, with this object as its callback, and runs it at once without the refresh indicator.
 * Results come back through three callbacks. Localized strings fill the no-content entry, the
 * offline-bar text and the chat button label. A full load stores the features and tab model, then
 * rebuilds the list. A failure rebuilds the list from the last stored model. The list holds a
 * header, then each valid button that has a website link or resolves to a route, then an optional
 * chat entry; when no button qualifies, it holds only the no-content entry.
 */
package se.ixtalin.capp.viewmodels.booktrip;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.boldchat.sdk.BoldChatSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.linkbuttons.LinkButtonsTabListAdapter;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.LinkButtonTabInteractor;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.util.LocalizationUtil;
import se.ixtalin.capp.viewmodels.NoContentViewModel;
import se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel;
import se.ixtalin.capp.viewmodels.linkbuttons.BookTripHeaderViewModel;
import se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonModel;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;

/**
 * A ViewModel for Book a trip-tab.
 */
public class LinkButtonTabViewModel extends BaseObservable implements LinkButtonTabInteractor.Callback {

    /**
     * Obtained from the delegate with this object as the callback, so each execute() reports back
     * to the callback methods below.
     */
    private final LinkButtonTabInteractor interactor;
    private boolean isSwipeRefreshing;

    @DrawableRes
    private int backgroundResource;

    private String noConnectionBarText;
    private String boldChatButtonText;
    private LinkButtonsTabListAdapter adapter;
    /**
     * Tab model from the last successful load. It stays null until the first one, so a failure
     * before then shows only the no-content entry.
     */
    private LinkButtonTabModel model;
    private final Resources resources;
    /** UI-models to be displayed in the list */
    private NoContentViewModel contentErrorViewModel;
    /**
     * The same header instance is put at the top of the list on every rebuild.
     */
    private BookTripHeaderViewModel headerTitleViewModel;

    private @NonNull BookTripStartViewModelDelegate delegate;
    private FeaturesManager featuresManager;
    @Nullable
    private BoldChatDelegate boldChatDelegate;
    /**
     * One of the five conditions checked in isShowingBoldChat.
     */
    private boolean showBoldChatOnTab;

    /**
     * A default constructor.
     *
     * @param resources         An application's {@link Resources} instance.
     * @param tcImageLoader     An application's {@link TcImageLoader} instance.
     * @param backgroundResource A resource for page background.
     * @param delegate          A delegate that handles the tab's actions.
     */
    public LinkButtonTabViewModel(Resources resources,
                                  TcImageLoader tcImageLoader,
                                  @DrawableRes int backgroundResource,
                                  boolean showBoldChatOnTab,
                                  @NonNull BookTripStartViewModelDelegate delegate,
                                  @Nullable BoldChatDelegate boldChatDelegate) {
        this.resources = resources;
        this.backgroundResource = backgroundResource;
        this.delegate = delegate;
        // The delegate must already be assigned here, because the interactor is fetched through
        // it.
        this.interactor = delegate.getTabInteractor(this);
        this.showBoldChatOnTab = showBoldChatOnTab;
        this.boldChatDelegate = boldChatDelegate;

        adapter = new LinkButtonsTabListAdapter(tcImageLoader);

        // Placeholder with no title or text, used until localizations arrive.
        contentErrorViewModel = new NoContentViewModel.NoContentViewModelBuilder().build();
        headerTitleViewModel = new BookTripHeaderViewModel();

        // Runs last so that the adapter and placeholder entries exist if the interactor reports
        // back immediately.
        triggerReload(false);
    }

    //region LinkButtonTabInteractor.Callback implementation

    @Override
    public void onLocalizationLoadCompleted(LocalizationsModel localizations) {
        // Returns the four strings keyed by their resource ids, which is how they are read below.
        SparseArray<String> strings = LocalizationUtil.extractStrings(
                localizations.getLocalizations(),
                resources,
                R.string.tc_localized_book_trip_start_no_connection_header,
                R.string.tc_localized_book_trip_start_no_connection_text,
                R.string.tc_localized_general_texts_no_internet_connection,
                R.string.tc_localized_book_trip_start_chat_button_text
        );

        // Replaces the placeholder object. A list that is already built keeps the old entry until
        // the next updateAdapter call.
        contentErrorViewModel = new NoContentViewModel.NoContentViewModelBuilder()
                .setTitle(strings.get(R.string.tc_localized_book_trip_start_no_connection_header))
                .setText(strings.get(R.string.tc_localized_book_trip_start_no_connection_text))
                .setBackgroundResource(R.color.tc_color_background)
                .build();

        setNoConnectionBarText(strings.get(R.string.tc_localized_general_texts_no_internet_connection));
        // Read only when a chat entry is created, so the new label appears from the next rebuild.
        boldChatButtonText = strings.get(R.string.tc_localized_book_trip_start_chat_button_text);

        notifyPropertyChanged(BR.noContentViewModel);
    }

    @Override
    public void onAllDataLoadCompleted(LocalizationsModel localizations,
                                       FeaturesModel featuresModel,
                                       LinkButtonTabModel linkButtonTabModel) {
        // Stays null before the first full load, which keeps the chat entry hidden until then.
        featuresManager = new FeaturesManager(featuresModel);
        this.model = linkButtonTabModel;
        // The indicator is stopped on both success and failure so that it never stays on after a
        // load ends.
        setSwipeRefreshing(false);
        updateAdapter(linkButtonTabModel);
    }

    @Override
    public void onFail(Exception cause) {
        setSwipeRefreshing(false);
        // Reuses the model from the last successful load; if there is none, the list shows only
        // the no-content entry.
        updateAdapter(model);
    }

    //endregion

    @DrawableRes
    public int getBackgroundResource() {
        return backgroundResource;
    }

    private boolean isShowingBoldChat() {
        // All five conditions must hold. For example, with chat available, the tab flag true and
        // the feature on, an ongoing booking still hides the chat entry.
        return boldChatDelegate != null && boldChatDelegate.isBoldChatAvailable()
                && showBoldChatOnTab == true
                && featuresManager != null
                && featuresManager.showBoldChat()
                && !delegate.hasOngoingBooking();
    }

    private BoldChatViewModel createBoldChatViewModel() {
        // The click lambda ignores its argument and asks the delegate to open the chat.
        return new BoldChatViewModel(boldChatButtonText, resources, boldChatDelegate,
                (onClick) -> delegate.openChat());
    }

    //region Swipe refresh

    /** Reloads the tab data and shows the refresh indicator. */
    public void triggerReload() {
        triggerReload(true);
    }

    /**
     * Pass false for the silent first load from the constructor and true for user-started reloads.
     */
    public void triggerReload(boolean showRefreshing) {
        setSwipeRefreshing(showRefreshing);
        interactor.execute();
    }

    private void setSwipeRefreshing(boolean isRefreshing) {
        isSwipeRefreshing = isRefreshing;
        notifyPropertyChanged(BR.swipeRefreshing);
    }

    @Bindable
    public boolean isSwipeRefreshing() {
        return isSwipeRefreshing;
    }

    //endregion

    //region Adapter

    public LinkButtonsTabListAdapter getAdapter() {
        return adapter;
    }

    /** Sets up an adapter's data source. */
    private void updateAdapter(@Nullable final LinkButtonTabModel linkButtonTabModel) {
        // A null model is treated as having no buttons.
        List<LinkButtonModel> buttons = linkButtonTabModel != null ?
                linkButtonTabModel.getButtons() :
                Collections.emptyList();

        List<LinkButtonViewModel> viewModels = new ArrayList<>();

        for (LinkButtonModel buttonModel : buttons) {
            // Invalid buttons are dropped before any view model is made for them.
            if (buttonModel.isValid()) {
                LinkButtonViewModel model = LinkButtonViewModel.getFrom(
                        buttonModel,
                        (viewModel) -> delegate.onBookTripButtonClicked(viewModel));

                // The website link is checked first, so the route lookup runs only for buttons
                // without one.
                if (model.hasWebsiteLink() || checkNativeUrl(model)) {
                    viewModels.add(model);
                }
            }
        }

        // Raw list because it mixes header, button, chat and no-content entries of different
        // types.
        List viewModelList = new ArrayList<>();
        // Example: three buttons, one of them valid with a link, gives header, that button and
        // maybe the chat entry. Zero kept buttons gives only the no-content entry, with no header
        // or chat entry.
        if (!viewModels.isEmpty()) {
            viewModelList.add(headerTitleViewModel);
            viewModelList.addAll(viewModels);

            if (isShowingBoldChat()) {
                viewModelList.add(createBoldChatViewModel());
            }
        } else {
            viewModelList.add(contentErrorViewModel);
        }

        adapter.updateAdapter(viewModelList);
    }

    private boolean checkNativeUrl(LinkButtonViewModel model) {
        // Passes no package name. A button is kept only when the delegate returns an Intent for
        // its native URI.
        return delegate.findRoute(model.getNativeUri(), null) != null;
    }

    //endregion

    @Bindable
    public String getNoConnectionBarText() {
        return noConnectionBarText;
    }

    public void setNoConnectionBarText(String noConnectionBarText) {
        this.noConnectionBarText = noConnectionBarText;
        notifyPropertyChanged(BR.noConnectionBarText);
    }

    //region Nested classes

    /** Delegate used to handle the tab's actions. */
    public interface BookTripStartViewModelDelegate {
        /**
         * Returns a {@link LinkButtonTabInteractor} instance for assigned callback.
         *
         * @return {@link LinkButtonTabInteractor} instance.
         */
        LinkButtonTabInteractor getTabInteractor(LinkButtonTabInteractor.Callback callback);

        /** Called when a link button is clicked. */
        void onBookTripButtonClicked(LinkButtonViewModel viewModel);

        /**
         * Return an intent for the specified link URL.
         */
        Intent findRoute(@Nullable Uri uri, @Nullable String packageName);

        /**
         * Called when the chat entry is clicked.
         */
        void openChat();

        /**
         * When true, the chat entry is hidden.
         */
        boolean hasOngoingBooking();

        void onError(TcApiError tcError);
    }

    /** Interface used for handling BoldChat tasks */
    public interface BoldChatDelegate extends OfflineStateDelegate {
        /** Checks if BoldChat is available */
        boolean isBoldChatAvailable();

        /** Called to get the session if exists */
        @Nullable BoldChatSession getSession();
    }

    //endregion
}
