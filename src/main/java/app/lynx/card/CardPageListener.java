/*
 * Lifecycle node that routes page-load callbacks into one hook. onPageLoaded is final and forwards
 * to onPageFinished with a null extra, so subclasses react to a finished page by overriding
 * onPageFinished only.
 */
package app.lynx.card;

import androidx.annotation.CallSuper;

import app.hybrid.kit.KitView;
import app.spark.lifecycle.LifecycleNode;

import kotlin.jvm.internal.Intrinsics;

public class CardPageListener extends LifecycleNode {
    @Override
    public final void onPageLoaded(KitView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        onPageFinished(view, url, null);
    }

    /**
     * Overrides must call super, which rejects a null view or url before any subclass logic runs.
     */
    @Override
    @CallSuper
    public void onPageFinished(KitView kitView, String url, String extra) {
        Intrinsics.checkNotNullParameter(kitView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
