/*
 * Runnable that adds the dialog's guideView as the container's last child; the field is read when
 * the task runs, not when it is built.
 */
package app.reader.menu.download;

import android.view.ViewGroup;

import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

public final class MenuViewAttachTask implements Runnable {

    public final ViewGroup container;

    public final ReaderMenuDialog dialog;

    public MenuViewAttachTask(ViewGroup container, ReaderMenuDialog dialog) {
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        container.addView(dialog.guideView, container.getChildCount());
    }
}
