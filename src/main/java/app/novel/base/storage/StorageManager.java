package app.novel.base.storage;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;

/** The app's storage folders: one folder a namespace under the app's files. */
public final class StorageManager {
    private static volatile StorageManager instance;

    private final Context context;

    private StorageManager(Context context) {
        this.context = context;
    }

    /**
     * Made for the current application: a host that creates the application again in the same
     * process (the Robolectric tests) gets that application's folders.
     */
    public static StorageManager getInstance() {
        Context app = BaseApplication.getApp();
        if (instance == null || (app != null && instance.context != app)) {
            synchronized (StorageManager.class) {
                if (instance == null || (app != null && instance.context != app)) {
                    instance = new StorageManager(app);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** The namespace's folder under filesDir/user, made when missing. */
    public File getUserDir(String namespace) {
        File dir = new File(new File(context.getFilesDir(), "user"), namespace);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
