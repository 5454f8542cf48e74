/*
 * Bounds given by a north-west and a south-east Location corner, both stored as passed; the
 * constructor does not check how the two corners relate.
 */
package se.ixtalin.capp.models.business.booking.common;

import se.ixtalin.capp.models.business.booking.Location;

public class Extent {

    private final Location northWest;
    private final Location southEast;

    public Extent(Location northWest, Location southEast) {
        this.northWest = northWest;
        this.southEast = southEast;
    }

    public Location getNorthWest() {
        return northWest;
    }

    public Location getSouthEast() {
        return southEast;
    }
}
