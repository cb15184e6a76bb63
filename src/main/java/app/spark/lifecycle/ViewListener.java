package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkView;

/**
 * The service a container's context may hold to hear that a pooled view was handed to it.
 */
public interface ViewListener {
    void onViewAttached(SparkView view);
}
