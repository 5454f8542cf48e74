/*
 * One row of an excursion price list: an icon, a description, a currency and an amount. init
 * inflates the layout, and one setPriceFields call then fills it; ExcursionDetailView creates one
 * row for each price it adds.
 */
package se.ixtalin.capp.widget.excursion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.widget.TcTextView;

public class ExcursionPriceView extends LinearLayout
{

    private ImageView  mPriceIcon;
    private TcTextView mPriceDescription;
    private TcTextView mPriceCurrency;
    private TcTextView mPriceValue;

    public ExcursionPriceView(Context context)
    {
        super(context);
        init();
    }

    public ExcursionPriceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ExcursionPriceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.tc_widget_excursion_price, this, true);

        mPriceIcon = rootView.findViewById(R.id.excursion_detail_price_image);
        mPriceDescription = rootView.findViewById(R.id.excursion_detail_price_description);
        mPriceCurrency = rootView.findViewById(R.id.excursion_detail_price_currency);
        mPriceValue = rootView.findViewById(R.id.excursion_detail_price_value);
    }

    /**
     * The three text fields are always overwritten, even with null. The icon is set only when
     * non-null, so a null icon keeps the image the view already shows, whether from the layout or
     * from an earlier call.
     */
    public void setPriceFields(Drawable icon, String description, String currency, String value)
    {
        if (icon != null)
        {
            mPriceIcon.setImageDrawable(icon);
        }
        mPriceDescription.setText(description);
        mPriceCurrency.setText(currency);
        mPriceValue.setText(value);
    }
}
