/*
 * Static helpers: random ids, an MD5 hex digest, Base64 encoding and decoding with tables built in
 * the static block at the end, and a server clock offset. Encoding splits input into 3-byte groups
 * and pads the tail, while decoding trims '=' and fills the missing group chars with zero values.
 * The offset is static state shared by every caller; sync sets it and getSyncedCurrentTime applies
 * it.
 */
package com.bravirex.android.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class InnoHelper {

    private InnoHelper() {
    }

    /**
     * 36 symbols, and nextInt(36) picks each one uniformly.
     */
    private final static char[] chars = "1234567890abcdefghijklmnopqrstuvwxyz".toCharArray();
    private final static Random random = new Random();

    /**
     * returns random string of the given length, consists of 0-9a-z.
     * @return random string
     */
    public static String getRandomID(final int count) {
        // A count of zero or less returns an empty string.
        String s = "";
        for (int x = 0; x < count; x++) {
            s += chars[random.nextInt(chars.length)];
        }
        return s;
    }

    /**
     * Each digest byte becomes two hex chars, so 16 bytes give 32 chars. If MD5 is unavailable it
     * logs and returns "".
     */
    public static String md5(final String plainText) {
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(plainText.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking turns a signed byte such as 0xFB (-5) into 251, so toHexString gives
                // "fb" rather than "fffffffb"; the loop below pads "a" to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            InnoLog.e("Fail get msd5 ", e);
        }
        return "";
    }

    /**
     * Uses the platform default charset and adds no line breaks.
     */
    public static String encodeStringBase64(String str){
        return new String(encode(str.getBytes()));
    }

    private static final String systemLineSeparator = System.getProperty("line.separator");

    /**
     * Each line holds at most 76 chars and ends with the separator, the last line included.
     */
    public static String encodeLines(byte[] data) {
        return encodeLines(data, 0, data.length, 76, systemLineSeparator);
    }

    private static String encodeLines(byte[] data, int offset, int length,
                                     int lineLen, String lineSeparator) {
        // 76*3/4 = 57 input bytes per line, which encode to exactly 76 chars.
        int blockLen = (lineLen * 3) / 4;
        if (blockLen <= 0) throw new IllegalArgumentException();
        // The number of lines is rounded up, and bufLen is only a capacity hint. For 100 bytes: 2
        // lines and 136 chars plus two separators.
        int lines = (length + blockLen - 1) / blockLen;
        int bufLen = ((length + 2) / 3) * 4 + lines * lineSeparator.length();
        StringBuilder buffer = new StringBuilder(bufLen);

        int ip = 0;
        while (ip < length) {
            int l = Math.min(length - ip, blockLen);
            char[] code = encode(data, offset+ip, l);
            ip += l;
            buffer.append(code);
            buffer.append(lineSeparator);
        }
        return buffer.toString();
    }

    private static char[] encode(byte[] data) {
        return encode(data, 0, data.length);
    }

    public static char[] encode(byte[] data, int len) {
        return encode(data, 0, len);
    }

    private static char[] encode(byte[] data, int off, int len) {
        if (len <= 0) return new char[0];
        // Rounds up to whole 4-char groups: 4 input bytes give 8 chars.
        char[] out = new char[((len + 2) / 3) * 4];

        // Encode the data
        // off - offset in input data, outCount - offset in output array
        int off2 = len % 3 == 0 ? len : len - len % 3;
        for (int i = off, outCount = 0; i < off + off2; ) {
            int i0 = data[i++] & 0xff;
            int i1 = data[i++] & 0xff;
            int i2 = data[i++] & 0xff;
            // The 24 bits of three bytes are split into four 6-bit table indices.
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out[outCount++] = encodeTable[o0];
            out[outCount++] = encodeTable[o1];
            out[outCount++] = encodeTable[o2];
            out[outCount++] = encodeTable[o3];
        }
        // Pad output if needed
        if (off2 < len) {
            int i0 = data[off + off2] & 0xff;
            int o0 = i0 >>> 2;
            out[out.length - 4] = encodeTable[o0];
            if (off2 + 1 < len) {
                int i1 = data[off + off2 + 1] & 0xff;
                int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
                out[out.length - 3] = encodeTable[o1];
                out[out.length - 2] = encodeTable[(i1 & 0xf) << 2];
            } else out[out.length - 3] = encodeTable[(i0 & 3) << 4];

            // Mark padded bits with '='
            for (int i = out.length - 3 + (len - off2); i < out.length; ++i)
                out[i] = '=';
        }

        return out;
    }

    /**
     * Bytes become a String with the platform default charset.
     */
    public static String decodeString(String encoded){
        return new String(decode(encoded));
    }

    /**
     * Only space, CR, LF and tab are removed. Any other stray char reaches decode and is rejected
     * there.
     */
    public static byte[] decodeLines(String input){
        char[] buffer = new char[input.length()];
        int bufferLen = 0;
        for (int i = 0; i < input.length(); i++){
            char c = input.charAt(i);
            if (c != ' ' && c != '\r' && c != '\n' && c != '\t'){
                buffer[bufferLen++] = c;
            }
        }
        return decode(buffer, 0, bufferLen);
    }

    private static byte[] decode(String encoded){
        return decode(encoded.toCharArray());
    }

    private static byte[] decode(char[] input){
            return decode(input, 0, input.length);
        }

    private static byte[] decode(char[] data, int off, int len){
        // The length is checked before '=' is trimmed, so unpadded input whose length is not a
        // multiple of 4 is rejected.
        if (len % 4 != 0){
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }
        // Trailing '=' are dropped and olen follows from what is left: "TWE=" gives len 3 and olen
        // 2.
        while (len > 0 && data[off + len - 1] == '='){
            len--;
        }
        int olen = len * 3 / 4;
        byte[] out = new byte[olen];
        for (int ip = off, op = 0; ip < off + len; ) {
            int i0 = data[ip++];
            int i1 = data[ip++];
            // In a short last group, missing chars count as 'A' (value 0); the op<olen checks
            // below skip the bytes they would yield.
            int i2 = ip < off + len ? data[ip++] : 'A';
            int i3 = ip < off + len ? data[ip++] : 'A';
            // Checked before indexing the 128-entry table, so a higher char cannot go out of
            // bounds.
            if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127){
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            int b0 = decodeTable[i0];
            int b1 = decodeTable[i1];
            int b2 = decodeTable[i2];
            int b3 = decodeTable[i3];
            // The table holds -1 for every char outside the alphabet, which includes an '=' in the
            // middle of the data.
            if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0){
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }
            int o0 = (b0 << 2) | (b1 >>> 4);
            int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
            int o2 = ((b2 & 3) << 6) | b3;
            out[op++] = (byte)o0;
            if(op<olen)out[op++]=(byte)o1;
            if(op<olen)out[op++]=(byte)o2;
        }

        return out;
    }

    private static final char[] encodeTable = new char[64];
    private static final byte[] decodeTable = new byte[128];

    /**
     * Local clock minus server clock. It stays 0 until sync is called, so until then
     * getSyncedCurrentTime is plain local time.
     */
    private static long delta = 0;

    /**
     * With local 1000 and server 400 the delta is 600, so a later local 1500 reads as server time
     * 900.
     */
    public static void sync(long currentServerTime){
       delta = System.currentTimeMillis() - currentServerTime;
    }

    public static long getSyncedCurrentTime(){
        return System.currentTimeMillis() - delta;
    }

    static {
        // Fills A-Z, then a-z, then 0-9, then '+' and '/': 64 entries, the standard Base64
        // alphabet.
        char c = 'A';
        int p = 0;
        while (c <= 'Z') encodeTable[p++] = c++;
        c = 'a';
        while (c <= 'z') encodeTable[p++] = c++;
        c = '0';
        while (c <= '9') encodeTable[p++] = c++;
        encodeTable[p++] = '+';
        encodeTable[p] = '/';

        // Every entry is set to -1 first, then the reverse map is written, so only the 64 alphabet
        // chars decode to a value.
        for (int i = 0; i < decodeTable.length; ++i) decodeTable[i] = -1;
        for (int i = 0; i < 64; ++i) decodeTable[encodeTable[i]] = (byte) i;
    }
}
