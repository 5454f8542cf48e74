/*
 * A past-trips row that carries only a text message. Its type code 2 is mapped by the history
 * screen to the info-message layout.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import androidx.annotation.NonNull;

public class MyTripHistoryInfoMessageItemViewModel extends MyTripBaseHistoryItemViewModel {
    public static final int INFO_MESSAGE = 2;
    private final String infoText;

    public MyTripHistoryInfoMessageItemViewModel(@NonNull String infoText) {
        this.infoText = infoText;
    }

    public String getInfoText() {
        return infoText;
    }

    @Override
    public int getType() {
        return INFO_MESSAGE;
    }
}
