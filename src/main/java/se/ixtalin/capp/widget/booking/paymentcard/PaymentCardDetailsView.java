/*
 * Shows a payment card's total cost and up to two entries from the view model's payment list: a
 * booking fee and a last payment. init inflates the layout and caches the containers and the
 * total-cost text views, so it must run before setViewModel. setViewModel chooses which payments
 * to show. populatePaymentContainer fills each container with a name, an amount, and either a paid
 * label or a due date.
 */
package se.ixtalin.capp.widget.booking.paymentcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.paymentcard.PaymentCardViewModel;
import se.ixtalin.capp.viewmodels.booking.paymentcard.PaymentViewModel;

public class PaymentCardDetailsView extends LinearLayout {
    private View mBookingFeeContainer;
    private View mLastPaymentContainer;
    private TextView mTotalCostText;
    private TextView mTotalCost;

    public PaymentCardDetailsView(Context context) {
        super(context);
        init();
    }

    public PaymentCardDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaymentCardDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this method, so a subclass that overrides it changes the setup for
     * all of them.
     */
    protected void init() {
        setOrientation(LinearLayout.VERTICAL);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_payment_card_details, this, true);

        mTotalCostText = rootView.findViewById(R.id.tc_payment_card_details_total_cost_text);
        mTotalCost = rootView.findViewById(R.id.tc_payment_card_details_total_cost);
        mBookingFeeContainer = rootView.findViewById(R.id.tc_payment_card_details_booking_fee_container);
        mLastPaymentContainer = rootView.findViewById(R.id.tc_payment_card_details_last_payment_container);
    }

    public void setViewModel(PaymentCardViewModel viewModel) {
        mTotalCostText.setText(viewModel.mTotalCostText);
        mTotalCost.setText(viewModel.mTotalCost);

        int paymentsCount = viewModel.mPayments.size();

        // The first payment is treated as the booking fee only when there are at least two
        // payments. With a single payment, that payment appears only as the last payment. With
        // three payments, index 0 is the booking fee, index 2 is the last payment, and index 1 is
        // not shown.
        PaymentViewModel bookingFeePayment = paymentsCount > 1 ? viewModel.mPayments.get(0) : null;
        // An empty list leaves both containers hidden.
        PaymentViewModel lastPayment = viewModel.mPayments.size() > 0 ? viewModel.mPayments.get(viewModel.mPayments.size() - 1) : null;

        if (bookingFeePayment != null) {
            populatePaymentContainer(mBookingFeeContainer, bookingFeePayment, viewModel.mBookingFeeText, viewModel.mBookingFeePaidText);

            mBookingFeeContainer.setVisibility(VISIBLE);
        } else {
            mBookingFeeContainer.setVisibility(GONE);
        }

        if (lastPayment != null) {
            populatePaymentContainer(mLastPaymentContainer, lastPayment, viewModel.mLastPaymentText, viewModel.mLastPaymentPaidText);

            mLastPaymentContainer.setVisibility(VISIBLE);
        } else {
            mLastPaymentContainer.setVisibility(GONE);
        }
    }

    /**
     * Both containers use the same child ids. Looking them up inside the given container keeps the
     * booking-fee and last-payment views apart.
     */
    private void populatePaymentContainer(View container, PaymentViewModel paymentViewModel, String title, String paidText) {
        if (paymentViewModel != null) {
            TextView name = (TextView) container.findViewById(R.id.tc_payment_card_payment_detail_name);
            TextView amount = (TextView) container.findViewById(R.id.tc_payment_card_payment_detail_amount);
            TextView paid = (TextView) container.findViewById(R.id.tc_payment_card_payment_detail_paid);
            View dueDateContainer = container.findViewById(R.id.tc_payment_card_payment_detail_due_date_container);

            name.setText(title);
            amount.setText(paymentViewModel.mAmount);

            // The paid label and the due-date block are mutually exclusive: exactly one of them is
            // visible after this branch.
            if (paymentViewModel.mPaid) {
                paid.setText(paidText);
                paid.setVisibility(VISIBLE);
                dueDateContainer.setVisibility(GONE);
            } else {
                TextView dueText = (TextView) container.findViewById(R.id.tc_payment_card_payment_detail_due_text);
                TextView dueDate = (TextView) container.findViewById(R.id.tc_payment_card_payment_detail_due_date);

                // The due label and due date appear only for unpaid payments. The view model
                // supplies both texts.
                dueText.setText(paymentViewModel.mDueText);
                dueDate.setText(paymentViewModel.mDueDate);

                dueDateContainer.setVisibility(VISIBLE);
                paid.setVisibility(GONE);
            }

            container.setVisibility(VISIBLE);
        } else {
            container.setVisibility(GONE);
        }
    }
}
