// Stand-in for com.bytedance.retrofit2.mime.TypedOutput (the maker's HTTP client's request body), written from its callers.
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    /** The file name of a multipart part, or null. */
    String fileName();

    String mimeType();

    /** The length in bytes, or -1 if unknown. */
    long length();

    void writeTo(OutputStream out) throws IOException;
}
