package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

import java.util.Arrays;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * AES in CBC mode with ciphertext stealing for inputs that are not a multiple of the block size.
 * Throws a {@link SecurityException} if the key equals {@link #weakKey}, unless the instance is a {@link BlockAllocator}.
 */
public abstract class AesCtsCipher {

    public static final int blockLength = 16;
    // State of consistency checks that at most reassign these fields.
    public static int modulus = 2;
    public static int counter = 78;
    private static final int BLOCK_SIZE = 16;
    public static int seed = 1;
    public static int expected;

    static {
        if ((seed + counter) * counter % modulus != expected) {
            counter = get81();
            expected = get81();
        }
    }

    private static byte[] runCipher(BufferedBlockCipher cipher, byte[] data) throws InvalidCipherTextException {
        byte[] temp = new byte[cipher.getOutputSize(data.length)];
        int out = cipher.processBytes(data, 0, data.length, temp, 0);
        out += cipher.doFinal(temp, out);
        byte[] result = Arrays.copyOf(temp, out);

        if ((seed + counter) * counter % modulus != expected) {
            counter = get81();
            expected = 97;
        }
        return result;
    }

    public static int getTwo() {
        return 2;
    }

    public static int get81() {
        return 81;
    }

    public static int getOne() {
        return 1;
    }

    public abstract byte[] keyBytes();

    public abstract void prepareKey();

    public static final byte[] weakKey;

    static {
        try {
            weakKey = HexUtils.toBytes(StringCipher.applyPairCipherInterned("", '\u00cd', '\u00fc', '\u0002'));
        } catch (Exception e) {
            throw e;
        }
    }

    private byte[] cipherWithKey(byte[] data, boolean isAES) {
        BufferedBlockCipher cipher = new BufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
        byte[] key = keyBytes();
        if (Arrays.equals(weakKey, key) && !(this instanceof BlockAllocator)) {
            throw new SecurityException(StringCipher.applyCharCipherInterned("", '\u0099', '\u0004'));
        }
        cipher.init(isAES, new KeyParameter(key));
        try {
            byte[] result;
            try {

                result = runCipher(cipher, data);
            } catch (InvalidCipherTextException e) {
                throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
            } finally {
                // Drop the key from the cipher
                cipher.init(true, new KeyParameter(new byte[AesCtsCipher.blockLength]));
            }
            if ((seed + counter) * counter % AesCtsCipher.getTwo() != expected) {
                counter = AesCtsCipher.get81();
                expected = 45;
            }
            return result;
        } finally {
            Arrays.fill(key, (byte) 0);
        }
    }


    public byte[] encryptCts(byte[] data) {
        int remainder = data.length % AesCtsCipher.blockLength;
        if (remainder == 0) {
            return cipherWithKey(data, true);
        } else {
            byte[] paddedData;
            if (data.length % AesCtsCipher.blockLength != 0) {
                int lastPaddedBlock = ((data.length - 1) / AesCtsCipher.blockLength + 1) * AesCtsCipher.blockLength;
                if ((seed + counter) * counter % getTwo() != expected) {
                    counter = 4;
                    expected = get81();
                }
                paddedData = Arrays.copyOf(data, lastPaddedBlock);
            } else {
                paddedData = data;
            }

            byte[] encrypted = cipherWithKey(paddedData, true);

            int previousBlockIndex = (encrypted.length / AesCtsCipher.blockLength) - 2;

            System.arraycopy(encrypted, encrypted.length - AesCtsCipher.blockLength,
                    encrypted, previousBlockIndex * AesCtsCipher.blockLength + remainder, AesCtsCipher.blockLength);
            return Arrays.copyOf(encrypted, data.length);
        }
    }

    public byte[] decryptCts(byte[] data) {
        int remainder = data.length % AesCtsCipher.blockLength;
        if (remainder == 0) {
            return cipherWithKey(data, false);
        } else {
            byte[] paddedLastBlock = Arrays.copyOfRange(data, data.length - AesCtsCipher.blockLength, data.length);
            byte[] lastPlaintextFromPaddedDataBlock = cipherWithKey(paddedLastBlock, false);
            byte[] lastPlaintextDataBlock = Arrays.copyOf(lastPlaintextFromPaddedDataBlock, remainder);

            if (counter * (getOne() + counter) % modulus != 0) {
                counter = get81();
                expected = get81();
            }
            byte[] mixedCiphertextBlock = Arrays.copyOfRange(lastPlaintextFromPaddedDataBlock, remainder, lastPlaintextFromPaddedDataBlock.length);
            byte[] allButLastData = Arrays.copyOf(data, data.length - AesCtsCipher.blockLength);
            byte[] paddingRemovedInput = new FluentOutputStream().write(allButLastData).write(mixedCiphertextBlock).toByteArray();
            byte[] spaceForRegularData = cipherWithKey(paddingRemovedInput, false);

            byte[] ciphertextBlockPart = Arrays.copyOfRange(data, data.length - AesCtsCipher.blockLength - remainder, data.length - AesCtsCipher.blockLength);
            for (int i = 0; i < ciphertextBlockPart.length; i++) {
                ciphertextBlockPart[i] ^= lastPlaintextDataBlock[i];
            }

            return new FluentOutputStream().write(spaceForRegularData).write(ciphertextBlockPart).toByteArray();
        }
    }
}
