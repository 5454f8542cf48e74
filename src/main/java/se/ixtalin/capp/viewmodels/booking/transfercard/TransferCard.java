/*
 * Shows one transfer booking as a card. setup stores the view model and the model's destination
 * type. setupInnerViewElements then copies the view model's texts, images and hide flags into the
 * transfer layout. Each view is either shown or set to GONE from a hide method, so the view model
 * alone decides which rows appear. setup must run before setupInnerViewElements, because the
 * latter reads mViewModel with no null check. Periodic ticks are passed on to the card header when
 * it listens for them, and the accessibility description is a fixed localized string.
 */
package se.ixtalin.capp.viewmodels.booking.transfercard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import se.ixtalin.capi.models.booking.TransferModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.PeriodicUpdateListener;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.booking.contactcard.ContactInformationContactItemView;

public class TransferCard extends BookingCard implements PeriodicUpdateListener
{
    /**
     * Set only by setup, and every read in setupInnerViewElements assumes it is already non-null.
     */
    private TransferCardViewModel mViewModel;
    /**
     * Copied from the model in setup, so getDestinationType can answer without keeping the whole
     * TransferModel.
     */
    private TransferModel.DestinationType destinationType;

    public TransferCard(Context context, int cardPosition)
    {
        // Hands the transfer layout and the transfer card type to the base card; cardPosition is
        // forwarded unchanged.
        super(context, R.layout.tc_card_content_booking_transfer, BookingCardType.transfer, cardPosition);
    }

    @Override
    public void setupInnerViewElements(ViewGroup rootView, View cardContent)
    {
        super.setupInnerViewElements(rootView, cardContent);

        View destinationContainerLayout = cardContent.findViewById(R.id.transfer_destination_container);
        View busContainerLayout = cardContent.findViewById(R.id.transfer_bus_container);
        View helpContainerLayout = cardContent.findViewById(R.id.transfer_help_container);
        TextView transferDestinationTextView = cardContent.findViewById(R.id.transfer_destination_text);
        ImageView transferImageView = cardContent.findViewById(R.id.transfer_destination_image);
        TextView transferHelpTextView = cardContent.findViewById(R.id.transfer_help_text);
        ImageView transferHelpImageView = cardContent.findViewById(R.id.transfer_help_image);
        View divider = cardContent.findViewById(R.id.divider);
        TextView departTextView = cardContent.findViewById(R.id.transfer_departure_text);
        ImageView departureImageView = cardContent.findViewById(R.id.transfer_departure_image);
        TextView busTextView = cardContent.findViewById(R.id.transfer_buss_text);
        ImageView busImageView = cardContent.findViewById(R.id.transfer_buss_image);
        TextView durationTextView = cardContent.findViewById(R.id.transfer_duration_text);
        ImageView durationImageView = cardContent.findViewById(R.id.transfer_duration_image);

        TableLayout contactInformationContainerLayout = cardContent.findViewById(R.id.contact_info_transfer_container);
        ContactInformationContactItemView smsContactItem = cardContent.findViewById(R.id.tc_container_transfer_smsView);
        ContactInformationContactItemView phoneContactItem = cardContent.findViewById(R.id.tc_container_transfer_phoneView);

        // The contact table hides only when both the SMS and the phone item are missing, and each
        // item row is then toggled by its own flag.
        contactInformationContainerLayout.setVisibility(mViewModel.hideContactInfo() ? View.GONE : View.VISIBLE);
        smsContactItem.setVisibility(mViewModel.hideSMSInfo() ? View.GONE : View.VISIBLE);
        phoneContactItem.setVisibility(mViewModel.hidePhoneInfo() ? View.GONE : View.VISIBLE);
        // Items are bound only when present; a missing item's view was set GONE just above, so it
        // is never shown unbound.
        if (mViewModel.getPhoneContactItem() != null)
        {
            phoneContactItem.setContactInformationItemViewModel(mViewModel.getPhoneContactItem());
        }

        if (mViewModel.getSMSContactItem() != null)
        {
            smsContactItem.setContactInformationItemViewModel(mViewModel.getSMSContactItem());
        }

        transferDestinationTextView.setText(mViewModel.getDestinationText());
        // The image is set only when a destination text exists; otherwise the row goes GONE below
        // and the drawable is never needed.
        if (!mViewModel.hideDestination()) transferImageView.setImageResource(mViewModel.getDestinationImage());
        
        destinationContainerLayout.setVisibility(mViewModel.hideDestination() ? View.GONE : View.VISIBLE);
        transferDestinationTextView.setVisibility(mViewModel.hideDestination() ? View.GONE : View.VISIBLE);
        transferImageView.setVisibility(mViewModel.hideDestination() ? View.GONE : View.VISIBLE);

        // Icon, text and container of the help message share one flag, so they appear or vanish
        // together; the text is still set when hidden, possibly to null.
        transferHelpImageView.setVisibility(mViewModel.hideHelpMessage() ? View.GONE : View.VISIBLE);
        transferHelpTextView.setVisibility(mViewModel.hideHelpMessage() ? View.GONE : View.VISIBLE);
        helpContainerLayout.setVisibility(mViewModel.hideHelpMessage() ? View.GONE : View.VISIBLE);
        transferHelpTextView.setText(mViewModel.getHelpText());
        
        // The bus container hides only when departure, bus and duration are all empty, and inside
        // it each icon follows its own flag. The departure and bus getters return null when their
        // source value is missing, which leaves the text view empty.
        busContainerLayout.setVisibility(mViewModel.hideBusContainer() ? View.GONE : View.VISIBLE);
        divider.setVisibility(mViewModel.hideDivider() ? View.GONE : View.VISIBLE);
        departureImageView.setVisibility(mViewModel.hideDeparture() ? View.GONE : View.VISIBLE);
        departTextView.setText(mViewModel.getDepartureText(getContext()));
        busImageView.setVisibility(mViewModel.hideBus() ? View.GONE : View.VISIBLE);
        busTextView.setText(mViewModel.getBusText(getContext()));
        durationImageView.setVisibility(mViewModel.hideDuration() ? View.GONE : View.VISIBLE);
        durationTextView.setText(mViewModel.getDurationText());
    }

    /**
     * Must be called before the views are set up. Only the destination type is kept from model;
     * every displayed value comes from viewModel.
     */
    public void setup(TransferModel model, TransferCardViewModel viewModel)
    {
        mViewModel = viewModel;
        destinationType = model.destinationType;
    }

    public TransferModel.DestinationType getDestinationType()
    {
        return destinationType;
    }

    ////////////////////////////////////////////////////////////
    /////////////// implements PeriodicUpdateListener
    //

    @Override
    public void runPeriodicUpdate(long delta)
    {
        // Only a header that itself implements PeriodicUpdateListener receives the tick, with the
        // same delta; otherwise the update is dropped.
        if (getCardHeader() != null && getCardHeader() instanceof PeriodicUpdateListener)
        {
            ((PeriodicUpdateListener) getCardHeader()).runPeriodicUpdate(delta);
        }
    }

    @Override
    public void setContentDescription(View mContentView) {
        // Every transfer card gets the same localized description, whatever its content.
        mContentView.setContentDescription(mContext.getString(se.ixtalin.capp.R.string.tc_accessibility_booking_transfer_card));
    }
}
