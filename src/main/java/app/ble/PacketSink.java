/*
 * Callback that takes one outgoing chunk together with its size and sequence number.
 */
package app.ble;

public interface PacketSink {
    void sendChunk(byte[] chunk, Short chunkSize, Byte seqNumber);
}
