/*
 * Builds the flight-details screen list. It takes a mixed list of flight-detail items, maps each
 * one by runtime type to its row view model, and gives the rows to an adapter once at
 * construction. The adapter and a linear layout manager are then kept and returned to the binding.
 * Rows keep the input order, and nothing here changes them later.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.adapters.booking.flight.details.FlightDetailsAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsFlightUiModel;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsHeaderUiModel;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsItem;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsLayoverUiModel;
import se.ixtalin.capp.models.ui.booking.flight.details.PassengerSeatHeaderUiModel;
import se.ixtalin.capp.models.ui.booking.flight.details.PassengerSeatUiModel;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FlightDetailsViewModelImpl extends BaseViewModel implements FlightDetailsViewModel {

	private final LinearLayoutManager layoutManager;
	private final FlightDetailsAdapter adapter;

	/**
	 * Constructor does all the work; the item list and image loader are used only during
	 * construction and are not kept.
	 */
	public FlightDetailsViewModelImpl(@NonNull Context context,
	                                  @NonNull List<FlightDetailsItem> itemList,
	                                  @NonNull TcImageLoader imageLoader) {
		// A LinearLayoutManager made with only a context lays rows out vertically.
		this.layoutManager = new LinearLayoutManager(context);
		// The row list is fixed here, so a later change to the item list is not reflected unless a
		// new view model is created.
		this.adapter = new FlightDetailsAdapter(createDisplayableItems(itemList, imageLoader));
	}

	@NonNull
	private List<DisplayableItem> createDisplayableItems(List<FlightDetailsItem> itemList, TcImageLoader imageLoader) {
		List<DisplayableItem> displayableItems = new ArrayList<>();

		// Items matching none of the five types, null included because instanceof is false for
		// null, are skipped without error. The first matching branch wins, so check order matters
		// for an item of more than one type.
		for (FlightDetailsItem displayableItem : itemList) {
			if (displayableItem instanceof PassengerSeatHeaderUiModel) {
				PassengerSeatHeaderUiModel passengerSeatHeaderUiModel = (PassengerSeatHeaderUiModel) displayableItem;
				// Only the title is taken from the seat header model.
				displayableItems.add(new FlightDetailsPassengerHeaderViewModelImpl(passengerSeatHeaderUiModel.getTitle()));
			} else if (displayableItem instanceof FlightDetailsHeaderUiModel) {
				// The image loader goes only to header rows, as they are the only rows that draw
				// logos.
				displayableItems.add(new FlightDetailsFlightHeaderViewModelImpl((FlightDetailsHeaderUiModel) displayableItem, imageLoader));
			} else if (displayableItem instanceof FlightDetailsFlightUiModel) {
				displayableItems.add(new FlightDetailsFlightInfoViewModelImpl((FlightDetailsFlightUiModel) displayableItem));
			} else if (displayableItem instanceof FlightDetailsLayoverUiModel) {
				displayableItems.add(new FlightDetailsLayoverViewModelImpl((FlightDetailsLayoverUiModel) displayableItem));
			} else if (displayableItem instanceof PassengerSeatUiModel) {
				displayableItems.add(new FlightDetailsPassengerSeatViewModelImpl((PassengerSeatUiModel) displayableItem));
			}
		}
		return displayableItems;
	}

	@Override
	public RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return layoutManager;
	}
}
