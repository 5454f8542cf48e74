/*
 * Performs elliptic curve key agreement in the Java Card KeyAgreement style, backed by a
 * BouncyCastle agreement. init binds an EC private key. generateSecret then decodes the peer's
 * public point on that key's curve, computes the shared value and pads it to the field size.
 * Unless algorithm 3 was chosen, it replaces that value with its 20-byte SHA-1 hash. init must run
 * before generateSecret, which reads privateKey.
 */
package app.ble;

import java.math.BigInteger;

import javacard.framework.Util;
import javacard.security.CryptoException;
import javacard.security.KeyAgreement;
import javacard.security.PrivateKey;

import org.bouncycastle.crypto.BasicAgreement;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.agreement.ECDHCBasicAgreement;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

public class EcdhKeyAgreement extends KeyAgreement {
    private EcPrivateKey privateKey;
    /**
     * Set only for algorithm 3, which returns the padded shared value without hashing it.
     */
    private boolean skipDigest = false;
    private byte algorithm;
    private BasicAgreement agreement;
    private SHA1Digest digest;

    public EcdhKeyAgreement(byte algorithm) {
        this.algorithm = algorithm;

        switch (algorithm) {
            // Case 3 has no break, so it also creates the plain ECDH agreement of case 1; only the
            // digest step differs.
            case 3:
                // plain shared secret, no digest
                skipDigest = true;
            case 1:
                this.agreement = new ECDHBasicAgreement();
                break;
            case 2:
                // Case 2 uses the cofactor variant of ECDH.
                this.agreement = new ECDHCBasicAgreement();
                break;
            default:
                // Any other code throws here, so agreement is never null in a constructed
                // instance.
                CryptoException.throwIt(CryptoException.NO_SUCH_ALGORITHM);
                break;
        }
        // always use SHA-1, i.e. 20 bytes.
        this.digest = new SHA1Digest();
    }

    @Override
    public short generateSecret(byte[] publicData, short publicOffset, short publicLength, byte[] secret, short secretOffset) throws CryptoException {
        byte[] pubBytes = new byte[publicLength];
        Util.arrayCopyNonAtomic(publicData, publicOffset, pubBytes, (short) 0, publicLength);
        ECPoint point = ((ECPrivateKeyParameters) privateKey.getKeyParameters()).getParameters().getCurve().decodePoint(pubBytes);

        ECPublicKeyParameters keyParams = new ECPublicKeyParameters(point,
                ((ECPrivateKeyParameters) privateKey.getKeyParameters()).getParameters()
        );
        BigInteger P = agreement.calculateAgreement(keyParams);
        // Left-pads the shared value to the field size in bytes, so a 32-byte field always gives
        // 32 bytes even when leading bytes are zero.
        byte[] t = BigIntegers.asUnsignedByteArray(agreement.getFieldSize(), P);

        if (!skipDigest) {
            // doFinal resets the SHA-1 digest, so the same instance can serve repeated calls.
            byte[] hash = new byte[20];
            digest.update(t, 0, t.length);
            digest.doFinal(hash, 0);
            t = hash;
        }

        Util.arrayCopyNonAtomic(t, (short) 0, secret, secretOffset, (short) t.length);
        // This is the number of bytes written: 20 when hashed, otherwise the field size.
        return (short) t.length;

    }

    @Override
    public byte getAlgorithm() {
        return algorithm;
    }


    @Override
    public void init(PrivateKey privateKey) throws CryptoException {
        if (privateKey == null)
            CryptoException.throwIt(CryptoException.UNINITIALIZED_KEY);
        if (!(privateKey instanceof EcPrivateKey)) {
            /* It is not a EC key. */
            CryptoException.throwIt(CryptoException.ILLEGAL_VALUE);
        }
        // The agreement is initialised before the field is stored, so an init failure leaves
        // privateKey unchanged.
        agreement.init(((EcPrivateKey) privateKey).getKeyParameters());
        this.privateKey = (EcPrivateKey) privateKey;
    }
}
