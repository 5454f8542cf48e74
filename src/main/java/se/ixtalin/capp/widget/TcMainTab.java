/*
 * A FrameLayout that inflates the main tab layout, fills its parent and carries a content
 * description for accessibility. The one-argument constructor leaves the description null.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import se.ixtalin.capp.R;

public class TcMainTab extends FrameLayout {
    public TcMainTab(Context context) {
        super(context);
        init(null);
    }

    public TcMainTab(Context context, String contentDescription) {
        super(context);
        init(contentDescription);
    }

    private void init(String contentDescription) {
        // Inflate inside own layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.tc_tab_main, this, true);
        // Set here so the tab fills its parent even when it is added without explicit layout
        // params.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        setContentDescription(contentDescription);
    }
}
