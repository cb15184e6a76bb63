// Stand-in for androidx.emoji2.text.flatbuffer.Utf8Old (emoji2 is not served), written from its caller CacheSupplier.
package androidx.emoji2.text.flatbuffer;

import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public class Utf8Old {
    /** Read by CacheSupplier before it builds a Cache; nothing here sets it. */
    public static int a_4;

    /** One thread's UTF-8 encoder and decoder. */
    public static class Cache {
        final CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
        final CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
    }
}
