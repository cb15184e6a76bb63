package app.spark;

import app.spark.lifecycle.SparkCustomHandler;
import app.spark.lifecycle.SparkPlugin;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Spark plugins and custom handlers that SparkPluginRouter picks from for a page.
 */
public final class SparkManager {
    /** Third-party plugins, by the name a page's business_from or target_handler gives. */
    public static final ConcurrentHashMap<String, SparkPlugin> sparkPlugins = new ConcurrentHashMap<>();
    /** Custom handlers in the order they were added; the first that matches a page runs. */
    public static final List<SparkCustomHandler> customHandlers = new CopyOnWriteArrayList<>();
    /** Whether Spark's preparation blocks page opening. */
    public static final AtomicBoolean prepareBlockFlag = new AtomicBoolean(false);

    private SparkManager() {
    }
}
