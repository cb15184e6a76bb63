/*
 * Builds a View from a Context, and accepts a loading flag and a progress value annotated as 0 to
 * 100.
 */
package app.spark.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;

public interface SparkViewFactory {
    View createView(Context context);

    void setLoading(boolean loading);

    void setProgress(@IntRange(from = 0, to = 100) int progress);
}
