/*
 * Writes length bytes from offset as two lowercase hex digits each, high nibble first.
 */
package app.sdk.common.util;

/**
 * Writes bytes as lowercase hex text.
 */
public class ByteEncoder {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            // Masking with 0xff turns a negative byte into 0–255: the byte -1 becomes 255, written
            // "ff".
            int value = bytes[offset + i] & 0xff;
            out[i * 2] = DIGITS[value >>> 4];
            out[i * 2 + 1] = DIGITS[value & 0x0f];
        }
        return new String(out);
    }
}
