/*
 * Shows a booking card for payment status, drawing every value from a PaymentCardViewModel that
 * must be set with setViewModel before setupInnerViewElements runs. Binding shows either the paid
 * message or the next payment with a pay button, then totals, a details view and an expandable
 * section. The pay button and expansion events are forwarded to the PayCardListener stored in the
 * view model.
 */
package se.ixtalin.capp.viewmodels.booking.paymentcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.booking.BookingCardExpandToggle;
import se.ixtalin.capp.widget.booking.paymentcard.PaymentCardDetailsView;
import se.ixtalin.capp.widget.expandable.ExpandableView;
import se.ixtalin.capp.widget.expandable.ExpandableViewListener;

public class PaymentCard extends BookingCard
{
  private String mTitleText;
  private PaymentCardViewModel mViewModel;

  /**
   * Lets a subclass reuse the payment card binding with its own content layout and card type.
   */
  protected PaymentCard( Context context, int contentLayoutId, BookingCardType cardType, int index )
  {
    super( context, contentLayoutId, cardType, index );
  }

  public PaymentCard( Context context, int index )
  {
    super( context, R.layout.tc_card_content_booking_payment, BookingCardType.payment, index );
  }

  @Override
  public void setupInnerViewElements( ViewGroup header, View rootView )
  {
    super.setupInnerViewElements( header, rootView );

    View nextPaymentContainer = rootView.findViewById( R.id.tc_payment_card_next_payment_container );
    View paidContainer = rootView.findViewById( R.id.tc_payment_card_paid_container );

    // A paid booking shows only the paid container. An unpaid booking with a next payment shows
    // that payment and the pay button. When neither holds, both containers keep the visibility set
    // in the layout.
    if ( mViewModel.isPaid )
    {
      ((TextView) rootView.findViewById( R.id.tc_payment_card_paid_text )).setText( mViewModel.mPaidText );
      paidContainer.setVisibility( View.VISIBLE );
      nextPaymentContainer.setVisibility( View.GONE );
    }
    else if (mViewModel.mNextPayment != null)
    {
      ((TextView) rootView.findViewById( R.id.tc_payment_card_next_payment_title )).setText( mViewModel.mNextPaymentText );
      ((TextView) rootView.findViewById( R.id.tc_payment_card_next_payment_price )).setText( mViewModel.mNextPayment.mAmount );
      ((TextView) rootView.findViewById( R.id.tc_payment_card_next_payment_due_text )).setText( mViewModel.mDueText );
      ((TextView) rootView.findViewById( R.id.tc_payment_card_next_payment_due_date )).setText( mViewModel.mNextPayment.mDueDate );

      Button payButton = (Button) rootView.findViewById( R.id.tc_payment_card_pay_button );
      payButton.setText( mViewModel.mPayButtonText );
      payButton.setOnClickListener( new View.OnClickListener()
      {
        @Override
        public void onClick( View view )
        {
          // The URL is read when the button is clicked, so it is null when the view model found no
          // pay link.
          mViewModel.mPayCardListener.onPayButtonClicked( mViewModel.mPaymentUrl );
        }
      } );

      paidContainer.setVisibility( View.GONE );
      nextPaymentContainer.setVisibility( View.VISIBLE );
    }

    ((TextView) rootView.findViewById( R.id.tc_payment_card_payed_text )).setText( mViewModel.mTotalPayedText );
    ((TextView) rootView.findViewById( R.id.tc_payment_card_payed )).setText( mViewModel.mTotalPayed );

    ((TextView) rootView.findViewById( R.id.tc_payment_card_remaining_amount_text )).setText( mViewModel.mRemainingPaymentText );
    ((TextView) rootView.findViewById( R.id.tc_payment_card_remaining_amount )).setText( mViewModel.mRemainingPayment );

    PaymentCardDetailsView detailsView = (PaymentCardDetailsView) rootView.findViewById( R.id.tc_payment_card_details_container );
    // The details view gets the whole view model, including the per-payment list.
    detailsView.setViewModel( mViewModel );

    ExpandableView expandableView = (ExpandableView) rootView.findViewById( R.id.expandable_view );

    // Each bind starts the section collapsed, matching the toggle being set to not expanded below.
    expandableView.collapse( 0 );

    BookingCardExpandToggle expandToggle = (BookingCardExpandToggle) rootView.findViewById( R.id.expandable_view_toggle );
    expandToggle.setExpandedText( mViewModel.mShowLessText );
    expandToggle.setCollapsedText( mViewModel.mShowMoreText );
    expandToggle.setExpanded( false );
    expandableView.setExpandToggle( expandToggle );
    expandableView.setListener( new ExpandableViewListener()
    {

      @Override
      public void onExpansionStarted( View expandableView, boolean isExpanded )
      {
        // Unlike the binding above, the listener call tolerates a missing view model or listener
        // and then does nothing.
        if ( mViewModel == null || mViewModel.mPayCardListener == null ) return;

        // The listener receives the show-more text when isExpanded is true and the show-less text
        // otherwise.
        String text = isExpanded ? mViewModel.mShowMoreText : mViewModel.mShowLessText;
        mViewModel.mPayCardListener.onExpansionChanged( isExpanded, text );
      }

      @Override
      public void onExpansionCompleted( View expandableView, boolean isExpanded )
      {

      }

      @Override
      public void onExpansionChange( View expandableView, boolean isExpanded, float progressFraction )
      {

      }

    } );
  }

  public PaymentCardViewModel getViewModel()
  {
    return mViewModel;
  }

  public void setViewModel( PaymentCardViewModel viewModel )
  {
    mViewModel = viewModel;
  }

  @Override
  public void setContentDescription( View contentView )
  {
    contentView.setContentDescription( mContext.getString( R.string.tc_accessibility_booking_payment_card ));
  }

  /**
   * Implemented by the screen hosting the card; the view model holds the instance.
   */
  public interface PayCardListener
  {
    void onExpansionChanged( boolean isExpanded, String buttonTitle );
    void onPayButtonClicked( String url );
  }



}
