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

    /**
     * Builds reader state from a cached chapter. Each page map is rekeyed from raw resolution ints
     * to ComicResolution, and page order is kept.
     */
    public static final ComicChapterState toComicCache(FullCacheModel fullCacheModel) {
        Intrinsics.checkNotNullParameter(fullCacheModel, "<this>");

        List<Map<ComicResolution, PicInfo>> list = new ArrayList<>();
        for (Map<Integer, PicInfo> map : fullCacheModel.getPicList()) {
            Map<ComicResolution, PicInfo> result = new HashMap<>();
            for (Map.Entry<Integer, PicInfo> entry : map.entrySet()) {
                int type = entry.getKey();
                ComicResolution comicResolution = ComicResolution.findByValue(type);
                Intrinsics.checkNotNullExpressionValue(comicResolution, "findByValue(entry.key)");
                PicInfo picInfo = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(picInfo, "entry.value");
                result.put(comicResolution, picInfo);
            }
            list.add(result);
        }

        ComicChapterState comicChapterState = new ComicChapterState(fullCacheModel.getBookId(), fullCacheModel.getItemId());
        comicChapterState.setBookName(fullCacheModel.getBookName());
        comicChapterState.setName(fullCacheModel.getName());
        comicChapterState.setChapterVersion(fullCacheModel.getVersion());
        comicChapterState.setEncryptContext(fullCacheModel.getEncryptContext());

        ItemStatus itemStatus = ItemStatus.findByValue(fullCacheModel.getItemState());
        Intrinsics.checkNotNullExpressionValue(itemStatus, "findByValue(fullCacheModel.itemState)");
        comicChapterState.status = itemStatus;

        ItemCryptStatus itemCryptStatus = ItemCryptStatus.findByValue(fullCacheModel.getCryptStatus());
        Intrinsics.checkNotNullExpressionValue(itemCryptStatus, "findByValue(fullCacheModel.cryptStatus)");
        comicChapterState.cryptStatus = itemCryptStatus;
        comicChapterState.catalogId = fullCacheModel.getComicKey();
        comicChapterState.bookTitle = fullCacheModel.getImageKey();

        comicChapterState.pages = list;
        comicChapterState.loadStartTime = fullCacheModel.getExpireTime();

        return comicChapterState;
    }

    /**
     * Draws the low-res background drawable into a bitmap at its intrinsic size. RGB_565 takes 2
     * bytes per pixel and has no alpha, so 100x200 takes 40,000 bytes. A drawable with no
     * intrinsic size reports -1, and createBitmap rejects that.
     */
    public static final Bitmap createLowResBackground() {
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_comic_low);
        Intrinsics.checkNotNull(drawable);
        Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        // Bounds must match the canvas before draw, or the drawable paints into empty bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bm;
    }

    /**
     * Decrypts the whole stream with AES-GCM and reports the elapsed time tagged with book and
     * chapter. A null key is passed on as an empty string.
     */
    public static final byte[] decryptImage(InputStream inputStream, String str, String bookId, String chapterId) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // elapsedRealtime is monotonic, so the measured duration ignores wall-clock changes.
        long timestamp = SystemClock.elapsedRealtime();
        Map<String, Object> monitorExtra = kotlin.collections.MapsKt.mutableMapOf(
                new kotlin.Pair<>("bookId", bookId),
                new kotlin.Pair<>("chapterId", chapterId));
        try {
            byte[] decrypt = AppUtils.decryptAesGcm(inputStream, str == null ? "" : str);
            // Status 0 marks success. Mask 56 is 8+16+32, which nulls the cache flag, metric and
            // category maps but keeps this start time and the extra map.
            reportDuration$default("comic_decrypt_duration", 0, timestamp, null, null, null, monitorExtra, 56);
            return decrypt;
        } catch (Exception e) {
            LogUtils2.errorLogAlt("DECRYPT_TAG", "decrypt failed with err = " + e);
            // The failure report carries the message; a null message becomes "".
            monitorExtra.put("errMsg", e.getMessage() == null ? "" : e.getMessage());
            // Status -1 marks failure. The exception is rethrown after reporting, so callers still
            // see it.
            reportDuration$default("comic_decrypt_duration", -1, timestamp, null, null, null, monitorExtra, 56);
            throw e;
        }
    }

    public static final void hideSystemUi(Window window) {
        Intrinsics.checkNotNullParameter(window, "<this>");

        View decorView = window.getDecorView();
        // 5638 is 0x1606: IMMERSIVE_STICKY, LAYOUT_FULLSCREEN, LAYOUT_HIDE_NAVIGATION, FULLSCREEN
        // and HIDE_NAVIGATION.
        decorView.setSystemUiVisibility(5638);
    }

    /**
     * Bits in i2 select which trailing arguments fall back: 4 sets the start time to -1, 8 the
     * cache flag to null, 16 the metric map, 32 the category map, 64 the extra map.
     */
    public static void reportDuration$default(String str, int i, long j, Boolean bool, Map map, Map map2, Map map3, int i2) {
        if ((i2 & 4) != 0) {
            j = -1;
        }
        if ((i2 & 8) != 0) {
            bool = null;
        }
        if ((i2 & 16) != 0) {
            map = null;
        }
        if ((i2 & 32) != 0) {
            map2 = null;
        }
        if ((i2 & 64) != 0) {
            map3 = null;
        }
        long duration = SystemClock.elapsedRealtime() - j;
        // Durations outside (0, 100000] ms are dropped unreported. The default start of -1 gives
        // uptime + 1, so it is dropped once the device has been up over 100 s.
        if (duration <= 0 || duration > 100000) {
            return;
        }
        try {
            JSONObject monitorCategory = new JSONObject();
            JSONObject monitorMetric = new JSONObject();
            JSONObject monitorExtra = new JSONObject();
            if (!((map == null || map.isEmpty()))) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    monitorMetric.put((String) entry.getKey(), entry.getValue());
                }
            }
            if (!((map3 == null || map3.isEmpty()))) {
                for (Map.Entry entry2 : (Set<Map.Entry>) map3.entrySet()) {
                    monitorExtra.put((String) entry2.getKey(), entry2.getValue());
                }
            }
            if (!((map2 == null || map2.isEmpty()))) {
                for (Map.Entry entry3 : (Set<Map.Entry>) map2.entrySet()) {
                    monitorCategory.put((String) entry3.getKey(), entry3.getValue());
                }
            }
            // With a cache flag, the duration is also stored as local_duration or remote_duration.
            if (bool != null) {
                boolean useCache = bool.booleanValue();
                monitorCategory.put("use_cache", useCache);
                if (useCache) {
                    monitorMetric.put("local_duration", duration);
                } else {
                    monitorMetric.put("remote_duration", duration);
                }
            }
            // status and duration are written after the caller maps, so they replace same-named
            // keys from them.
            monitorCategory.put("status", i);
            monitorMetric.put("duration", duration);
            LogUtils2.infoLogAlt("Comic_Monitor", "[monitorDuration]" + str + ": metric is " + monitorMetric + ", category is " + monitorCategory + ",extra is " + map3);
            EventReporter.monitorEvent(str, monitorCategory, monitorMetric, monitorExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same event shape as reportDuration but without timing. Any throwable, including
     * JSONException, is rethrown unchecked, so no throws clause is needed.
     */
    public static final void reportEvent(String str, int i, Map<String, ? extends Object> map, Map<String, ? extends Object> map2, Map<String, ? extends Object> map3) {
        try {
            Intrinsics.checkNotNullParameter(str, "event");
            JSONObject monitorCategory = new JSONObject();
            JSONObject monitorMetric = new JSONObject();
            JSONObject monitorExtra = new JSONObject();
            if (!((map == null || map.isEmpty()))) {
                for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                    monitorMetric.put(entry.getKey(), entry.getValue());
                }
            }
            if (!((map3 == null || map3.isEmpty()))) {
                for (Map.Entry<String, ? extends Object> entry2 : map3.entrySet()) {
                    monitorExtra.put(entry2.getKey(), entry2.getValue());
                }
            }
            if (!((map2 == null || map2.isEmpty()))) {
                for (Map.Entry<String, ? extends Object> entry3 : map2.entrySet()) {
                    monitorCategory.put(entry3.getKey(), entry3.getValue());
                }
            }
            monitorCategory.put("status", i);
            EventReporter.monitorEvent(str, monitorCategory, monitorMetric, monitorExtra);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** reportDuration$default under the name the comic loaders call it by. */
    public static void reportDuration(String str, int i, long j, Boolean bool, Map map, Map map2, Map map3, int i2) {
        reportDuration$default(str, i, j, bool, map, map2, map3, i2);
    }

    /** reportEvent$default under the names the preload monitors and page holders call it by. */
    public static void reportMonitor$default(String str, int i, Map map, Map map2, Map map3, int i2) {
        reportEvent$default(str, i, map, map2, map3, i2);
    }

    public static void reportStatus(String str, int i, Map map, Map map2, Map map3, int i2) {
        reportEvent$default(str, i, map, map2, map3, i2);
    }

    public static void reportEventExt(String str, int i, Map map, Map map2, Map map3, int i2) {
        reportEvent$default(str, i, map, map2, map3, i2);
    }

    public static void reportPreloadMonitor(String str, int i, Map map, Map map2, Map map3, int i2) {
        reportEvent$default(str, i, map, map2, map3, i2);
    }

    // The metric map is always passed as null here.
    public static void reportEvent$default(String str, int i, Map map, Map map2, Map map3, int i2) {
        // Bit 8 nulls the category map and bit 16 the extra map.
        if ((i2 & 8) != 0) {
            map2 = null;
        }
        if ((i2 & 16) != 0) {
            map3 = null;
        }
        reportEvent(str, i, null, map2, map3);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the throwable escapes unchanged. The return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
