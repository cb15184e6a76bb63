/*
 * Adds a guide view to a container as its last child, so it is drawn above the existing children.
 */
package app.comic.reader.ui;

import android.view.ViewGroup;

import com.fenrivel.novel.feature.comic.ui.widget.guide.AbsComicGuideView;

public final class GuideAttachRunnable implements Runnable {
    public final ViewGroup group;
    public final AbsComicGuideView view;

    public GuideAttachRunnable(ViewGroup viewGroup, AbsComicGuideView view) {
        this.group = viewGroup;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.group;
        // An index equal to the child count appends at the end.
        viewGroup.addView(this.view, viewGroup.getChildCount());
    }
}
