/*
 * Single predicate telling callers whether swiping is currently enabled.
 */
package app.shortvideo.swipeback;

public interface SwipeCondition {

    boolean isSwipeEnabled();
}
