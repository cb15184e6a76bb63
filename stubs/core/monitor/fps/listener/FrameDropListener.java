// Stand-in for the APM SDK's dropped-frame listener, written from its callers: FpsTracer hands it,
// for each traced stretch, a JSON object whose key n counts the frames that came n intervals late
// (key "0": on time).
package core.monitor.fps.listener;

import org.json.JSONObject;

public interface FrameDropListener {
    void onFrameDrop(JSONObject dropCounts);
}
