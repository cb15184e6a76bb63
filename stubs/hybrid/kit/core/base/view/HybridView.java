// Stand-in for the hybrid kit SDK's container view interface (a web or Lynx page view that the kit's
// preload and reuse pools hold), written from its callers. No engine renders here.
package hybrid.kit.core.base.view;

import android.content.Context;

public interface HybridView {
    /** When the view was made (System.currentTimeMillis), for the pools' expiry. */
    long getViewCreatedTime();

    /** Lets go of the page the view holds. */
    void release();

    /** How the view came to its container: 2 preloaded, 4 reused, 0 made new. */
    int getOptimization();

    void setOptimization(int optimization);

    /** The context the view was made with (a MutableContextWrapper when it may be pooled). */
    Context getHybridViewContext();

    /** Hands the view to a new host context. */
    void attachContext(Context context);
}
