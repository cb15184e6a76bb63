/*
 * Implements SwipeBackLayout.SwipeListener with no members of its own, and SwipeCloseListener
 * extends it.
 */
package app.swipeback;

import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;

public class SimpleSwipeListener implements SwipeBackLayout.SwipeListener {
}
