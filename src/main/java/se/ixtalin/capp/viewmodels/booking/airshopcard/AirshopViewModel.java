/*
 * Turns an AirshopModel into an image card view model, adding start and end dates to the image and
 * order URLs; AirshopCard itself reads only the two URLs.
 */
package se.ixtalin.capp.viewmodels.booking.airshopcard;

import java.util.Date;

import se.ixtalin.capi.models.booking.AirshopModel;

public class AirshopViewModel extends ImageCardViewModel {

    public Date startDate;
    public Date endDate;

    public static AirshopViewModel getFrom(AirshopModel model) {
        AirshopViewModel viewModel = new AirshopViewModel();
        viewModel.startDate = model.getStartDate();
        viewModel.endDate = model.getEndDate();
        viewModel.imageUrl = model.getImageUrl();
        viewModel.orderUrl = model.getOrderUrl();

        return viewModel;
    }

}
