/*
 * Receives the outcome of one page-image request started by ChapterImageLoader and logs each stage
 * with the current book id. The success and failure logs also include the request's elapsed time.
 * A successful load puts its bitmap into the shared map under this page's index. Success and
 * failure each count the shared latch down once, and that is what lets the loader stop waiting.
 */
package app.detail.presenter;

import android.graphics.Bitmap;
import android.os.SystemClock;

import app.bookdetail.data.BookDetailData;
import app.image.LogUtils2;
import app.picture.PictureLoader;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.detail.controller.ComicBookDetailChapterContentDecor;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref.LongRef;

public final class ImageLoadCallback implements PictureLoader.LoadCallback {

    public final ComicBookDetailChapterContentDecor decor;

    /**
     * Holds the elapsed-realtime reading taken before the request started. requestTime in the logs
     * is now minus this; for example, a start at 1000 and a success at 1350 log requestTime=350.
     */
    public final LongRef requestStart;

    public final Map<Integer, Bitmap> imageMap;

    public final int index;

    public final CountDownLatch latch;

    public ImageLoadCallback(ComicBookDetailChapterContentDecor comicBookDetailChapterContentDecor, LongRef y2Var, Map<Integer, Bitmap> map, int i, CountDownLatch countDownLatch) {
        this.decor = comicBookDetailChapterContentDecor;
        this.requestStart = y2Var;
        this.imageMap = map;
        this.index = i;
        this.latch = countDownLatch;
    }

    @Override
    public void onLoadStart() {
        StringBuilder append = AppUtils.newStringBuilder("onStarted bid=");
        // decor.item is cast to BookDetailData; when it or its book info is absent, the log shows
        // bid=null.
        BookDetailData bookDetailData = (BookDetailData) this.decor.item;
        ApiBookInfo bookInfo;
        String str = null;
        if (bookDetailData != null && (bookInfo = bookDetailData.bookInfo) != null) {
            str = bookInfo.id;
        }
        LogUtils2.debugLogAlt("ComicChapterContentDecor", append.append(str).toString());
    }

    @Override
    public void onLoadSuccess(Bitmap bitmap) {
        StringBuilder append = AppUtils.newStringBuilder("onSucceed bid=");
        BookDetailData bookDetailData = (BookDetailData) this.decor.item;
        ApiBookInfo bookInfo;
        String str = null;


        if (bookDetailData != null && (bookInfo = bookDetailData.bookInfo) != null) {
            str = bookInfo.id;
        }
        LogUtils2.debugLogAlt("ComicChapterContentDecor", append.append(str).append(", requestTime=").append(SystemClock.elapsedRealtime() - requestStart.element).toString());

        // A null bitmap is not stored, so that page is missing from the output, but the latch
        // still counts down.
        if (bitmap != null) {
            imageMap.put(index, bitmap);
        }
        latch.countDown();
    }

    @Override
    public void onFailed() {
        // Failure only releases the latch; nothing is stored, so this page's index stays absent
        // from the map.
        latch.countDown();
        StringBuilder append = new StringBuilder().append("onFailed bid=");
        BookDetailData bookDetailData = (BookDetailData) this.decor.item;
        ApiBookInfo bookInfo;

        String str = null;

        if (bookDetailData != null && (bookInfo = bookDetailData.bookInfo) != null) {
            str = bookInfo.id;
        }
        LogUtils2.debugLogAlt("ComicChapterContentDecor", append.append(str).append(", requestTime=").append(SystemClock.elapsedRealtime() - requestStart.element).toString());
    }
}
