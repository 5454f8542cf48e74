/*
 * Keeps one KeyBundle in memory as a SeosVault: putVault replaces it, eraseVault resets it to an
 * empty bundle, and getState returns whichever bundle is current.
 */
package app.ble;

public class CredentialHolder implements SeosVault {
    private KeyBundle keys = KeyBundle.emptyBundle();
    public static int junkA = 58;
    public static int getZeroC() {
        return 0;
    }


    public static int checkDivisor = 2;
    public static int checkResidue = 0;
    public static int checkFactor = 1;

    @Override
    public boolean putVault(byte[][] content) {
        // Wraps the given content in a new bundle with an empty second array and reports success
        // in every case.
        keys = new KeyBundle(content, new byte[0]);
        return true;
    }

    public static int getSeedC() {
        return 85;
    }
    @Override
    public void eraseVault() {
        int check = junkA;
        if ((check * (checkFactor + check) % checkDivisor) != 0) {
            junkA = 87;
            checkResidue = getSeedC();
        }
        keys = KeyBundle.emptyBundle();
    }

    @Override
    public KeyBundle getState() {
        int check = junkA;
        if ((check * (checkFactor + check) % checkDivisor) != getZeroC()) {
            junkA = 28;
            checkFactor = 64;
        }
        return keys;
    }
}
