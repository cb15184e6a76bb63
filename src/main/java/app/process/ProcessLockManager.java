/*
 * Decides at construction whether this process is the first to hold an exclusive lock on a
 * process.lock file in the app's files directory, and keeps the answer in firstProcess. The lock
 * result is cached on the ProfileSettingsView, so an already initialized view supplies it without
 * locking again. A ProcessStateRecorder is built around the answer. When this process is first,
 * the recorder's state file is deleted so the first process starts without it. In every case, the
 * recorder's activity lifecycle callbacks are registered on the application.
 */
package app.process;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.process.state.ProcessStateRecorder;
import app.process.util.ProcessHelper;
import app.util.process.ProcessUtils;
import core.util.log.Logger2;

import java.io.File;
import java.util.List;

public class ProcessLockManager {

    public static volatile ProcessLockManager instance;

    public Application application;

    public final ProcessStateRecorder lockManager;

    public HookRegistry hooks;

    public boolean firstProcess;

    public ProfileSettingsView processLock;

    public ProcessLockManager(Context context) {

        this.processLock = new ProfileSettingsView("process.lock");
        new Handler(Looper.getMainLooper());
        if (context instanceof Application) {
            this.application = (Application) context;
        } else {
            // A non-Application context is widened to its application context, whose files
            // directory holds the lock file.
            this.application = (Application) context.getApplicationContext();
        }

        // the exclusive lock on the file tells whether this is the first process
        boolean isFirst = false;
        try {
            if (processLock.initialized) {
                isFirst = processLock.isFirst;
            } else {
                // The view is marked initialized before the lock attempt, so an exception during
                // the attempt still leaves it marked.
                processLock.initialized = true;
                File file = new File(this.application.getFilesDir(), "process.lock");
                // A directory at the lock path is removed so that a regular file can be created
                // there; an existing regular file is reused as it is.
                if (file.isDirectory()) {
                    file.delete();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                processLock.isFirst = processLock.tryLock(file);
                if (Logger2.debugEnabled) {
                    boolean lockedFirst = processLock.isFirst;
                    List<String> processNames = ProcessHelper.processNames;
                    Logger2.debug("ExclusiveFileLock",
                            "isFirstLockFile: sIsFirst = " + lockedFirst + "  process = "
                                    + ProcessUtils.getProcessName(this.application) + file.getPath());
                }
                isFirst = processLock.isFirst;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            processLock.isFirst = false;
        }
        this.firstProcess = isFirst;

        this.lockManager = new ProcessStateRecorder(this.application, isFirst);

        if (isFirst) {
            try {
                lockManager.stateFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The callbacks are an inner instance of the recorder, bound to the same application they
        // are registered on.
        Application app;
        ProcessStateRecorder.LifecycleCallbacks callbacks =
                lockManager.new LifecycleCallbacks(app = lockManager.application);
        lockManager.lifecycleCallbacks = callbacks;
        app.registerActivityLifecycleCallbacks(callbacks);
    }



}
