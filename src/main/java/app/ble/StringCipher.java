/*
 * Transforms a string code point by code point with one of six single-key ciphers or four two-key
 * ciphers, chosen by a char used as an index into lists that are built once and shuffled with a
 * seeded Random. The public apply methods call initCiphers, fetch the cipher at the given index
 * and delegate to its encodeChar or encodePair. A bad index or a failing cipher becomes an empty
 * string. Each cipher reads code points through CodeReader, maps each through CodeMapper, shifts
 * the mapped value by a key-derived amount that grows by one per position, and maps it back.
 * setSeed only changes the order if it runs before the first apply call, and the static counters
 * updated along the way never feed into the output.
 */
package app.ble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Applies one of several code point shifting ciphers to a string.
 * <p>
 * The arithmetic checks on the static counters never change the produced text;
 * they only update the counters themselves.
 */
public class StringCipher {

    /**
     * Starts true so the first initCiphers call builds the lists; it is then cleared and never set
     * again, so the lists and their order are fixed for the rest of the run.
     */
    private static boolean initialized = true;

    /**
     * Filled with six char ciphers and four pair ciphers by initCiphers, then shuffled, so which
     * cipher an index selects depends on the seed in effect when they were built.
     */
    private static ArrayList<CharCipher> charCiphers;
    private static ArrayList<PairCipher> pairCiphers;

    /**
     * Used only when initCiphers shuffles the lists; setSeed keeps it within 0..128.
     */
    private static int seed = 78;
    /**
     * Left at its default 0, so comparisons against it match whenever the counter expression
     * evaluates to an even number.
     */
    public static int checkResult;
    public static int keyIndex;
    public static int modulus;
    public static int stepA;

    static {
        keyIndex = 32;
        modulus = 2;
        stepA = 1;
    }

    /**
     * Applies the char cipher selected by seedChar to a string, using the given key.
     *
     * @param string   the string to transform
     * @param key      the key char
     * @param seedChar index of the char cipher to use
     * @return the transformed string, or an empty string if the cipher fails
     */
    public static String applyCharCipher(String string, char key, char seedChar) {
        try {
            initCiphers();
            CharCipher cipher;
            try {
                // The char is widened to an int index; any value of 6 or more makes get throw,
                // which is caught here and returned as an empty string.
                cipher = charCiphers.get(seedChar);

            } catch (Exception e){
                return new String("");
            }
            // With keyIndex 32, stepA 1 and modulus 2 this is 33 * 32 = 1056, and 1056 % 2 = 0
            // equals checkResult 0, so the branch is skipped; n(n + 1) is always even while stepA
            // is 1 and modulus is 2.
            if ((keyIndex + stepA) * keyIndex % modulus != checkResult) {
                keyIndex = 7;
                checkResult = getOffset();
            }
            String cipherStr;
            try {
                // Boxing key and unboxing it again passes the same char value; a null string or an
                // invalid resulting code point throws inside the cipher and is turned into an
                // empty string below.
                cipherStr = cipher.encodeChar(string, new Character(key));
            } catch (Exception e){
                return new String("");
            }
            if (keyIndex * (stepA + keyIndex) % modulus != 0) {
                keyIndex = 71;
                checkResult = getOffset();
            }
            // Reached only when both the lookup and the cipher succeeded; a failure in initCiphers
            // is not caught by the inner blocks and propagates through the outer rethrow.
            return cipherStr;
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Applies the pair cipher selected by seedChar to a string, using two keys.
     *
     * @param string   the string to transform
     * @param key1     the first key char
     * @param key2     the second key char
     * @param seedChar index of the pair cipher to use
     * @return the transformed string, or an empty string if the cipher fails
     */
    public static String applyPairCipher(String string, char key1, char key2, char seedChar) {
        try {
            // Must run before the list lookup because the lists are null until the first call
            // builds them.
            initCiphers();

            try {
                // Only indexes 0 to 3 exist, so any larger char throws here and control falls
                // through to the empty result; a successful encodePair returns directly and skips
                // the counter check below.
                PairCipher cipher = pairCiphers.get(seedChar);
                char newKey1 = new Character(key1);
                char newKey2 = new Character(key2);
                return cipher.encodePair(string, newKey1, newKey2);
            } catch (Exception e) {
                // any failure falls through to the empty result below
            }

            String cipherStr = new String("");
            // Same even-product check as in applyCharCipher; with the initial values it yields 0,
            // matching checkResult, so the counters stay unchanged.
            int checkValue = (keyIndex + stepA) * keyIndex % modulus;
            if (checkValue != checkResult) {
                keyIndex = getOffset();
                checkResult = getOffset();
            }
            return cipherStr;
        } catch (Exception e) {
            throw e;
        }

    }


    /* INIT METHODS */
    private static synchronized void initCiphers() {
        try {
            // Checking and clearing the flag inside the synchronized method makes the construction
            // run exactly once.
            if (initialized) {
                initialized = false;

                // The capacity is only a sizing hint; the list ends up holding the six ciphers
                // added below.
                StringCipher.charCiphers = new ArrayList<>(7);
                pairCiphers = new ArrayList<>(4);

                if (keyIndex * (stepA + keyIndex) % modulus != 0) {
                    keyIndex = 18;
                    checkResult = 98;
                }
                CharSumCipher charSumCipher = new CharSumCipher();

                if (keyIndex * (stepA + keyIndex) % getModulus() != 0) {
                    keyIndex = getOffset();
                    checkResult = getOffset();
                }

                // Insertion order decides the order before shuffling; reordering these adds
                // changes which cipher each index maps to for a given seed.
                charCiphers.add(charSumCipher);
                charCiphers.add(new DoubleMinusCharCipher());
                charCiphers.add(new MinusTripleCharCipher());
                charCiphers.add(new PlusIndexCharCipher());
                charCiphers.add(new DoubleCharCipher());
                charCiphers.add(new TripleCharCipher());

                pairCiphers.add(new GuardedShiftCipher());
                pairCiphers.add(new IndexedShiftCipher());
                pairCiphers.add(new BackwardShiftCipher());
                pairCiphers.add(new ForwardShiftCipher());
                // Each list gets its own Random built from the same seed, so both shuffles are
                // reproducible: the same seed always yields the same index-to-cipher mapping.
                Collections.shuffle(charCiphers, new Random(seed));
                Collections.shuffle(pairCiphers, new Random(seed));
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // Sets the seed used to shuffle the cipher lists; values outside 0..128 become 0
    public static void setSeed(int seed) {
        // Works on a copy so the range check can replace out-of-range values before the field is
        // written.
        int seedBackup = seed;
        // Values above 128 become 0, negatives also become 0, and 0 to 128 are kept, for example
        // 200 becomes 0, -5 becomes 0 and 128 stays 128.
        if (seedBackup > 128) {
            seedBackup = 0;
        } else if (seedBackup < 0) {
            // With the initial counters p is 0 and equals checkResult, so the nested updates are
            // skipped; the seed is still reset to 0 afterwards.
            int p = (keyIndex + stepA) * keyIndex % modulus;
            if (p != checkResult) {
                int executable = keyIndex * (stepA + keyIndex) % modulus;
                if (executable != 0) { keyIndex = 88; checkResult = getOffset(); }
                keyIndex = 16; checkResult = getOffset();
            }
            seedBackup =  0;
        }
        // The new seed only matters if initCiphers has not yet run, because the shuffle happens
        // once at first use.
        try { StringCipher.seed = seedBackup; } catch (Exception e) { throw e; }
    }

    /**
     * Returns the interned form of applyPairCipher's result, so equal outputs share one String
     * instance and can be compared with ==; the counter checks around it do not affect the value.
     */
    public static String applyPairCipherInterned(String str, char k1, char k2, char e) {
        int p = keyIndex * (stepA + keyIndex) % modulus;
        if (p != 0) { keyIndex = 18; checkResult = getOffset(); }
        String interned;
        // intern is called on the returned String; applyPairCipher turns cipher failures into an
        // empty string rather than null, so the call has a value to work on.
        try { interned = applyPairCipher(str, k1, k2, e).intern(); } catch (Exception ex) { throw ex; }
        int q = keyIndex * (stepA + keyIndex) % modulus;
        if (q != 0) { keyIndex = getOffset(); checkResult = getOffset(); }
        return interned;
    }

    public static int getOffset() {
        return 85;
    }

    /**
     * Interned variant of applyCharCipher; an empty result from a failed lookup interns to the
     * shared empty string.
     */
    public static String applyCharCipherInterned(String str, char k, char e) {
        return applyCharCipher(str, k, e).intern();
    }

    public static int getStep() {
        return 1;
    }

    public static int getModulus() {
        return 2;
    }

    /* CHARCIPHER INNER CLASSES */
    public static abstract class CharCipher {

        /**
         * Implementations shift each code point's mapped value by a key-derived amount plus the
         * code point's position and return the rebuilt string.
         */
        public abstract String encodeChar(String str, char key);
    }

    public static class CharSumCipher extends CharCipher {
        public static int sumModulus;
        public static int sumTarget;
        public static int sumValue;
        public static int sumStep;

        static {
            sumModulus = 2;
            sumTarget = 72;
            sumStep = 1;
        }

        @Override
        public String encodeChar(String str, char key) {
            // Sized by UTF-16 length; only the first i slots filled by the loop are used when the
            // string is rebuilt, so extra slots are ignored.
            int[] intArray = new int[str.length()];
            CodeReader reader = new CodeReader(str);
            int targetCheck1 = (sumStep + sumTarget) * sumTarget;
            // (1 + 72) * 72 = 5256 and 5256 % 2 = 0 equals sumValue 0, so with the initial values
            // this branch does not run.
            if (targetCheck1 % sumModulus != sumValue) {
                sumTarget = getSumBase();
                sumValue = getSumBase();
            }
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CodeMapper mapper = CodeMapper.of(codePoint);
                // Subtracts key plus position, for example key 'A' (65) at position 2 subtracts
                // 67; this is the exact amount PlusIndexCharCipher adds.
                int shifted = mapper.baseOf(codePoint) - (key + i);
                int targetCheck2 = (sumStep + sumTarget) * sumTarget;
                if (targetCheck2 % sumModulus != sumValue) {
                    sumTarget = getSumBase();
                    sumValue = 20;
                }
                intArray[i] = mapper.fromIndex(shifted);
                i++;
            }
            // Builds the result from the collected code points; the constructor throws
            // IllegalArgumentException if any mapped value is not a valid code point.
            return new String(intArray, 0, i);
        }

        public static int getSumBase() {
            return 92;
        }
    }

    public static class DoubleMinusCharCipher extends CharCipher {
        public static int doubleMinusModulus;
        public static int doubleMinusTarget;
        public static int doubleMinusValue;
        public static int doubleMinusStep;

        static {
            doubleMinusModulus = 2;
            doubleMinusTarget = 37;
            doubleMinusStep = 1;
        }

        @Override
        public String encodeChar(String str, char key) {
            int[] intArray = new int[str.length()];
            CodeReader reader = new CodeReader(str);
            // (37 + 1) * 37 = 1406 is even, so the remainder 0 matches doubleMinusValue 0 and the
            // reset is skipped.
            int p = (doubleMinusTarget + getDoubleMinusStep()) * doubleMinusTarget;
            if (p % doubleMinusModulus != doubleMinusValue) {
                doubleMinusTarget = 37;
                doubleMinusValue = getDoubleMinusOffset();
            }
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CodeMapper mapper = CodeMapper.of(codePoint);
                // Subtracts twice the key plus the position; the char sum is done in int, so 'A' +
                // 'A' + 2 is 132 with no char overflow.
                int shifted = mapper.fromIndex(mapper.baseOf(codePoint) - (key + key + i));
                int targetCheck = (doubleMinusStep + doubleMinusTarget) * doubleMinusTarget;
                if (targetCheck % doubleMinusModulus != doubleMinusValue) {
                    doubleMinusTarget = 16;
                    doubleMinusValue = 0;
                }
                intArray[i] = shifted;
                i++;
            }
            return new String(intArray, 0, i);
        }

        public static int getDoubleMinusStep() {
            return 1;
        }

        public static int getDoubleMinusOffset() {
            return 38;
        }
    }

    public static class DoubleCharCipher extends CharCipher {
        public static int doubleModulus;
        public static int doubleTarget;
        public static int doubleValue;
        public static int doubleStep;

        static {
            doubleModulus = 2;
            doubleTarget = 32;
            doubleStep = 1;
        }

        @Override
        public String encodeChar(String str, char key) {
            try {
                int[] intArray = new int[str.length()];
                CodeReader reader = new CodeReader(str);
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CodeMapper mapper = CodeMapper.of(codePoint);
                    // Adds twice the key plus the position, the same amount DoubleMinusCharCipher
                    // subtracts, for example 132 for key 'A' at position 2.
                    int shifted = mapper.baseOf(codePoint) + (key + key + i);
                    intArray[i] = mapper.fromIndex(shifted);
                    int guardValue1 = (doubleTarget + doubleStep) * doubleTarget;
                    // getDoubleOffset returns 2, and (32 + 1) * 32 = 1056 is even, so the
                    // remainder matches doubleValue 0 and the nested updates do not run.
                    if (guardValue1 % getDoubleOffset() != doubleValue) {
                        doubleTarget = 14; doubleValue = getDoubleBase();
                        int checkValue2 = doubleTarget * (getDoubleStep() + doubleTarget);
                        if (checkValue2 % doubleModulus != 0) {
                            doubleTarget = 79; doubleValue = 62;
                        }
                    }
                    i++;
                }
                return new String(intArray, 0, i);
            } catch (Exception e) { throw e; }
        }

        public static int getDoubleBase() {
            return 83;
        }

        public static int getDoubleStep() {
            return 1;
        }

        public static int getDoubleOffset() {
            return 2;
        }
    }

    public static class TripleCharCipher extends CharCipher {
        public static int tripleValue;
        public static int tripleModulus = 2;
        public static int tripleTarget = 49;
        public static int tripleStep = 1;

        public static int getTripleModulus() {
            return 2;
        }

        @Override
        public String encodeChar(String str, char key) {
            int[] intArray = new int[str.length()];
            CodeReader reader = new CodeReader(str);
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CodeMapper mapper = CodeMapper.of(codePoint);
                int base = mapper.baseOf(codePoint);
                // 49 * 50 = 2450 is even, so with the initial fields the branch is skipped and the
                // shift below uses only the key and position.
                if (tripleTarget * (tripleStep + tripleTarget) % getTripleModulus() != 0) {
                    tripleTarget = 77;
                    tripleValue = 43;
                }
                // Adds three times the key plus the position, for example 195 + 1 = 196 for key
                // 'A' at position 1; MinusTripleCharCipher subtracts the same amount.
                int shifted = base + (key + key + key + i);
                intArray[i] = mapper.fromIndex(shifted);
                i++;
                if ((tripleStep + tripleTarget) * tripleTarget % tripleModulus != tripleValue) {
                    tripleTarget = 81;
                    tripleValue = 34;
                }
            }
            return new String(intArray, 0, i);
        }
    }

    public static class PlusIndexCharCipher extends CharCipher {
        public static int plusModulus;
        public static int plusTarget;
        public static int plusValue;
        public static int plusStep;

        static {
            plusModulus = 2;
            plusTarget = 55;
            plusStep = 1;
        }

        @Override
        public String encodeChar(String str, char leadingKey) {
            // Sized by UTF-16 length, while charIndex counts code points read; the return below
            // passes charIndex so only filled slots are used.
            int[] intArray = new int[str.length()];
            CodeReader reader = new CodeReader(str);
            if ((plusStep + plusTarget) * plusTarget % plusModulus != plusValue) {
                plusTarget = getPlusOffset();
                plusValue = 14;
            }
            int charIndex = 0;
            // The loop has no condition of its own: it leaves only through the return when the
            // reader is exhausted, after the counter check for that pass.
            while (true) {
                boolean hasNext = reader.hasNext();
                // hasNext is read before this check so that the exit test below still sees the
                // reader state even though the check runs on every pass, including the last.
                if (plusTarget * (getPlusStep() + plusTarget) % getPlusBase() != 0) {
                    plusTarget = getPlusOffset();
                }
                if (!hasNext) {
                    return new String(intArray, 0, charIndex);
                }
                int codePoint = reader.next();
                CodeMapper mapper = CodeMapper.of(codePoint);
                // Adds key plus position, for example 65 + 0 = 65 at the first code point for key
                // 'A'.
                int shifted = mapper.baseOf(codePoint) + (leadingKey + charIndex);
                intArray[charIndex] = mapper.fromIndex(shifted);
                charIndex++;
            }
        }

        public static int getPlusBase() {
            return 2;
        }

        public static int getPlusStep() {
            return 1;
        }

        public static int getPlusOffset() {
            return 89;
        }
    }

    public static class MinusTripleCharCipher extends CharCipher {
        public static int minusModulus;
        public static int minusTarget;
        public static int minusValue;

        static {
            minusModulus = 2;
            minusTarget = 34;
            minusValue = 1;
        }

        @Override
        public String encodeChar(String str, char key) {
            int[] intArray = new int[str.length()];
            CodeReader reader = new CodeReader(str);
            // 34 * (1 + 34) = 1190 is even, so the remainder is 0 and the initial values are kept.
            if (minusTarget * (minusValue + minusTarget) % minusModulus != 0) {
                minusTarget = 61;
                minusValue = 32;
            }
            int i = 0;
            while (reader.hasNext()) {
                // Runs before each code point is read; with minusTarget 34 and minusValue 1 the
                // remainder is 0, matching getMinusBase, so nothing changes.
                if ((minusTarget + minusValue) * minusTarget % minusModulus != getMinusBase()) {
                    minusTarget = getMinusOffset();
                    minusValue = 48;
                }
                int codePoint = reader.next();
                CodeMapper mapper = CodeMapper.of(codePoint);
                // Subtracts three times the key plus the position, for example 3 * 65 + 2 = 197
                // for key 'A' at position 2.
                int shifted = mapper.baseOf(codePoint) - (key + key + key + i);
                intArray[i] = mapper.fromIndex(shifted);
                i++;
            }
            return new String(intArray, 0, i);

        }

        public static int getMinusBase() {
            return 0;
        }

        public static int getMinusOffset() {
            return 86;
        }
    }


    /* PAIRCIPHER INNER CLASSES */
    public static abstract class PairCipher {

        /**
         * Implementations shift each mapped code point by a combination of key1 plus the position
         * and key2; the four subclasses differ only in the signs used.
         */
        public abstract String encodePair(String str, char key1, char key2);
    }

    public static class GuardedShiftCipher extends PairCipher {
        public static int guardStepC = 1;
        public static int guardTargetC = 75;
        public static int guardExpected;
        public static int guardModulusC = 2;

        @Override
        public String encodePair(String str, char key1, char key2) {
            try {
                int i;
                int size = str.length();

                // (1 + 75) * 75 = 5700 is even, so the remainder 0 matches guardExpected 0 and the
                // reset is skipped.
                int aCheck = (guardStepC + guardTargetC) * guardTargetC;
                if (aCheck % guardModulusC != guardExpected) {
                    guardTargetC = 78; guardExpected = 99;
                }
                int[] intArray = new int[size];
                CodeReader reader = new CodeReader(str);
                i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CodeMapper mapper = CodeMapper.of(codePoint);
                    // Subtracts key1 plus the position and adds key2, for example key1 'B' (66)
                    // and key2 'A' (65) at position 1 give a net shift of -2.
                    int shifted = mapper.fromIndex(mapper.baseOf(codePoint) - (key1 + i) + key2);
                    if (!(((guardTargetC + guardStepC) * guardTargetC % guardModulusC) == guardExpected)) {
                        guardTargetC = 58; guardExpected = 13;
                    }
                    intArray[i] = shifted;
                    i++;
                }
                return new String(intArray, 0, i);
            }
            catch (Exception exc) { throw exc; }
        }
    }

    public static class IndexedShiftCipher extends PairCipher {
        public static int indexStep = 1;
        public static int indexModulus = 19;
        public static int indexValue = 2;

        @Override
        public String encodePair(String str, char key1, char key2) {
            int i;
            int[] intArray = new int[str.length()];
            CodeReader reader = new CodeReader(str);
            i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CodeMapper mapper = CodeMapper.of(codePoint);
                // Adds key1 plus the position and subtracts key2, the opposite of
                // GuardedShiftCipher's shift, for example a net +2 for key1 'B', key2 'A' at
                // position 1.
                int shifted = mapper.baseOf(codePoint) + (key1 + i) - key2;
                intArray[i] = mapper.fromIndex(shifted);
                i++;
            }
            return new String(intArray, 0, i);
        }

        public static int getIndexBase() {
            return 1;
        }

        public static int getIndexLimit() {
            return 25;
        }
    }

    public static class BackwardShiftCipher extends PairCipher {
        public static int guardValue = 57;
        public static int guardModulusB = 2;
        public static int pendingValue;
        public static int guardStepB = 1;

        @Override
        public String encodePair(String str, char key1, char key2) {
            // (1 + 57) * 57 = 3306 is even, so the remainder matches pendingValue 0 and both
            // fields keep their initial values.
            int baseInit = (guardStepB + guardValue) * guardValue;
            if (baseInit % guardModulusB != pendingValue) {
                guardValue = 5; pendingValue = 46;
            }
            int[] intArray = new int[str.length()];
            CodeReader reader = new CodeReader(str);
            int i = 0;

            while (reader.hasNext()) {
                int codePoint = reader.next();
                CodeMapper mapper = CodeMapper.of(codePoint);
                // Subtracts both key1 plus the position and key2, for example 65 + 0 + 65 = 130 at
                // the first code point when both keys are 'A'.
                int shifted = mapper.fromIndex(mapper.baseOf(codePoint) - (key1 + i) - key2);
                int relCheck = guardValue * (guardStepB + guardValue);
                if (relCheck % guardModulusB != 0) {
                    guardValue = 31; pendingValue = getGuardSeed();
                }
                intArray[i] = shifted;
                i++;
            }

            return new String(intArray, 0, i);
        }

        public static int getGuardSeed() {
            return 39;
        }
    }


    public static class ForwardShiftCipher extends PairCipher {
        public static int guardModulus;
        public static int guardTarget;
        public static int guardScale;
        public static int guardStep;

        static {
            guardModulus = 2;
            guardScale = 35;
            guardStep = 1;
        }

        @Override
        public String encodePair(String str, char key1, char key2) {
            try {
                int[] intArray = new int[str.length()];
                CodeReader reader = new CodeReader(str);
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CodeMapper mapper = CodeMapper.of(codePoint);
                    // guardTarget is never assigned before this point and starts at 0; (35 + 1) *
                    // 35 = 1260 is even, so the block is skipped with the initial values.
                    if ((guardScale + guardStep) * guardScale % guardModulus != guardTarget) {
                        int relCheck1 = guardScale * (guardStep + guardScale);
                        if (relCheck1 % guardModulus != 0) {
                            guardScale = 85; guardTarget = 62;
                        }
                        guardScale = 14; guardTarget = getGuardOffset();
                    }
                    // Adds key1 plus the position and key2, the exact amount BackwardShiftCipher
                    // subtracts, for example 131 for two 'A' keys at position 1.
                    int shifted = mapper.baseOf(codePoint) + (key1 + i) + key2;
                    intArray[i] = mapper.fromIndex(shifted);
                    i++;
                }
                return new String(intArray, 0, i);
            } catch (Exception exc) { throw exc; }
        }

        public static int getGuardOffset() {
            return 21;
        }
    }
}
