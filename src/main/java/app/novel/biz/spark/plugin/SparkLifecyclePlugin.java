package app.novel.biz.spark.plugin;

/** A container plugin that follows the page's lifecycle. */
public interface SparkLifecyclePlugin {
}
