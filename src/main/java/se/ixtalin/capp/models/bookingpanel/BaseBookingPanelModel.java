/*
 * Shared base for booking panel options: a title plus a list of codes that starts empty.
 */
package se.ixtalin.capp.models.bookingpanel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBookingPanelModel<T> {
    protected String title;
    protected List<T> code = new ArrayList<>();

    public String getTitle() { return title; }

    public List<T> getCode() { return code; }
}
