/*
 * Holds the image and order URLs an image card needs, built by one getFrom overload per source
 * model, and each overload leaves a URL null when its link is absent.
 */
package se.ixtalin.capp.viewmodels.booking.airshopcard;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.booking.CurrencyConverterModel;
import se.ixtalin.capi.models.booking.InviteCoPaxToBookingModel;

public class ImageCardViewModel {

    public String imageUrl;
    public String orderUrl;

    /**
     * Protected so instances come from the getFrom factories or from subclasses such as
     * AirshopViewModel.
     */
    protected ImageCardViewModel() {
    }

    public static ImageCardViewModel getFrom(CurrencyConverterModel model) {
        ImageCardViewModel viewModel = new ImageCardViewModel();

        viewModel.imageUrl = model.getCurrencyConverterImageLink() != null ? model.getCurrencyConverterImageLink().href : null;
        viewModel.orderUrl = model.getCurrencyConverterWebsiteLink() != null ? model.getCurrencyConverterWebsiteLink().href : null;

        return viewModel;
    }

    public static ImageCardViewModel getFrom(InviteCoPaxToBookingModel model) {
        ImageCardViewModel viewModel = new ImageCardViewModel();

        viewModel.imageUrl = model.getWebImageLink() != null ? model.getWebImageLink().href : null;
        viewModel.orderUrl = model.getWebLink() != null ? model.getWebLink().href : null;

        return viewModel;
    }

    public static ImageCardViewModel getFrom(BookableExtraModel model) {
        ImageCardViewModel viewModel = new ImageCardViewModel();

        // When isValid() is false both URLs stay null, so the card loads no image and its click
        // passes a null order URL.
        if (model.isValid()) {
            viewModel.imageUrl = model.getStackedImageLink().href;
            viewModel.orderUrl = model.getWebsiteLink().href;
        }
        return viewModel;
    }
}
