/*
 * A section header row in the destination grid, holding its text and always spanning the full
 * column count.
 */
package se.ixtalin.capp.models.bookingpanel.destination;

import se.ixtalin.capp.models.ui.common.DisplayableItem;

public class HeaderItem implements DisplayableItem {
    private String headerText;

    public HeaderItem(String headerText) {
        this.headerText = headerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    @Override
    public int getSpanSize(int spanCount) {
        return spanCount;
    }
}
