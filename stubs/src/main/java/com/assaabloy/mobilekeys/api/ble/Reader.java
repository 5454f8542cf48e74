// Stand-in for the mobile-keys SDK's reader (com.assaabloy.mobilekeys.api.ble.Reader), which is not
// served: a lock's reader found by the scan, known by its Bluetooth address and advertised name.
// Serializable, as it travels in the reader connection broadcasts (ReaderConnectionCallback).
package com.assaabloy.mobilekeys.api.ble;

import java.io.Serializable;

public class Reader implements Serializable {

    private final String address;
    private final String name;

    public Reader(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String address() {
        return address;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (" + address + ")";
    }
}
