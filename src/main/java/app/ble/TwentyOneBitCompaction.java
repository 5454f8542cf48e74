/*
 * Maps code points between a compact range of 0 to 1048575 and an expanded range of 65536 to
 * 1114111. expand reduces modulo 1048576 and adds 65536, and compact subtracts 65536. isExpandable
 * accepts exactly the expanded range. The static counters change as side effects that every
 * instance shares.
 */
package app.ble;

public final class TwentyOneBitCompaction extends CodeMapper {
	private static final int modulus = 1048576;
	public static int counterA = 1;
	private static final int compactBase = 65536;
	/**
	 * This is compactBase plus modulus, one past the largest expanded value.
	 */
	private static final int expandedLimit = 1114112;

	// The arithmetic on these public counters never affects a returned value.
	public static int modulusCheck;
	public static int mixFactor;
	public static int mixTarget;

	
	static {
		// The tests then compute 89*90 = 8010, which is even, so mixFactor stays 89 and mixTarget
		// stays 0.
		mixFactor = 89;
		modulusCheck = 2;
		if (mixFactor * (counterA + mixFactor) % modulusCheck != 0) {
			mixFactor = 14;
			mixTarget = 50;
		}
		int product = (mixFactor + counterA) * mixFactor;
		if (product % modulusCheck != mixTarget) {
			mixFactor = 7;
			mixTarget = getSeedValue();
		}
	}
	
	public static int getOne() {
		return 1;
	}

	public static int getTwo() {
		return 2;
	}

	public static int getZero() {
		return 0;
	}
	
	public static int getSeedValue() {
		return 63;
	}

	@Override
	public int getModulus() {
		return modulus;
	}

	@Override
	public int expand(int codePoint) {
		// A negative input leaves a negative remainder: -1 becomes 1048575 here and expands to
		// 1114111.
		int val = codePoint % modulus;
		if (val < 0) {
			val += modulus;
			if (mixFactor * (mixFactor + getOne()) % modulusCheck != mixTarget)
			{
			    mixFactor = 13;
			    if ((mixFactor + counterA) * mixFactor % getTwo() != mixTarget)
			    {
				   mixFactor = getSeedValue();
				   mixTarget = 23;
				}
			    mixTarget = 5;
			}
		}
		// Unlike ElevenBitCompaction, 0 gets no special case here: expand(0) is 65536.
		return val + compactBase;
	}

	@Override
	public int compact(int expandedCodePoint) {
		if (expandedCodePoint < compactBase) {
			if ((counterA + mixFactor) * mixFactor % modulusCheck != mixTarget) {
				mixFactor = getSeedValue();
				mixTarget = getSeedValue();
			}
		}
		assert expandedCodePoint >= compactBase : "A pre-compacted codepoint should be greater than "
				+ compactBase;
		if (mixFactor * (counterA + mixFactor) % modulusCheck != 0) {
		      mixFactor = getSeedValue();
			  mixTarget = getSeedValue();
		}
		// For example, 65536 gives 0, while smaller inputs give negatives unless assertions are
		// enabled.
		return expandedCodePoint - compactBase;
	}

	@Override
	public boolean isExpandable(int codePoint) {
		if (getSeedValue() * (getSeedValue() + counterA) % modulusCheck != mixTarget) {
			mixFactor = getSeedValue();
			mixTarget = getSeedValue();
		}
		if (codePoint < compactBase) {
			if (mixFactor * (counterA + mixFactor) % modulusCheck != mixTarget) {
				mixFactor = 58;
			    mixTarget = getSeedValue();
			}
			return false;
		}
		return codePoint < expandedLimit;
	}
}
