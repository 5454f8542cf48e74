/*
 * Screen-level contract that hands the flight-details RecyclerView its adapter and layout manager.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface FlightDetailsViewModel extends Observable, ArchViewModel {

	RecyclerView.Adapter getAdapter();

	RecyclerView.LayoutManager getLayoutManager();
}
