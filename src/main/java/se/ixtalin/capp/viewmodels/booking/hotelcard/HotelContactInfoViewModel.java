/*
 * Builds the address block of a hotel card: a localized title, plus the hotel's address with
 * self-closing br tags turned into line breaks.
 */
package se.ixtalin.capp.viewmodels.booking.hotelcard;

import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class HotelContactInfoViewModel {
    public String addressTitle;
    public String addressValue;

    public static HotelContactInfoViewModel getFrom(HotelModel model, LocalizationManager localizationManager) {
        HotelContactInfoViewModel viewModel = new HotelContactInfoViewModel();

        viewModel.addressTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_hotel_card_adress);
        if( model.getAddress() != null ){
            // The pattern allows whitespace before the slash, so "<br/>" and "<br />" both become
            // "\n". A plain "<br>" without a slash is left as is.
            viewModel.addressValue = model.getAddress().replaceAll("<br[\\s]*/>", "\n");
        }else{
            // A missing address leaves addressValue null, so views bound to it must accept null.
            viewModel.addressValue = null;
        }

        return viewModel;
    }
}
