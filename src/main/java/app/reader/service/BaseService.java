/*
 * Abstract base that guards a service's start, pause, resume and stop transitions with two flags
 * and passes each accepted transition to a subclass hook. Each transition refuses an invalid state
 * with a warning log. Otherwise it notifies the optional listener with the operation and its
 * trigger source, logs, updates the flags and finally calls the matching hook. Pause and resume
 * require a started service, and stop clears both flags.
 */
package app.reader.service;

import android.util.Log;

import app.common.logging.core.bridge.impl.util.internal.LogUtils;
import reader.ReaderClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseService implements ServiceController {
    @NotNull
    public final ReaderClient client;

    public final String tag;
    /**
     * True between an accepted start and the next stop; pause, resume and stop are refused while
     * it is false.
     */
    public boolean started = false;
    /**
     * Only meaningful while started; start and stop both reset it to false.
     */
    public boolean paused = false;

    /**
     * May be null, in which case transitions still happen, only without notification.
     */
    @Nullable
    public Listener listener;

    public BaseService(String tag, @NotNull ReaderClient client) {
        this.tag = tag;
        this.client = client;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    @Override
    public final void start() {
        if (started) {
            LogUtils.log(Log.WARN, this.tag, "service is started, " + client.config.name);
            return;
        }

        // The listener hears of the transition before the flags change and before onStart runs, so
        // it sees the old state; a direct start always reports UNKNOWN with an empty tag.
        OperateInfo operateInfo = new OperateInfo(TriggerSource.UNKNOWN, "");
        Listener mListener = this.listener;
        if (mListener != null) {
            mListener.onStateChanged(Operation.START, operateInfo);
        }

        LogUtils.log(Log.INFO, this.tag, "startService, " + client.config.name);
        started = true;
        paused = false;
        this.onStart();
    }

    @Override
    public final void stop() {
        stopWithSource(TriggerSource.UNKNOWN, "");
    }

    @Override
    public final boolean isStarted() {
        return started;
    }

    /**
     * The tag parameter is the caller's trigger label carried in OperateInfo; it shadows the
     * field, which is why the log calls use this.tag.
     */
    public final void pause(TriggerSource source, String tag) {
        if (!started) {
            LogUtils.log(Log.WARN, this.tag, "pauseService error, service is not started, " + client.config.name);
            return;
        }

        if (paused) {
            LogUtils.log(Log.WARN, this.tag, "service has paused, " + client.config.name);
            return;
        }
        OperateInfo operateInfo = new OperateInfo(source, tag);
        Listener mListener = this.listener;
        if (mListener != null) {
            mListener.onStateChanged(Operation.PAUSE, operateInfo);
        }

        LogUtils.log(Log.INFO, this.tag, "pauseService, " + client.config.name);
        this.paused = true;
        this.onPause();
    }

    public final void resume(TriggerSource source, String tag) {
        if (!this.started) {
            LogUtils.log(Log.WARN, this.tag, "resumeService error, service is not started, " + client.config.name);
            return;
        }

        if (!this.paused) {
            LogUtils.log(Log.WARN, this.tag, "service not paused, " + client.config.name);
            return;
        }
        OperateInfo operateInfo = new OperateInfo(source, tag);
        Listener mListener = this.listener;
        if (mListener != null) {
            mListener.onStateChanged(Operation.RESUME, operateInfo);
        }

        LogUtils.log(Log.INFO, this.tag, "resumeService, " + client.config.name);
        this.paused = false;
        this.onResume();
    }

    public final void stopWithSource(TriggerSource source, String tag) {
        if (!this.started) {
            LogUtils.log(Log.WARN, this.tag, "stopService error, service is not started, " + client.config.name);
            return;
        }

        OperateInfo operateInfo = new OperateInfo(source, tag);
        Listener mListener = this.listener;
        if (mListener != null) {
            mListener.onStateChanged(Operation.STOP, operateInfo);
        }

        LogUtils.log(Log.INFO, this.tag, "stopService, " + client.config.name);
        // The flags are cleared before onStop, so the hook already sees a stopped service, and a
        // later start is accepted.
        this.started = false;
        this.paused = false;
        this.onStop();
    }
}
