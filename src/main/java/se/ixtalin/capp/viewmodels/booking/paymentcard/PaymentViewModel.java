/*
 * Holds one payment's display strings and paid flag for the card.
 */
package se.ixtalin.capp.viewmodels.booking.paymentcard;

public class PaymentViewModel
{
  public String mAmount;
  public String mDueDate;
  public String mDueText;
  public boolean mPaid;
}
