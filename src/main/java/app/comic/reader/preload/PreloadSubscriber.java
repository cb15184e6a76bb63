/*
 * Handles the asynchronous disk-cache lookup that PagePreloader.preload starts for a network page.
 * It then chooses between fetching the image, decoding it from disk, or only clearing the URL from
 * preloadingUrls.
 */
package app.comic.reader.preload;

import app.comic.event.PageData;
import app.comic.model.EncryptImagePageData;
import app.comic.reader.ComicEntryType;
import app.image.AppLog2;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadSubscriber extends BaseDataSubscriber<Boolean> {
    public final PageData page;
    public final String url;
    public final boolean forceDecode;
    public final ComicEntryType type;

    public PreloadSubscriber(PageData pageData, String url, boolean forceDecode, ComicEntryType comicEntryType) {

        this.page = pageData;
        this.url = url;
        this.forceDecode = forceDecode;
        this.type = comicEntryType;
    }

    @Override
    public void onFailureImpl(DataSource<Boolean> dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // A failed lookup starts no load; removing the URL allows a later retry.
        PagePreloader.preloadingUrls.remove(this.url);
    }

    @Override
    public void onNewResultImpl(DataSource<Boolean> dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Nothing happens until dataSource.isFinished() returns true.
        if (!dataSource.isFinished()) {
            return;
        }
        Boolean result = dataSource.getResult();
        // A null result counts as not cached. The URL then stays in preloadingUrls until
        // PreloadCallback removes it. The cast holds because preload builds this subscriber only
        // for EncryptImagePageData pages.
        if (!(result == null ? false : result)) {
            AppLog2.infoLogAlt("PageDataPreloader", "preload page:" + this.page + " start");
            PagePreloader.instance.loadImage(this.url, (EncryptImagePageData) this.page, this.forceDecode, this.type);
            return;
        }
        AppLog2.infoLogAlt("PageDataPreloader", "preload page:" + this.page + " already in disk cache, forceDecodeImage = " + this.forceDecode);
        // When the image is already on disk it is decoded only if forced, and the URL is cleared
        // at once, even while that decode may still be running.
        if (this.forceDecode) {
            PagePreloader.instance.loadImage(this.url, (EncryptImagePageData) this.page, true, this.type);
        }
        PagePreloader.preloadingUrls.remove(this.url);
    }
}
