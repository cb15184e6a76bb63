/*
 * Fresco request listener attached to each preload request, carrying the page and client needed to
 * turn a downloaded stream into image bytes.
 */
package comic.preload;

import app.settings.ssconfig.AppUtilsKt;

import app.comic.ComicReader;
import app.comic.event.IndexedPageData;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class StreamDecoder extends com.facebook.imagepipeline.listener.BaseRequestListener {
    public final IndexedPageData pageData;
    public final ComicReader comicClient;

    public StreamDecoder(IndexedPageData pageData, ComicReader comicClient) {
        this.pageData = pageData;
        this.comicClient = comicClient;
    }

    /**
     * A null stream yields null. A page with an empty name is read as plain bytes; otherwise the
     * stream, name and page go to the client's comicDecryptHandler, whose crypto failures surface
     * as the declared checked exceptions.
     */
    public byte[] l(InputStream inputStream) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bytes;
        if (inputStream == null) {
            return null;
        }
        if (pageData.getName().length() == 0) {
            bytes = AppUtilsKt.readAllBytes(inputStream);
        } else {
            bytes = comicClient.comicDecryptHandler.decryptStream(inputStream, pageData.getName(), pageData);
        }
        return bytes;
    }
}
