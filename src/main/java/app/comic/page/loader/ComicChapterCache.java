/*
 * Caches and expands comic chapter content. removeChapterCache and loadChapterCache work on a
 * per-chapter entry stored under the book id, and loadChapterCache drops entries whose expire time
 * has passed. buildPicList turns a ComicChapterState into one page-data object per page. It
 * derives a secret key from the state's encrypt context, catalog id and content key, then picks a
 * page class from the preferred resolution, a config flag and the page's proportions.
 */
package app.comic.page.loader;

import app.common.base.ext.util.AppUtils;
import app.comic.event.PageData;
import app.image.LogUtils2;
import app.comic.model.ComicChapterState;
import app.comic.model.EncryptImagePageData;
import app.comic.model.EncryptedPageData;
import app.comic.model.ImagePageData;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AndroidCacheConfig;
import core.monitor.EventReporter;
import app.share.util.ShareUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.comic.model.FullCacheModel;
import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;
import com.fenrivel.novel.rpc.model.ComicResolution;
import com.fenrivel.novel.rpc.model.ItemStatus;

import g.a.a.b.t.EncryptContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComicChapterCache {
    public static final ComicChapterCache INSTANCE = new ComicChapterCache();
    public static final IComicDownload comicDownload = ServiceLocator.get(IComicDownload.class);

    public final void removeChapterCache(String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Uses the same "comic_full_cache_" + chapterId key as loadChapterCache, so it removes
        // exactly the entry that method reads.
        String cacheKey = "comic_full_cache_" + chapterId;
        AppUtils.clearCacheEntry("0", bookId, cacheKey);
    }

    public final List<PageData> buildPicList(ComicChapterState chapterData) {
        String secretKey = "";
        EncryptImagePageData pageData;
        int width;
        int height;
        boolean canDecrypt = false;
        // Returns an empty list for a null state, any status other than NORMAL, or no pages. The
        // null test is first in the ||, so pages is never read on a null state.
        if ((chapterData == null ? null : chapterData.status) != ItemStatus.NORMAL || AppUtils.isNullOrEmpty(chapterData.pages)) {
            return new ArrayList();
        }
        List mutableList = new ArrayList();
        String catalogId = chapterData.catalogId;
        if (catalogId == null) {
            catalogId = "";
        }
        String contentKey = chapterData.bookTitle;
        if (contentKey == null) {
            contentKey = "";
        }
        // Decryption needs both an encrypt context and a non-empty catalogId, plus a non-empty
        // content key below; otherwise secretKey keeps its initial value.
        if (chapterData.getEncryptContext() != null && catalogId.length() > 0) {
            canDecrypt = true;
        }
        if (canDecrypt) {
            if (contentKey.length() > 0) {
                try {
                    EncryptContext encryptContext = chapterData.getEncryptContext();
                    Intrinsics.checkNotNull(encryptContext);
                    secretKey = encryptContext.decrypt(catalogId, contentKey, false);
                } catch (Throwable th) {
                    Intrinsics.checkNotNullParameter(th, "e");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("err_msg", th.getMessage());
                        EventReporter.reportEvent("reader_content_decrypt_err", object, null, null);
                    } catch (Exception e1) {
                    }
                    throw th;
                }
            }
        }
        List<Map<ComicResolution, PicInfo>> pages = chapterData.pages;
        if (pages != null) {
            int index = 0;
            for (Object page : pages) {
                int nextIndex = index + 1;
                // index only turns negative if it wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Map picMap = (Map) page;
                ComicReaderConfig comicReaderConfig = ComicReaderConfig.INSTANCE;
                // Only the preferred resolution is checked; a page lacking it gets
                // EncryptImagePageData, the same type used when the config flag is off.
                PicInfo picInfo = (PicInfo) picMap.get(ComicReaderConfig.getResolution());
                if (picInfo == null) {
                    pageData = new EncryptImagePageData(index, chapterData.chapterId, secretKey);
                } else {
                    // Read on every page iteration, with the default object built here passed in.
                    AndroidCacheConfig value = SsConfigManager.getValue("comic_bitmap_v380", new AndroidCacheConfig(0, 0, 0, false, false, 31));
                    Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
                    if (value.isEnableDiffHolder()) {
                        width = picInfo.getWidth();
                        height = picInfo.getHeight();
                        int i2 = ComicPageUtilsKt.targetWidth;
                        // a page counts as long when it is much taller than wide and than the screen, or much wider than the screen
                        boolean isLongPage;
                        // A non-positive width or height counts as not long, which also avoids
                        // dividing by a zero width.
                        if (!(width > 0 && height > 0)) {
                            isLongPage = false;
                        } else {
                            int targetWidth = ComicPageUtilsKt.targetWidth;
                            // For example, with targetWidth 1080 a 800×4000 image scales to 5400
                            // high, a ratio of 5.0 ≥ 3; on a 2400-pixel screen 5400/2400 = 2.25 ≥
                            // 1.5, so the page is long. A 800×2000 image scales to 2700, a ratio
                            // of 2.5, and goes to the width test.
                            int targetHeight = (height * targetWidth) / width;
                            BaseApplication context = BaseApplication.getInstance();
                            Intrinsics.checkParameterIsNotNull(context, "context");
                            if ((((float) targetHeight) * 1.0f) / ((float) targetWidth) >= 3.0f && (((float) targetHeight) * 1.0f) / ((float) ShareUtils.getScreenHeight(context)) >= 1.5f) {
                                isLongPage = true;
                            } else {
                                // For example, a 2200-pixel-wide page on a 1080-pixel-wide screen
                                // gives about 2.04 ≥ 2.0, so it counts as long.
                                BaseApplication appContext = BaseApplication.getInstance();
                                Intrinsics.checkParameterIsNotNull(appContext, "context");
                                // This test compares the page width with the screen width.
                                isLongPage = (((float) width) * 1.0f) / ((float) ShareUtils.getScreenWidth(appContext)) >= 2.0f;
                            }
                        }
                        // Every page type gets the same index, chapter id and secret key; only the
                        // class differs.
                        if (isLongPage) {
                            pageData = new EncryptedPageData(index, chapterData.chapterId, secretKey);
                        } else {
                            pageData = new ImagePageData(index, chapterData.chapterId, secretKey);
                        }
                    } else {
                        pageData = new EncryptImagePageData(index, chapterData.chapterId, secretKey);
                    }
                }
                Intrinsics.checkNotNullParameter(picMap, "<set-?>");
                // Each page keeps its full resolution map, not just the preferred entry.
                pageData.picInfos = picMap;
                // Receives the book id, not the chapter id, and runs before the page is added to
                // the result.
                pageData.loadLocalFile(chapterData.bookId);
                mutableList.add(pageData);
                index = nextIndex;
            }
        }
        return mutableList;
    }

    public final FullCacheModel loadChapterCache(String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        String cacheKey = "comic_full_cache_" + chapterId;
        FullCacheModel fullCacheData = (FullCacheModel) AppUtils.getCachedValue("0", bookId, cacheKey);
        if (fullCacheData == null) {
            return null;
        }
        LogUtils2.infoLogAlt("comic-ChapterContentHelper", "[loadChapterData]chapterId = " + chapterId + ",loadChapterData = " + fullCacheData);
        // expireTime is compared in seconds, since the clock is divided by 1000, and zero or
        // negative means it never expires. For example, expireTime 100 with the clock at 200 s
        // removes the entry and returns null.
        if (fullCacheData.getExpireTime() > 0 && fullCacheData.getExpireTime() < System.currentTimeMillis() / 1000) {
            LogUtils2.errorLogAlt("comic-ChapterContentHelper", "[loadChapterData]data is out of date,expireTime = " + fullCacheData.getExpireTime() + ".expireTime, chapterId = " + chapterId);
            removeChapterCache(bookId, chapterId);
            return null;
        }
        return fullCacheData;
    }
}
