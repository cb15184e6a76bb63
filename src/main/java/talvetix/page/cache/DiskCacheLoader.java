/*
 * Reads the book mall's cached cell list for one tab scene from disk and emits it as a Single, or
 * emits an error carrying errorMessage. The cache directory and entry key come from the scene:
 * Comic maps to comic, ShortPlay maps to drama, and every other scene maps to novel. A missing
 * file, an expired entry or an empty list all end in onError. When pageLoader is a
 * DiskQualityReport, each miss reports the entry's age and the TTL, and a hit fills its pageData,
 * tab info and quality extras. With a null tracker, as DiskCacheWriter passes, all reporting is
 * skipped.
 */
package talvetix.page.cache;

import android.os.SystemClock;

import app.cache.talvetix.TalveTixPageState;
import app.cache.talvetix.DiskQualityReport;
import app.cache.talvetix.RequestTrackMark;
import app.player.callback.AppUtils;

import app.reader.report.scene.SceneEventReport;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.Collection;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;
import kotlin.jvm.internal.Intrinsics;

/**
 * 从磁盘缓存读取书城 cell 数据
 */
public final class DiskCacheLoader<T> implements SingleOnSubscribe {

    public final TabScene tabScene;
    public final RequestTrackMark pageLoader;
    public final long cacheTtlMinutes;
    public final String errorMessage;

    public DiskCacheLoader(TabScene tabScene, RequestTrackMark requestTrackMark, long cacheTtlMinutes, String errorMessage) {
        this.tabScene = tabScene;
        this.pageLoader = requestTrackMark;
        this.cacheTtlMinutes = cacheTtlMinutes;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The directory is book_mall_cache_ plus the scene key, e.g. book_mall_cache_drama for
        // ShortPlay, and the entry inside it is named by the key alone.
        StringBuilder builder = app.util2.AppUtils.newBuilderWithText("book_mall_cache_");
        TabScene tabScene = this.tabScene;
        TabScene comicScene = TabScene.Comic;
        builder.append(tabScene == comicScene ? "comic" : tabScene == TabScene.ShortPlay ? "drama" : "novel");
        String cacheDirName = builder.toString();
        String entryKey = this.tabScene == comicScene ? "comic" : this.tabScene == TabScene.ShortPlay ? "drama" : "novel";
        TalveTixCacheCleaner.CachedTalveTixPage cachedTalveTixPage = (TalveTixCacheCleaner.CachedTalveTixPage) AppUtils.readJsonFromCache("default_user", cacheDirName, entryKey, TalveTixCacheCleaner.CachedTalveTixPage.class);
        // No readable entry: the age is reported as -1 because there is no save time.
        if (cachedTalveTixPage == null) {
            RequestTrackMark requestTrackMark = this.pageLoader;
            Object reportTracker = null;
            if (requestTrackMark instanceof DiskQualityReport) {
                reportTracker = requestTrackMark;
            }
            DiskQualityReport diskQualityReport = (DiskQualityReport) reportTracker;
            if (diskQualityReport != null) {
                diskQualityReport.reportDiskExpiry(-1.0f, this.cacheTtlMinutes);
            }
            emitter.onError(new Exception(this.errorMessage));
            return;
        }
        long ttlMinutes = this.cacheTtlMinutes;
        RequestTrackMark requestTrackMark2 = this.pageLoader;
        // saveTime is on the since-boot clock, so after a reboot the age can come out negative.
        long ageMillis = SystemClock.elapsedRealtime() - cachedTalveTixPage.getSaveTime();
        Collection collection;
        // 设置了有效期且缓存已过期时不使用缓存
        if (ttlMinutes > 0 && (ageMillis < 0 || ageMillis >= ttlMinutes * 60000.0f)) {
            collection = null;
        } else {
            if (requestTrackMark2 instanceof DiskQualityReport) {
                DiskQualityReport diskQualityReport2 = (DiskQualityReport) requestTrackMark2;
                float ageMinutes = ageMillis / 60000.0f;
                String logId = cachedTalveTixPage.getLogId();
                BookTabInfo tabInfo = cachedTalveTixPage.getTabInfo();
                // Mask 30 gives a state with hasMore false and LazyLoad.
                diskQualityReport2.pageData = new TalveTixPageState(logId, null, false, null, null, 30);
                if (tabInfo != null) {
                    diskQualityReport2.applyTabInfo(tabInfo);
                }
                // The extras are added only when the age is positive, e.g. 90,000 ms is recorded
                // as 1.5 minutes.
                if (ageMinutes > 0.0f) {
                    SceneEventReport sceneEventReport = diskQualityReport2.quality;
                    if (sceneEventReport != null) {
                        sceneEventReport.putMetricExtra("disk_data_save_time", ageMinutes);
                        sceneEventReport.putCategoryExtra("data_is_expired", 0);
                    }
                }
            }
            collection = cachedTalveTixPage.getDataList();
        }
        if (collection == null || collection.isEmpty()) {
            RequestTrackMark requestTrackMark3 = this.pageLoader;
            Object reportTracker = null;
            if (requestTrackMark3 instanceof DiskQualityReport) {
                reportTracker = requestTrackMark3;
            }
            DiskQualityReport diskQualityReport3 = (DiskQualityReport) reportTracker;
            if (diskQualityReport3 != null) {
                // An expired entry reports its age in minutes when that age is positive, and -1
                // otherwise.
                diskQualityReport3.reportDiskExpiry(ageMillis > 0 ? ageMillis / 60000.0f : -1.0f, this.cacheTtlMinutes);
            }
            emitter.onError(new Exception(this.errorMessage));
        } else {
            emitter.onSuccess(collection);
        }
    }
}
