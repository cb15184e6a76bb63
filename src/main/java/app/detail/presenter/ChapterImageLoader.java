/*
 * Loads all page images of a comic chapter in parallel and emits them as one list through an
 * RxJava Single. subscribe starts one decrypting prefetch per page entry. Each request has an
 * ImageLoadCallback that writes its bitmap into a shared TreeMap under the page index and counts
 * down a shared CountDownLatch. The subscribing thread then blocks on the latch for a bounded time
 * and copies whatever arrived, in page order. An empty result is reported as an error.
 */
package app.detail.presenter;

import android.graphics.Bitmap;
import android.os.SystemClock;

import app.bookdetail.data.BookDetailWithEntries;
import app.image.ImageLoaderUtils;
import app.image.LogUtils2;
import app.picture.EncryptedPictureCallback;
import app.picture.PictureLoadCallback;
import app.picture.PictureLoader;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.detail.controller.ComicBookDetailChapterContentDecor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterImageLoader implements SingleOnSubscribe<List<Bitmap>> {

    /**
     * Each entry's text is used as the image URL, and its list position becomes the key that fixes
     * where its bitmap lands in the output.
     */
    public final List<BookDetailWithEntries.PageEntry> pageEntries;

    public final ComicBookDetailChapterContentDecor decor;

    public final String decryptKey;

    public ChapterImageLoader(List<BookDetailWithEntries.PageEntry> pageEntries, ComicBookDetailChapterContentDecor decor, String decryptKey) {
        this.pageEntries = pageEntries;
        this.decor = decor;
        this.decryptKey = decryptKey;
    }

    @Override
    public final void subscribe(SingleEmitter<List<Bitmap>> it) throws InterruptedException {
        Intrinsics.checkNotNullParameter(it, "it");
        // There is one count per page, so the wait ends early only after every page has reported
        // success or failure. With no entries the count is zero, await returns at once, and the
        // empty-list error below follows.
        CountDownLatch latch = new CountDownLatch(pageEntries.size());
        // Keys are page indices, so iteration yields bitmaps in page order no matter which
        // download finishes first.
        Map<Integer, Bitmap> imageMap = new TreeMap<Integer, Bitmap>(IntKeyComparator.INSTANCE);
        int size = pageEntries.size();
        for (int i = 0; i < size; i++) {
            ComicBookDetailChapterContentDecor comicBookDetailChapterContentDecor = decor;
            BookDetailWithEntries.PageEntry entry = pageEntries.get(i);
            String key = decryptKey;
            Objects.requireNonNull(comicBookDetailChapterContentDecor);
            kotlin.jvm.internal.Ref.LongRef loadStart = new kotlin.jvm.internal.Ref.LongRef();
            loadStart.element = SystemClock.elapsedRealtime();
            PictureLoader pictureLoader = PictureLoader.instance.getValue();
            String url = entry.text;
            ImageLoadCallback pictureLoadCallback = new ImageLoadCallback(comicBookDetailChapterContentDecor, loadStart, imageMap, i, latch);
            // Decode options reuse the shared PictureLoader's bitmap config. The same callback is
            // wrapped twice, for the plain load and for the decrypting path that receives the key.
            ImageLoaderUtils.prefetchDecryptedImage(url, com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder().setBitmapConfig(pictureLoader.loader.config.bitmapConfig).build(), new PictureLoadCallback(pictureLoader, pictureLoadCallback), new EncryptedPictureCallback(pictureLoader, pictureLoadCallback, key));
        }


        long startTime = SystemClock.elapsedRealtime();

        // Wait callback return, timeout interval: 10sec
        latch.await(10000L, TimeUnit.MILLISECONDS);
        List<Bitmap> bitmapList = new ArrayList<>();
        for (Map.Entry<Integer, ? extends Bitmap> indexedImage : imageMap.entrySet()) {
            bitmapList.add(indexedImage.getValue());
        }
        // The time is measured from after all requests were started, so more than 10000 ms here
        // means the wait ended by timeout rather than by every page reporting back.
        if (SystemClock.elapsedRealtime() - startTime > 10000L) {
            LogUtils2.infoLogAlt("ComicChapterContentDecor",
                    AppUtils.newStringBuilder("loadImage timeout, return ").append(bitmapList.size()).append(" images!").toString());
        } else {
            LogUtils2.infoLogAlt("ComicChapterContentDecor",
                    AppUtils.newStringBuilder("loadImage complete, return ").append(bitmapList.size()).append(" images!").toString());
        }

        // Drops null entries before choosing between success and error. Example: with three pages
        // where page 1 fails, keys 0 and 2 remain and two bitmaps are emitted in that order; if
        // all three fail, onError is called.
        Set<Bitmap> singleton = Collections.singleton(null);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton<Bitmap?>(null)");
        bitmapList.removeAll(singleton);
        if (bitmapList.isEmpty()) {
            it.onError(new Throwable("bitmapList is empty"));
        } else {
            it.onSuccess(bitmapList);
        }
    }

    // Orders the loaded bitmaps by their page index.
    public static final class IntKeyComparator<T> implements Comparator {
        public static final IntKeyComparator INSTANCE = new IntKeyComparator();

        /**
         * Unboxes both keys and returns the sign of their difference as -1, 0 or 1. A null second
         * key fails the not-null check with an exception.
         */
        @Override
        public int compare(Object firstKey, Object secondKey) {
            Integer firstIndex = (Integer) firstKey;
            Object other = secondKey;
            int firstValue = firstIndex;
            Intrinsics.checkNotNullExpressionValue((Integer) other, "o2");
            return Intrinsics.compare(firstValue, (int) (Integer) other);
        }
    }
}
