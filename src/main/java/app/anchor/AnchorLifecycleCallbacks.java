/*
 * Ties the shared anchor view to the activity lifecycle. On every pause the manager's layout is
 * detached from whatever parent holds it. On every resume the manager decides whether to attach it
 * to the newly resumed activity.
 */
package app.anchor;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.image.lifecycle.BaseActivityLifecycleCallbacks;

import com.fenrivel.novel.widget.anchor.TTAnchorLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorLifecycleCallbacks extends BaseActivityLifecycleCallbacks {

    /**
     * This is the same manager that registers and unregisters these callbacks, so both share its
     * anchorLayout.
     */
    public final AnchorManager anchorManager;

    public AnchorLifecycleCallbacks(AnchorManager anchorManager) {
        this.anchorManager = anchorManager;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AnchorManager anchorManager = this.anchorManager;
        // Detaching on pause keeps the single layout out of the outgoing activity's hierarchy.
        // Android refuses to add a view that still has a parent.
        TTAnchorLayout layout = anchorManager.anchorLayout;
        if (layout != null) {
            ViewParent parent = layout.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(anchorManager.anchorLayout);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.anchorManager.showAnchorIfNeeded(activity);
    }
}
