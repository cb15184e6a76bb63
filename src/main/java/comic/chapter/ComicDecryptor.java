/*
 * Decrypts page image streams by passing the stream and URL to ComicUtilsKt.decryptImage, together
 * with the current comic id and the page's chapter id. The comic id is replaced on each client
 * change. So onClientChanged must have run for the current reader before decryptStream, or the id
 * of a previous comic or the initial value is used. Any crypto exception from the helper is passed
 * on to the caller.
 */
package comic.chapter;

import androidx.annotation.NonNull;

import app.comic.ComicReader;
import app.comic.event.IndexedPageData;
import app.comic.listener.StreamDecryptor;
import app.comic.model.ComicUtilsKt;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class ComicDecryptor implements StreamDecryptor {
    @NonNull
    public String bookId = "";

    @Override
    public void onClientChanged(@NonNull ComicReader comicClient) {
        this.bookId = comicClient.comicProvider.comicId;
    }

    @Override
    public byte[] decryptStream(@NonNull InputStream inputStream, String url, @NonNull IndexedPageData pageData)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return ComicUtilsKt.decryptImage(inputStream, url, bookId, pageData.chapterId);
    }

}
