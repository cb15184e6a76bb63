/*
 * Value object for where the current page view sits: the page-turn mode, the view itself and
 * whether it overlaps at the top and at the bottom. equals and hashCode both use all four fields.
 */
package reader.args;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PageLocationArgs {
    public final int pageTurnMode;
    public final View currentView;
    public PageLocationArgs(int pageTurnMode, View currentView, boolean isTopOverlap, boolean isBottomOverlap) {
        // Only the view is checked for null; the other three values are primitives.
        Intrinsics.checkNotNullParameter(currentView, "currentView");
        this.pageTurnMode = pageTurnMode;
        this.currentView = currentView;
        this.isTopOverlap = isTopOverlap;
        this.isBottomOverlap = isBottomOverlap;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageLocationArgs) {
                PageLocationArgs other = (PageLocationArgs)obj;
                // Views compare through areEqual, which calls View.equals and so is identity
                // unless a subclass overrides it.
                if (this.pageTurnMode == other.pageTurnMode && Intrinsics.areEqual(this.currentView, other.currentView) && this.isTopOverlap == other.isTopOverlap && this.isBottomOverlap == other.isBottomOverlap) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public int hashCode() {
        // Example: mode 1, view hash v, top true and bottom false give ((31 + v)*31 + 1)*31 + 0.
        int result = this.pageTurnMode * 31;
        View view = this.currentView;
        int hash = (result + (view != null ? view.hashCode() : 0)) * 31;
        int flag = this.isTopOverlap ? 1 : 0;
        hash = (hash + flag) * 31;
        flag = this.isBottomOverlap ? 1 : 0;
        return hash + flag;
    }

    public String toString() {
        return "PageLocationArgs(pageTurnMode=" + this.pageTurnMode + ", currentView=" + this.currentView + ", isTopOverlap=" + this.isTopOverlap + ", isBottomOverlap=" + this.isBottomOverlap + ")";
    }

    /**
     * The overlap flags are declared below the methods but are set in the constructor like the
     * other fields.
     */
    public final boolean isTopOverlap;

    public final boolean isBottomOverlap;
}
