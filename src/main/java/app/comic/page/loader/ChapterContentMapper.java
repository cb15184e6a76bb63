/*
 * Converts a full-content response for one chapter into a ComicChapterState that carries the
 * chapter's ids, title, status, crypt data and per-page image infos. It checks the response,
 * closes the network-quality trace, and logs whether the requested chapter is present. When the
 * chapter is present, its item info and comic content are copied onto a new state. Each page's
 * resolution map becomes a map of PicInfo, and an expiry derived from the x-expires parameters of
 * the image URLs is stored in loadStartTime. A missing chapter, or one lacking comic content or
 * item info, ends in an ErrorCodeException.
 */
package app.comic.page.loader;

import android.text.TextUtils;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.comic.model.ComicChapterState;
import app.trace.scene.NetworkQualityTracer;
import app.monitor.util.MonitorUtils;

import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicContent;
import com.fenrivel.novel.rpc.model.ComicImageInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;
import com.fenrivel.novel.rpc.model.ItemContent;
import com.fenrivel.novel.rpc.model.ItemCryptStatus;
import com.fenrivel.novel.rpc.model.ItemStatus;
import com.fenrivel.novel.rpc.model.MGetFullData;
import com.fenrivel.novel.rpc.model.MGetFullResponse;

import g.a.a.b.t.EncryptContext;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterContentMapper<T, R> implements Function {
    public final NetworkQualityTracer loader;
    public final String chapterId;
    public final EncryptContext cipher;

    public ChapterContentMapper(NetworkQualityTracer loader, String chapterId, EncryptContext encryptContext) {
        this.loader = loader;
        this.chapterId = chapterId;
        this.cipher = encryptContext;
    }

    @Override
    public Object apply(Object o1) throws Exception {
        MGetFullResponse it = (MGetFullResponse) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Called before any field of it.data is dereferenced below.
        ScreenUtils.assertRspDataOk(it, false, "data");
        // The trace is closed once the response has arrived, before the chapter lookup; any
        // failure in the conversion below happens after this call.
        NetworkQualityTracer.finishDefault(this.loader, true, null, 1, 2);
        // The flags are built with short-circuit ||, so a null itemContents prints true for the
        // last two without calling values() or containsKey on null; "true ^ x" is the negation of
        // x.
        StringBuilder append = new StringBuilder().append("it.data.itemContents == null:").append(it.data.itemContents == null).append(", CollectionUtils.isEmpty(it.data.itemContents.values): ");
        LogUtils2.infoLogAlt("comic-ChapterContentHelper", append.append(it.data.itemContents == null || MonitorUtils.isEmptyCollection(it.data.itemContents.values())).append(", !it.data.itemContents.containsKey(chapterId): ").append(it.data.itemContents == null || true ^ it.data.itemContents.containsKey(this.chapterId)).toString());
        Map<String, ItemContent> itemContents = it.data.itemContents;
        // Goes on only when itemContents is non-null, has at least one value and holds chapterId
        // as a key; otherwise it falls through to the error log and exception at the end.
        if (!(itemContents == null || MonitorUtils.isEmptyCollection(itemContents.values())) && it.data.itemContents.containsKey(this.chapterId)) {
            ComicChapterCache repo = ComicChapterCache.INSTANCE;
            String chapterId = this.chapterId;
            MGetFullData mGetFullData = it.data;
            Intrinsics.checkNotNullExpressionValue(mGetFullData, "it.data");
            EncryptContext encryptContext = this.cipher;
            ComicChapterState comicChapterState = null;
            ComicContent comicContent = null;
            ItemContent itemContent = mGetFullData.itemContents.get(chapterId);
            // Needs both comicContent and itemInfo. If either is null, or the map holds null for
            // this key, comicChapterState stays null and convertChapterInfoFailed is thrown.
            if ((itemContent == null ? null : itemContent.comicContent) != null && itemContent.itemInfo != null) {
                String bookId = itemContent.itemInfo.bookId;
                String contentKey = "";
                Intrinsics.checkNotNullExpressionValue(bookId, "itemContent.itemInfo.bookId");
                String itemId = itemContent.itemInfo.itemId;
                Intrinsics.checkNotNullExpressionValue(itemId, "itemContent.itemInfo.itemId");
                comicChapterState = new ComicChapterState(bookId, itemId);
                String title = itemContent.itemInfo.title;
                String originTitle = itemContent.itemInfo.originChapterTitle;
                // A non-empty originChapterTitle replaces title. For example, title "Ch 3" with
                // origin "Chapter Three" names the state "Chapter Three", while a null or empty
                // origin keeps "Ch 3".
                if (!TextUtils.isEmpty(originTitle)) {
                    title = originTitle;
                }
                comicChapterState.setName(title);
                comicChapterState.setBookName(itemContent.itemInfo.bookName);
                comicChapterState.setEncryptContext(encryptContext);
                comicChapterState.setChapterVersion(itemContent.itemInfo.version);
                ItemStatus itemStatus = itemContent.itemStatus;
                // The Intrinsics check throws if itemStatus is null, so a chapter without a status
                // fails here instead of storing null.
                Intrinsics.checkNotNullExpressionValue(itemStatus, "itemContent.itemStatus");
                Intrinsics.checkNotNullParameter(itemStatus, "<set-?>");
                comicChapterState.status = itemStatus;
                ItemCryptStatus itemCryptStatus = mGetFullData.comicCryptStatus;
                // A response without comicCryptStatus is treated as ENCRYPT.
                if (itemCryptStatus == null) {
                    itemCryptStatus = ItemCryptStatus.ENCRYPT;
                }
                Intrinsics.checkNotNullParameter(itemCryptStatus, "<set-?>");
                comicChapterState.cryptStatus = itemCryptStatus;
                String comicKey = mGetFullData.comicKey;
                // A missing comicKey is stored as an empty string, which makes
                // ComicChapterCache.buildPicList skip decryption.
                comicChapterState.catalogId = comicKey == null ? "" : comicKey;
                ComicContent comicContent2 = itemContent.comicContent;
                // The content key is stored in the bookTitle field. Without a key, the initial
                // empty value stays, and buildPicList then leaves the secret key empty.
                if (comicContent2 != null && comicContent2.key != null) {
                    contentKey = comicContent2.key;
                }
                comicChapterState.bookTitle = contentKey;
                // Stays -1 when there are no images or no image URL carries a parseable x-expires
                // value.
                long expiresAt = -1L;
                ComicContent comicContent3 = itemContent.comicContent;
                if (comicContent3 != null) {
                    comicContent = comicContent3;
                }
                if (comicContent != null && comicContent.imageInfos != null) {
                    // Each element of imageInfos is one page. It becomes one LinkedHashMap of
                    // resolution to PicInfo, in the iteration order of the source map.
                    for (Map<ComicResolution, ComicImageInfo> pageImages : comicContent.imageInfos) {
                        LinkedHashMap pagePics = new LinkedHashMap();
                        Intrinsics.checkNotNullExpressionValue(pageImages, "it");
                        for (Map.Entry<ComicResolution, ComicImageInfo> entry : pageImages.entrySet()) {
                            ComicImageInfo imageInfo = entry.getValue();
                            HashMap queryParams = new HashMap();
                            String url = imageInfo.url.trim();
                            // The query is the text after the last '?'. For example,
                            // "a/b.jpg?x-expires=100&s=ab" gives "x-expires=100&s=ab", while a URL
                            // with no '?' splits into one part and query stays null.
                            String[] split = url.split("[?]");
                            String query = url.length() > 1 && split.length > 1 && split[split.length - 1] != null ? split[split.length - 1] : null;
                            if (query != null) {
                                // For "a=1&b&&c=2", the map gets a=1, b="" and c=2, and the empty
                                // pair is dropped. Only the part after the first '=' is kept, so
                                // "k=x=y" stores k=x.
                                for (String pair : query.split("[&]")) {
                                    String[] keyValue = pair.split("[=]");
                                    if (keyValue.length > 1) {
                                        queryParams.put(keyValue[0], keyValue[1]);
                                    } else if (!keyValue[0].equals("")) {
                                        queryParams.put(keyValue[0], "");
                                    }
                                }
                            }
                            String expires = (String) queryParams.get("x-expires");
                            Long parsedExpires;
                            long expiresValue;
                            // A missing or non-numeric x-expires counts as -1; for example,
                            // "x-expires=abc" gives -1.
                            if (expires != null && (parsedExpires = StringsKt.toLongOrNull(expires)) != null) {
                                expiresValue = parsedExpires;
                            } else {
                                expiresValue = -1L;
                            }
                            // expiresAt takes the next value while it is not yet positive, otherwise only
                            // a smaller one. Example: 200, 100, 300 leave 100; 200 followed by -1
                            // leaves -1.
                            if (expiresAt <= 0 || expiresValue < expiresAt) {
                                expiresAt = expiresValue;
                            }
                            ComicResolution key = entry.getKey();
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            String picUrl = imageInfo.url;
                            Intrinsics.checkNotNullExpressionValue(picUrl, "value.url");
                            int width = imageInfo.width;
                            int height = imageInfo.height;
                            // The PicInfo keeps the untrimmed url; the trimmed copy above is used
                            // only for parsing.
                            pagePics.put(key, new PicInfo(picUrl, width, height));
                        }
                        List<Map<ComicResolution, PicInfo>> pages = comicChapterState.pages;
                        // When the state's pages list is null, the page map built above is
                        // dropped.
                        if (pages != null) {
                            pages.add(pagePics);
                        }
                    }
                }
                // Set once, after every page has been scanned.
                comicChapterState.loadStartTime = expiresAt;
            }
            if (comicChapterState != null) {
                return comicChapterState;
            }
            // This failure carries code -1, unlike the one below, which carries the response's own
            // code.
            throw new ErrorCodeException(-1, "convertChapterInfoFailed");
        }
        StringBuilder append2 = new StringBuilder().append("it.data.itemContents == null:").append(it.data.itemContents == null).append(", CollectionUtils.isEmpty(it.data.itemContents.values): ");
        LogUtils2.errorLogAlt("comic-ChapterContentHelper", append2.append(it.data.itemContents == null || MonitorUtils.isEmptyCollection(it.data.itemContents.values())).append(", !it.data.itemContents.containsKey(chapterId): ").append(it.data.itemContents == null || true ^ it.data.itemContents.containsKey(this.chapterId)).toString());
        int value = it.code.getValue();
        // Reached when itemContents is null or empty or lacks chapterId, after the same flags are
        // logged as an error.
        throw new ErrorCodeException(value, "itemContents is null or have no content for chapterId:" + this.chapterId);
    }
}
