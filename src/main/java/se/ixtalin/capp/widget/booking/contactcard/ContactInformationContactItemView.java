/*
 * Shows one contact-information entry as a table row: a title and a value list rebuilt on each
 * call, with one inflated sub-row per value. Each value can launch an app through a view intent
 * built from the item's type. The title and list are looked up in onFinishInflate, which Android
 * calls only for XML inflation. So the row must come from a layout before
 * setContactInformationItemViewModel runs, or both fields are still null.
 */
package se.ixtalin.capp.widget.booking.contactcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.contactcard.ContactInformationSectionViewModel;

/**
 * Widget containing contact information.
 */
public class ContactInformationContactItemView extends TableRow {

    private TextView mTitleTextView;
    private ViewGroup mValueList;

    public ContactInformationContactItemView(Context context) {
        super(context);
    }

    public ContactInformationContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitleTextView = (TextView) findViewById(R.id.title);
        mValueList = (ViewGroup) findViewById(R.id.tc_contact_information_value_list);
    }

    public void setContactInformationItemViewModel(ContactInformationSectionViewModel.ContactInformationItemViewModel item) {
        mTitleTextView.setText(item.title);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Clearing first lets the same row be rebound without keeping sub-rows from the previous
        // model.
        mValueList.removeAllViews();
        for (final ContactInformationSectionViewModel.ContactInformationItemInformationViewModel itemInfo : item.itemInformations) {
            // A null parent means the item layout's root layout params are not applied; the
            // sub-row is attached later by addView.
            View contactItem = layoutInflater.inflate(R.layout.tc_widget_booking_contact_section_contact_item_information, null);
            TextView descriptionTextView = (TextView) contactItem.findViewById(R.id.description);
            TextView valueTextView = (TextView) contactItem.findViewById(R.id.value);
            TextView openHoursTextView = (TextView) contactItem.findViewById(R.id.time);

            valueTextView.setText(itemInfo.value);
            // The item's single type controls the click action for every value in the list;
            // without a type, values are plain text.
            if (item.type != null) {
                String uriString = itemInfo.value;
                // For any other type string no prefix is added, and the raw value is parsed as the
                // URI.
                switch (item.type) {
                    case "sms":
                        uriString = "sms:" + uriString;
                        break;
                    case "phone":
                        uriString = "tel:" + uriString;
                        break;
                    case "email":
                        uriString = "mailto:" + uriString;
                        break;
                }
                final Uri uri = Uri.parse(uriString);
                valueTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example, type "phone" with value "0123" gives "tel:0123", which
                        // ACTION_VIEW passes to a dialer.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        getContext().startActivity(intent);
                    }
                });
            }

            // Null and empty are treated alike: GONE also removes the space the opening-hours text
            // would take.
            if (itemInfo.openHoursText != null && !itemInfo.openHoursText.isEmpty()) {
                openHoursTextView.setText(itemInfo.openHoursText);
                openHoursTextView.setVisibility(View.VISIBLE);
            } else
                openHoursTextView.setVisibility(View.GONE);
            if (itemInfo.description != null && !itemInfo.description.isEmpty()) {
                descriptionTextView.setText(itemInfo.description);
                descriptionTextView.setVisibility(View.VISIBLE);
            } else
                descriptionTextView.setVisibility(View.GONE);

            mValueList.addView(contactItem);
        }

        // Converts 10 dp to pixels, truncating; at density 2.0 this gives 20 px, and at 1.5 gives
        // 15 px.
        int pixels = (int) (10 * getResources().getDisplayMetrics().density);
        // Top padding is added only when a title is shown. Bottom padding is always applied.
        int padding = item.title != null ? pixels : 0;
        setPadding(0, padding, 0, pixels);
    }
}
