/*
 * View model for one tile in the resort card's list. It exposes the information's header as title,
 * its tile image URL, the image loader and a fallback drawable. Taps are reported to the delegate
 * with the id given at construction, which ResortCardViewModel sets to the tile's position among
 * the entries that have an image.
 */
package se.ixtalin.capp.viewmodels.booking.resortcard;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.booking.resort.InformationUiModel;

public class ResortCardTileItemViewModel implements ResortCardItemViewHolder {

    private InformationUiModel.ImageUiLinkModel image;
    private String title;
    private TcImageLoader imageLoader;
    private ResortCardTileItemViewModelDelegate delegate;
    private int id;

    public ResortCardTileItemViewModel(@NonNull InformationUiModel information, @NonNull TcImageLoader imageLoader,
                                       @NonNull ResortCardTileItemViewModelDelegate delegate, int id) {

        this.title = information.getHeader();
        this.image = information.getTileImage();
        this.imageLoader = imageLoader;
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public int getType() {
        // Every tile reports the single view type, which the adapter maps to the tile layout.
        return ResortCardViewModel.ResortItems.TYPE_ITEM;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getImageUrl() {
        // Assumes a tile image exists; ResortCardViewModel builds tiles only for entries whose
        // tile image is non-null.
        return image.getHref();
    }

    public void onItemClick() {
        delegate.onItemClick(id);
    }

    @DrawableRes
    public int getFallbackImage() {
        return R.drawable.tc_ic_no_image_available;
    }

    public interface ResortCardTileItemViewModelDelegate {

        void onItemClick(int adapterPosition);

    }

}
