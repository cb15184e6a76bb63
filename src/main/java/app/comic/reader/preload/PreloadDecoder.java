/*
 * Supplies the bytes of a preloaded page image, decrypting them with the page's key and chapter
 * id; PagePreloader passes it to the image fetch as the decoder.
 */
package app.comic.reader.preload;

import app.comic.model.ComicUtilsKt;
import app.settings.ssconfig.AppUtilsKt;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class PreloadDecoder extends com.facebook.imagepipeline.listener.BaseRequestListener {
    public final String decryptKey;
    public final String chapterId;

    public PreloadDecoder(String decryptKey, String chapterId) {
        this.decryptKey = decryptKey;
        this.chapterId = chapterId;
    }

    /**
     * Returns null for a null stream, the raw bytes when the key is empty, and otherwise the
     * result of decryptImage; cipher exceptions propagate to the caller.
     */
    public byte[] l(InputStream inputStream) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (inputStream != null) {
            return this.decryptKey.length() == 0 ? AppUtilsKt.readBytes(inputStream) : ComicUtilsKt.decryptImage(inputStream, this.decryptKey, "", this.chapterId);
        }
        return null;
    }
}
