/*
 * Deletes cached book mall data and defines the stored form of a cached page. clearAll removes the
 * entry for each of the comic, novel and drama scenes, using the same directory and key as
 * DiskCacheLoader and DiskCacheWriter. It then empties the search repository's in-memory history,
 * drops its pending item and deletes its cached default page. Finally it saves an empty tab list.
 * CachedTalveTixPage is the Gson record that the loader and the writer read and write.
 */
package talvetix.page.cache;

import android.os.SystemClock;

import app.book.source.SearchRepository;
import app.talvetix.tabscene.TabSceneStore;
import app.cache4.CacheFileStore;
import app.player.callback.AppUtils;

import com.google.gson.annotations.SerializedName;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 清理书城缓存
 */
public final class TalveTixCacheCleaner {

    public static final TalveTixCacheCleaner instance = new TalveTixCacheCleaner();

    public final void clearAll() {
        for (TabScene tabScene : CollectionsKt.listOf(new TabScene[]{TabScene.Comic, TabScene.Novel, TabScene.ShortPlay})) {
            String entryKey = tabScene == TabScene.Comic ? "comic" : tabScene == TabScene.ShortPlay ? "drama" : "novel";
            StringBuilder builder = app.util2.AppUtils.newBuilderWithText("book_mall_cache_");
            builder.append(entryKey);
            // For ShortPlay this removes entry drama from the directory book_mall_cache_drama.
            CacheFileStore.of(AppUtils.getPublicUserDir("default_user", builder.toString())).remove(entryKey);
        }

        SearchRepository searchRepo = SearchRepository.getInstance();
        searchRepo.historyCache.clear();
        searchRepo.pendingHistoryItem = null;
        CacheFileStore.of(AppUtils.getPublicUserDir("default_user", "search_data_cache_file")).remove("default_page");

        TabSceneStore tabSceneStore = TabSceneStore.getInstance();
        List list = EmptyList.INSTANCE;
        tabSceneStore.saveTabs(list);
    }

    /**
     * 书城缓存信息
     */
    public static final class CachedTalveTixPage {
        /**
         * These are the JSON keys in existing files. Renaming a Java field is harmless, but
         * changing a key stops stored data from mapping onto its field.
         */
        @SerializedName("data_list")
        private final List<CellViewData> dataList;
        @SerializedName("log_id")
        private final String logId;
        @SerializedName("tab_info")
        private final BookTabInfo tabInfo;
        @SerializedName("save_time")
        private final long saveTime;

        /**
         * Bit 8 of mask ignores givenSaveTime and stamps saveTime from the since-boot clock. DiskCacheWriter
         * always passes 8.
         */
        public CachedTalveTixPage(List dataList, String logId, BookTabInfo tabInfo, long givenSaveTime, int mask) {
            long elapsedRealtime = (mask & 8) != 0 ? SystemClock.elapsedRealtime() : givenSaveTime;
            // A null list fails this Kotlin check with an exception. logId and tabInfo may be
            // null.
            Intrinsics.checkNotNullParameter(dataList, "list");
            this.dataList = dataList;
            this.logId = logId;
            this.tabInfo = tabInfo;
            this.saveTime = elapsedRealtime;
        }

        public final List<CellViewData> getDataList() {
            return this.dataList;
        }

        public final String getLogId() {
            return this.logId;
        }

        public final long getSaveTime() {
            return this.saveTime;
        }

        public final BookTabInfo getTabInfo() {
            return this.tabInfo;
        }
    }
}
