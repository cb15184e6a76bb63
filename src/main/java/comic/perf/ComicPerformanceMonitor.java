/*
 * Collects memory and CPU measurements per scene and reports them when a scene is stopped.
 * startScene and stopScene do nothing unless the "comic_cpu_monitor_switch" config was enabled
 * when the class loaded. When it is enabled, they queue a SceneStartTask or SceneStopTask on one
 * single-thread executor, so work for a scene runs in submission order. The start task stores a
 * baseline of memory, CPU and a category JSON in the shared maps here, and the stop task reads
 * them to build its report.
 */
package comic.perf;

import app.comic.ComicReader;
import app.config.model.AndroidCacheConfig;
import app.config.model.EnableComic565Config;
import app.config4.SwitchConfig;
import app.image.TaggedLogger;
import app.settings.ssconfig.SsConfigManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComicPerformanceMonitor {
    public static final ComicPerformanceMonitor INSTANCE = new ComicPerformanceMonitor();
    public static final boolean enabled;
    public static final TaggedLogger logger;
    /**
     * One worker thread runs every start and stop task in turn, so a stop submitted after a start
     * always sees the baseline that start stored.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Used memory at scene start, keyed by scene name; SceneStopTask removes the entry when it
     * reads it.
     */
    public static final ConcurrentHashMap<String, Long> javaUsageMap = new ConcurrentHashMap<>();
    public static final Map<String, JSONObject> categoryCache = new LinkedHashMap<>();

    static {
        // Read once when the class loads; later changes to the config do not change enabled for
        // the rest of the process.
        SwitchConfig switchConfig = SsConfigManager.getValue("comic_cpu_monitor_switch", new SwitchConfig());
        enabled = switchConfig.isEnabled();
        logger = new TaggedLogger("ComicPerformanceMonitor", 3, false);
    }

    public static void startScene(ComicPerformanceMonitor monitor, String scene, ComicReader client, int mask) {
        // Bit 2 marks the client argument as defaulted; the start task always gets no client.
        int clientDefaulted = mask & 2;
        if (!ComicPerformanceMonitor.enabled) {
            return;
        }
        // With a null client, buildCategory returns an empty JSON object, which the start task
        // then caches for this scene.
        ComicPerformanceMonitor.executor.submit(new SceneStartTask(scene, null));
    }

    /** startScene for a scene started without a client, under the name the comic page calls. */
    public static void startMonitor(String scene) {
        startScene(INSTANCE, scene, null, 2);
    }

    /**
     * Returns an empty object for a null client. Otherwise it adds the page turn mode plus three
     * flags read from the "comic_bitmap_v380" and "bitmap_565_v380" configs, with the default
     * objects passed in.
     */
    public final JSONObject buildCategory(final ComicReader client) {
        try {
            JSONObject category = new JSONObject();

            ComicReader comicReader = client;
            if (comicReader != null) {
                category.put("pageMode", comicReader.comicConfig.getPageTurnMode());
                final AndroidCacheConfig androidCacheConfig = SsConfigManager.getValue("comic_bitmap_v380", new AndroidCacheConfig(0, 0, 0, false, false, 31));
                category.put("380_enable_preload_task", androidCacheConfig.isEnablePreloadTask());
                final EnableComic565Config enableComic565 = SsConfigManager.getValue("bitmap_565_v380", new EnableComic565Config(false, 1));
                category.put("380_enable_565", enableComic565.getEnableComic565());
                category.put("380_enable_diff_holder", SsConfigManager.getValue("comic_bitmap_v380", new AndroidCacheConfig(0, 0, 0, false, false, 31)).isEnableDiffHolder());
                return category;
            }
            return category;
        } catch (JSONException e) {
            // sneakyThrow never returns normally, so this throw statement only ends the method and
            // the JSONException escapes unchecked.
            throw sneakyThrow(e);
        }
    }

    public final void stopScene(final String scene, final ComicReader client) {
        if (!ComicPerformanceMonitor.enabled) {
            return;
        }
        // Unlike startScene, this passes the client through, so the stop task can build a category
        // and read the book id from it.
        ComicPerformanceMonitor.executor.submit(new SceneStopTask(scene, client));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
