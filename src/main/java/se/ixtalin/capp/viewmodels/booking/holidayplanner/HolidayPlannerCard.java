/*
 * Shows the holiday planner booking card with its layout bound to a card view model. The view
 * model and the inflated view can arrive in either order. setupInnerViewElements binds whatever
 * model is set, and setViewModel rebinds at once when a binding already exists. Periodic updates
 * are passed on to the card header when it can take them.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcCardContentBookingHolidayPlannerBinding;
import se.ixtalin.capp.interfaces.PeriodicUpdateListener;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel;

/**
 * Card view showing an overview of the Holiday Planner for booking aka upcoming activities
 */
public class HolidayPlannerCard extends BookingCard implements PeriodicUpdateListener {

	/**
	 * May still be null when the view is first bound, and in that case the layout is bound with
	 * null until setViewModel is called.
	 */
	private HolidayPlannerCardViewModel viewModel;
	/**
	 * Null until setupInnerViewElements has run.
	 */
	private TcCardContentBookingHolidayPlannerBinding binding;

	/**
	 * Private, so instances are made only through newInstance.
	 */
	private HolidayPlannerCard(Context context, int cardIndex) {
		super(context, R.layout.tc_card_content_booking_holiday_planner, BookingCardType.holidayPlanner, cardIndex);
	}

	public static HolidayPlannerCard newInstance(Context context, int cardIndex) {
		return new HolidayPlannerCard(context, cardIndex);
	}

	@Override
	public void setContentDescription(View header) {
		header.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_hotel_holiday_planner_card));
	}

	@Override
	public void setupInnerViewElements(ViewGroup parent, View convertView) {
		super.setupInnerViewElements(parent, convertView);
		// Binds to the recycled or fresh card view each time it is set up, replacing any earlier
		// binding.
		binding = DataBindingUtil.bind(convertView);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
	}

	public void setViewModel(HolidayPlannerCardViewModel viewModel) {
		this.viewModel = viewModel;
		// Only pushes to the layout if the view has been bound already; otherwise the model is
		// held for setupInnerViewElements.
		if (binding != null) {
			binding.setViewModel(viewModel);
			binding.executePendingBindings();
		}
	}

	@Override
	public void runPeriodicUpdate(long delta) {
		// The card itself has no timed content; only a header that implements
		// PeriodicUpdateListener gets the elapsed delta.
		if (getCardHeader() != null && getCardHeader() instanceof PeriodicUpdateListener) {
			((PeriodicUpdateListener) getCardHeader()).runPeriodicUpdate(delta);
		}
	}

	/**
	 * Interface allowing the ViewModel to communicate with the managing activity
	 */
	public interface HolidayPlannerCardListener extends TitleHeaderCardViewModel.CardRefreshListener {

		/**
		 * Called with the hotel code and model needed to open the full schedule.
		 */
		void onViewScheduleClicked(String hotelCode, HyswModel hysw);

		BookingModel getBookingModel();

		/**
		 * Lets the view model check connectivity through the hosting activity.
		 */
		boolean isOnline();
	}
}
