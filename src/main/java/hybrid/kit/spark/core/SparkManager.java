package hybrid.kit.spark.core;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * Keeps the contexts of the open containers (SparkContext.contextMap) by container id.
 */
public final class SparkManager {
    public static final SparkManager instance = new SparkManager();

    public void register(SparkContext context) {
        SparkContext.contextMap.put(context.getContainerId(), context);
    }
}
