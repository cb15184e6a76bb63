package app.novel.base.widget.swipe;

/**
 * An activity that asks its swipe-back container to fill the content's background and to pad it
 * below the status bar.
 */
public interface ISwipeBackHost {
    boolean shouldFillBackground();

    boolean shouldFitStatusBar();
}
