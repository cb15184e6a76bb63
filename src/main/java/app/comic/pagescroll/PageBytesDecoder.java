package app.comic.pagescroll;

import app.comic.ComicReader;
import app.comic.event.IndexedPageData;
import app.comic.listener.StreamDecryptor;
import app.settings.ssconfig.AppUtilsKt;

import java.io.InputStream;

import z.x.c.k;

public final class PageBytesDecoder implements StreamDecryptor {
    @Override
    public byte[] decryptStream(InputStream inputStream, String str, IndexedPageData indexedPageData) {
        k.h(inputStream, "inputStream");
        k.h(indexedPageData, "pageData");
        // The bytes are returned as read: str is not used and nothing is decrypted.
        return AppUtilsKt.readAllBytes(inputStream);
    }

    @Override
    public void onClientChanged(ComicReader comicReader) {
        // No client state is kept.
        k.h(comicReader, "comicClient");
    }
}
