// Stand-in for com.bytedance.frameworks.encryptor.EncryptorUtil (the maker's native payload encryptor; no native library here), written from its callers.
package com.bytedance.frameworks.encryptor;

public class EncryptorUtil {
    /** Encrypts the first length bytes; without the native library there is no result. */
    public static byte[] a(byte[] data, int length) {
        return null;
    }
}
