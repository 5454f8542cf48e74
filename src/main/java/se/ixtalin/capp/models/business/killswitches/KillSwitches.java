/*
 * Holds the list of kill-switch popups and guarantees that getPopups never returns null.
 */
package se.ixtalin.capp.models.business.killswitches;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class KillSwitches {

    @NonNull
    private List<KillSwitchPopup> popups;

    public KillSwitches(@Nullable List<KillSwitchPopup> popups) {
        // A null argument becomes the immutable Collections.emptyList(). Any other list is kept by
        // reference, not copied.
        this.popups = popups == null ? Collections.emptyList() : popups;
    }

    @NonNull
    public List<KillSwitchPopup> getPopups() {
        return popups;
    }
}
