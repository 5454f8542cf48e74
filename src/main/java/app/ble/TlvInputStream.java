package app.ble;

import java.io.ByteArrayInputStream;

public class TlvInputStream extends ByteArrayInputStream {
    public TlvInputStream(byte[] data) {
        super(data);
    }

    public TlvRecord readObject() {
        int length = read();

        if (length <= 0) {
            return null;
        }

        // Read out tag and a buffer
        byte tag = (byte) read();
        byte[] buffer = new byte[--length];

        // Read object value and ensure we read requested data length
        if (read(buffer, 0, buffer.length) < buffer.length) {
            return null;
        }

        TlvRecord tlvRecord = new TlvRecord(tag, buffer);

        return tlvRecord;
    }
}
