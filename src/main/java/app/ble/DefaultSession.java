/*
 * A SessionBase fixed to ApduCommand's DEFAULT kind, built with no arguments.
 */
package app.ble;

public final class DefaultSession extends SessionBase {
    public DefaultSession() {
        super(app.ble.ApduCommand.Kind.DEFAULT);
    }
}
