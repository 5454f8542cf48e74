/*
 * Splits outgoing data into typed frames sized to the link MTU, and turns incoming packets back
 * into frames. setMtu sets two sizes that fragment, parse and encode all read, so it must run
 * again whenever the MTU changes; the constructor starts at the smallest allowed MTU. Outgoing
 * data is cut into chunks, each marked start, continuation or end with a count of the fragments
 * still to come. A response is always one frame with its status byte placed ahead of its data.
 */
package app.ble;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Fragmenter {
  private static final Logger LOG = LoggerFactory.getLogger(Fragmenter.class);

  public static final int MIN_MTU = 23;
  public static final int MAX_MTU = 517;
  public static final int ATT_HEADER_SIZE = 3;
  public static final int MIN_FRAGMENT_COUNT = 1;
  private int maxPayloadLength;
  private int chunkLength;

  public Fragmenter() {
    setMtu(MIN_MTU);
  }

  /**
   * Returns a new array one byte longer than data, with status at index 0; null data gives just
   * the status byte.
   */
  private static byte[] prependByte(byte[] data, byte status) {
    if (data == null) {
      return new byte[]{status};
    }

    byte[] res = new byte[data.length + 1];
    System.arraycopy(data, 0, res, 1, data.length);
    res[0] = status;

    return res;
  }

  private List<byte[]> splitChunks(byte[] data, int chunkLength) {
    List<byte[]> chunks = new ArrayList<>();
    ByteArrayInputStream is = new ByteArrayInputStream(data);
    // Each pass reads at most chunkLength bytes, so only the last chunk can be shorter; empty
    // input gives no chunks.
    while (is.available() > 0) {
      final byte[] chunk = new byte[Math.min(chunkLength, is.available())];
      final int bytesRead = is.read(chunk, 0, chunk.length);
      if (bytesRead != chunk.length) {
        throw new IllegalStateException(StringCipher.applyPairCipherInterned(
            "", 'í', '\u0010', (char) 1));
      }
      chunks.add(chunk);
    }
    return chunks;
  }

  public List<Frame> fragment(byte[] data) {
    final List<Frame> frames = new ArrayList<>();
    final List<byte[]> chunks = splitChunks(data, chunkLength);

    final int chunksCount = chunks.size();
    // A payload that fits in one chunk goes out whole as a single frame with counter 0.
    if (chunksCount == MIN_FRAGMENT_COUNT) {
      frames.add(new Frame(Frame.Type.SINGLE, 0, data));
    } else {
      // The counter counts down the fragments still to follow: 45 bytes at chunkLength 19 give
      // START 2, CONTINUATION 1 and END 0, carrying 19, 19 and 7 bytes. Empty data gives zero
      // chunks and so an empty list.
      for (int i = 0; i < chunksCount; i++) {
        final Frame frame;

        if (i == 0) {
          frame = new Frame(Frame.Type.START, chunksCount - 1, chunks.get(i));
        } else if (i == chunksCount - 1) {
          frame = new Frame(Frame.Type.END, 0, chunks.get(i));
        } else {
          frame = new Frame(Frame.Type.CONTINUATION, chunksCount - 1 - i, chunks.get(i));
        }

        frames.add(frame);
      }
    }

    return frames;
  }

  public int getMaxPayloadLength() {
    return maxPayloadLength;
  }

  public Frame parse(byte[] packet) {
    // Packets may not exceed the MTU minus the ATT header.
    if (packet.length > maxPayloadLength) {
      throw new IllegalArgumentException(StringCipher.applyCharCipherInterned(
          "", '¥', (char) 5) + maxPayloadLength + StringCipher.applyPairCipherInterned(
          "", 'Y', '¦', (char) 1) + packet.length);
    }

    // the header byte carries the frame type and, in its low five bits, the fragment counter
    return new Frame(Frame.Type.fromHeader(packet[0]),
        (byte) (packet[0] & (byte) 0x1f),
        packet.length > 1 ? Arrays.copyOfRange(packet, 1, packet.length) : new byte[0]);
  }

  public List<Frame> encode(ApduResponse response) {
    // Data is capped at chunkLength so that, with the status byte prepended, the frame payload
    // still fits in maxPayloadLength.
    if (response.getData() != null && response.getData().length > chunkLength) {
      throw new IllegalArgumentException(StringCipher.applyPairCipherInterned(
          "", 'Â', '¹', (char) 2) + chunkLength + StringCipher.applyPairCipherInterned(
          "", '\u0014', 'Ô', (char) 1) + response.getData().length);
    }

    return Collections.singletonList(
        new Frame(Frame.Type.RESPONSE, 1, prependByte(response.getData(), response.getStatus())));
  }

  public void setMtu(int mtu) {
    if (mtu < MIN_MTU || mtu > MAX_MTU) {
      throw new IllegalArgumentException(StringCipher.applyPairCipherInterned(
          "", 'Ç', '{', (char) 2) + mtu);
    }
    // For the minimum MTU of 23 this gives a payload of 20 bytes and a chunk of 19, one byte being
    // kept for the frame header.
    maxPayloadLength = mtu - ATT_HEADER_SIZE;
    chunkLength = maxPayloadLength - 1;

    Integer.valueOf(chunkLength);
  }
}
