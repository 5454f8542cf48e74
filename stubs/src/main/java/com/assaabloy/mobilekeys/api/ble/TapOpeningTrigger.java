// Stand-in for the mobile-keys SDK's tap trigger (com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger),
// which is not served: the user taps the phone against the lock's reader. No lock is at hand, so the
// tap is taken as made once the reader is in range; the tap brings the phone right up to the reader,
// so its openings are proximity openings.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public class TapOpeningTrigger extends OpeningTrigger {

    public TapOpeningTrigger(Context context) {
    }

    @Override
    public boolean opens(Reader reader) {
        return true;
    }

    @Override
    public OpeningType openingType() {
        return OpeningType.PROXIMITY;
    }
}
