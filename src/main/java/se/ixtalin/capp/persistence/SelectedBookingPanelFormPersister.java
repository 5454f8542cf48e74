/*
 * Persists a SelectedBookingPanelFormManager under one fixed file name through ObjectPersister,
 * which uses the class itself as the Gson type.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.bookings.SelectedBookingPanelFormManager;

public class SelectedBookingPanelFormPersister extends ObjectPersister<SelectedBookingPanelFormManager> {

    /**
     * Base name only; ObjectPersister appends .json or .ser.
     */
    public static final String FILE_NAME = "se.ixtalin.selected_booking_panel_form";

    public SelectedBookingPanelFormPersister(Context context) {
        super(context, SelectedBookingPanelFormManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
