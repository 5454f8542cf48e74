/*
 * Shows a RecyclerView list that mixes header rows and passenger rows, each backed by an
 * ItemInterface whose getType id is used as the view type. updateAdapter replaces the whole list
 * and redraws every row. onCreateViewHolder maps the id back to an item type and inflates the
 * matching layout, and onBindViewHolder casts the item at that position to the matching view
 * model. Passenger rows take their colours, price or reason text, checkbox state and enablement
 * from their view model. A tap on a passenger row reaches the listener only when that passenger is
 * bookable.
 */
package se.ixtalin.capp.adapters.excursions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.excursions.ExcursionPassengerHeaderViewModel;
import se.ixtalin.capp.viewmodels.excursions.ExcursionPassengerItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Uses the raw adapter type, so holders arrive as RecyclerView.ViewHolder and are cast by view
 * type before binding.
 */
public class ExcursionPassengersAdapter extends RecyclerView.Adapter
{

	public interface OnPassengerClickedListener
	{
		/**
		 * Called from a passenger row tap only when a listener was given and the tapped view model
		 * reports isBookable.
		 */
		public void onPassengerSelected(ExcursionPassengerItemViewModel viewModel);
	}

	public interface ItemInterface
	{
		/**
		 * The returned type must match the concrete class: HEADER_ITEM items are cast to
		 * ExcursionPassengerHeaderViewModel and PASSENGER_ITEM items to
		 * ExcursionPassengerItemViewModel, so a mismatch throws ClassCastException at bind time.
		 */
		public ExcursionPassengersAdapterItemType getType();

	}

	public enum ExcursionPassengersAdapterItemType
	{

		HEADER_ITEM(0),
		PASSENGER_ITEM(1);


		/**
		 * Linear search over the constants, with HEADER_ITEM as the fallback. For example,
		 * getById(1) returns PASSENGER_ITEM, while an unknown id such as 5 returns HEADER_ITEM, so
		 * a header layout is inflated.
		 */
		public static ExcursionPassengersAdapterItemType getById(int id)
		{
			for(ExcursionPassengersAdapterItemType excursionPassengersAdapterItemType : values())
			{
				if(excursionPassengersAdapterItemType.getId() == id)
				{
					return excursionPassengersAdapterItemType;
				}
			}
			return HEADER_ITEM;
		}

		/**
		 * This id is the int view type handed to RecyclerView, so ids must stay distinct. If two
		 * constants shared an id, getById would return the first one declared.
		 */
		private final int mId;

		private ExcursionPassengersAdapterItemType(int id)
		{
			mId = id;
		}

		public int getId()
		{
			return mId;
		}
	}

	private static class ExcursionPassengersHeaderViewHolder extends RecyclerView.ViewHolder
	{
		private TcTextView mTitleView;

		ExcursionPassengersHeaderViewHolder(View itemView)
		{
			super(itemView);
			mTitleView = (TcTextView) itemView.findViewById(R.id.tc_excursion_passenger_header_title);
		}

	}

	private static class ExcursionPassengerViewHolder extends RecyclerView.ViewHolder
	{
		private TcTextView mPassengerNameTextView;
		private TcTextView mPriceTextView;
		private CheckBox mCheckbox;

		ExcursionPassengerViewHolder(View itemView)
		{
			super(itemView);
			mCheckbox = (CheckBox) itemView.findViewById(R.id.tc_excursion_passenger_item_checkbox);
			mPassengerNameTextView = (TcTextView) itemView.findViewById(R.id
					.tc_excursion_passenger_item_passenger_name);
			mPriceTextView = (TcTextView) itemView.findViewById(R.id.tc_excursion_passenger_item_price);
		}

	}

	private OnPassengerClickedListener mOnPassengerClickedListener;

	/**
	 * The adapter owns this list. updateAdapter copies the given elements into it, so later
	 * changes to the caller's list object do not change the rows shown.
	 */
	private List<ItemInterface> mDataSet = new ArrayList<>();

	public ExcursionPassengersAdapter(OnPassengerClickedListener onPassengerClickedListener)
	{
		mOnPassengerClickedListener = onPassengerClickedListener;
	}

	public void updateAdapter(List<ItemInterface> data)
	{
		mDataSet.clear();
		mDataSet.addAll(data);
		// Rebinds every visible row without per-item change animations, since no positions are
		// reported.
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		ExcursionPassengersAdapterItemType typeById = ExcursionPassengersAdapterItemType.getById(viewType);

		switch(typeById)
		{
			case PASSENGER_ITEM:
				return new ExcursionPassengerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
						.tc_excursion_bookable_passenger_item, parent, false));
			case HEADER_ITEM:
				return new ExcursionPassengersHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
						.layout.tc_excursion_bookable_passenger_header_item, parent, false));
			default:
				return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The holder was created for the view type at this position, so its type tells which cast
		// of the item is valid.
		ExcursionPassengersAdapterItemType typeById = ExcursionPassengersAdapterItemType.getById(holder
				.getItemViewType());

		final ItemInterface itemInterface = mDataSet.get(position);

		switch(typeById)
		{
			case PASSENGER_ITEM:
				onBindPassengerViewHolder((ExcursionPassengerViewHolder) holder, (ExcursionPassengerItemViewModel)
						itemInterface);
				break;
			case HEADER_ITEM:
				ExcursionPassengerHeaderViewModel excursionPassengerHeaderViewModel = (ExcursionPassengerHeaderViewModel) itemInterface;
				((ExcursionPassengersHeaderViewHolder) holder).mTitleView.setText(excursionPassengerHeaderViewModel
						.getHeaderText());
				break;
		}
	}

	private void onBindPassengerViewHolder(final ExcursionPassengerViewHolder holder, final
	ExcursionPassengerItemViewModel viewModel)
	{
		holder.itemView.setTag(viewModel);
		holder.itemView.setBackgroundResource(viewModel.getBackgroundColor());
		// The listener is replaced on each bind and captures this binding's view model, so a
		// recycled row never reports the passenger it showed before.
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// A tap is ignored when there is no listener or when the passenger cannot be
				// booked.
				if(mOnPassengerClickedListener != null && viewModel.isBookable())
				{
					mOnPassengerClickedListener.onPassengerSelected(viewModel);
				}
			}
		});
		holder.mPassengerNameTextView.setText(viewModel.getPassengerName());
		holder.mCheckbox.setChecked(viewModel.getCheckedState());

		// Each case sets the name colour, price text, price style and checkbox enablement. This
		// matters because holders are recycled: a disabled look left over from a previous binding
		// would otherwise carry into the next row.
		ExcursionPassengerItemViewModel.ShowType showType = viewModel.getShowType();
		switch(showType)
		{
			case PRICE_ENABLED:
				holder.mPassengerNameTextView.setTextColor(ResourcesCompat.getColor(holder.mPassengerNameTextView
						.getResources(), viewModel.getEnabledColor(), null));
				holder.mPriceTextView.setText(viewModel.getPriceText());
				holder.mPriceTextView.setTextViewStyle(R.style.tc_Text_Title_Object);
				holder.mCheckbox.setEnabled(true);
				break;
			case PRICE_DISABLED:
				holder.mPassengerNameTextView.setTextColor(ResourcesCompat.getColor(holder.mPassengerNameTextView
						.getResources(), viewModel.getDisabledColor(), null));
				holder.mPriceTextView.setText(viewModel.getPriceText());
				holder.mPriceTextView.setTextViewStyle(R.style.tc_Text_Discrete_Small);
				holder.mCheckbox.setEnabled(false);
				break;
			case MESSAGE_DISABLED:
				holder.mPassengerNameTextView.setTextColor(ResourcesCompat.getColor(holder.mPassengerNameTextView
						.getResources(), viewModel.getDisabledColor(), null));
				// For passengers who cannot be booked, the price view shows the reason message
				// instead of a price.
				holder.mPriceTextView.setText(viewModel.getCannotBookReasonMessage());
				holder.mPriceTextView.setTextViewStyle(R.style.tc_Text_Discrete_Small_Italic);
				holder.mCheckbox.setEnabled(false);
				break;
		}

	}

	@Override
	public int getItemViewType(int position)
	{
		// The item's type id becomes the view type that onCreateViewHolder and onBindViewHolder
		// switch on.
		return mDataSet.get(position).getType().getId();
	}

	@Override
	public int getItemCount()
	{
		return mDataSet.size();
	}
}
