// Stand-in for com.bytedance.hybrid.spark.page.SparkView (the hybrid container's view that loads a
// Lynx or web page), written from its callers. No engine renders here: the view stays empty and
// reports that nothing was loaded.
package com.bytedance.hybrid.spark.page;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import app.hybrid.kit.KitView;
import hybrid.kit.core.base.view.PooledView;

import java.util.HashMap;
import java.util.Map;

public class SparkView extends FrameLayout implements PooledView {
    private SparkContext sparkContext;
    private SparkContext originalSparkContext;
    private HybridSchemaParam schemaParam;
    private int optimization;
    private boolean destroyed;
    private final long viewCreatedTime = System.currentTimeMillis();
    private final Map<String, Object> globalProps = new HashMap<>();
    /** The page's kit view under the SDK's short name; none here, as no engine makes one. */
    public b.a.b.a.y.j a_4;

    public SparkView(Context context) {
        super(context);
    }

    public void bindSparkContext(SparkContext context) {
        if (originalSparkContext == null) {
            originalSparkContext = context;
        }
        sparkContext = context;
        if (context != null) {
            schemaParam = context.getSchemaParam();
        }
    }

    /** Binds a pooled view to the page of a new container. */
    public void bind(HybridSchemaParam param, SparkContext context) {
        bindSparkContext(context);
        if (param != null) {
            schemaParam = param;
        }
    }

    public SparkContext getSparkContext() {
        return sparkContext;
    }

    /** The context the view was first bound to, kept when a later bind replaces it. */
    public SparkContext getOriginalSparkContext() {
        return originalSparkContext;
    }

    public HybridSchemaParam getSchemaParam() {
        return schemaParam;
    }

    /** The page view inside; no engine makes one here. */
    public KitView getKitView() {
        return null;
    }

    /** The global properties handed to the page. */
    public void updateGlobalProps(Map<String, ?> props) {
        globalProps.putAll(props);
    }

    /** No page engine runs here, so no page is ever loaded. */
    public boolean isLoadSuccess() {
        return false;
    }

    public boolean getKeepAlive() {
        return false;
    }

    @Override
    public int getOptimization() {
        return optimization;
    }

    @Override
    public void setOptimization(int optimization) {
        this.optimization = optimization;
    }

    @Override
    public long getViewCreatedTime() {
        return viewCreatedTime;
    }

    @Override
    public Context getHybridViewContext() {
        return getContext();
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public void release() {
        destroy();
    }

    public void refresh() {
    }

    /** Loads the page; no engine loads it here. */
    public void b() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    /** keepCache keeps the page's cached resources; none are held here. */
    public void destroy(boolean keepCache) {
        destroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
