/*
 * Collects APDU commands in insertion order, either one at a time through add or by parsing hex
 * strings, and exposes them only as a read-only list.
 */
package app.ble;

import com.assaabloy.seos.access.apdu.ApduCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApduCommandList {
    private final List<ApduCommand> commands = new ArrayList<>();

    /**
     * Strings are parsed in order; an empty input gives an empty list.
     */
    public static ApduCommandList fromHexStrings(List<String> hexStrings) {
        ApduCommandList list = new ApduCommandList();
        for (String str : hexStrings) {
            list.add(ApduCommand.parseHexString(str));
        }
        return list;
    }

    public void add(ApduCommand command) {
        this.commands.add(command);
    }

    public boolean isEmpty() {
        return this.commands.isEmpty();
    }

    public void clear() {
        this.commands.clear();
    }

    public List<ApduCommand> getCommands() {
        // The view is backed by the live list, so later add or clear calls show through it.
        return Collections.unmodifiableList(this.commands);
    }
}
