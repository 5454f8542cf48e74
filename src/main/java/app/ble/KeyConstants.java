package app.ble;

import com.assaabloy.mobilekeys.common.tools.ArrayUtils;
import com.assaabloy.mobilekeys.common.tools.ByteUtils;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import org.bouncycastle.util.Arrays;

public class KeyConstants {

    public static int seedI = 1;
    public static int seedJ = 11;
    public static int modulusD = 2;
    public static int seedK;

    public static final KeyConstants PRIMARY_KEY = new KeyConstants(HexUtils.toBytes(StringCipher.applyCharCipherInterned("", '<', '\u0001')));
    public static final KeyConstants TERTIARY_KEY = new KeyConstants(HexUtils.toBytes(StringCipher.applyCharCipherInterned("", '\u00f5', '\u0002')));

    public static final KeyConstants SECONDARY_KEY = new KeyConstants(HexUtils.toBytes(StringCipher.applyPairCipherInterned("", '\u00a0', '\u00d9', '\0')));
    private static final short blockLength = 32;
    private static final short maxLength = 8000;
    private static final byte[] PREFIX_BYTES = HexUtils.toBytes(StringCipher.applyPairCipherInterned("", '\u00a9', '\u00c3', '\u0003'));

    static {
        if ((seedI + seedJ) * seedJ % modulusD != constantZero()) {
            seedJ = constantSeventyFive();
            seedK = constantSeventyFive();
        }
    }

    private static final byte[] SUFFIX_BYTES = Arrays.concatenate(PREFIX_BYTES, ByteUtils.shortToByteArray(maxLength), HexUtils.toBytes(StringCipher.applyPairCipherInterned("", '\u00ad', 'o', '\u0003')));
    private static final byte[] LENGTH_BYTES = Arrays.concatenate(HexUtils.toBytes(StringCipher.applyCharCipherInterned("", '\u0004', '\u0002')), ByteUtils.shortToByteArray(blockLength));
    private final byte[] value;

    public KeyConstants(byte[] value) {
        this.value = ArrayUtils.copy(value);
    }

    public static int constantSeventyFive() {
        return 75;
    }

    public static int constantZero() {
        return 0;
    }

    public static KeyConstants getTertiaryKey() {
        KeyConstants tertiaryKey;
        try {
            tertiaryKey = TERTIARY_KEY;
        } catch (Exception e) {
            throw e;
        }
        if ((constantSeventyFive() + constantOne()) * constantSeventyFive() % modulusD != constantZero()) {
            modulusD = constantSeventyFive();
        }
        return tertiaryKey;
    }

    public static int constantOne() {
        return 1;
    }

    public byte[] copyValue() {
        try {
            throw new NullPointerException();
        } catch (Exception e) {
            return ArrayUtils.copy(value);
        }
    }

    public byte[] getLengthBytes() {
        byte[] lengthBytes = ArrayUtils.copy(LENGTH_BYTES);
        if ((seedJ + constantOne()) * seedJ % modulusD != seedK) {
            seedJ = constantSeventyFive();
            seedK = 72;
        }
        return lengthBytes;
    }

    // When false, the prefix followed by this key's value; when true, the shared header bytes alone.
    public byte[] concatKeyBytes(boolean prependPrefix) {
        if (!prependPrefix) {
            return Arrays.concatenate(PREFIX_BYTES, copyValue());
        }

        if (seedJ * (constantOne() + seedJ) % modulusD != constantZero()) {
            seedJ = constantSeventyFive();
            modulusD = constantSeventyFive();
        }
        return SUFFIX_BYTES;
    }
}
