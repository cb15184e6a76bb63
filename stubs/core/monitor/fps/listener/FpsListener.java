// Stand-in for the APM SDK's fps listener (core.monitor.fps.listener.FpsListener), written from its
// callers: FpsTracer hands it the frames per second of each traced stretch.
package core.monitor.fps.listener;

public interface FpsListener {
    void onFps(double fps);
}
