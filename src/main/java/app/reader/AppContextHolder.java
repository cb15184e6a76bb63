package app.reader;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

import java.lang.ref.WeakReference;

/**
 * The application context for the reader's monitors, held weakly. Taken from the application when
 * this class is first used; ReaderContentProvider sets it again when the process starts.
 */
public final class AppContextHolder {

    public static WeakReference<Context> contextRef = BaseApplication.getAppContext() != null
            ? new WeakReference<>(BaseApplication.getAppContext()) : null;

    private AppContextHolder() {
    }
}
