/*
 * Computes a 16-bit CRC with polynomial 0x1021, most significant bit first, held big-endian in a
 * two-byte transient state. init seeds that state and update folds bytes into it. doFinal folds in
 * the last bytes, writes the bitwise complement and zeroes the state for the next run.
 */
package app.ble;

import javacard.framework.JCSystem;
import javacard.framework.Util;
import javacard.security.Checksum;
import javacard.security.CryptoException;

public class Crc16Checksum extends Checksum {

    /**
     * Contains the current state of the CRC being calculated.
     */
    private byte[] crcState;
    
 
    public static final byte CHECKSUM_LENGTH = 2;
    
    public Crc16Checksum() {
        // The array is cleared on deselect, so a run starts from zero unless init supplies a seed.
        crcState = JCSystem.makeTransientByteArray(CHECKSUM_LENGTH, JCSystem.CLEAR_ON_DESELECT);
    }
    
	public void updateCrc(byte[] inBytes, short offset, short length) {
		short j, crc;
		byte i;
		short dataAndCrcByte;
		
		// The end bound is computed as a short, so offset plus length must stay within the short
		// range.
		for (j = offset, crc = Util.getShort(crcState, (short) 0); j < (short)(offset + length); j++) {
			// Only the low eight bits survive, in the top byte: byte 0x80 is -128, shifting it
			// gives 0xFFFF8000, and the short cast keeps 0x8000.
			dataAndCrcByte = (short) (inBytes[ j ] << 8); // Shift the bits
			// from
			// inBytes[ j ]
			// up
			// 8
			// places in
			// order
			// to begin
			// the CRC
			// calculation.
			
			for (i = 0; i < 8; i++) {
				// Example: crc 0 with data 0x8000 has its top bit set after the xor, so crc
				// becomes 0x1021.
				crc = (short) (((crc ^ dataAndCrcByte) & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1);
				dataAndCrcByte = (short) (dataAndCrcByte << 1);
			}
		}
		Util.setShort(crcState, (short) 0, crc);
		
	}

	@Override
	public short doFinal(byte[] inBuff, short inOffset, short inLength, byte[] outBuff, short outOffset) {
		update(inBuff, inOffset, inLength);
		// take the inverse of the CRC
		short crc = Util.getShort(crcState,(short) 0);
		// For example, 0x1021 becomes 0xEFDE.
		crc = (short) ~(crc);
		Util.setShort(crcState,(short) 0,crc);
		Util.arrayCopy(crcState, (short) 0, outBuff, outOffset, (short) 2);
	    // reset the state to zero
	    Util.arrayFillNonAtomic(crcState, (short) 0, CHECKSUM_LENGTH, (byte) 0);	
	    return (short)CHECKSUM_LENGTH;
	}

	@Override
	public byte getAlgorithm() {
		return Checksum.ALG_ISO3309_CRC16;
	}

	@Override
	public void init(byte[] seed, short offset, short length) throws CryptoException {
		// The seed must be exactly two bytes, which are read big-endian as the starting CRC.
		if (length != CHECKSUM_LENGTH) {
			CryptoException.throwIt(CryptoException.ILLEGAL_VALUE);
		}
		
        Util.arrayCopyNonAtomic(seed, offset, crcState, (short)0, length);
	}

	@Override
	public void update(byte[] inBuff, short inOffset, short inLength) {
		updateCrc(inBuff, inOffset, inLength);
	}


}
