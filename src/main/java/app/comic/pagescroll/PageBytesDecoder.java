/*
 * StreamDecryptor that does no decoding: decryptStream returns the stream's bytes as read and
 * ignores the string argument and the page data beyond the null checks.
 */
package app.comic.pagescroll;

import app.comic.ComicReader;
import app.comic.event.IndexedPageData;
import app.comic.listener.StreamDecryptor;
import app.settings.ssconfig.AppUtilsKt;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class PageBytesDecoder implements StreamDecryptor {
    @Override
    public byte[] decryptStream(InputStream inputStream, String str, IndexedPageData indexedPageData) {
        Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
        Intrinsics.checkParameterIsNotNull(indexedPageData, "pageData");
        return AppUtilsKt.readAllBytes(inputStream);
    }

    @Override
    public void onClientChanged(ComicReader comicReader) {
        // Only checks the argument; no reader state is kept.
        Intrinsics.checkParameterIsNotNull(comicReader, "comicClient");
    }
}
