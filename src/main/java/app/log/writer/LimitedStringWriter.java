/*
 * StringWriter that counts written characters against a fixed cap; every write overload funnels
 * into write(String, int, int) so the limit check and the count update happen in one place.
 */
package app.log.writer;

import java.io.StringWriter;

/**
 * Drops all further writes once they would exceed the character limit.
 */
public class LimitedStringWriter extends StringWriter {

    private static final int LIMIT = 4000;

    public int count = 0;
    public boolean truncated = false;

    @Override
    public void write(String str, int offset, int len) {

        if (truncated) return;

        // A write that would cross the limit is dropped whole, not cut: with count at 3990, a
        // 20-character write sets truncated and the text stays at 3990 characters.
        if (count + len > LIMIT) {
            truncated = true;
            return;
        }

        count += len;
        super.write(str, offset, len);
    }

    @Override
    public void write(String str) {
        write(str, 0, str.length());
    }

    @Override
    public void write(int c) {
        write(String.valueOf((char) c), 0, 1);
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        write(new String(cbuf, off, len), 0, len);
    }

}
