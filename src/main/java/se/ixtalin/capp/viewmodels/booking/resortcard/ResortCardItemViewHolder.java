/*
 * Item contract for the resort tile list, adding a numeric id.
 */
package se.ixtalin.capp.viewmodels.booking.resortcard;

import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public interface ResortCardItemViewHolder extends ItemViewHolderInterface {

    int getId();

}
