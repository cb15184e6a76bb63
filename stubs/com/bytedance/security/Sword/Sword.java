// Stand-in for com.bytedance.security.Sword.Sword (the maker's push payload decryptor; no client key exists here, so nothing is decrypted), written from its callers.
package com.bytedance.security.Sword;

public class Sword {
    public static byte[] clientUnpackedBase64(String payload) {
        return null;
    }
}
