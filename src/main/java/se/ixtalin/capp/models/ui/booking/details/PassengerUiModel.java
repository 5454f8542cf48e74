/*
 * One passenger row: a full name plus an optional list of extras, with hasExtras folding the null
 * and empty cases into one check.
 */
package se.ixtalin.capp.models.ui.booking.details;

import androidx.annotation.Nullable;

import java.util.List;

public class PassengerUiModel {
    private final String fullName;
    @Nullable
    private final List<String> extras;

    public PassengerUiModel(String fullName, List<String> extras) {
        this.fullName = fullName;
        this.extras = extras;
    }

    public String getFullName() {
        return fullName;
    }

    @Nullable
    public List<String> getExtras() {
        return extras;
    }

    /**
     * Example: null gives false, an empty list gives false, a list with one entry gives true.
     */
    public boolean hasExtras() {
        return extras != null && extras.size() > 0;
    }
}
