package app.spark.lifecycle;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * A handler that SparkPluginRouter runs for a page whose uri or url it matches.
 */
public interface SparkCustomHandler {
    boolean matchUri(Uri uri);

    boolean matchUrl(String url);

    void execute(SparkContext sparkContext);
}
