/*
 * Receives session events: command labels with a level, APDU frames, state kinds, raw messages and
 * closing.
 */
package app.ble;

import org.jetbrains.annotations.NotNull;

public interface SessionCallbacks {
    void onCommand(@NotNull String label, final int level) throws IllegalAccessException, NoSuchMethodException;
    void onSelect(@NotNull ApduCommand frame);
    void onState(@NotNull ApduCommand.Kind kind);
    void onMessage(@NotNull String raw);
    void onClose();
}
