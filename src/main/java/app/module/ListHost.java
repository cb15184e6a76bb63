package app.module;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List-screen callbacks for item changes, binding, visibility, refresh, messages, and scrolling by
 * dy.
 */
public interface ListHost {
    void onItemChanged(int position, int count);

    void onBind(Activity activity);

    void onVisibility(boolean isVisible, Activity activity);

    void onRefresh(Activity activity);

    void onMessage(Activity activity, String msg);

    void onScroll(Activity activity, RecyclerView recyclerView, int dy);

    // The names the gold-coin pages, the main activity and the mall's lists use for the calls above.
    default void setFloatVisible(boolean isVisible, Activity activity) {
        onVisibility(isVisible, activity);
    }

    default void setVisible(boolean isVisible, Activity activity) {
        onVisibility(isVisible, activity);
    }

    default void show(Activity activity, String msg) {
        onMessage(activity, msg);
    }

    default void unregister(Activity activity) {
        onRefresh(activity);
    }

    default void onScrolled(int dx, int dy) {
        onItemChanged(dx, dy);
    }

    default void onScrollStateChanged(Activity activity, RecyclerView recyclerView, int newState) {
        onScroll(activity, recyclerView, newState);
    }

    // The names the mall uses for its entrance: bound when the page is created, unregistered when
    // it is destroyed.
    default void attach(Activity activity, Object extra) {
        onBind(activity);
    }

    default void detach(Activity activity) {
        unregister(activity);
    }
}
