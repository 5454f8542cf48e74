package app.ble;

import kotlin.TuplesKt;

public final class ValueCommand extends TransactionCommand {
    public ValueCommand(final int value) {
        super(CommandKinds.Kind.none, TuplesKt.to(StringCipher.applyCharCipherInterned("", '\u0091', '\u0005'), value));
    }
}
