/*
 * Tracks an AppBarLayout's scroll offset and mirrors it into fields of a FixAppBarLayout. Each
 * change classifies the bar as 0 at offset zero, 1 when scrolled through its whole range, or 2 in
 * between, and calls the layout's listener with old and new codes only when the code changes. It
 * then reports the raw offset whenever it differs from the last one and recomputes the expanded
 * fraction.
 */
package app.widget.span;

import com.google.android.material.appbar.AppBarLayout;
import com.fenrivel.novel.widget.FixAppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final FixAppBarLayout layout;

    public AppBarOffsetListener(FixAppBarLayout appBarLayout) {
        this.layout = appBarLayout;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (this.layout.collapseStatus != 0) {
                FixAppBarLayout.PagingListener listener = this.layout.offsetListener;
                if (listener != null) {
                    listener.onOffsetStart(this.layout.collapseStatus, 0);
                }

                this.layout.collapseStatus = 0;
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (this.layout.collapseStatus != 1) {
                FixAppBarLayout.PagingListener listener = this.layout.offsetListener;
                if (listener != null) {
                    listener.onOffsetStart(this.layout.collapseStatus, 1);
                }

                this.layout.collapseStatus = 1;
            }
        } else if (this.layout.collapseStatus != 2) {
            FixAppBarLayout.PagingListener listener = this.layout.offsetListener;
            if (listener != null) {
                listener.onOffsetStart(this.layout.collapseStatus, 2);
            }

            this.layout.collapseStatus = 2;
        }

        // lastCollapseStatus stores the last reported offset, not a state code, so onOffsetEnd
        // fires on every distinct offset.
        if (verticalOffset != this.layout.lastCollapseStatus) {
            FixAppBarLayout.PagingListener listener = this.layout.offsetListener;
            if (listener != null) {
                listener.onOffsetEnd(verticalOffset, this.layout.getCollapseStatus());
            }

            this.layout.lastCollapseStatus = verticalOffset;
        }

        // With a range of 200 and offset -50 the fraction is (-50 + 200) / 200 = 0.75; a zero
        // range falls back to 1 instead of dividing by zero.
        float totalScrollRange = appBarLayout.getTotalScrollRange();
        this.layout.expandFraction = totalScrollRange > 0f
                ? (verticalOffset + totalScrollRange) / totalScrollRange : 1f;
    }
}
