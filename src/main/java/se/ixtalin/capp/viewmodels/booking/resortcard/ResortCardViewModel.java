/*
 * Loads one booking's resort data for the resort card and exposes it to data binding as a tile
 * list adapter, explore and gallery labels, gallery button visibility and a title header. The
 * constructor starts retrieval through a ResortInteractor with the booking token and accommodation
 * index. Results arrive through the interactor callbacks: localizations are stored, and the full
 * data builds the tiles and then notifies the bound properties. Tile taps come back through
 * onItemClick, which maps the tile position back to the resort's information list before logging
 * analytics and calling the card listener.
 */
package se.ixtalin.capp.viewmodels.booking.resortcard;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.AnyRes;
import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.SnapHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.helpers.TcSnapHelper;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.ResortInteractor;
import se.ixtalin.capp.models.business.booking.resort.ResortLocalizationsModel;
import se.ixtalin.capp.models.business.booking.resort.ResortModel;
import se.ixtalin.capp.models.ui.booking.resort.InformationUiModel;
import se.ixtalin.capp.models.ui.booking.resort.ResortUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.resort.ResortUiMapper;
import se.ixtalin.capp.util.LinkUtil;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel;

import timber.log.Timber;

public class ResortCardViewModel extends BaseViewModel implements ResortCardTileItemViewModel.ResortCardTileItemViewModelDelegate, ResortInteractor.Callback {

    /**
     * A string resource id, passed to the gallery listener as the screen name id for analytics.
     */
    private static final int ANALYTICS_GALLERY_SCREEN_ID = R.string.tc_screen_my_trips_trip_view_resort_image_viewer;

    private ResortLocalizationsModel resortLocalizationsModel;
    private ResortUiModel resortUiModel;
    private final ResortInteractor interactor;
    /**
     * Tile view models in display order; each tile's id equals its index in this list.
     */
    private List<ResortCardItemViewHolder> resortItems;
    private ResortUiMapper resortUiMapper;
    private final ResortCard.ResortCardListener resortCardListener;
    private final TcDataBindingRecyclerViewAdapter<ResortCardItemViewHolder> adapter;
    private final TcImageLoader imageLoader;
    private SnapHelper snapHelper;
    private BookingModel bookingModel;
    private final AnalyticsWrapper analyticsWrapper;
    private TitleHeaderCardViewModel titleHeaderCardViewModel;
    private final int accommodationIndex;

    /**
     * Source-only int constraint for view types. TYPE_ITEM is the only type, mapped to the tile
     * layout in getViewHolderTypes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ResortItems.TYPE_ITEM})
    public @interface ResortItems {
        int TYPE_ITEM = 0;
    }

    public ResortCardViewModel(@NonNull Resources resources, int accommodationIndex,
                               @NonNull TcImageLoader imageLoader, @NonNull InteractorFactory interactorFactory,
                               @NonNull String bookingToken,  @NonNull AnalyticsWrapper analyticsWrapper,
                               @NonNull ResortCard.ResortCardListener resortCardListener) {

        resortItems = new ArrayList<>();
        resortUiMapper = new ResortUiMapper();

        // The interactor gets this object as its callback, so results come back to the retrieval
        // callbacks below.
        interactor = interactorFactory.getResortInteractor(this, new LocalizationProviderImpl(resources));
        this.resortCardListener = resortCardListener;
        adapter = new TcDataBindingRecyclerViewAdapter<>(getViewHolderTypes());
        this.imageLoader = imageLoader;
        this.analyticsWrapper = analyticsWrapper;
        this.accommodationIndex = accommodationIndex;
        this.snapHelper = new TcSnapHelper();
        titleHeaderCardViewModel = new TitleHeaderCardViewModel();

        // Retrieval starts last, so the adapter, listener, image loader and header model are
        // already assigned if a callback runs.
        retrieveResortData(bookingToken, accommodationIndex);
    }

    @Override
    public void onCleared() {
        // Cancels the interactor before the base class clears its own state.
        interactor.cancel();
        super.onCleared();
    }

    public TitleHeaderCardViewModel getTitleHeaderCardViewModel() {
        return titleHeaderCardViewModel;
    }

    private void retrieveResortData(String bookingToken, int accommodationIndex) {
        interactor.execute(bookingToken, accommodationIndex);
    }

    private LayoutDataBindingMetadata createBindingMetadata(@LayoutRes int layoutId, @AnyRes int viewModelVariableId) {
        return new LayoutDataBindingMetadata(layoutId, viewModelVariableId);
    }

    private SparseArray<LayoutDataBindingMetadata> getViewHolderTypes() {
        SparseArray<LayoutDataBindingMetadata> viewHolderTypes = new SparseArray<>();
        // Maps view type 0 to the tile layout and binds each item to that layout's viewModel
        // variable.
        viewHolderTypes.put(ResortItems.TYPE_ITEM, createBindingMetadata(R.layout.tc_resort_card_tile_item, BR.viewModel));
        return viewHolderTypes;
    }

    /**
     * Only entries with a tile image become tiles, and adapterPosition counts just those, so the
     * ids stay consecutive. For example, entries A (tile), B (no tile) and C (tile) give A id 0
     * and C id 1. The list goes to the adapter, and BR.adapter is notified so the bound list view
     * picks it up.
     */
    private void setupResortItems() {
        int adapterPosition = 0;
        for (InformationUiModel information : resortUiModel.getInformations()) {
            if (information.getTileImage() != null) {
                resortItems.add(new ResortCardTileItemViewModel(information, imageLoader, this, adapterPosition));
                adapterPosition++;
            }
        }

        adapter.updateAdapter(resortItems);
        notifyPropertyChanged(BR.adapter);
    }

    // region observable properties

    @Bindable
    public SnapHelper getSnapHelper() {
        return snapHelper;
    }

    @Bindable
    public TcDataBindingRecyclerViewAdapter<ResortCardItemViewHolder> getAdapter() {
        return adapter;
    }

    @Bindable
    public String getExploreDestinationText() {
        // Null until both the localizations and the resort data have arrived; after that it is the
        // localized label, a space and the resort name.
        if (resortLocalizationsModel != null && resortUiModel != null) {
            return resortLocalizationsModel.getExploreDestination()
                    + " " + resortUiModel.getName();
        }
        return null;
    }

    @Bindable
    public String getGalleryText() {
        // Built the same way as the explore text, but from the show-images label.
        if (resortLocalizationsModel != null && resortUiModel != null) {
            return resortLocalizationsModel.getShowImages()
                    + " " + resortUiModel.getName();
        }
        return null;
    }

    @Bindable
    public int getGalleryButtonVisibility() {
        // GONE when no resort data has arrived or the resort has no slideshow links, so the
        // gallery button appears only when there are images to open.
        return resortUiModel != null && resortUiModel.getSlideshowLinks() != null
                && !resortUiModel.getSlideshowLinks().isEmpty() ?
                View.VISIBLE : View.GONE;
    }

    // endregion


    @Override
    public void onItemClick(int adapterPosition) {
        // Ignores taps that come before the full data has arrived.
        if (resortUiModel == null || bookingModel == null) {
            return;
        }

        // Analytics is logged only when the resort code and the tile's header are present; the
        // listener call below runs either way.
        if (isResortInformationHeaderAvailable(adapterPosition))
            analyticsWrapper.logSelectDestinationTileItem(bookingModel, resortUiModel.getCode(),
                    getTileInformation(adapterPosition).getHeader(), adapterPosition);

        // The listener receives the entry's index in the full information list, not the tile
        // position. With A, B (no tile) and C, tapping tile 1 finds C and sends index 2.
        resortCardListener.onResortCardTileItemClick(resortUiModel.getCode(),
                resortUiModel.getInformations().indexOf(getTileInformation(adapterPosition)));
    }

    private boolean isResortInformationHeaderAvailable(int adapterPosition) {
        // Also guards against a position with no matching tile, for which getTileInformation
        // returns null.
        return resortUiModel.getCode() != null && resortUiModel.getInformations() != null && !resortUiModel.getInformations().isEmpty()
                && getTileInformation(adapterPosition) != null && getTileInformation(adapterPosition).getHeader() != null;
    }

    @Nullable
    private InformationUiModel getTileInformation(int adapterPosition) {
        // Walks the entries counting only those with a tile image, the same rule setupResortItems
        // uses, so a tile position maps back to its entry. It returns null when the position is
        // past the last tile.
        int tilePosition = 0;
        for (InformationUiModel information : resortUiModel.getInformations()) {
            if (information.getTileImage() != null) {
                if (tilePosition == adapterPosition) {
                    return information;
                }
                tilePosition++;
            }
        }
        return null;
    }

    public void onExploreClick(@Nullable View view) {
        // Sends the accommodation index given at construction, not anything from the loaded data.
        resortCardListener.onExploreClicked(accommodationIndex);
    }

    public void onGalleryClick(@Nullable View view) {
        // Does nothing before the resort data arrives; otherwise it passes the slideshow links'
        // hrefs and the resort code.
        if (resortUiModel != null) {
            resortCardListener.onGalleryClicked(LinkUtil.getHrefsFromLinks(resortUiModel.getSlideshowLinks()),
                    resortUiModel.getCode(), ANALYTICS_GALLERY_SCREEN_ID);
        }
    }

    @Override
    public void onResortLocalizationsDataRetrieveCompleted(ResortLocalizationsModel resortLocalizationsModel) {
        // This callback notifies nothing. The labels and header title use the stored value only
        // when onAllDataRetreiveCompleted runs after it.
        this.resortLocalizationsModel = resortLocalizationsModel;
    }

    @Override
    public void onAllDataRetreiveCompleted(BookingModel bookingModel, ResortModel resortModel) {
        // The tiles are built from the mapped model before the header and labels are updated.
        resortUiModel = resortUiMapper.map(resortModel);
        this.bookingModel = bookingModel;
        setupResortItems();

        if (resortLocalizationsModel != null) {
            // The header title is set only if the localizations arrived before the full data.
            titleHeaderCardViewModel.setHeaderTitle(resortLocalizationsModel.getHeaderTitle());
        }

        if (resortUiModel != null) {
            titleHeaderCardViewModel.setHeaderSubtitle(resortUiModel.getName());
        }

        // Notifies the three properties that depend on both the resort model and the
        // localizations.
        notifyPropertyChanged(BR.exploreDestinationText);
        notifyPropertyChanged(BR.galleryText);
        notifyPropertyChanged(BR.galleryButtonVisibility);

    }

    @Override
    public void onResortDataRetreiveFailed(Exception t) {
        // Failures are only logged, so the card keeps null labels, a hidden gallery button and no
        // tiles.
        Timber.e(t);
    }

}
