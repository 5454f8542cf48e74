/*
 * Abstracts a secure channel whose session key and error message may be null, while encrypted
 * payloads are annotated never null.
 */
package app.ble;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecureChannelState {

    @Nullable
    byte[] getSessionKey();

    @NotNull
    byte[] encryptPayload(@NotNull byte[] data);

    int getStatusCode();

    @Nullable
    String getErrorMessage();

    boolean isReady();

    boolean hasPendingData();

    void close();
}
