/*
 * A vertical container that inflates its contact-info layout into itself when constructed and
 * shows one address row from the bound model. When the model has no address, the whole view is
 * hidden instead. Rows come from a nested horizontal layout that inflates a row resource and
 * exposes its title and value text views.
 */
package se.ixtalin.capp.widget.booking.hotelcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.hotelcard.HotelContactInfoViewModel;

public class HotelContactInfoView extends LinearLayout {
    public HotelContactInfoView(Context context) {
        super(context);

        init();
    }

    public HotelContactInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public HotelContactInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the inflated content its descendants, so the later lookup
        // of the rows container finds it.
        inflater.inflate(R.layout.tc_widget_hotel_contact_info, this, true);

        setOrientation(VERTICAL);
    }

    public void setContactInfoViewModel(HotelContactInfoViewModel model) {

        // A null or empty address hides the whole view. Rows from an earlier bind stay in the
        // container but are not shown.
        if (model.addressValue == null || model.addressValue.equals("")) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            LinearLayout infoRowsContainer = (LinearLayout) findViewById(R.id.hotel_contact_info_rows_container);
            // Clearing first makes repeated binding show exactly one address row.
            infoRowsContainer.removeAllViews();
            infoRowsContainer.addView(createAddressInfoRow(model.addressTitle, model.addressValue));
        }
    }

    private ContactInfoRow createAddressInfoRow(String title, String value) {
        ContactInfoRow row = new ContactInfoRow(getContext(), R.layout.tc_widget_booking_hotel_contact_info_address_row);

        row.title.setText(title);
        row.value.setText(value);

        return row;
    }

    /**
     * The inflated row resource must contain text views with the row title and value ids.
     * Otherwise the fields stay null and setting their text fails.
     */
    private static class ContactInfoRow extends LinearLayout {
        TextView title;
        TextView value;

        public ContactInfoRow(Context context, int layoutResource) {
            super(context);

            init(layoutResource);
        }

        private void init(int layoutResource) {
            setOrientation(HORIZONTAL);
            // A weight sum of 1 lets the row's children claim fractions of its width through their
            // layout weights.
            setWeightSum(1.0f);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            inflater.inflate(layoutResource, this, true);

            title = (TextView) findViewById(R.id.contact_info_row_title);
            value = (TextView) findViewById(R.id.contact_info_row_value);
        }
    }
}
