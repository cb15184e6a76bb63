/*
 * Comic reader layout that wraps a ComicView and its recycler. It turns double-tap and long-press
 * into next and previous page moves, and manages the edge tips shown when over-scrolling.
 * setupComicView must run after inflation. It turns off item animation, finds the OverScrollView,
 * binds the tip views, sets the over-scroll orientation from the config, registers a page-turn
 * listener and attaches a ComicScrollListener to the frame controller's recycler. updateTipText
 * places the first-page and last-page labels on the left and right tips according to reading
 * direction.
 */
package com.fenrivel.novel.feature.comic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.comic.ComicReader;
import app.comic.event.ClickArgs;
import app.comic.scroll2.ComicScrollListener;
import app.image.LogUtils2;
import comic.reader.anim.ComicViewPageTurnListener;

import com.belnevio.comic.lib.recycler.AbsComicAdapter;
import com.belnevio.comic.lib.recycler.ComicRecyclerView;
import com.belnevio.comic.lib.ui.firstLastTips.HorizontalAndVerticalScrollView;
import com.belnevio.comic.lib.ui.firstLastTips.OverScrollView;
import com.belnevio.comic.lib.view.AbsComicLayout;
import com.belnevio.comic.lib.view.ComicView;
import com.fenrivel.novel.feature.comic.impl.ComicAdapterImpl;

import ebooks.reader.mytopia.comic.R;

import kotlin.jvm.internal.Intrinsics;

public final class ComicViewLayout extends AbsComicLayout {
    /**
     * Assigned in setupComicView and null before then, which is why updateTipText checks it before
     * each use.
     */
    public TipViews tipViews;

    /**
     * Stays null when the layout has no over_scroll_view; setupComicView then skips orientation,
     * tip text and listener registration.
     */
    public OverScrollView overScrollView;

    public ComicViewLayout(Context context) {
        this(context, null, 0);
    }

    @Override
    public ComicView createComicView() {
        // Relies on the layout from getLayoutId already being inflated; the cast throws if
        // comic_view is some other view type.
        View findViewById = findViewById(R.id.comic_view);
        return (ComicView) findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_comic_view;
    }

    @Override
    public void onDoubleTap(ClickArgs clickArgs) {
        // The UI listener gets the first chance; if it reports the tap as handled, no scrolling
        // happens.
        if (getComicClient().uiEventListener.onNextClick(clickArgs)) {
            return;
        }
        if (!getComicClient().comicConfig.isClickTurnPageEnabled()) {
            return;
        }
        // Dispatch on the page-turn mode ordinal: 1 scrolls one measured width forward on x, 2 one
        // width back, 0 and 3 fall through to the vertical scroll below, and any other ordinal
        // does nothing.
        int ordinal = getComicClient().comicConfig.getPageTurnMode().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                getComicRecyclerView().scrollByAnimated(getMeasuredWidth(), 0);
                return;
            }
            if (ordinal == 2) {
                getComicRecyclerView().scrollByAnimated(-getMeasuredWidth(), 0);
                return;
            }
            if (ordinal != 3) {
                return;
            }
        }
        // modes 0 and 3 scroll vertically by part of the height
        LogUtils2.infoLogAlt("ComicViewLayout", "[onNextClick]moveRatio = 0.66");
        // The step is two thirds of the measured height, truncated: a 1920-pixel-high layout moves
        // by (int) 1267.2 = 1267 pixels.
        getComicRecyclerView().scrollByAnimated(0, (int) (getMeasuredHeight() * 0.66f));
    }

    @Override
    public void onLongPress(ClickArgs clickArgs) {
        // Mirror of onDoubleTap for going back: the previous-click hook of the listener runs
        // first, and every scroll direction is reversed.
        if (getComicClient().uiEventListener.onPreviousClick(clickArgs)) {
            return;
        }
        if (!getComicClient().comicConfig.isClickTurnPageEnabled()) {
            return;
        }
        // Mode 1 scrolls one width back and mode 2 one width forward, the opposite of the same
        // modes in onDoubleTap.
        int ordinal = getComicClient().comicConfig.getPageTurnMode().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                getComicRecyclerView().scrollByAnimated(-getMeasuredWidth(), 0);
                return;
            }
            if (ordinal == 2) {
                getComicRecyclerView().scrollByAnimated(getMeasuredWidth(), 0);
                return;
            }
            if (ordinal != 3) {
                return;
            }
        }
        // modes 0 and 3 scroll vertically by part of the height
        LogUtils2.infoLogAlt("ComicViewLayout", "[onPreviousClick]moveRatio = 0.66");
        // The height is negated before scaling, so the same 1920-pixel layout moves by (int)
        // -1267.2 = -1267 pixels; the cast truncates toward zero.
        getComicRecyclerView().scrollByAnimated(0, (int) (-getMeasuredHeight() * 0.66f));
    }

    /**
     * setupComicView passes isLeftToRight here. True puts the first-page text on the left tip and
     * the last-page text on the right; false swaps them to match right-to-left order.
     */
    public final void updateTipText(boolean z) {
        if (z) {
            TipViews tipViews2 = this.tipViews;
            if (tipViews2 != null) {
                String string = getResources().getString(ebooks.reader.mytopia.R.string.read_process_comic_first_page);
                tipViews2.leftTipText.setText(string);
            }
            TipViews tipViews3 = this.tipViews;
            if (tipViews3 != null) {
                String string2 = getResources().getString(ebooks.reader.mytopia.R.string.read_process_comic_last_page);
                tipViews3.rightTipText.setText(string2);
            }
        } else {
            TipViews tipViews4 = this.tipViews;
            if (tipViews4 != null) {
                String string3 = getResources().getString(ebooks.reader.mytopia.R.string.read_process_comic_last_page);
                tipViews4.leftTipText.setText(string3);
            }
            TipViews tipViews5 = this.tipViews;
            if (tipViews5 != null) {
                String string4 = getResources().getString(ebooks.reader.mytopia.R.string.read_process_comic_first_page);
                tipViews5.rightTipText.setText(string4);
            }
        }
    }

    /**
     * Every field comes from findViewById on the enclosing layout, so an instance must be built
     * only after that layout is inflated.
     */
    public final class TipViews {
        public final View bottomTip;
        public final View topTipLine1;
        public final View leftTipLine1;
        public final View topRightLine1;
        public final View bottomTipLine1;
        public final View topTipLine2;
        public final View leftTipLine2;
        public final View topRightLine2;
        public final View bottomTipLine2;
        public final View topTip;
        public final View leftTip;
        public final View rightTip;
        public final TextView leftTipText;
        public final TextView rightTipText;

        public TipViews() {
            View findViewById = ComicViewLayout.this.findViewById(R.id.view_top_tip);
            this.topTip = findViewById;
            View findViewById2 = ComicViewLayout.this.findViewById(R.id.view_left_tip);
            this.leftTip = findViewById2;
            View findViewById3 = ComicViewLayout.this.findViewById(R.id.view_right_tip);
            this.rightTip = findViewById3;
            View findViewById4 = ComicViewLayout.this.findViewById(R.id.view_bottom_tip);
            this.bottomTip = findViewById4;
            View findViewById5 = ComicViewLayout.this.findViewById(R.id.view_top_tip_line1);
            this.topTipLine1 = findViewById5;
            View findViewById6 = ComicViewLayout.this.findViewById(R.id.view_left_tip_line1);
            this.leftTipLine1 = findViewById6;
            View findViewById7 = ComicViewLayout.this.findViewById(R.id.view_top_right_line1);
            this.topRightLine1 = findViewById7;
            View findViewById8 = ComicViewLayout.this.findViewById(R.id.view_bottom_tip_line1);
            this.bottomTipLine1 = findViewById8;
            View findViewById9 = ComicViewLayout.this.findViewById(R.id.view_top_tip_line2);
            this.topTipLine2 = findViewById9;
            View findViewById10 = ComicViewLayout.this.findViewById(R.id.view_left_tip_line2);
            this.leftTipLine2 = findViewById10;
            View findViewById11 = ComicViewLayout.this.findViewById(R.id.view_top_right_line2);
            this.topRightLine2 = findViewById11;
            View findViewById12 = ComicViewLayout.this.findViewById(R.id.view_bottom_tip_line2);
            this.bottomTipLine2 = findViewById12;
            View findViewById13 = ComicViewLayout.this.findViewById(R.id.tv_top_tip);
            TextView textView = (TextView) findViewById13;
            View findViewById14 = ComicViewLayout.this.findViewById(R.id.tv_left_tip);
            this.leftTipText = (TextView) findViewById14;
            View findViewById15 = ComicViewLayout.this.findViewById(R.id.tv_right_tip);
            this.rightTipText = (TextView) findViewById15;
            View findViewById16 = ComicViewLayout.this.findViewById(R.id.tv_bottom_tip);
            TextView textView2 = (TextView) findViewById16;
        }
    }

    /**
     * Each call builds a new adapter bound to the current comic client.
     */
    public AbsComicAdapter createAdapter() {
        return new ComicAdapterImpl(getComicClient());
    }

    public void setupComicView(ComicReader comicReader) {
        // A null item animator stops the recycler from animating item changes when pages are
        // rebound.
        getComicRecyclerView().setItemAnimator(null);
        this.overScrollView = (OverScrollView) findViewById(R.id.over_scroll_view);
        // Tip views are bound whether or not an over-scroll view exists.
        this.tipViews = new TipViews();
        if (this.overScrollView != null) {
            // Horizontal reading sets orientation 0 and labels the tips by direction; vertical
            // reading sets orientation 1 and leaves the tip text as inflated.
            if (getComicClient().comicConfig.isHorizontal()) {
                HorizontalAndVerticalScrollView horizontalAndVerticalScrollView = this.overScrollView;
                if (horizontalAndVerticalScrollView != null) {
                    horizontalAndVerticalScrollView.setOrientation(0);
                }
                updateTipText(getComicClient().comicConfig.isLeftToRight());
            } else {
                HorizontalAndVerticalScrollView horizontalAndVerticalScrollView2 = this.overScrollView;
                if (horizontalAndVerticalScrollView2 != null) {
                    horizontalAndVerticalScrollView2.setOrientation(1);
                }
            }
            getComicClient().comicConfig.addPageTurnListener(new ComicViewPageTurnListener(this));
            ComicRecyclerView recyclerView = getComicClient().frameController.getRecyclerView();
            ComicReader currentComicClient = getComicClient();
            OverScrollView overScrollView2 = this.overScrollView;
            Intrinsics.checkNotNull(overScrollView2);
            ComicScrollListener overScrollListener = new ComicScrollListener(currentComicClient, overScrollView2);
            // contains compares with equals, so the new listener is skipped only when an equal
            // ComicScrollListener is already registered.
            if (!recyclerView.overScrollListeners.contains(overScrollListener)) {
                recyclerView.overScrollListeners.add(overScrollListener);
            }
        }
    }

    public ComicViewLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ComicViewLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
