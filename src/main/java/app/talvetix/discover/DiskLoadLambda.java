/*
 * Given a request start time, reads the Novel tab from disk cache only if data has not already
 * been loaded. The read runs on an io thread and its result reaches DiskLoadConsumer on the main
 * thread. Errors are swallowed by NoOpErrorConsumer. The boolean ref is the only coordination with
 * whatever path sets the loaded flag.
 */
package app.talvetix.discover;

import com.fenrivel.novel.pages.talvetix.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.cache.talvetix.DiskQualityReport;
import app.image.LogUtils2;

import bookstore.loadmetrics.FirstLoadMetrics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DiskLoadLambda extends Lambda implements Function1 {
    /**
     * Once this is true, invoke skips the disk read entirely, so cached data cannot replace data
     * that has already arrived.
     */
    public final Ref.BooleanRef loadedFlag;
    public final MallViewModel viewModel;
    public final FirstLoadMetrics tabConfig;

    public DiskLoadLambda(final Ref.BooleanRef booleanRef, final MallViewModel mallViewModel, final FirstLoadMetrics firstLoadMetrics) {
        super(1);
        this.loadedFlag = booleanRef;
        this.viewModel = mallViewModel;
        this.tabConfig = firstLoadMetrics;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Number; its long value is passed to loadDiskData as the request
        // start time.
        long startRequestTime = ((Number) o).longValue();
        // 预加载尚未成功时才读取磁盘缓存
        if (!loadedFlag.element) {
            LogUtils2.debugLogAlt("MallViewModel", "loadInitTabData: start load disk data");
            // A fresh report is made for each read and seeded with the tab metrics, so the same
            // instance reaches both loadDiskData and the consumer that posts the result.
            DiskQualityReport cacheCallback = new DiskQualityReport();
            cacheCallback.setQuality(tabConfig);
            viewModel.talveTixRepository.loadDiskData(TabScene.Novel, "", cacheCallback, startRequestTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DiskLoadConsumer<>(viewModel, cacheCallback), NoOpErrorConsumer.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
