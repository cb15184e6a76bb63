/*
 * Saves a scene's cell list to the book mall disk cache and always emits TRUE. When overwrite is
 * false, it first reads the existing entry through DiskCacheLoader with no tracker and no TTL. It
 * turns any load error into an empty list and blocks the subscribing thread until that read
 * finishes. The old cells come first and the new cells follow, so 20 cached and 10 new cells store
 * 30. The new logId and tabInfo replace the stored ones.
 */
package talvetix.page.cache;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 写入磁盘缓存 (非覆盖时先合并已有缓存数据)
 */
public final class DiskCacheWriter<T> implements SingleOnSubscribe<Boolean> {

    public final boolean overwrite;
    public final TabScene tabScene;
    public final List cells;
    public final String logId;
    public final BookTabInfo tabInfo;

    public DiskCacheWriter(boolean z, TabScene tabScene, List<? extends CellViewData> list, String str, BookTabInfo bookTabInfo) {
        this.overwrite = z;
        this.tabScene = tabScene;
        this.cells = list;
        this.logId = str;
        this.tabInfo = bookTabInfo;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        List list;
        Intrinsics.checkNotNullParameter(emitter, "it");
        if (!this.overwrite) {
            TabScene tabScene = this.tabScene;
            Intrinsics.checkNotNullParameter(tabScene, "tabScene");
            Intrinsics.checkNotNullParameter("", "errMsg");
            DiskCacheLoader loader = new DiskCacheLoader<>(tabScene, null, -1L, "");
            Single single = new SingleCreate(loader);
            Intrinsics.checkNotNullExpressionValue(single, "tabScene: TabScene,\n    \u2026)\n            }\n        }");
            // blockingGet waits on the current thread, so this should run on a background
            // scheduler.
            list = (List) single.onErrorReturn(EmptyListOnError.instance).blockingGet();
        } else {
            list = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        if (!(list == null || list.isEmpty())) {
            Intrinsics.checkNotNullExpressionValue(list, "preData");
            arrayList.addAll(list);
        }
        List cellList = this.cells;
        if (cellList != null) {
            arrayList.addAll(cellList);
        }
        // If the merged list is empty, nothing is written and any existing file stays as it is,
        // e.g. with overwrite set and cells null.
        if (!arrayList.isEmpty()) {
            TabScene tabScene2 = this.tabScene;
            StringBuilder builder = app.util2.AppUtils.newBuilderWithText("book_mall_cache_");
            TabScene tabScene3 = TabScene.Comic;
            builder.append(tabScene2 == tabScene3 ? "comic" : tabScene2 == TabScene.ShortPlay ? "drama" : "novel");
            // Mask 8 stamps saveTime with the current since-boot time, which DiskCacheLoader later
            // uses to compute the entry's age.
            AppUtils.putJsonCache("default_user", builder.toString(), this.tabScene == tabScene3 ? "comic" : this.tabScene == TabScene.ShortPlay ? "drama" : "novel", new TalveTixCacheCleaner.CachedTalveTixPage(arrayList, this.logId, this.tabInfo, 0L, 8));
        }
        emitter.onSuccess(Boolean.TRUE);
    }
}
