/*
 * Source of typed reads: four separate byte readers, a short, an int and a byte array.
 */
package app.ble;

public interface ValueSource {
    byte readByteA();

    short readShort();

    int readInt();

    byte readByteB();

    byte readByteC();

    byte readByteD();

    byte[] readBytes();

}
