/*
 * Lets the list adapter pick a row layout from each item's type constant.
 */
package se.ixtalin.capp.viewmodels.linkbuttons;

public interface BookTripItemInterface {
    int getType();
}
