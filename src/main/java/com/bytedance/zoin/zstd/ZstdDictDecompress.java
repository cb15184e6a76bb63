/*
 * Loads the native library once when the class initializes, before its native init and free
 * methods can be called.
 */
package com.bytedance.zoin.zstd;

import app.sdk.compress.base.NativeResource;
import app.sdk.compress.base.loader.NativeLoader;

public class ZstdDictDecompress extends NativeResource {
    static {
        NativeLoader.loadLibrary();
    }

    @Override
    public void release() {
    }

    private native void free();

    private native void init(byte[] dict, int offset, int length);

}
