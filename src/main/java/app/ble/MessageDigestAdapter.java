/*
 * Presents a Bouncy Castle digest through the Java Card MessageDigest interface. The constructor
 * picks SHA-1, SHA-256, RIPEMD-160 or MD5 from the algorithm code it is given. update, doFinal and
 * reset forward straight to that digest.
 */
package app.ble;

import javacard.security.CryptoException;
import javacard.security.MessageDigest;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

public class MessageDigestAdapter extends MessageDigest {


    private Digest digest;
    private byte   algorithm;
    
    public MessageDigestAdapter(byte algorithm) {
        this.algorithm = algorithm;
        // An unknown code throws NO_SUCH_ALGORITHM, so no object is returned with a null digest.
        switch (algorithm) {
	        case MessageDigest.ALG_SHA:
	        {
	            digest = new SHA1Digest();
	            break;
	        }
	        case MessageDigest.ALG_SHA_256:
	        {
	            digest = new SHA256Digest();
	            break;
	        }
	        case MessageDigest.ALG_RIPEMD160:
	        {
	            digest = new RIPEMD160Digest();
	            break;
	        }
	        case MessageDigest.ALG_MD5:
	        {
	            digest = new MD5Digest();
	            break;
	        }
	        default:
	        {
	            CryptoException.throwIt(CryptoException.NO_SUCH_ALGORITHM);
	        }
        }
    }

    @Override
    public short doFinal(byte[] inBuff, short inOffset, short inLength,
            byte[] outBuff, short outOffset) {
    	digest.update(inBuff, inOffset, inLength);
        // Bouncy Castle's doFinal writes the hash at outOffset, resets the digest for a new
        // message and returns its size: 20 bytes for SHA-1 and RIPEMD-160, 32 for SHA-256 and 16
        // for MD5.
        return (short) digest.doFinal(outBuff, outOffset);
    }

    @Override
    public byte getAlgorithm() {
        return algorithm;
    }

    @Override
    public byte getLength() {
        return (byte) digest.getDigestSize();
    }

    @Override
    public void reset() {
    	digest.reset();
    }

    @Override
    public void update(byte[] inBuff, short inOffset, short inLength) {
       	digest.update(inBuff, inOffset, inLength);
    }

}
