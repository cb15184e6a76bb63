/*
 * Finishes a scene on the monitor executor: it samples CPU and memory again and reports them under
 * the scene name. It uses the category cached at start and builds one from its own client only
 * when none was cached. It removes the stored start memory, so a later stop with no new start
 * sends no javaStartUsage. The book id from the client's comic provider goes out as extra data.
 */
package comic.perf;

import app.comic.ComicReader;
import app.comic.model.ComicUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import push.util.PushUtils;

public final class SceneStopTask implements Runnable {
    public final String sceneName;
    public final ComicReader client;

    public SceneStopTask(String sceneName, ComicReader client) {
        this.sceneName = sceneName;
        this.client = client;
    }

    @Override
    public final void run() {
        SceneCpuSampler.sampleScene(this.sceneName);
        // cpuRate is only written to the log, not added to the reported metric.
        double newCpuRate = SceneCpuSampler.cpuRate;
        long newJavaUsage = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        ComicPerformanceMonitor.logger.log(4, "[stopScene]scene = " + this.sceneName + ",javaUsage = " + newJavaUsage + ",cpuRate = " + newCpuRate);
        JSONObject cacheCategory = ComicPerformanceMonitor.categoryCache.get(this.sceneName);
        // The cached category is read but left in the cache, so a later stop of the same scene
        // reuses it.
        JSONObject category = cacheCategory != null ? cacheCategory : ComicPerformanceMonitor.INSTANCE.buildCategory(this.client);
        Map metric = new LinkedHashMap();
        Long removedUsage = ComicPerformanceMonitor.javaUsageMap.remove(this.sceneName);
        // -1 when no start figure was stored, which leaves javaStartUsage out of the metric.
        long startJavaUsage = removedUsage != null ? removedUsage.longValue() : -1L;
        if (startJavaUsage > 0) {
            metric.put("javaStartUsage", Long.valueOf(startJavaUsage));
        }
        long endJavaUsage = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        if (endJavaUsage > 0) {
            metric.put("javaEndUsage", Long.valueOf(endJavaUsage));
        }
        ComicReader comicReader = this.client;
        Map extra = new LinkedHashMap();
        // The client must be non-null here, because its comic provider supplies the book id.
        extra.put("bookId", comicReader.comicProvider.bookId);
        ComicPerformanceMonitor.logger.log(3, "[monitorEvent]scene = " + this.sceneName + ",metric = " + metric + ",category = " + category);
        // The category JSON is turned into a map by PushUtils.toMap before being reported with the
        // metric and extra maps.
        ComicUtilsKt.reportEvent(this.sceneName, 0, PushUtils.toMap(category), metric, extra);
    }
}
