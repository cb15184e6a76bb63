// Stand-in for the APM SDK's recorder of recent UI actions; written from its callers: it records nothing, so its list stays empty.
package app.base.monitor.trace.uiaction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class UiActionRecorder {
    private static final UiActionRecorder INSTANCE = new UiActionRecorder();

    public final ActionBuffer actionBuffer = new ActionBuffer();

    public static UiActionRecorder getInstance() {
        return INSTANCE;
    }

    /** The recent UI actions as JSON records. */
    public static final class ActionBuffer {
        public final List<JSONObject> records = new ArrayList<>();
    }
}
