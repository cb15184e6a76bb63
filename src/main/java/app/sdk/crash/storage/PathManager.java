package app.sdk.crash.storage;

import android.content.Context;

import java.io.File;

/**
 * Where the crash module keeps each process's files.
 */
public class PathManager {

    public static File getProcessDir(Context context, String processName) {
        String name = processName == null ? "main" : processName.replace(':', '_');
        return new File(new File(context.getFilesDir(), "npth/processes"), name);
    }
}
