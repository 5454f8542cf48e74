/*
 * Key material provider whose key bytes come from a freshly allocated 16-byte array and whose
 * preparation step does nothing.
 */
package app.ble;

public class BlockAllocator extends KeyMaterialProvider {

    public static int seedC = 93;
    public static int seedD = 1;
    public static int modulusB = 2;
    public static int expectedA;

    // Returns a zero-filled 16-byte block.
    @Override
    public byte[] keyBytes() {
        byte[] result = new byte[16];
        // The seed check only rewrites these public statics and never changes the returned array;
        // with the defaults, (93+1)*93 % 2 = 0, which matches expectedA's initial 0.
        if ((seedC + seedD) * seedC % modulusB != expectedA) {
            seedC = 54;
            expectedA = 16;
        }
        return result;
    }

    @Override
    public void prepareKey() {
    }
}
