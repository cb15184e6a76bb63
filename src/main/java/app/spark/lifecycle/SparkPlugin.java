package app.spark.lifecycle;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * A third-party plugin that SparkPluginRouter runs for pages naming it.
 */
public interface SparkPlugin {
    String getNamespace();

    /** Runs for the page of sparkContext; businessFrom is the page's business_from, or "". */
    void execute(SparkContext sparkContext, String businessFrom);
}
