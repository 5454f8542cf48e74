/*
 * Header toggle for a cruise itinerary entry, adding a day label beside the expandable title. It
 * shows the same title in both collapsed and expanded states.
 */
package se.ixtalin.capp.widget.booking.cruiseroutecard;

import android.content.Context;
import android.util.AttributeSet;

import se.ixtalin.capp.R;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.booking.BookingCardExpandToggle;

public class CruiseRouteItineraryHeaderView extends BookingCardExpandToggle {

    private TcTextView dayText;


    public CruiseRouteItineraryHeaderView(Context context) {
        super(context);
        init();
    }

    public CruiseRouteItineraryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CruiseRouteItineraryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs in every constructor after the superclass constructor, so it sees only the children
        // present at that point.
        dayText = findViewById(R.id.day_text);
    }

    /**
     * The title will also be used in the expanded state instead of the header text
     */
    public void setHeaderTexts(CharSequence dayTitle, CharSequence title) {
        dayText.setText(dayTitle);
        // Setting the same text for both states keeps the header text unchanged when the entry is
        // expanded or collapsed.
        super.setCollapsedText(title);
        super.setExpandedText(title);
    }
}
