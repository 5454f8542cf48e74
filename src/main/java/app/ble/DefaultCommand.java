/*
 * A command whose type is always Command.Type.DEFAULT, fixed by its no-argument constructor.
 */
package app.ble;

public final class DefaultCommand extends TypedCommand {
    public DefaultCommand() {
	super(Command.Type.DEFAULT);
    }
}
