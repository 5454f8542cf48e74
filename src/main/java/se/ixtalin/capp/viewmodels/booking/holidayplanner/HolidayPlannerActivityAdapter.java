package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;

/**
 * RecyclerView adapter for the holiday planner list. Each item's getType picks the layout used for
 * its row.
 */
public class HolidayPlannerActivityAdapter extends RecyclerView.Adapter<HolidayPlannerActivityAdapter.BindingHolder> {

	private List<HolidayPlannerAdapterItem> items = new ArrayList<>();

	/**
	 * Replace the current items in the adapter <br/>
	 * Ensure that all types that are added to the adapter are supported.
	 *
	 * @param items list of items that should be displayed
	 */
	public void updateAdapter(@Nullable List<HolidayPlannerAdapterItem> items) {
		// Clears first, so a null list empties the adapter. The caller's list is copied, so later
		// changes to it are not seen.
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// The enum value is the view type. onCreateViewHolder maps it back with getType.
		return items.get(position).getType().getValue();
	}

	@Override
	public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		HolidayPlannerItemType type = HolidayPlannerItemType.getType(viewType);
		// A value with no matching enum constant stops here instead of inflating a layout.
		if (type == null) {
			throw new IllegalStateException("ViewType is not supported by Adapter: " + viewType);
		}

		switch (type) {
			case ACTIVITY_ITEM: {
				//Create activity view
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_widget_holiday_planner_list_item, parent, false);
				return new BindingHolder(view, BR.viewModel);
			}
			case LOCAL_TIME_HEADER_ITEM: {
				//Create local time view
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_widget_holiday_planner_local_times_label, parent, false);
				return new BindingHolder(view, BR.viewModel);
			}
			case NO_ACTIVITY_ITEM: {
				//Create no activity item view
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_widget_holiday_planner_no_activities, parent, false);
				return new BindingHolder(view, BR.viewModel);
			}
		}
		//All if/case blocks should be handled above - this should be unreachable
		return null;
	}

	@Override
	public void onBindViewHolder(BindingHolder holder, final int position) {
		// Works for every item type because all layouts use the same variable id.
		holder.bind(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Holder class for the data binding layout adapter items.
	 */
	public static class BindingHolder extends RecyclerView.ViewHolder {
		private ViewDataBinding binding;
		private int variableId;

		private BindingHolder(View v, int variableId) {
			super(v);
			// The inflated layout must be a data binding layout for setVariable to work in bind.
			binding = DataBindingUtil.bind(v);
			this.variableId = variableId;
		}

		public ViewDataBinding getBinding() {
			return binding;
		}

		public void bind(HolidayPlannerAdapterItem item) {
			binding.setVariable(variableId, item);
			// Applies the bindings now instead of on the next frame, so a recycled row never
			// briefly shows the previous item.
			binding.executePendingBindings();
		}
	}

	/**
	 * Enum to identify the viewType of items that are part of the Holiday Planner Activity List
	 */
	public enum HolidayPlannerItemType {
		/**
		 * Values must stay unique, because getType returns the first constant that matches.
		 */
		ACTIVITY_ITEM(0),
		LOCAL_TIME_HEADER_ITEM(1),
		NO_ACTIVITY_ITEM(2);

		private final int value;

		HolidayPlannerItemType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		@Nullable
		public static HolidayPlannerItemType getType(int value) {
			for (HolidayPlannerItemType holidayPlannerItemType : values()) {
				if (holidayPlannerItemType.getValue() == value) {
					return holidayPlannerItemType;
				}
			}

			return null;
		}
	}

	/**
	 * Objects added to the Holiday Planner List Adapter should implement this Interface
	 */
	public interface HolidayPlannerAdapterItem {

		HolidayPlannerItemType getType();
	}
}
