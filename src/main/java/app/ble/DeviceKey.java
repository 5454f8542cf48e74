/*
 * An immutable value key built from a name, an address and an EventStoreKind, so it can be used in
 * hash-based collections. Two keys are equal only when all three parts match, and any of them may
 * be null.
 */
package app.ble;

public class DeviceKey {
    private final String name;
    private final String address;
    private final ActivationClient.EventStoreKind type;

    public DeviceKey(String name, String address, ActivationClient.EventStoreKind type) {
        this.name = name;
        this.address = address;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public ActivationClient.EventStoreKind getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a DeviceKey.
        if (o == null || getClass() != o.getClass()) return false;

        DeviceKey deviceKey = (DeviceKey) o;

        if (name != null ? !name.equals(deviceKey.name) : deviceKey.name != null) return false;
        if (type != deviceKey.type) return false;
        return address != null ? address.equals(deviceKey.address) : deviceKey.address == null;

    }

    @Override
    public int hashCode() {
        // Null parts add 0, and each step multiplies by 31; a key with all three parts null hashes
        // to 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
