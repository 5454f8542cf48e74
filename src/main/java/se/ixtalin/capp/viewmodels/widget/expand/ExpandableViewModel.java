/*
 * Contract for a bindable view model that toggles an ExpandableLayout on header clicks and exposes
 * an indicator rotation driven by expansion updates.
 */
package se.ixtalin.capp.viewmodels.widget.expand;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import se.ixtalin.capp.widget.expand.ExpandableLayout;

public interface ExpandableViewModel extends Observable {
    void onHeaderClick(ExpandableLayout view);

    @Bindable
    float getExpandIndicatorIconRotation();

    ExpandableLayout.OnExpansionUpdateListener getOnExpansionUpdateListener();
}
