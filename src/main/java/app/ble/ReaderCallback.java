/*
 * Single-method callback given a reader, its opening type and a boolean flag.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

import org.jetbrains.annotations.NotNull;

public interface ReaderCallback {
    void run(@NotNull Reader reader, @NotNull OpeningType openingType, boolean flag);
}
