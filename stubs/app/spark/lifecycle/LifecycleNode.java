// Stand-in for the Spark container SDK's page-load listener, one link of the chain a page's context
// holds (parent is the next link); written from its callers. No container runs here, so nothing
// calls the hooks.
package app.spark.lifecycle;

import app.hybrid.kit.KitView;

import com.bytedance.hybrid.spark.SparkContext;

public abstract class LifecycleNode {
    public LifecycleNode parent;

    public LifecycleNode next() {
        return parent;
    }

    public void onPageLoaded(KitView view, String url) {
    }

    public void onPageFinished(KitView view, String url, String extra) {
    }

    public void onLoadSuccess(KitView view) {
    }

    public void onLifecycleDestroy(SparkContext context) {
    }
}
