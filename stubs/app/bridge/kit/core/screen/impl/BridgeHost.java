// Stand-in for the xbridge kit's host side of a bridge method (app.bridge.kit.core.screen.impl), written
// from its callers: the host's hooks, the objects of the call, and the screen sizes in dp.
package app.bridge.kit.core.screen.impl;

import android.content.Context;

import app.bridge.kit.core.model.provider.ParamsContainer;
import app.bridge.screen.ScreenUtils;

import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend;

public abstract class BridgeHost {
    /** The host's context hook of all containers; null until the host sets it. */
    public static IHostContextDepend hostContextDepend;

    /** The objects of the container the method runs in; null when unbound. */
    public ParamsContainer paramsContainer;

    public IHostContextDepend getHostContextDepend() {
        return hostContextDepend;
    }

    /** The object of that class in the container, or null. */
    public <T> T provideInstance(Class<T> clazz) {
        return paramsContainer != null ? paramsContainer.get(clazz) : null;
    }

    public int pxToDp(int px, Context context) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** The status bar height in px, or 0 when the system gives none. */
    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The screen height in dp, of target when given, else of context. */
    public int getScreenHeightDp(Context target, Context context) {
        Context c = target != null ? target : context;
        return pxToDp(ScreenUtils.getScreenHeight(c), c);
    }
}
