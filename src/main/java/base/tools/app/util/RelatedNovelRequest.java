package base.tools.app.util;

import android.view.View;

import app.image.TouchGestureHelper;

/**
 * The touch helper of a scrollable view nested in another: TouchGestureHelper, with whether the
 * current gesture's direction has been decided, under the names the inner recycler view uses.
 */
public class RelatedNovelRequest extends TouchGestureHelper {
    /** Whether the current gesture's main direction has been decided. */
    public boolean directionDecided;

    public final void disallowParentIntercept(View view, boolean disallowIntercept) {
        requestParentDisallowIntercept(view, disallowIntercept);
    }
}
