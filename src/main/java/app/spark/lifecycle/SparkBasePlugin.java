package app.spark.lifecycle;

import com.bytedance.hybrid.spark.SparkContext;

import dorveza.service.BaseService;
import dorveza.service.Releasable;

/**
 * Both hooks are no-ops by default, so subclasses override only what they need.
 */
public abstract class SparkBasePlugin extends BaseService implements Releasable {
    public void onContextReady(SparkContext sparkContext) {
    }

    /** Called when the container of the context is destroyed. */
    public void onContainerDestroy(SparkContext sparkContext) {
    }

    @Override
    public void release() {
    }
}
