/*
 * Deferred task that refreshes the dialog's page indicator in the given layout, passing 0 and the
 * page count read at the moment it runs.
 */
package app.widget.guide;

import android.widget.LinearLayout;

import com.fenrivel.novel.desktopwidget.guide.ManualAddWidgetGuideDialog;

public final class PageFillRunnable implements Runnable {
    public final ManualAddWidgetGuideDialog dialog;
    public final LinearLayout layout;

    public PageFillRunnable(ManualAddWidgetGuideDialog dialog, LinearLayout layout) {
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public final void run() {
        ManualAddWidgetGuideDialog dialog = this.dialog;
        ManualAddWidgetGuideDialog.refreshIndicator(dialog, this.layout, 0, dialog.pages.size());
    }
}
