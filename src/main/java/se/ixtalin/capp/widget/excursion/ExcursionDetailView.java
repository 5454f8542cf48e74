/*
 * Fills an excursion detail section from an inflated layout: an image, a title, a list of price
 * rows and a list of description paragraphs. The price and description containers start hidden and
 * appear the first time an entry is added, so a caller that adds none gets no empty section. Each
 * add call appends a new child and nothing here removes one, so filling the view twice repeats the
 * rows. The image comes either from a URL through the caller's TcImageLoader with a placeholder,
 * or from a ready drawable.
 */
package se.ixtalin.capp.widget.excursion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.widget.ResizableImageView;
import se.ixtalin.capp.widget.TcTextView;

public class ExcursionDetailView extends LinearLayout
{

    private ResizableImageView  mExcursionImage;
    private TcTextView          mExcursionTitle;
    private LinearLayout        mPriceContainer;
    private LinearLayout        mDescriptionsContainer;

    public ExcursionDetailView(Context context)
    {
        super(context);
        init();
    }

    public ExcursionDetailView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ExcursionDetailView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.tc_widget_excursion_detail, this, true);

        mExcursionImage = rootView.findViewById(R.id.excursion_detail_image);

        mExcursionTitle = rootView.findViewById(R.id.excursion_detail_title);

        mPriceContainer = rootView.findViewById(R.id.excursion_detail_price_container);
        // Stays hidden until addExcursionPrice adds a first row.
        mPriceContainer.setVisibility(GONE);

        mDescriptionsContainer = rootView.findViewById(R.id.excursion_detail_descriptions_container);
        mDescriptionsContainer.setVisibility(GONE);
    }

    public void setExcursionTitle(String title)
    {
        mExcursionTitle.setText(title);
    }

    /**
     * Each call builds a new full-width, wrap-height ExcursionPriceView and appends it below the
     * earlier ones; a null icon keeps the row's default image, because ExcursionPriceView skips
     * null.
     */
    public void addExcursionPrice(Drawable icon, String description, String currency, String value)
    {
        mPriceContainer.setVisibility(VISIBLE);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ExcursionPriceView priceView = new ExcursionPriceView(getContext());
        priceView.setLayoutParams(layoutParams);
        priceView.setPriceFields(icon, description, currency, value);
        mPriceContainer.addView(priceView);
    }

    public void addExcursionText(String text)
    {
        mDescriptionsContainer.setVisibility(VISIBLE);

        // This view is passed as parent only to build layout params and is not attached; the
        // paragraph is then added to the descriptions container.
        TcTextView view = (TcTextView) LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_excursion_text_view, this, false);

        view.setText(text);
        mDescriptionsContainer.addView(view);
    }

    public void setExcursionImage(String imageUrl, @DrawableRes int placeholderRes, TcImageLoader imageLoader)
    {
        // placeholderRes is turned into a drawable with the image view's context before the call;
        // how the URL is fetched and when the placeholder is replaced is up to TcImageLoader.
        imageLoader.loadInto(mExcursionImage, imageUrl,
                ContextCompat.getDrawable(mExcursionImage.getContext(), placeholderRes));
    }

    public void setExcursionImage(Drawable drawable)
    {
        mExcursionImage.setImageDrawable(drawable);
    }
}
