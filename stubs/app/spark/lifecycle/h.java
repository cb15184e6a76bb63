// Stand-in for the Spark container SDK's listener of a page context being ready, under the
// shortened name its callers import; written from them.
package app.spark.lifecycle;

import com.bytedance.hybrid.spark.SparkContext;

public interface h {
    void a0(SparkContext context);
}
