/*
 * Adapts the Java Card Signature interface to a Bouncy Castle CBC-MAC. The constructor fixes the
 * MAC length and padding from the algorithm constant, init builds a fresh CBCBlockCipherMac from a
 * DsaKey's block cipher and key parameters, and sign or verify feed the data and finish the MAC.
 * Calls must go constructor, then init, then any number of update calls followed by sign or
 * verify; before init, getLength, update, sign and verify throw INVALID_INIT. Because sign and
 * verify reset the MAC afterwards, one init serves many signatures with the same key.
 */
package app.ble;

import javacard.framework.JCSystem;
import javacard.framework.Util;
import javacard.security.CryptoException;
import javacard.security.Key;
import javacard.security.Signature;

import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.macs.CBCBlockCipherMac;
import org.bouncycastle.crypto.paddings.BlockCipherPadding;
import org.bouncycastle.crypto.paddings.ISO7816d4Padding;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.ZeroBytePadding;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * A simple implementation of the javacard signature API that uses the Bouncy Castle CBC-MAC primitive to compute the MAC.
 */
public class CbcMacSignature extends Signature {

    /**
     * The algorithm constant indicating which algorithm we use.
     */
    public byte algorithm;

    /**
     * The length of the MAC in bits.
     */
    public short macLengthBits;

    /**
     * If the CbcMac instance has been initialized properly.
     */
    public boolean initialized;

    /**
     * The padding scheme that the CbcMac uses.
     */
    public BlockCipherPadding padding;

    /**
     * The underlying high level mac primitive.
     */
    public Mac mac;

    /**
     * Creates a new CbcMac instance.
     * @param algorithm the algorithm constant selecting MAC length and padding.
     */
    public CbcMacSignature(byte algorithm) {
        this.algorithm = algorithm;

        // Each supported constant maps to a MAC length and a padding; a null padding means the
        // data is not padded, so its length must already fit the block size. For example,
        // ALG_DES_MAC8_ISO9797_M2 gives a 64-bit MAC with ISO 7816-4 padding.
        switch(algorithm) {
            case ALG_DES_MAC4_NOPAD:
                macLengthBits = 32;
                padding = null;
                break;
            case ALG_DES_MAC8_NOPAD:
                macLengthBits = 64;
                padding = null;
                break;
            case ALG_DES_MAC4_ISO9797_M1:
                macLengthBits = 32;
                padding = new ZeroBytePadding();
                break;
            case ALG_DES_MAC8_ISO9797_M1:
                macLengthBits = 64;
                padding = new ZeroBytePadding();
                break;
            case ALG_DES_MAC4_ISO9797_M2:
                macLengthBits = 32;
                padding = new ISO7816d4Padding();
                break;
            case ALG_DES_MAC8_ISO9797_M2:
                macLengthBits = 64;
                padding = new ISO7816d4Padding();
                break;
            case ALG_DES_MAC4_PKCS5:
                macLengthBits = 32;
                padding = new PKCS7Padding();
                break;
            case ALG_DES_MAC8_PKCS5:
                macLengthBits = 64;
                padding = new PKCS7Padding();
                break;
            case ALG_AES_MAC_128_NOPAD:
                macLengthBits = 128;
                padding = null;
                break;
            default:
                // Any other constant, including DES or AES variants not listed above, is rejected
                // at construction.
                CryptoException.throwIt(CryptoException.NO_SUCH_ALGORITHM);
                break;
        }
    }

    @Override
    public byte getAlgorithm() {
        return algorithm;
    }

    @Override
    public short getLength() throws CryptoException {
        if(!initialized) {
            CryptoException.throwIt(CryptoException.INVALID_INIT);
        }
        // getMacSize reports bytes, not bits, so a 64-bit MAC gives 8.
        return (short)mac.getMacSize();
    }

    @Override
    public void init(Key theKey, byte theMode) throws CryptoException {
        if(theKey == null) {
            CryptoException.throwIt(CryptoException.UNINITIALIZED_KEY);
        }
        if(!theKey.isInitialized()) {
            CryptoException.throwIt(CryptoException.UNINITIALIZED_KEY);
        }
        //Only our own key class can be used as key for this Signature
        if(!(theKey instanceof DsaKey)) {
            CryptoException.throwIt(CryptoException.ILLEGAL_VALUE);
        }
        DsaKey localKey = (DsaKey)theKey;
        // Each init replaces the MAC, dropping any data passed to update under the previous key.
        mac = new CBCBlockCipherMac(localKey.getCipher(), macLengthBits, padding);
        // No IV is passed here, unlike the overload below.
        mac.init(localKey.toCipherParameters());
        initialized = true;
    }

    @Override
    public void init(Key theKey, byte theMode, byte[] bArray, short bOff, short bLen) throws CryptoException {
        if(theKey == null) {
            CryptoException.throwIt(CryptoException.UNINITIALIZED_KEY);
        }
        if(!theKey.isInitialized()) {
            CryptoException.throwIt(CryptoException.UNINITIALIZED_KEY);
        }
        //Only our own key class can be used as key for this Signature
        if(!(theKey instanceof DsaKey)) {
            CryptoException.throwIt(CryptoException.ILLEGAL_VALUE);
        }
        // The IV must be exactly one cipher block: 16 bytes for the AES algorithm and 8 bytes for
        // every DES variant.
        if(bLen != (algorithm == ALG_AES_MAC_128_NOPAD ? 16 : 8)) {
            CryptoException.throwIt(CryptoException.ILLEGAL_VALUE);
        }
        DsaKey localKey = (DsaKey)theKey;
        mac = new CBCBlockCipherMac(localKey.getCipher(), macLengthBits, padding);
        // The IV is read as the bLen bytes of bArray starting at bOff.
        mac.init(new ParametersWithIV(localKey.toCipherParameters(), bArray, bOff, bLen));
        initialized = true;
    }

    @Override
    public short sign(byte[] theArray, short offset, short length, byte[] dstBuffer, short dstOffset) throws CryptoException {
        if(!initialized) {
            CryptoException.throwIt(CryptoException.INVALID_INIT);
        }
        // Only the two DES no-padding algorithms are checked here, and only against this call's
        // length: for example, length 12 throws, while length 16 passes.
        if((algorithm == ALG_DES_MAC8_NOPAD || algorithm == ALG_DES_MAC4_NOPAD) && (length % 8) != 0) {
            CryptoException.throwIt(CryptoException.ILLEGAL_USE);
        }
        mac.update(theArray, offset, length);
        // doFinal writes macLengthBits / 8 bytes at dstOffset and returns that count; the reset
        // after it lets the next sign start over with the same key.
        short bLen = (short)mac.doFinal(dstBuffer, dstOffset);
        mac.reset();
        return bLen;
    }

    @Override
    public void update(byte[] theArray, short offset, short length) throws CryptoException {
        if(!initialized) {
            CryptoException.throwIt(CryptoException.INVALID_INIT);
        }
        // Bytes given here are chained into the MAC and included in the result of the next sign or
        // verify call.
        mac.update(theArray, offset, length);
    }

    @Override
    public boolean verify(byte[] theArray, short offset, short length, byte[] sigBuffer, short sigOffset, short sigLength) throws CryptoException {
        if(!initialized) {
            CryptoException.throwIt(CryptoException.INVALID_INIT);
        }
        if((algorithm == ALG_DES_MAC8_NOPAD || algorithm == ALG_DES_MAC4_NOPAD) && (length % 8) != 0) {
            CryptoException.throwIt(CryptoException.ILLEGAL_USE);
        }
        mac.update(theArray, offset, length);
        // The MAC is computed into a transient buffer of the MAC's byte length, cleared on card
        // reset.
        byte[] macResult = JCSystem.makeTransientByteArray((short)(macLengthBits / 8), JCSystem.CLEAR_ON_RESET);
        mac.doFinal(macResult, 0);
        mac.reset();
        // Exactly the MAC's byte count is compared, starting at sigOffset in sigBuffer; the result
        // is true only when every byte matches.
        return Util.arrayCompare(macResult, (short)0, sigBuffer, sigOffset, (short)macResult.length) == 0;
    }
}
