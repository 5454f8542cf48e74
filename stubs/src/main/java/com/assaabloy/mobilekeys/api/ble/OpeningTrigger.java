// Stand-in for the mobile-keys SDK's opening trigger (com.assaabloy.mobilekeys.api.ble.OpeningTrigger),
// which is not served: what decides that a reader in range is to be opened, and with which opening
// type.
package com.assaabloy.mobilekeys.api.ble;

public abstract class OpeningTrigger {

    /** Whether this trigger opens the given reader now that it is in range. */
    public abstract boolean opens(Reader reader);

    /** The opening type of the openings this trigger starts. */
    public abstract OpeningType openingType();
}
