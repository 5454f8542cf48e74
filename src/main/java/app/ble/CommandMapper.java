/*
 * Maps a non-null sequence of commands to another non-null command sequence.
 */
package app.ble;

import org.jetbrains.annotations.NotNull;

public interface CommandMapper {
    @NotNull Iterable<Command> mapCommands(@NotNull Iterable<? extends Command> commands);
}
