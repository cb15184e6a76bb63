/*
 * A one-time pre-draw check that asks for more data when the list footer is already on screen
 * before the user scrolls. It reads the footer's visible rectangle and screen position. If the
 * footer shows and the fragment has not scrolled down, it stores a BottomShowCallback on the
 * fragment and calls loadMore with "bottom_show".
 */
package app.talvetix.tabscene;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.image.LogUtils2;

import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;

public final class BottomVisibilityListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommonFootLayout footLayout;

    public final AbsTalveTixTabFragment fragment;

    public BottomVisibilityListener(CommonFootLayout footLayout, AbsTalveTixTabFragment fragment) {
        this.footLayout = footLayout;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        Rect rect = new Rect();
        boolean visible = this.footLayout.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        this.footLayout.getLocationOnScreen(location);
        // A screen location of exactly (0, 0) is not counted as shown, even when the visible rect
        // check passes.
        boolean atOrigin = false;
        if (location[0] == 0 && location[1] == 0)
            atOrigin = true;
        if (visible && !atOrigin && !this.fragment.scrolledDown) {
            LogUtils2.debugLogAlt("TalveTixTabFragment", "onPreDraw: request more");
            this.fragment.bottomShowCallback = new BottomShowCallback(this.fragment);
            this.fragment.loadMore("bottom_show");
        }
        // Removing itself limits the check to the first pre-draw; returning true lets that draw go
        // ahead.
        this.footLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
