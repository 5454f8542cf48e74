/*
 * A list row that shows one booked-item message in a TcTextView from an inflated layout, and can
 * turn parts of the text into tappable links.
 */
package se.ixtalin.capp.widget.excursion;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.widget.TcTextView;

public class BookedItemMessageItemView extends RelativeLayout
{
	/**
	 * Pass this as linkifyMask to skip link detection; any other value goes to Linkify.addLinks as
	 * its mask of link types.
	 */
	public static final int LINKIFY_NONE = -1;

	private TcTextView mText;

	public BookedItemMessageItemView(Context context)
	{
		super(context);
		init();
	}

	public BookedItemMessageItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public BookedItemMessageItemView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View root = inflater.inflate(R.layout.tc_widget_booked_message_item, this, true);
		mText = (TcTextView) root.findViewById(R.id.tc_message);
	}

	public void setText(String text, int linkifyMask)
	{
		// Links go into a SpannableString copy, and LinkMovementMethod makes those spans respond
		// to taps; the plain branch sets the string and leaves the movement method as it was.
		if (linkifyMask != LINKIFY_NONE)
		{
			SpannableString s = new SpannableString(text);
			Linkify.addLinks(s, linkifyMask);
			mText.setText(s);
			mText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else
		{
			mText.setText(text);
		}
	}
}
