/*
 * Exposes a single View through getView and declares nothing else.
 */
package app.spark.lifecycle;

import android.view.View;

public interface SparkViewProvider {
    View getView();
}
