package app.monitor2;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

/**
 * Where the monitor keeps its stats between runs: one file in the app's files directory, named
 * with the given prefix.
 */
public class UgStateProvider {

    public static final String LINE_SEPARATOR = "\n";

    public final String filePath;

    public UgStateProvider(Context context, String prefix) {
        this.filePath = new File(context.getFilesDir(), prefix + "monitor_stats").getAbsolutePath();
    }

    public void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
