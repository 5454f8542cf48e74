/*
 * Turns raw BLE advertisement bytes into a service UUID, a device name, a TX power level and
 * per-manufacturer AdvertisementData. Scan records are read as TLV elements, and each element type
 * goes to its own decoder. A manufacturer payload starts with a little-endian two-byte id that
 * picks a template from the map built in the constructor. Parse errors are absorbed, and the
 * result keeps the defaults or whatever was decoded before the error.
 */
package app.ble;

import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvertisementParser {
    public static final UUID DEFAULT_UUID = UUID.fromString(gggggn.bЪ042AЪ042AЪ042AЪ("", '\u009d', '\u00c4', '\0'));
    private static final byte DEFAULT_RSSI = -65;
    private static final byte DEFAULT_SENSITIVITY = -50;
    private static final byte DEFAULT_POWER = -40;
    public static final byte DEFAULT_THRESHOLD = -75;
    private static final Logger LOGGER = LoggerFactory.getLogger(AdvertisementParser.class);
    private static final byte TYPE_UUID128 = (byte) 7;
    private static final byte TYPE_SHORT_NAME = (byte) 8;
    private static final byte TYPE_NAME = (byte) 9;
    private static final byte TYPE_TX_POWER = (byte) 10;
    private static final byte TYPE_NONE = (byte) -1;
    /**
     * Fallback whenever no manufacturer id matches or parsing fails; also the template stored
     * under key 302.
     */
    public static final AdvertisementData DEFAULT_ADVERTISEMENT = new AdvertisementData(TYPE_NONE, (int) DEFAULT_POWER, (int) DEFAULT_RSSI, (int) DEFAULT_SENSITIVITY, (int) DEFAULT_THRESHOLD, false, false, false, new byte[0], null, Collections.emptySet());
    /**
     * Templates keyed by manufacturer id, filled once in the constructor and read by
     * parseAdvertisement.
     */
    public final SparseArray<AdvertisementData> advertisements = new SparseArray<>();

    public AdvertisementParser(SparseArray<byte[]> manufacturerData) {
        // Seeded first so key 302 always exists; SparseArray.append with a key not above the last
        // acts like put, so a later entry for 302 replaces it.
        this.advertisements.append(302, DEFAULT_ADVERTISEMENT);
        for (int i = 0; i < manufacturerData.size(); i++) {
            int key = manufacturerData.keyAt(i);
            ByteBuffer value = ByteBuffer.wrap(manufacturerData.valueAt(i));
            // The first two bytes are consumed as the id before parse reads the rest; a value
            // under two bytes throws out of the constructor.
            this.advertisements.append(key, AdvertisementData.parse(value, Short.reverseBytes(value.getShort()), DEFAULT_ADVERTISEMENT));
        }
    }

    public static UUID parseServiceUuid(byte[] manufacturerData) {
        UUID uuid = DEFAULT_UUID;
        try {
            TlvInputStream tlvParser = new TlvInputStream(manufacturerData);
            while (true) {
                TlvElement value = tlvParser.readObject();
                if (value == null) {
                    return uuid;
                }
                // Other types and UUID elements not exactly 16 bytes long are skipped; if several
                // qualify, the last wins.
                if (value.getType() == TYPE_UUID128 && value.getValue().length == 16) {
                    uuid = readUuid128(value.getValue());
                }
            }
        } catch (Exception e) {
            // A malformed element ends the scan but keeps any UUID already found.
            return uuid;
        }
    }

    // Little-endian 128-bit UUID: the low half comes first
    private static UUID readUuid128(byte[] manufacturerData) {
        ByteBuffer value = ByteBuffer.wrap(manufacturerData).order(ByteOrder.LITTLE_ENDIAN);
        long leastSignificant = value.getLong();
        long mostSignificant = value.getLong();
        return new UUID(mostSignificant, leastSignificant);
    }

    public static String decodeName(byte[] manufacturerData) {
        // Uses the platform default charset.
        return new String(manufacturerData);
    }

    public AdvertisementData parseAdvertisement(byte[] manufacturerData) {
        try {
            ByteBuffer bytec = ByteBuffer.wrap(manufacturerData);
            // Example: leading bytes 0x2E 0x01 read as 0x2E01, reversed to 0x012E, which is 302.
            Short manufacturerId = Short.reverseBytes(bytec.getShort());
            return AdvertisementData.parse(bytec, manufacturerId, this.advertisements.get(manufacturerId.shortValue(), DEFAULT_ADVERTISEMENT));
        } catch (RuntimeException e) {
            // Covers input shorter than two bytes and any runtime failure inside parse.
            return DEFAULT_ADVERTISEMENT;
        }
    }

    public ScanRecordData parseScanResult(byte[] manufacturerData) {
        UUID uuid = DEFAULT_UUID;
        AdvertisementData advertisement = DEFAULT_ADVERTISEMENT;
        String name = "";
        Integer power = null;
        try {
            TlvInputStream tlvParser = new TlvInputStream(manufacturerData);
            while (true) {
                TlvElement value = tlvParser.readObject();
                if (value == null) {
                    break;
                }
                switch (value.getType()) {
                    // 0xFF, manufacturer-specific data, as a signed byte.
                    case (byte) -1:
                        advertisement = parseAdvertisement(value.getValue());
                        break;
                    case (byte) 7:
                        if (value.getValue().length == 16) {
                            uuid = readUuid128(value.getValue());
                            break;
                        }
                        break;
                    case (byte) 8:
                    case (byte) 9:
                        name = decodeName(value.getValue());
                        break;
                    case (byte) 10:
                        // The first byte is signed dBm, so 0xF4 gives -12; an empty value throws
                        // and ends the loop.
                        power = Integer.valueOf((int) value.getValue()[0]);
                        break;
                }
            }
        } catch (Exception e) {
        }
        // Unseen fields keep their defaults; power stays null without a type 10 element.
        return new ScanRecordData(uuid, advertisement, name, power);
    }
}
