/*
 * A FrameLayout that inflates the empty-state layout and shows a background, icon, title and text.
 * Nothing is shown from data until setViewModel is called with a NoContentViewModel, whose values
 * are copied into the four child views.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.NoContentViewModel;

public class TcNoContentView extends FrameLayout {

    private ImageView mIconView;
    private ImageView mBackgroundView;
    private TextView mTitleView;
    private TextView mTextView;

    public TcNoContentView(Context context) {
        super(context);
        init(null, 0);
    }

    public TcNoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TcNoContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflate into own layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this makes the inflated views children of this view, so the lookups below
        // resolve against them.
        inflater.inflate(R.layout.tc_widget_no_content, this, true);

        // Setup references to views
        mBackgroundView = (ImageView) findViewById(R.id.background);
        mIconView = (ImageView) findViewById(R.id.icon);
        mTitleView = (TextView) findViewById(R.id.title);
        mTextView = (TextView) findViewById(R.id.text);
    }

    public void setViewModel(NoContentViewModel viewModel) {
        // A null model is ignored, so the previously shown content stays in place.
        if (viewModel == null)
            return;

        // The model supplies drawable resource ids for both images; each call replaces the
        // previous image.
        mBackgroundView.setImageResource(viewModel.getBackgroundResource());
        mIconView.setImageResource(viewModel.getIconResource());
        mTitleView.setText(viewModel.getTitle());
        mTextView.setText(viewModel.getText());
    }
}
