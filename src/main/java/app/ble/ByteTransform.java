package app.ble;

public interface ByteTransform {
    /**
     * Transforms the byte array.
     */
    byte[] transform(byte[] elements);
}
