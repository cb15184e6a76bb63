package app.inflate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Inflates layouts off the main thread, one at a time, and hands each view to its listener on the
 * main thread. A layout that fails to inflate in the background is inflated again on the main
 * thread.
 */
public final class AsyncInflater {

    public interface OnInflateFinishedListener {
        void onInflateFinished(View view, int layoutId, String key, ViewGroup parent);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final LayoutInflater inflater;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncInflater(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /** Inflates layoutId without attaching it to parent (parent only supplies layout params). */
    public void inflate(final int layoutId, final ViewGroup parent, final String key,
                        final OnInflateFinishedListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                View view = null;
                try {
                    view = inflater.inflate(layoutId, parent, false);
                } catch (RuntimeException e) {
                    // retried on the main thread below
                }
                final View result = view;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        View finished = result != null ? result : inflater.inflate(layoutId, parent, false);
                        listener.onInflateFinished(finished, layoutId, key, parent);
                    }
                });
            }
        });
    }
}
