/*
 * A FrameLayout that inflates the login tab layout into itself and exposes its title text and
 * icon. XML attributes set the initial text colour and icon, and setText and setIcon change them
 * later.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import se.ixtalin.capp.R;

public class TcLoginButton extends FrameLayout {

    private TextView mText;
    private ImageView mIcon;

    public TcLoginButton(Context context) {
        super(context);
        init(null, 0);
    }

    public TcLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TcLoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflate inside own layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this makes the layout's views children of this FrameLayout, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.tc_button_tab_login, this, true);

        mText = (TextView) findViewById(R.id.tab_login_title);
        mIcon = (ImageView) findViewById(R.id.tab_login_icon);

        // Without attributes (code construction), the text colour and icon keep whatever the
        // layout defines.
        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.TcLoginButton, defStyle, 0);

            // The text colour is opaque black by default. A missing icon clears the drawable.
            mText.setTextColor(a.getColor(R.styleable.TcLoginButton_tc_loginTextColor, Color.BLACK));
            mIcon.setImageDrawable(a.getDrawable(R.styleable.TcLoginButton_tc_loginIcon));

            a.recycle();
        }
    }

    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * Takes a drawable resource id and replaces any icon set from XML.
     */
    public void setIcon(int iconId) {
        mIcon.setImageResource(iconId);
    }
}
