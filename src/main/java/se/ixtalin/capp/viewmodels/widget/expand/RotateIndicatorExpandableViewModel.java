/*
 * Drives an expand indicator's rotation from an ExpandableLayout's expansion fraction. The
 * listener returned by getOnExpansionUpdateListener recomputes the rotation, notifies data
 * binding, then relays each update to the listeners registered through
 * addOnExpansionUpdateListener.
 */
package se.ixtalin.capp.viewmodels.widget.expand;

import androidx.databinding.BaseObservable;

import java.util.HashSet;
import java.util.Set;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.widget.expand.ExpandableLayout;

public class RotateIndicatorExpandableViewModel extends BaseObservable implements ExpandableViewModel {
    private float rotation;
    private final Set<ExpandableLayout.OnExpansionUpdateListener> listeners;

    public RotateIndicatorExpandableViewModel(float initialExpansion) {
        rotation = calcRotation(initialExpansion);
        listeners = new HashSet<>();
    }

    @Override
    public float getExpandIndicatorIconRotation() {
        return rotation;
    }

    @Override
    public void onHeaderClick(ExpandableLayout view) {
        view.toggle();
    }

    @Override
    public ExpandableLayout.OnExpansionUpdateListener getOnExpansionUpdateListener() {
        // Each call returns a new lambda, but every one writes the same rotation field and reads
        // the shared listener set, so listeners added later still receive updates.
        return (fraction, state) -> {
            rotation = calcRotation(fraction);
            notifyPropertyChanged(BR.expandIndicatorIconRotation);
            for (ExpandableLayout.OnExpansionUpdateListener listener : listeners) {
                listener.onExpansionUpdate(fraction, state);
            }
        };
    }

    private float calcRotation(float fraction) {
        // Hands Util.map the fraction with 0..1 as its source bounds and 90..-90 as its target
        // bounds; the constructor uses it too, so the initial rotation is computed the same way as
        // later updates.
        return Util.map(fraction, 0, 1, 90, -90);
    }

    public void addOnExpansionUpdateListener(ExpandableLayout.OnExpansionUpdateListener listener) {
        // Backed by a HashSet, so adding the same listener twice registers it once, and the relay
        // order is unspecified.
        listeners.add(listener);
    }

}
