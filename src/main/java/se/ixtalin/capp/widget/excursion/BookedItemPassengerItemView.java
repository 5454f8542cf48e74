/*
 * A list row that shows one passenger name next to a passenger icon; the icon is tinted once while
 * the row is built, and only the name changes later through setName.
 */
package se.ixtalin.capp.widget.excursion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.widget.TcTextView;

public class BookedItemPassengerItemView extends RelativeLayout
{
	private TcTextView mName;

	public BookedItemPassengerItemView(Context context)
	{
		super(context);
		init();
	}

	public BookedItemPassengerItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public BookedItemPassengerItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View root = inflater.inflate(R.layout.tc_widget_booked_passenger_item, this, true);
		ImageView icon = (ImageView) root.findViewById(R.id.icon);
		mName = (TcTextView) root.findViewById(R.id.name);
		// Each constructor reaches this through init, so every row gets the same tinted passenger
		// icon, and nothing in this class changes it later.
		icon.setImageDrawable(ColorUtil.getColoredDrawable(getContext(), R.drawable.tc_ic_excursions_passenger, R.color.tc_djuret_color_black_l3));
	}

	/**
	 * Only the name text changes; the icon stays as init set it.
	 */
	public void setName(String name)
	{
		mName.setText(name);
	}
}
