/*
 * Builds the booking card that shows contact information. The static factory stores the contact
 * list, delegate and expansion listener on a new card. When the card's content view is set up,
 * those three values are handed to the ContactInfoView found in that layout. The card's
 * accessibility description comes from a string resource.
 */
package se.ixtalin.capp.viewmodels.booking.contactcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.booking.contact.ContactInfoDelegate;
import se.ixtalin.capp.widget.booking.contact.ContactInfoView;

public class ContactInformationCard extends BookingCard {

    private List<ContactInfoUiModel> contactInfoList;
    private ContactInfoDelegate delegate;
    private ContactInfoView.ExpansionListener expansionListener;

    /**
     * The constructor is private, so cards are made only through the factory. It fixes the layout
     * and the contactInfo card type and passes the index on to BookingCard.
     */
    private ContactInformationCard(final Context context, final int cardIndex) {
        super(context, R.layout.tc_card_content_contact_information, BookingCardType.contactInfo, cardIndex);
    }

    public static ContactInformationCard newContactInformationCard(final Context context,
                                                                   final List<ContactInfoUiModel> contactInfoList,
                                                                   final ContactInfoDelegate delegate,
                                                                   final ContactInfoView.ExpansionListener expansionListener,
                                                                   final int cardIndex) {
        final ContactInformationCard card = new ContactInformationCard(context, cardIndex);
        card.contactInfoList = contactInfoList;
        card.delegate = delegate;
        card.expansionListener = expansionListener;
        return card;
    }

    @Override
    public void setupInnerViewElements(final ViewGroup parentView, final View contentView) {
        super.setupInnerViewElements(parentView, contentView);

        // The card layout must contain a ContactInfoView with this id, or the three calls below
        // fail with a NullPointerException. The values passed are whatever the factory stored,
        // nulls included.
        final ContactInfoView contactInfoView = contentView.findViewById(R.id.contact_info);
        contactInfoView.setContactInfo(contactInfoList);
        contactInfoView.setDelegate(delegate);
        contactInfoView.setExpansionUpdateListener(expansionListener);
    }

    @Override
    public void setContentDescription(final View contentView) {
        contentView.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_contact_card));
    }
}
