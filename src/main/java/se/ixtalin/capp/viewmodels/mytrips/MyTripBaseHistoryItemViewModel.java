/*
 * Common parent for past-trips rows, so one adapter can hold both row kinds.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public abstract class MyTripBaseHistoryItemViewModel extends BaseViewModel implements ItemViewHolderInterface {
}
