/*
 * Closes a comic guide view when its guide finishes, by hiding it and detaching it from its
 * parent.
 */
package app.comic.reader.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.fenrivel.novel.feature.comic.ui.widget.guide.AbsComicGuideView;

public final class GuideDismissListener implements AbsComicGuideView.GuideListener {
    public final AbsComicGuideView view;

    public GuideDismissListener(AbsComicGuideView view) {
        this.view = view;
    }

    @Override
    public void onGuideFinished() {
        // Only a visible guide is handled, so a second
        // finish call does nothing.
        if (this.view.getVisibility() == View.VISIBLE) {
            this.view.setVisibility(View.GONE);
            ViewParent parent = this.view.getParent();

            // If the parent is missing or is not a ViewGroup, the hidden view stays attached.
            ViewGroup group = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
            if (group != null) {
                group.removeView(this.view);
            }
        }
    }
}
