/*
 * Binding contract for a country drop-down field: hint, spinner adapter and selection listener,
 * the position of the selected row, enabled state and a touch listener.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

public interface DropDownViewModel extends SingleInputViewModel {
    CharSequence getHint();
    SpinnerAdapter getAdapter(Context context);
    AdapterView.OnItemSelectedListener getOnItemSelectedListener();
    int getSelectedCountryPosition();
    @Override
    boolean isEnabled();
    View.OnTouchListener getOnTouchListener();
}
