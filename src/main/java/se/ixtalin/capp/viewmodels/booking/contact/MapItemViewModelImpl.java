/*
 * Binds a MapUiModel's texts to a map row. On click, it passes the model's location to an
 * OnOpenMapClickListener.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import android.view.View;

import androidx.databinding.BaseObservable;

import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.models.ui.booking.contact.MapUiModel;

public class MapItemViewModelImpl extends BaseObservable implements MapItemViewModel {

    private final MapUiModel mapUiModel;
    private final OnOpenMapClickListener listener;

    public MapItemViewModelImpl(MapUiModel mapUiModel, OnOpenMapClickListener listener) {
        this.mapUiModel = mapUiModel;
        this.listener = listener;
    }

    @Override
    public CharSequence getTitle() {
        return mapUiModel.mapLabel;
    }

    @Override
    public CharSequence getViewOnMapText() {
        return mapUiModel.viewOnMapText;
    }

    @Override
    public void onClick(View view) {
        // A null listener makes the click a no-op. The location is passed exactly as stored in the
        // model, with no checks.
        if (listener != null) listener.openMap(mapUiModel.location);
    }

    public interface OnOpenMapClickListener {
        void openMap(Location location);
    }
}
