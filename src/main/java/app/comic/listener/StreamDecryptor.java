/*
 * Turns an encrypted page stream into plain bytes using a string key and the page's indexed data,
 * and is also a ClientListener.
 */
package app.comic.listener;

import app.comic.event.IndexedPageData;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface StreamDecryptor extends ClientListener {
    /**
     * The declared exceptions are the checked failures of the Java cryptography API, so callers
     * must handle bad keys, unknown algorithms or padding, and malformed blocks.
     */
    byte[] decryptStream(InputStream inputStream, String key, IndexedPageData indexedPageData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
