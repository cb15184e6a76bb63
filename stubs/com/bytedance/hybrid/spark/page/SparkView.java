// Stand-in for com.bytedance.hybrid.spark.page.SparkView (the hybrid container's view that loads a
// Lynx or web page), written from its callers. No engine renders here: the view stays empty and
// reports that nothing was loaded.
package com.bytedance.hybrid.spark.page;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.hybrid.spark.SparkContext;

public class SparkView extends FrameLayout {
    private SparkContext sparkContext;
    private SparkContext originalSparkContext;
    private boolean optimization;
    private boolean destroyed;

    public SparkView(Context context) {
        super(context);
    }

    public void bindSparkContext(SparkContext context) {
        if (originalSparkContext == null) {
            originalSparkContext = context;
        }
        sparkContext = context;
    }

    public SparkContext getSparkContext() {
        return sparkContext;
    }

    /** The context the view was first bound to, kept when a later bind replaces it. */
    public SparkContext getOriginalSparkContext() {
        return originalSparkContext;
    }

    /** No page engine runs here, so no page is ever loaded. */
    public boolean isLoadSuccess() {
        return false;
    }

    public boolean getKeepAlive() {
        return false;
    }

    public boolean getOptimization() {
        return optimization;
    }

    public void setOptimization(boolean optimization) {
        this.optimization = optimization;
    }

    public void refresh() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
