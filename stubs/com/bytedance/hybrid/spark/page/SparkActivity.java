// Stand-in for com.bytedance.hybrid.spark.page.SparkActivity (the hybrid container's full-screen
// page), written from its callers: an activity that holds one SparkView and its context.
package com.bytedance.hybrid.spark.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.SparkContext;

import app.common.kit.KitContext;

public class SparkActivity extends AppCompatActivity {
    protected SparkView sparkView;
    protected SparkContext sparkContext;
    /** The page's fragment under the SDK's short name, set by whoever hosts the page in one; none here. */
    public Fragment u;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sparkContext = getIntent() != null ? getIntent().getParcelableExtra("sparkContext") : null;
        sparkView = new SparkView(this);
        if (sparkContext != null) {
            sparkView.bindSparkContext(sparkContext);
        }
        setContentView(sparkView);
    }

    /** Shows the page's native loading state. */
    public void e() {
        O(true);
    }

    public SparkView getSparkView() {
        return sparkView;
    }

    public SparkContext getSparkContext() {
        return sparkContext;
    }

    /** The page's name for reports: the context's schema, or the class name without one. */
    public String getPageTag() {
        return sparkContext != null && sparkContext.schema != null ? sparkContext.schema : getClass().getSimpleName();
    }

    public boolean isShowGlobalPlayer() {
        return false;
    }

    /** Shows or hides the page's native loading state (the SDK's short name O, as its callers use it). */
    public void O(boolean showLoading) {
        this.nativeLoadingShown = showLoading;
    }

    protected boolean nativeLoadingShown;

    public String getCurrentTabName() {
        return "";
    }

    /** The hybrid kit's context of this page; none here, as no hybrid kit runs in this stand-in. */
    public KitContext getKitContext() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (sparkView != null) {
            sparkView.destroy();
        }
        super.onDestroy();
    }
}
