// Stand-in for the APM SDK's fps tracer (core.monitor.fps.FpsTracer), written from its callers:
// between start() and stop() it counts the frames Choreographer draws, then hands the fps to
// fpsListener and the dropped-frame counts to frameDropListener. Nothing is uploaded.
package core.monitor.fps;

import android.content.Context;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Display;
import android.hardware.display.DisplayManager;

import core.monitor.fps.listener.FpsListener;
import core.monitor.fps.listener.FrameDropListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FpsTracer implements Choreographer.FrameCallback {
    /** The display's refresh rate, its highest mode and the interval of one frame in ms. */
    public static float refreshRate = 60f;
    public static int maxRefreshRate = 60;
    public static float frameIntervalMs = 1000f / 60f;

    public final String scene;
    public final boolean fullFps;
    public final String subScene;
    /** Extra fields sent with each record. */
    public final Map<String, String> extras = new HashMap<>();
    public FpsListener fpsListener;
    public FrameDropListener frameDropListener;

    private boolean running;
    private long firstFrameNanos;
    private long lastFrameNanos;
    private int frames;
    private final Map<Integer, Integer> drops = new HashMap<>();

    public FpsTracer(String scene, boolean fullFps, String subScene) {
        this.scene = scene;
        this.fullFps = fullFps;
        this.subScene = subScene;
    }

    /** Reads the refresh rate of the default display, if there is one. */
    public static void readRefreshRate(Context context) {
        DisplayManager manager = context == null ? null : (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = manager == null ? null : manager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display == null || display.getRefreshRate() <= 0f) {
            return;
        }
        refreshRate = display.getRefreshRate();
        float max = refreshRate;
        for (Display.Mode mode : display.getSupportedModes()) {
            max = Math.max(max, mode.getRefreshRate());
        }
        maxRefreshRate = Math.round(max);
        frameIntervalMs = 1000f / refreshRate;
    }

    /** Must be called on a thread with a Looper (the main thread). */
    public void start() {
        if (running || Looper.myLooper() == null) {
            return;
        }
        running = true;
        frames = 0;
        firstFrameNanos = 0;
        lastFrameNanos = 0;
        drops.clear();
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        long spanNanos = lastFrameNanos - firstFrameNanos;
        if (frames < 2 || spanNanos <= 0) {
            return;
        }
        double fps = (frames - 1) * 1_000_000_000.0 / spanNanos;
        if (frameDropListener != null) {
            JSONObject counts = new JSONObject();
            try {
                for (Map.Entry<Integer, Integer> entry : drops.entrySet()) {
                    counts.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            } catch (JSONException ignored) {
            }
            frameDropListener.onFrameDrop(counts);
        }
        if (fpsListener != null) {
            fpsListener.onFps(fps);
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (firstFrameNanos == 0) {
            firstFrameNanos = frameTimeNanos;
        } else {
            long intervalNanos = (long) (frameIntervalMs * 1_000_000);
            int dropped = (int) Math.max(0, (frameTimeNanos - lastFrameNanos) / intervalNanos - 1);
            int bucket = Math.min(dropped, maxRefreshRate - 1);
            Integer count = drops.get(bucket);
            drops.put(bucket, count == null ? 1 : count + 1);
        }
        lastFrameNanos = frameTimeNanos;
        frames++;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
