/*
 * Turns a booking's payment data into the localized strings and flags that the payment card and
 * its details view bind. setup must be called once before binding: it loads the label texts, reads
 * the pay link, formats the next payment, totals and each payment with the localized currency
 * template, and derives whether everything is paid. Due dates are formatted in UTC with the long
 * date format.
 */
package se.ixtalin.capp.viewmodels.booking.paymentcard;

import androidx.annotation.NonNull;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.TimeZone;

import se.ixtalin.capi.models.booking.PaymentModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.CurrencyUtil;

public class PaymentCardViewModel
{
  public String mPaidText;
  public String mDueText;
  public String mNextPaymentText;
  public String mPayButtonText;
  /**
   * Set only when the payment model has a "tc:paylink" link; otherwise it keeps its earlier value,
   * null on a new instance.
   */
  public String mPaymentUrl;
  public String mTotalPayedText;
  public String mTotalPayed;
  public String mRemainingPaymentText;
  public String mRemainingPayment;
  public String mShowMoreText;
  public String mShowLessText;
  public String mTotalCostText;
  public String mTotalCost;
  public String mBookingFeeText;
  public String mBookingFeePaidText;
  public String mLastPaymentText;
  public String mLastPaymentPaidText;
  public PaymentCard.PayCardListener mPayCardListener;
  /**
   * True only when every listed payment is marked paid.
   */
  public boolean isPaid;
  /**
   * Null when the payment model reports no next payment.
   */
  public PaymentViewModel mNextPayment;
  public ArrayList<PaymentViewModel> mPayments;

  public void setup( PaymentModel paymentModel, PaymentCard.PayCardListener listener, @NonNull LocalizationManager localizationManager, @NonNull DateFormatManager dateFormatManager )
  {
    mDueText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_payment_due );
    mNextPaymentText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_next_payment );
    mPaidText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_paid );
    mPayButtonText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_pay_button );

    Link link = paymentModel.getLink( "tc:paylink" );
    if ( link != null )
    {
      mPaymentUrl = link.href;
    }

    mPayCardListener = listener;
    PaymentModel.Payment nextPayment = paymentModel.getNextPayment();

    // The next payment is fetched again for this check, but the local variable holds the value
    // that is formatted.
    if ( paymentModel.getNextPayment() != null )
    {
      mNextPayment = new PaymentViewModel();
      mNextPayment.mAmount = getCurrencyString( localizationManager, nextPayment.amount );
      mNextPayment.mDueDate = dateFormatManager.getFormattedDate( R.string.tc_dateformat_date_long, nextPayment.dueDate, TimeZone.getTimeZone( "UTC" ) );
    }

    // Uses the same localized key as mPaidText.
    mTotalPayedText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_paid );
    mTotalPayed = getCurrencyString( localizationManager, paymentModel.getTotalAmountPaid() );

    mRemainingPaymentText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_left_to_pay );
    mRemainingPayment = getCurrencyString( localizationManager, paymentModel.getRemainingPayment() );

    mShowMoreText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_more_information );
    mShowLessText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_less_information );

    mTotalCost = getCurrencyString( localizationManager, paymentModel.getTotalAmount() );
    mTotalCostText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_total_cost );

    mPayments = new ArrayList<>();
    // Starts true and turns false on the first unpaid payment, so an empty payment list counts as
    // fully paid.
    isPaid = true;
    for ( PaymentModel.Payment payment : paymentModel.getPayments())
    {
      PaymentViewModel viewModel = new PaymentViewModel();
      viewModel.mAmount = getCurrencyString( localizationManager, payment.amount );
      viewModel.mDueDate = dateFormatManager.getFormattedDate( R.string.tc_dateformat_date_long, payment.dueDate, TimeZone.getTimeZone( "UTC" ) );
      viewModel.mPaid = payment.paid;
      // Each payment row reuses the shared due label loaded at the start of setup.
      viewModel.mDueText = mDueText;
      mPayments.add( viewModel );
      if ( ! payment.paid ) isPaid = false;
    }

    mBookingFeeText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_booking_fee );
    mBookingFeePaidText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_booking_fee_paid );

    mLastPaymentText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_remaining_cost );
    mLastPaymentPaidText = localizationManager.getStringForKey( R.string.tc_localized_booking_card_payment_remaining_cost_paid );
  }

  /**
   * Looks up the currency format and symbol on every call and hands the amount to the template
   * formatter.
   */
  private String getCurrencyString( LocalizationManager localizationManager, double amount )
  {
    String currencyFormat = localizationManager.getStringForKey( R.string.tc_localized_currency_currency_format );
    String symbol = localizationManager.getStringForKey( R.string.tc_localized_currency_currency_symbol );

    return CurrencyUtil.getCurrencyStringFromTemplate( amount, currencyFormat, symbol );
  }
}
