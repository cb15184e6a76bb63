/*
 * Single-method check that decides, from an Android Context and a SparkContext, whether to
 * intercept.
 */
package app.spark.lifecycle;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public interface SparkInterceptor {
    boolean shouldIntercept(Context context, SparkContext sparkContext);
}
