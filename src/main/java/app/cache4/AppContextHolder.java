package app.cache4;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;

/**
 * The application context and the app's storage folders, for code that has no context of its
 * own. Built on first use, from the application context.
 */
public final class AppContextHolder {
    private static volatile AppContextHolder instance;

    public final Context appContext;
    /**
     * The same application context, under the name some callers read.
     */
    public final Context context;

    private AppContextHolder(Context appContext) {
        this.appContext = appContext;
        this.context = appContext;
    }

    /**
     * Made again for a new application: a host that creates the application again in the same
     * process (the Robolectric tests) gets that application's folders.
     */
    public static AppContextHolder getInstance() {
        Context app = BaseApplication.getAppContext();
        AppContextHolder holder = instance;
        if (holder == null || (app != null && holder.appContext != app)) {
            synchronized (AppContextHolder.class) {
                holder = instance;
                if (holder == null || (app != null && holder.appContext != app)) {
                    holder = new AppContextHolder(app);
                    instance = holder;
                }
            }
        }
        return holder;
    }

    public static AppContextHolder get() {
        return getInstance();
    }

    /**
     * The app's private files folder.
     */
    public File getRootDir() {
        return appContext.getFilesDir();
    }

    /**
     * The app's cache folder.
     */
    public File getCacheDir() {
        return appContext.getCacheDir();
    }
}
