/*
 * Page-change callback for the emoji panel's pager. On each selection it logs the position, tells
 * the panel's listener which page was left and which was entered, and moves the page dots if they
 * are shown. Only after that does it store the new position back into the panel.
 */
package com.fenrivel.novel.feature.social.view.edit;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import app.image.LogUtils2;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;

public final class EmojiPanelView$bindListener$1 extends ViewPager2.OnPageChangeCallback {
    public final EmojiPanelView panelView;

    public EmojiPanelView$bindListener$1(EmojiPanelView view) {
        this.panelView = view;
    }

    @Override
    public void onPageSelected(int position) {
        boolean dotVisible = false;
        LogUtils2.infoLogAlt("EmojiPanelView", "onPageSelected: " + position);
        EmojiPanelView panel = this.panelView;
        EmojiPanelView.OnEmojiPanelOperatedListener listener = panel.operatedListener;
        if (listener != null) {
            // selectedPage still holds the page being left here, so moving from page 0 to page 1
            // reports (0, 1).
            listener.onEmojiPageChanged(panel.selectedPage, position);
        }

        SlidingPageDot dot = this.panelView.slidingPageDot;
        if (dot != null) {
            if (dot.getVisibility() == View.VISIBLE) {
                dotVisible = true;
            }
        }

        // Dots move only while visible. Hidden dots, for example when there are no
        // pages, are skipped.
        if (dotVisible) {
            dot = this.panelView.slidingPageDot;
            if (dot != null) {
                dot.onDotPageChanged(this.panelView.selectedPage, position);
            }
        }

        // This write must stay last. Both the listener call and the dot call above read
        // selectedPage as the previous page, and writing earlier would hand them (1, 1).
        this.panelView.selectedPage = position;
    }
}
