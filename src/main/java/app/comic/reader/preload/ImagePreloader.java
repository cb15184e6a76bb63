package app.comic.reader.preload;

import app.comic.model.EncryptImagePageData;
import app.comic.reader.ComicEntryType;

import java.util.concurrent.Executor;

/**
 * PagePreloader under the name the chapter preload hands its encrypted image pages to.
 */
public final class ImagePreloader {
    public static final ImagePreloader instance = new ImagePreloader();

    private ImagePreloader() {
    }

    public void preload(EncryptImagePageData pageData, boolean forceDecode, ComicEntryType comicEntryType, Executor executor) {
        PagePreloader.instance.preload(pageData, forceDecode, comicEntryType, executor);
    }
}
