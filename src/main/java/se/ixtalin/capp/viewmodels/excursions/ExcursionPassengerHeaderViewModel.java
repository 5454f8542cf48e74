/*
 * Header row for the excursion passenger list: it holds a fixed text and reports the header item
 * type, which sets it apart from the passenger rows.
 */
package se.ixtalin.capp.viewmodels.excursions;

import se.ixtalin.capp.adapters.excursions.ExcursionPassengersAdapter;

public class ExcursionPassengerHeaderViewModel implements ExcursionPassengersAdapter.ItemInterface {

    private final String headerText;

    public ExcursionPassengerHeaderViewModel(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public ExcursionPassengersAdapter.ExcursionPassengersAdapterItemType getType() {
        return ExcursionPassengersAdapter.ExcursionPassengersAdapterItemType.HEADER_ITEM;
    }

    public String getHeaderText() {
        return headerText;
    }
}
