// Stand-in for the maker's zstd decoder stream (com.bytedance.zoin.zstd); its native decoder is not here, so reading answers a failure.
package com.bytedance.zoin.zstd;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZstdInputStream extends FilterInputStream {
    public ZstdInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        throw new IOException("zstd decoding is not available");
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        throw new IOException("zstd decoding is not available");
    }
}
