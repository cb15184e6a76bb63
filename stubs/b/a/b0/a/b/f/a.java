// Stand-in for the settings SDK's settings-info hook (known to the code only by its shortened name
// b.a.b0.a.b.f.a): it is handed the settings JSON each time settings are read. Written from its
// implementation (SettingInfoInvoker).
package b.a.b0.a.b.f;

import org.json.JSONObject;

public interface a {
    void a(JSONObject settings);
}
