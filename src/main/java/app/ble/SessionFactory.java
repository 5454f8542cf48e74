/*
 * Declares how sessions are built: one method wires a callback, activation client, stores, log
 * queue and platform properties, and the other builds a default session.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import java.util.List;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

public interface SessionFactory {

    @NotNull Session createSession(@NotNull MobileKeysCallback callback, @NotNull ActivationClient client,
        @NotNull ConfigStore configStore, @NotNull SettingsStore settingsStore,
        @NotNull Queue<StoredItem> logStore, @NotNull List<? extends ApplicationProperty> platformTypes);

    @NotNull Session createDefaultSession();
}
