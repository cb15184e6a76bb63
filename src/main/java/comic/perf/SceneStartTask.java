/*
 * Records a scene's starting point on the monitor executor: memory in use, a CPU snapshot and a
 * category object, each stored under the scene name for SceneStopTask.
 */
package comic.perf;

import app.comic.ComicReader;

public final class SceneStartTask implements Runnable {
    public final String sceneName;
    public final ComicReader client;

    public SceneStartTask(String sceneName, ComicReader client) {
        this.sceneName = sceneName;
        this.client = client;
    }

    @Override
    public final void run() {
        // Used heap is this runtime's total memory minus its free memory.
        long javaUsage = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        ComicPerformanceMonitor.javaUsageMap.put(this.sceneName, Long.valueOf(javaUsage));
        SceneCpuSampler.sampleScene(this.sceneName);
        // sampleScene must run first, because it only fills lastTotalTime and lastCpuTime; those
        // values are copied here as the baseline.
        SceneCpuSampler.snapshots.put(this.sceneName, new SceneCpuSampler.Snapshot(SceneCpuSampler.lastTotalTime, SceneCpuSampler.lastCpuTime));
        // ComicPerformanceMonitor.startScene always passes a null client, so scenes started that
        // way cache an empty category.
        ComicPerformanceMonitor.categoryCache.put(this.sceneName, ComicPerformanceMonitor.INSTANCE.buildCategory(this.client));
        ComicPerformanceMonitor.logger.log(4, "[startScene]scene = " + this.sceneName + ",usedMemory = " + javaUsage);
    }
}
