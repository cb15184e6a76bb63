/*
 * Declares two boolean queries, canSwipeBack and shouldInterceptSwipe.
 */
package app.swipeback;

public interface Swipeable {
    boolean canSwipeBack();

    boolean shouldInterceptSwipe();
}
