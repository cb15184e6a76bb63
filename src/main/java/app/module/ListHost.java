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
}
