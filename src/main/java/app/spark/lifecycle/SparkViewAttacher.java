/*
 * Single-method hook that receives a SparkView to attach.
 */
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.page.SparkView;

public interface SparkViewAttacher {
    void attachView(SparkView sparkView);
}
