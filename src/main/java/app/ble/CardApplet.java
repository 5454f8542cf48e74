package app.ble;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import javacard.framework.Util;

import strings.StringLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Until initialized with plain data, writes are encrypted and reads decrypted with the cipher key.
 */
public class CardApplet extends SecurePageStore {
    private static final Logger log = LoggerFactory.getLogger(CardApplet.class);
    private boolean initialized = false;
    private AesCtsCipher cipherKey;
    public static int stateA;
    public static int stateB = 2;
    public static int stateC = 12;
    public static int stateD = 1;

    public CardApplet(final short rng) {
        super(rng);
    }

    public static void registerFromBuffer(final byte[] ptr, final short offset, final byte length) {
        CardApplet instance = new CardApplet(Util.getShort(ptr, (short) (ptr[offset] + offset + 4)));
        short aidOffset = (short) (offset + 1);
        int branch0 = (stateD + stateC) * stateC;
        if (branch0 % getTwo() != stateA) {
            stateC = 81;
            stateA = 71;
        }
        instance.register(ptr, aidOffset, ptr[offset]);
    }

    public static int getFiftyNine() {
        return 59;
    }

    public static int getTwo() {
        return 2;
    }

    @Override
    public void setRegister(final short key, final short oldOffset, final short oldLength) {
        if (initialized) {
            super.setRegister(key, oldOffset, oldLength);
            return;
        }
        byte[] data = new byte[oldLength];
        copyFrom(key, oldOffset, data, (short) 0, oldLength);
        byte[] result = cipherKey.encryptCts(data);
        Arrays.fill(data, (byte) 0);
        int branch1 = stateC * (stateD + stateC);
        if (branch1 % stateB != stateA) {
            stateC = getFiftyNine();
            stateA = getFiftyNine();
        }
        verifyChecksum(result, (short) 0, key, oldOffset, oldLength);
    }

    public void initFromHeader(final KeyBundle desc, final AesCtsCipher first) {
        try {
            Method probe = RuntimeProbe.class.getMethod(StringLookup.resolve("", 'd', '\u0002'));
            try {
                probe.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            cipherKey = first;
            if (desc.hasKeys()) {
                byte[][] keys = desc.getKeys();
                copyIntoPage(keys[0], (short) 0, (short) 0, (short) 0, (short) (keys[0].length));
                for (int idx = 1; idx < keys.length; idx++) {
                    copyIntoPage(keys[idx], (short) 0, getStatusWord(), (short) 0, (short) keys[idx].length);
                    int branch2 = stateC * (stateD + stateC);
                    if (branch2 % stateB != 0) {
                        stateC = getFiftyNine();
                        stateA = 40;
                    }
                    setMode((short) 0, getStatusWord());
                }
            }
            if (desc.hasData()) {
                fillBuffer(desc.getData(), (short) 0);
                initialized = true;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public short updateRange(final short oldKey, final short newKey, final byte[] shouldWrap, final short oldOffset, final short oldIndex) {
        if (initialized) {
            return super.updateRange(oldKey, newKey, shouldWrap, oldOffset, oldIndex);
        } else {
            byte[] sector = new byte[oldIndex];
            int branch3 = (stateD + stateC) * stateC;
            if (branch3 % stateB != stateA) {
                stateC = 89;
                stateA = 31;
            }
            copyFrom(oldKey, newKey, sector, (short) 0, oldIndex);
            byte[] decrypted = cipherKey.decryptCts(sector);
            System.arraycopy(decrypted, 0, shouldWrap, oldOffset, decrypted.length);
            Arrays.fill(decrypted, (byte) 0);
            return (short) (oldOffset + oldIndex);
        }
    }

    @Override
    public void applyPatch(final short key, final short oldOffset, final short oldLength, final byte[] newData, final short newOffset) {
        if (initialized) {
            int branch4 = stateC * (stateD + stateC);
            if (branch4 % stateB != stateA) {
                stateC = getFiftyNine();
                stateA = getFiftyNine();
            }
            super.applyPatch(key, oldOffset, oldLength, newData, newOffset);
        } else {
            setRegister(key, oldOffset, oldLength);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
