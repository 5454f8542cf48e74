/*
 * Shows a PDF ticket title and hides the whole view while its view model has no PDF file.
 * setViewModel stores the model, registers an Observer on it and applies the model once. After
 * that, every notification from the model reruns applyViewModel, so the title and visibility
 * follow the model's later changes.
 */
package se.ixtalin.capp.widget.booking.BookingDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Observable;
import java.util.Observer;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.bookingdetailscard.BookingDetailsPdfTicketViewModel;

public class BookingDetailsPdfTicketView extends LinearLayout
{

    private TextView mPdfTicketTitle;
    private BookingDetailsPdfTicketViewModel mViewModel;
    /**
     * Kept in a field so the same observer instance is the one registered with the model.
     */
    private Observer mObserver = new Observer()
    {
        @Override
        public void update(Observable o, Object arg)
        {
            applyViewModel();
        }
    };

    public BookingDetailsPdfTicketView(Context context)
    {
        super(context);
        init();
    }

    public BookingDetailsPdfTicketView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();

    }

    public BookingDetailsPdfTicketView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Inflates into this view with attach set to true, so the findViewById call below can find
        // the title inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_pdf_ticket, this, true);

        mPdfTicketTitle = findViewById(R.id.pdf_ticket_title);
    }

    public void setViewModel(BookingDetailsPdfTicketViewModel viewModel)
    {
        mViewModel = viewModel;
        // The model must be non-null here, and it is registered before the first apply.
        mViewModel.addObserver(mObserver);
        applyViewModel();
    }

    private void applyViewModel()
    {
        // Returns without touching the views while no model has been set.
        if (mViewModel == null)
        {
            return;
        }

        mPdfTicketTitle.setText(mViewModel.getTitle());

        // For example, a model with a title but no PDF file still sets the text, yet the view is
        // GONE and takes no space.
        if (mViewModel.getPdfFile() == null)
        {
            setVisibility(GONE);
        }
        else
        {
            setVisibility(VISIBLE);
        }
    }
}
