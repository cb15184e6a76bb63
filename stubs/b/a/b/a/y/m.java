// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the host's setup of a page's trusted hosts before it loads.
package b.a.b.a.y;

import android.content.Context;

public interface m {
    void b(Context context, String originUrl, b.a.b.a.f0.a hybridContext);
}
