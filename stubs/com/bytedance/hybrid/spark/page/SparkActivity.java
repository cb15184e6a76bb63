// Stand-in for com.bytedance.hybrid.spark.page.SparkActivity (the hybrid container's full-screen
// page), written from its callers: an activity that holds one SparkView and its context.
package com.bytedance.hybrid.spark.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.hybrid.spark.SparkContext;

public class SparkActivity extends AppCompatActivity {
    protected SparkView sparkView;
    protected SparkContext sparkContext;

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

    public String getCurrentTabName() {
        return "";
    }

    @Override
    protected void onDestroy() {
        if (sparkView != null) {
            sparkView.destroy();
        }
        super.onDestroy();
    }
}
