// Stand-in for com.bytedance.retrofit2.mime.TypedInput (the maker's HTTP client's response body), written from its callers.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    /** The length in bytes, or -1 if unknown. */
    long length();

    InputStream in() throws IOException;
}
