/*
 * Serves Java Card RandomData requests from a java.security.SecureRandom.
 */
package app.ble;

import java.security.SecureRandom;

import javacard.security.CryptoException;
import javacard.security.RandomData;

	public class SecureRandomAdapter extends RandomData {
		private SecureRandom secureRandom;
	
		/**
		 * Creates a new <code>SecureRandomAdapter</code> object.
		 */
		public SecureRandomAdapter() {
			secureRandom = new SecureRandom();
		}
	
		/**
		 * @see javacard.security.RandomData#generateData(byte[], short, short)
		 */
	    @Override
	    public void generateData(byte[] data, short offset, short length)
	        throws CryptoException {
	        // Fills a temporary array of exactly length bytes and copies it into data at offset; a
	        // negative length throws NegativeArraySizeException.
	        byte[] tempArray = new byte[length];
	        secureRandom.nextBytes(tempArray);
	        System.arraycopy(tempArray, 0, data, offset, length);
	    }
	
		/**
		 * @see javacard.security.RandomData#setSeed(byte[], short, short)
		 */
		@Override
		public void setSeed(byte[] data, short offset, short length) {
	        byte[] tempArray = new byte[length];
	        System.arraycopy(data, offset, tempArray, 0, length);
	        // SecureRandom adds this seed to its existing seed rather than replacing it.
	        secureRandom.setSeed(tempArray);
		}
	}
