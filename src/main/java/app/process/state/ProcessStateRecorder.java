/*
 * The nested LifecycleCallbacks count this process's started activities and call writeState on the
 * first start and the last stop. writeState takes an exclusive lock on a sibling ".lock" file,
 * then reads the state file, sets this process's line and rewrites the whole file, so writes from
 * the app's processes do not interleave.
 */
package app.process.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.process.ProcessUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

/**
 * Records in one file, shared by the app's processes, whether each process shows an activity:
 * a line "process name=foreground" or "=background", written when the process's count of
 * started activities leaves or reaches zero. The first process of a run starts a fresh file.
 */
public class ProcessStateRecorder {
    public final Application application;
    public final boolean firstProcess;
    public final File stateFile;
    public LifecycleCallbacks lifecycleCallbacks;

    public ProcessStateRecorder(Application application, boolean firstProcess) {
        this.application = application;
        this.firstProcess = firstProcess;
        this.stateFile = new File(application.getFilesDir(), "process.state");
    }

    /**
     * synchronized makes this process's threads write one after another; the file lock below does
     * the same across processes, because a FileLock is held for the whole process.
     */
    public final synchronized void writeState(String state) {
        File lockFile = new File(stateFile.getPath() + ".lock");
        try (RandomAccessFile lockAccess = new RandomAccessFile(lockFile, "rw")) {
            // The lock is released when try-with-resources closes lockAccess; without it two
            // processes could read the same old file and one process's line would be lost.
            lockAccess.getChannel().lock();
            Properties states = new Properties();
            // A missing file starts from no lines, and a failed load is only printed, so the write
            // goes on with whatever was read.
            if (stateFile.exists()) {
                try (FileInputStream in = new FileInputStream(stateFile)) {
                    states.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String processName = ProcessUtils.getProcessName(application);
            // A null process name is stored under "unknown", so every such process shares one
            // line.
            states.setProperty(processName != null ? processName : "unknown", state);
            try (FileOutputStream out = new FileOutputStream(stateFile)) {
                states.store(out, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the started activities of this process and records the state changes.
     */
    public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Application application;
        public int startedCount;

        public LifecycleCallbacks(Application application) {
            this.application = application;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment: only the 0 to 1 start writes foreground; later starts only count.
            if (startedCount++ == 0) {
                writeState("foreground");
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The check above zero stops a stop with no counted start from making the count
            // negative; only the 1 to 0 stop writes background.
            if (startedCount > 0 && --startedCount == 0) {
                writeState("background");
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
