/*
 * Turns a fetched page stream into image bytes, decrypting with the page's key when one is set,
 * otherwise reading the bytes unchanged.
 */
package app.comic.page.loader

import app.comic.event.IndexedPageData
import app.comic.model.EncryptImagePageData
import app.comic.model.ComicUtilsKt.decryptImage
import app.settings.ssconfig.readAllBytes
import java.io.InputStream

class EncryptedPageDecoder(val pageData: IndexedPageData) : com.facebook.imagepipeline.listener.BaseRequestListener() {

    fun l(stream: InputStream?): ByteArray? {
        stream ?: return null
        // Throws ClassCastException unless pageData is an EncryptImagePageData.
        return if ((pageData as EncryptImagePageData).decryptKey.isNullOrEmpty()) {
            readAllBytes(stream)
        } else {
            decryptImage(stream, pageData.decryptKey, "", pageData.chapterId)
        }
    }
}
