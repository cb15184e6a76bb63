// Stands in for the Facebook SDK's deferred app link data under the shortened name its callers
// import (app.attribution2.MainThreadDeepLinkDispatcher, UgImpl): the link's target URI and its
// JSON; a.a receives the fetched data (null when there is none).
package b.c.z0;

import android.net.Uri;

import org.json.JSONObject;

public class b_2 {
    public static int a_4;

    public Uri b_4;
    public JSONObject e;

    public interface a {
        void a(b_2 data);
    }
}
