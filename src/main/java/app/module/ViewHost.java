package app.module;

import android.content.Context;
import android.view.View;

import app.ui.callback2.PlayerMarker;

import alvenix.page.callback.PageObserver;

/**
 * Creates, binds and recycles views, and checks and handles PageObserver instances.
 */
public interface ViewHost {
    View getView();

    /** getView under the name the main activity reads the entrance by. */
    default View getEntranceView() {
        return getView();
    }

    void bindView(View view, int position);

    void recycleView(View view);

    boolean canHandle(PageObserver observer);

    void setTag(String tag);

    void handle(PageObserver observer);

    /** Stops handing events to an observer given to handle. */
    void removeListener(PageObserver observer);

    View createView(Context context, PlayerMarker marker, int searchFlags);

    /** The chapter-end layer hands its view on with the reader theme when the theme changes. */
    default void updateTheme(View view, int theme) {
        bindView(view, theme);
    }

    /**
     * The view of the reader's chapter-end coin line: made by createView and given the reader
     * theme; null when the module makes none.
     */
    default View createCoinLineView(Context context, Object chapterEndHelper, int theme) {
        View view = createView(context, null, 0);
        if (view != null) {
            updateTheme(view, theme);
        }
        return view;
    }
}
