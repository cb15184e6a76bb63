/*
 * Runs a callback once, on the first pre-draw pass in which the list has at least one child view,
 * then unregisters itself.
 */
package app.ui.listview;

import android.view.ViewTreeObserver;
import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListReadyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ListView listView;
    public final Function0<Unit> callback;

    public ListReadyPreDrawListener(ListView listView, Function0<Unit> callback) {
        this.listView = listView;
        this.callback = callback;
    }

    @Override
    public boolean onPreDraw() {
        if (listView.getChildCount() > 0) {
            callback.invoke();
            ViewTreeObserver treeObserver = listView.getViewTreeObserver();
            if(treeObserver != null) {
                treeObserver.removeOnPreDrawListener(this);
            }
        }
        // Returning true never cancels the draw; while the list stays empty the listener remains
        // registered and checks again on each pass.
        return true;
    }
}
