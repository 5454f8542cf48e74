/*
 * Builds a compound card button by inflating a text-and-icon layout into itself and filling it
 * from XML attributes. All three constructors funnel into init, which looks up the text and icon
 * children and then applies the card-button text, icon drawable and icon size. The public setters
 * later change the same two children.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import se.ixtalin.capp.R;

public class TcBookingCardButton extends ConstraintLayout {

    private TextView textView;
    private ImageView imageView;

    public TcBookingCardButton(Context context) {
        super(context);
        init(null, 0);
    }

    public TcBookingCardButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TcBookingCardButton(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // With attachToRoot set, inflate returns this view itself, so the lookups below search the
        // children just added.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_booking_card_button, this, true);
        textView = inflate.findViewById(R.id.text);
        imageView = inflate.findViewById(R.id.icon);

        if (attrs != null) {
            // defStyle is passed as the style attribute; no default style resource is used.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TcBookingCardButton, defStyle, 0);
            this.setText(a.getString(R.styleable.TcBookingCardButton_tc_cardButtonText));
            Drawable iconDrawable = a.getDrawable(R.styleable.TcBookingCardButton_tc_cardButtonIcon);

            final int defaultSize = getContext().getResources().getDimensionPixelSize(R.dimen.tc_icon_size_default);
            // Width and height fall back separately to the default icon size, so setting only the
            // width in XML keeps the height at the default.
            int widthSize = a.getDimensionPixelSize(R.styleable.TcBookingCardButton_tc_cardButtonIconWidth, defaultSize);
            int heightSize = a.getDimensionPixelSize(R.styleable.TcBookingCardButton_tc_cardButtonIconHeight, defaultSize);

            this.setIcon(iconDrawable, widthSize, heightSize);
            a.recycle();
        }
        refreshDrawableState();
    }

    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Changes the icon's layout params in place, and requestLayout is what makes the new size take
     * effect, since editing the fields alone does not start a new layout.
     */
    public void setIcon(Drawable drawable, int width, int height) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
            imageView.requestLayout();
        }
    }
}
