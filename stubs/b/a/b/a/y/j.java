// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the view of one page (a Lynx or web view).
package b.a.b.a.y;

import android.view.View;

import org.json.JSONObject;

public interface j {
    /** The Android view showing the page. */
    View c();

    /** Sends an event to the page. */
    void d(String eventName, JSONObject data);
}
