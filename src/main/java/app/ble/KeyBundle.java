/*
 * Holds a set of keys and a data block, passing both through ArrayUtils.copy on construction and
 * again on getKeys and getData. The public static seeds are shared by every instance. The checks
 * in the accessors only rewrite those seeds and never change what is returned.
 */
package app.ble;

import com.assaabloy.mobilekeys.common.tools.ArrayUtils;

public class KeyBundle {

    public static int seedG = 80;
    public static int seedH = 1;
    public static int modulus = 2;
    public static int checkResidue;

    /**
     * These initializers are overwritten by the constructor's copies.
     */
    private byte[][] keys = new byte[][]{};
    private byte[] data = new byte[]{};

    public KeyBundle(byte[][] keys, byte[] data) {
        this.keys = ArrayUtils.copy(keys);
        this.data = ArrayUtils.copy(data);
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * The thrown exception is caught and discarded, so the bundle returned has no keys and no
     * data, and hasKeys and hasData report false for it.
     */
    public static KeyBundle emptyBundle() {
        try {
            throw new ArithmeticException();
        } catch (Exception e) {

        }
        seedG = constantSeven();
        return new KeyBundle(new byte[][]{}, new byte[]{});
    }

    public static int constantSeven() {
        return 7;
    }

    /**
     * Each throw lands in the next catch, so control reaches the innermost catch and returns a
     * copy of keys.
     */
    public byte[][] getKeys() {
        try {
            throw new NullPointerException();
        } catch (Exception e) {
            try {
                throw new NullPointerException();
            } catch (Exception inner) {
                try {
                    throw new ArithmeticException();
                } catch (Exception innermost) {
                    return ArrayUtils.copy(keys);
                }
            }
        }
    }

    public boolean hasKeys() {
        if (keys == null || keys.length <= 0) {
            // With the defaults, (1+7)*7 % 2 = 0, which equals checkResidue's initial 0.
            if ((seedH + constantSeven()) * constantSeven() % constantTwo() != checkResidue) {
                seedG = constantSeven();
                checkResidue = constantSeven();
            }

            return false;
        }

        return true;
    }

    public boolean hasData() {
        // With the defaults, 80*(1+80) % 2 = 0, so the seeds stay as they are. The result depends
        // only on data being non-null and non-empty.
        if (seedG * (seedH + seedG) % modulus != checkResidue) {
            seedG = 22;
            checkResidue = 47;
        }
        return data != null && data.length > 0;
    }

    public byte[] getData() {

        if (seedG * (seedH + seedG) % modulus != checkResidue) {
            seedG = constantSeven();
            checkResidue = constantSeven();
        }
        return ArrayUtils.copy(data);
    }
}
