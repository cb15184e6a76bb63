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

/**
 * Converts a full-content response into the ComicChapterState for one chapterId, collecting each
 * page's pictures by resolution. Fails with ErrorCodeException when the chapter is missing.
 */
public final class ChapterContentMapper<T, R> implements Function {
    public final NetworkQualityTracer loader;
    public final String chapterId;
    public final EncryptContext cipher;

    public ChapterContentMapper(NetworkQualityTracer loader, String str, EncryptContext encryptContext) {
        this.loader = loader;
        this.chapterId = str;
        this.cipher = encryptContext;
    }

    @Override
    public Object apply(Object o1) throws Exception {
        MGetFullResponse it = (MGetFullResponse) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        // The tracer is finished as a success here, once the response passed assertRspDataOk and
        // before the chapter is parsed.
        NetworkQualityTracer.finishDefault(this.loader, true, null, 1, 2);
        StringBuilder append = new StringBuilder().append("it.data.itemContents == null:").append(it.data.itemContents == null).append(", CollectionUtils.isEmpty(it.data.itemContents.values): ");
        LogUtils2.infoLogAlt("comic-ChapterContentHelper", append.append(it.data.itemContents == null || MonitorUtils.isEmptyCollection(it.data.itemContents.values())).append(", !it.data.itemContents.containsKey(chapterId): ").append(it.data.itemContents == null || true ^ it.data.itemContents.containsKey(this.chapterId)).toString());
        Map<String, ItemContent> map = it.data.itemContents;
        // Needs a non-empty itemContents that contains this chapterId; otherwise the error branch
        // below logs and throws with the response code.
        if (!(map == null || MonitorUtils.isEmptyCollection(map.values())) && it.data.itemContents.containsKey(this.chapterId)) {
            ComicChapterCache repo = ComicChapterCache.INSTANCE;
            String chapterId = this.chapterId;
            MGetFullData mGetFullData = it.data;
            Intrinsics.checkNotNullExpressionValue(mGetFullData, "it.data");
            EncryptContext encryptContext = this.cipher;
            ComicChapterState comicChapterState = null;
            ComicContent comicContent = null;
            ItemContent itemContent = mGetFullData.itemContents.get(chapterId);
            // Both comicContent and itemInfo are required; without either the state stays null and
            // the conversion fails with -1.
            if ((itemContent == null ? null : itemContent.comicContent) != null && itemContent.itemInfo != null) {
                String str = itemContent.itemInfo.bookId;
                String str2 = "";
                Intrinsics.checkNotNullExpressionValue(str, "itemContent.itemInfo.bookId");
                String str3 = itemContent.itemInfo.itemId;
                Intrinsics.checkNotNullExpressionValue(str3, "itemContent.itemInfo.itemId");
                comicChapterState = new ComicChapterState(str, str3);
                String str4 = itemContent.itemInfo.title;
                String str5 = itemContent.itemInfo.originChapterTitle;
                // The original chapter title wins over title when it is non-empty.
                if (!TextUtils.isEmpty(str5)) {
                    str4 = str5;
                }
                comicChapterState.setName(str4);
                comicChapterState.setBookName(itemContent.itemInfo.bookName);
                comicChapterState.setEncryptContext(encryptContext);
                comicChapterState.setChapterVersion(itemContent.itemInfo.version);
                ItemStatus itemStatus = itemContent.itemStatus;
                Intrinsics.checkNotNullExpressionValue(itemStatus, "itemContent.itemStatus");
                Intrinsics.checkNotNullParameter(itemStatus, "<set-?>");
                comicChapterState.status = itemStatus;
                ItemCryptStatus itemCryptStatus = mGetFullData.comicCryptStatus;
                // A missing crypt status is treated as ENCRYPT.
                if (itemCryptStatus == null) {
                    itemCryptStatus = ItemCryptStatus.ENCRYPT;
                }
                Intrinsics.checkNotNullParameter(itemCryptStatus, "<set-?>");
                comicChapterState.cryptStatus = itemCryptStatus;
                // comicKey and the content key are stored as catalogId and bookTitle. buildPicList
                // passes them to decrypt, and an empty one skips decryption.
                String str6 = mGetFullData.comicKey;
                comicChapterState.catalogId = str6 == null ? "" : str6;
                ComicContent comicContent2 = itemContent.comicContent;
                if (comicContent2 != null && comicContent2.key != null) {
                    str2 = comicContent2.key;
                }
                comicChapterState.bookTitle = str2;
                // -1 means no x-expires value was found.
                long j = -1L;
                ComicContent comicContent3 = itemContent.comicContent;
                if (comicContent3 != null) {
                    comicContent = comicContent3;
                }
                if (comicContent != null && comicContent.imageInfos != null) {
                    for (Map<ComicResolution, ComicImageInfo> map2 : comicContent.imageInfos) {
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        Intrinsics.checkNotNullExpressionValue(map2, "it");
                        for (Map.Entry<ComicResolution, ComicImageInfo> entry : map2.entrySet()) {
                            ComicImageInfo imageInfo = entry.getValue();
                            HashMap hashMap2 = new HashMap();
                            String trim = imageInfo.url.trim();
                            // Only the part after the last '?' is read as a query, and only when
                            // the URL has one. Example: "p.jpg?x-expires=1700&a" gives
                            // {x-expires=1700, a=""}; empty pairs are dropped.
                            String[] split = trim.split("[?]");
                            String str7 = trim.length() > 1 && split.length > 1 && split[split.length - 1] != null ? split[split.length - 1] : null;
                            if (str7 != null) {
                                for (String str8 : str7.split("[&]")) {
                                    String[] split2 = str8.split("[=]");
                                    if (split2.length > 1) {
                                        hashMap2.put(split2[0], split2[1]);
                                    } else if (!split2[0].equals("")) {
                                        hashMap2.put(split2[0], "");
                                    }
                                }
                            }
                            String str9 = (String) hashMap2.get("x-expires");
                            Long parsedExpires;
                            long longValue;
                            // When x-expires is absent, or its parse gives null, -1 is used.
                            if (str9 != null && (parsedExpires = StringsKt.toLongOrNull(str9)) != null) {
                                longValue = parsedExpires;
                            } else {
                                longValue = -1L;
                            }
                            // j takes the next value while it is not yet positive, otherwise only
                            // a smaller one. Example: 200, 100, 300 leave 100; 200 followed by -1
                            // leaves -1.
                            if (j <= 0 || longValue < j) {
                                j = longValue;
                            }
                            ComicResolution key = entry.getKey();
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            String str10 = imageInfo.url;
                            Intrinsics.checkNotNullExpressionValue(str10, "value.url");
                            int i2 = imageInfo.width;
                            int i3 = imageInfo.height;
                            // Each resolution keeps its full URL, query included, plus width and
                            // height.
                            linkedHashMap.put(key, new PicInfo(str10, i2, i3));
                        }
                        List<Map<ComicResolution, PicInfo>> pages = comicChapterState.pages;
                        // When pages is null the page maps are built but not kept.
                        if (pages != null) {
                            pages.add(linkedHashMap);
                        }
                    }
                }
                // The expiry found above is stored in loadStartTime.
                comicChapterState.loadStartTime = j;
            }
            if (comicChapterState != null) {
                return comicChapterState;
            }
            throw new ErrorCodeException(-1, "convertChapterInfoFailed");
        }
        StringBuilder append2 = new StringBuilder().append("it.data.itemContents == null:").append(it.data.itemContents == null).append(", CollectionUtils.isEmpty(it.data.itemContents.values): ");
        LogUtils2.errorLogAlt("comic-ChapterContentHelper", append2.append(it.data.itemContents == null || MonitorUtils.isEmptyCollection(it.data.itemContents.values())).append(", !it.data.itemContents.containsKey(chapterId): ").append(it.data.itemContents == null || true ^ it.data.itemContents.containsKey(this.chapterId)).toString());
        int value = it.code.getValue();
        throw new ErrorCodeException(value, "itemContents is null or have no content for chapterId:" + this.chapterId);
    }
}
