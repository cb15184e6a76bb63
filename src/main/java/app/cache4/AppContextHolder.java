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

    public static AppContextHolder getInstance() {
        AppContextHolder holder = instance;
        if (holder == null) {
            synchronized (AppContextHolder.class) {
                holder = instance;
                if (holder == null) {
                    holder = new AppContextHolder(BaseApplication.getAppContext());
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
