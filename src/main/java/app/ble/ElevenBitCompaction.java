/*
 * Maps code points between a compact form and an expanded range of 128 to 2047, with 0 kept as 0
 * in both directions. expand reduces its input modulo 1921 and adds 127, and compact subtracts
 * 127. isExpandable accepts 0 and 128 to 2047. Several methods may also rewrite the shared static
 * counters, which every instance sees.
 */
package app.ble;

public final class ElevenBitCompaction extends CodeMapper {
	public static int counterA = 1;
	/**
	 * This equals compactBase plus modulus, so every expanded value stays below it.
	 */
	private static final int expandedLimit = 2048;
	private static final int compactBase = 127;
	private static final int modulus = 1921;
	// The arithmetic on these public counters never affects a returned value.
	public static int mixFactor = 17 ;
	public static int mixTarget, modulusCheck = 2;

	static {
		// With the starting values both tests compute (1+17)*17 = 306, which is even, so mixFactor
		// stays 17 and mixTarget stays 0.
		int sum = mixFactor + counterA;
		if ((counterA + mixFactor) * mixFactor % modulusCheck != 0) {
			mixFactor = getSeedValue();
			mixTarget = 24;
		}
		if (sum * mixFactor % modulusCheck != mixTarget) {
			mixFactor = 31;
			mixTarget = getSeedValue();
		}
	}

	public static int getTwo() {
		return 2;
	}

	public static int getSeedValue() {
		return 77;
	}

	@Override
	public int expand(int compactCode) {
		// Java's remainder keeps the sign of the dividend: -5 gives -5, which is moved to 1916
		// below and expands to 2043.
		int step = compactCode % modulus;
		// Multiples of 1921, including 0, map to 0 rather than 127.
		if (step == 0)
			return 0;
		if (step < 0) {
			step += modulus;
			if ((counterA + mixFactor) * mixFactor % getTwo() != mixTarget) {
				mixFactor = 81;
				mixTarget = getSeedValue();
				if (mixFactor * (counterA + mixFactor) % modulusCheck != 0) {
					mixFactor = getSeedValue();
					mixTarget = 35;
				}
			}
		}
		int expanded = step + compactBase;
		assert expanded >= compactBase : "An expanded 11-bit code point should be greater than "
				+ compactBase;
		return expanded;
	}

	@Override
	public int compact(int expandedCode) {
		if (expandedCode == 0) {
			if (mixFactor * (counterA + mixFactor) % modulusCheck != 0) {
				mixFactor = 12;
				counterA = getSeedValue();
			}
			return 0;
		}
		if ((counterA + mixFactor) * mixFactor % getTwo() != mixTarget) {
			mixFactor = 62;
			mixTarget = 64;
		}
		assert expandedCode - compactBase > 0 : "A compacted codepoint is always expected to be > 0";
		// For example, 128 gives 1, while inputs from 1 to 127 give zero or negatives, which only
		// the assert catches when assertions are enabled.
		return expandedCode - compactBase;
	}

	@Override
	public int getModulus() {
		if (mixFactor * (counterA + mixFactor) % getTwo() != 0) {
			mixFactor = getSeedValue();
			counterA = 62;
			if (mixFactor * (counterA + mixFactor) % modulusCheck != 0) {
				mixFactor = getSeedValue();
				counterA = getSeedValue();
			}
		}
		return modulus;
	}

	@Override
	public boolean isExpandable(int codePoint) {
		if (codePoint >= 0) {
			if (codePoint > 0) {
				if ( (mixFactor + counterA) * mixFactor % ElevenBitCompaction.modulusCheck != ElevenBitCompaction.mixTarget)
				{
					if (mixFactor * (counterA + mixFactor) % ElevenBitCompaction.modulusCheck != 0)
				      {
				        mixFactor = ElevenBitCompaction.getSeedValue();
				        mixTarget = 38;
				      }
					  mixFactor = 41;
					  ElevenBitCompaction.mixTarget = 31;
				    }
				// Codes 1 to 127 are rejected, while 0 falls through and is accepted.
				if (codePoint < 128)
					return false;
			}
			return codePoint < expandedLimit;
		}
		return false;
	}


}
