/*
 * Helpers for the comic reader's model layer. toComicCache turns a cached chapter record into a
 * ComicChapterState and re-keys each page's pictures by resolution. createLowResBackground renders
 * a drawable into a bitmap. decryptImage decrypts one image stream and times it through
 * reportDuration$default. The report methods build category, metric and extra JSON objects from
 * optional maps and hand them to EventReporter.monitorEvent. The $default variants and the named
 * wrappers clear trailing arguments by mask bits before they reach the core methods.
 */
package app.comic.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.image.LogUtils2;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.comic.model.FullCacheModel;
import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;
import com.fenrivel.novel.rpc.model.ItemCryptStatus;
import com.fenrivel.novel.rpc.model.ItemStatus;

import core.monitor.EventReporter;

import ebooks.reader.mytopia.comic.R;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ComicUtilsKt {

    public static final ComicChapterState toComicCache(FullCacheModel fullCacheModel) {
        Intrinsics.checkNotNullParameter(fullCacheModel, "<this>");

        // Page order from the cache's list is kept, and each page map's integer keys become
        // ComicResolution keys. If two integer keys resolve to the same resolution, the later
        // entry in the map's iteration overwrites the earlier one.
        List<Map<ComicResolution, PicInfo>> pages = new ArrayList<>();
        for (Map<Integer, PicInfo> picMap : fullCacheModel.getPicList()) {
            Map<ComicResolution, PicInfo> result = new HashMap<>();
            for (Map.Entry<Integer, PicInfo> entry : picMap.entrySet()) {
                int type = entry.getKey();
                ComicResolution comicResolution = ComicResolution.findByValue(type);
                // An integer with no matching resolution gives null here and the check throws, so
                // one unknown key aborts the whole conversion.
                Intrinsics.checkNotNullExpressionValue(comicResolution, "findByValue(entry.key)");
                PicInfo picInfo = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(picInfo, "entry.value");
                result.put(comicResolution, picInfo);
            }
            pages.add(result);
        }

        ComicChapterState comicChapterState = new ComicChapterState(fullCacheModel.getBookId(), fullCacheModel.getItemId());
        comicChapterState.setBookName(fullCacheModel.getBookName());
        comicChapterState.setName(fullCacheModel.getName());
        comicChapterState.setChapterVersion(fullCacheModel.getVersion());
        comicChapterState.setEncryptContext(fullCacheModel.getEncryptContext());

        // Item and crypt status codes are checked the same way: an unknown code throws rather than
        // leaving the field null.
        ItemStatus itemStatus = ItemStatus.findByValue(fullCacheModel.getItemState());
        Intrinsics.checkNotNullExpressionValue(itemStatus, "findByValue(fullCacheModel.itemState)");
        comicChapterState.status = itemStatus;

        ItemCryptStatus itemCryptStatus = ItemCryptStatus.findByValue(fullCacheModel.getCryptStatus());
        Intrinsics.checkNotNullExpressionValue(itemCryptStatus, "findByValue(fullCacheModel.cryptStatus)");
        comicChapterState.cryptStatus = itemCryptStatus;
        comicChapterState.catalogId = fullCacheModel.getComicKey();
        comicChapterState.bookTitle = fullCacheModel.getImageKey();

        // The outer list and the per-page maps are new objects, but the PicInfo values are the
        // cache model's own instances.
        comicChapterState.pages = pages;
        comicChapterState.loadStartTime = fullCacheModel.getExpireTime();

        return comicChapterState;
    }

    public static final Bitmap createLowResBackground() {
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_comic_low);
        // Throws if the drawable resource cannot be loaded.
        Intrinsics.checkNotNull(drawable);
        // The bitmap takes the drawable's intrinsic size. A drawable without one reports -1, and
        // Bitmap.createBitmap rejects that. RGB_565 keeps no alpha channel.
        Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        // Bounds that match the canvas make the drawable fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bm;
    }

    public static final byte[] decryptImage(InputStream inputStream, String key, String bookId, String chapterId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Taken just before decryption, so the reported duration covers only the decrypt call.
        long timestamp = SystemClock.elapsedRealtime();
        // Mutable because the failure path adds errMsg to it before reporting.
        Map<String, Object> monitorExtra = kotlin.collections.MapsKt.mutableMapOf(
                new kotlin.Pair<>("bookId", bookId),
                new kotlin.Pair<>("chapterId", chapterId));
        try {
            byte[] decrypt = AppUtils.decryptAesGcm(inputStream, key == null ? "" : key);
            // Mask 56 sets bits 8, 16 and 32, so cacheFlag, metrics and category fall back to null
            // while the start time and the extra map are kept. Status 0 marks success.
            reportDuration$default("comic_decrypt_duration", 0, timestamp, null, null, null, monitorExtra, 56);
            return decrypt;
        } catch (Exception e) {
            LogUtils2.errorLogAlt("DECRYPT_TAG", "decrypt failed with err = " + e);
            monitorExtra.put("errMsg", e.getMessage() == null ? "" : e.getMessage());
            // The same report with status -1 and the error message, after which the original
            // exception reaches the caller unchanged.
            reportDuration$default("comic_decrypt_duration", -1, timestamp, null, null, null, monitorExtra, 56);
            throw e;
        }
    }

    public static final void hideSystemUi(Window window) {
        Intrinsics.checkNotNullParameter(window, "<this>");

        View decorView = window.getDecorView();
        // Applies one fixed flag combination to the decor view. setSystemUiVisibility replaces the
        // previous flags rather than adding to them.
        decorView.setSystemUiVisibility(5638);
    }

    /**
     * Bits in mask select which trailing arguments fall back: 4 sets the start time to -1, 8 the
     * cache flag to null, 16 the metric map, 32 the category map, 64 the extra map.
     */
    public static void reportDuration$default(String event, int status, long startTime, Boolean cacheFlag, Map metrics, Map category, Map extra, int mask) {
        if ((mask & 4) != 0) {
            startTime = -1;
        }
        if ((mask & 8) != 0) {
            cacheFlag = null;
        }
        if ((mask & 16) != 0) {
            metrics = null;
        }
        if ((mask & 32) != 0) {
            category = null;
        }
        if ((mask & 64) != 0) {
            extra = null;
        }
        // Example: start 5000 and now 7500 give 2500, which is reported. A duration of zero or
        // less, or one above 100000 ms, is dropped silently. With bit 4 set the start is -1, so
        // the duration is the uptime since boot plus one and passes only during the first 100000
        // ms after boot.
        long duration = SystemClock.elapsedRealtime() - startTime;
        if (duration <= 0 || duration > 100000) {
            return;
        }
        try {
            JSONObject monitorCategory = new JSONObject();
            JSONObject monitorMetric = new JSONObject();
            JSONObject monitorExtra = new JSONObject();
            // Keys are cast to String. A non-String key throws ClassCastException, which the
            // JSONException handler below does not catch.
            if (!((metrics == null || metrics.isEmpty()))) {
                for (Map.Entry entry : (Set<Map.Entry>) metrics.entrySet()) {
                    monitorMetric.put((String) entry.getKey(), entry.getValue());
                }
            }
            if (!((extra == null || extra.isEmpty()))) {
                for (Map.Entry entry2 : (Set<Map.Entry>) extra.entrySet()) {
                    monitorExtra.put((String) entry2.getKey(), entry2.getValue());
                }
            }
            if (!((category == null || category.isEmpty()))) {
                for (Map.Entry entry3 : (Set<Map.Entry>) category.entrySet()) {
                    monitorCategory.put((String) entry3.getKey(), entry3.getValue());
                }
            }
            // A null cacheFlag leaves use_cache out. Otherwise the duration is also copied into
            // local_duration or remote_duration, in addition to duration.
            if (cacheFlag != null) {
                boolean useCache = cacheFlag.booleanValue();
                monitorCategory.put("use_cache", useCache);
                if (useCache) {
                    monitorMetric.put("local_duration", duration);
                } else {
                    monitorMetric.put("remote_duration", duration);
                }
            }
            // status and duration are written after the caller's maps, so they overwrite any
            // same-named keys from those maps.
            monitorCategory.put("status", status);
            monitorMetric.put("duration", duration);
            LogUtils2.infoLogAlt("Comic_Monitor", "[monitorDuration]" + event + ": metric is " + monitorMetric + ", category is " + monitorCategory + ",extra is " + extra);
            EventReporter.monitorEvent(event, monitorCategory, monitorMetric, monitorExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final void reportEvent(String event, int status, Map<String, ? extends Object> metrics, Map<String, ? extends Object> category, Map<String, ? extends Object> extra) {
        try {
            // The null check sits inside the try, so its exception also passes through sneakyThrow
            // unchanged. Unlike reportDuration$default, no duration metric is added.
            Intrinsics.checkNotNullParameter(event, "event");
            JSONObject monitorCategory = new JSONObject();
            JSONObject monitorMetric = new JSONObject();
            JSONObject monitorExtra = new JSONObject();
            if (!((metrics == null || metrics.isEmpty()))) {
                for (Map.Entry<String, ? extends Object> entry : metrics.entrySet()) {
                    monitorMetric.put(entry.getKey(), entry.getValue());
                }
            }
            if (!((extra == null || extra.isEmpty()))) {
                for (Map.Entry<String, ? extends Object> entry2 : extra.entrySet()) {
                    monitorExtra.put(entry2.getKey(), entry2.getValue());
                }
            }
            if (!((category == null || category.isEmpty()))) {
                for (Map.Entry<String, ? extends Object> entry3 : category.entrySet()) {
                    monitorCategory.put(entry3.getKey(), entry3.getValue());
                }
            }
            monitorCategory.put("status", status);
            EventReporter.monitorEvent(event, monitorCategory, monitorMetric, monitorExtra);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** reportDuration$default under the name the comic loaders call it by. */
    public static void reportDuration(String event, int status, long startTime, Boolean cacheFlag, Map metrics, Map category, Map extra, int mask) {
        // Forwards all arguments unchanged, including the mask, so the bit meanings of
        // reportDuration$default apply.
        reportDuration$default(event, status, startTime, cacheFlag, metrics, category, extra, mask);
    }

    /** reportEvent$default under the names the preload monitors and page holders call it by. */
    public static void reportMonitor$default(String event, int status, Map metrics, Map category, Map extra, int mask) {
        // Forwards unchanged, so bits 8 and 16 of the mask act as described at
        // reportEvent$default.
        reportEvent$default(event, status, metrics, category, extra, mask);
    }

    /**
     * Forwards just like reportMonitor$default. reportEventExt and reportPreloadMonitor below do
     * the same.
     */
    public static void reportStatus(String event, int status, Map metrics, Map category, Map extra, int mask) {
        reportEvent$default(event, status, metrics, category, extra, mask);
    }

    public static void reportEventExt(String event, int status, Map metrics, Map category, Map extra, int mask) {
        reportEvent$default(event, status, metrics, category, extra, mask);
    }

    public static void reportPreloadMonitor(String event, int status, Map metrics, Map category, Map extra, int mask) {
        reportEvent$default(event, status, metrics, category, extra, mask);
    }

    // The metric map is always passed as null here.
    public static void reportEvent$default(String event, int status, Map metrics, Map category, Map extra, int mask) {
        // Here bit 8 clears category and bit 16 clears extra. In reportDuration$default the same
        // bits clear the cache flag and the metric map.
        if ((mask & 8) != 0) {
            category = null;
        }
        if ((mask & 16) != 0) {
            extra = null;
        }
        reportEvent(event, status, null, category, extra);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts the throw.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); this
        // method never returns.
        throw (T) throwable;
    }
}
