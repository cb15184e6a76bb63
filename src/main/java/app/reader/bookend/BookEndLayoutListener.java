package app.reader.bookend;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import e.books.reading.apps.R;

/**
 * Listener that checks layout bottom and toggles go-discover visibility.
 */
public final class BookEndLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public BookEndLayoutListener(AbsBookEndRecommendLayout layout, int bottomThreshold) {
        this.layout = layout;
        this.bottomThreshold = bottomThreshold;
    }

    @Override
    public final void onGlobalLayout() {
        // Skips passes before the content is measured, so a zero height never hides the button.
        if (((LinearLayout) this.layout.getCachedView(R.id.linear_layout)).getMeasuredHeight() > 0) {
            // Hides the button when the gap below the content is under
            // bottomThreshold, and shows it otherwise. Example: container
            // 2000, content bottom 1950, threshold 80 gives a gap of 50, so the button is hidden.
            if (((RelativeLayout) this.layout.getCachedView(R.id.view_container)).getHeight() - ((LinearLayout) this.layout.getCachedView(R.id.linear_layout)).getBottom() < this.bottomThreshold) {
                AbsBookEndRecommendLayout absBookEndRecommendLayout = this.layout;
                TextView textView = absBookEndRecommendLayout.goDiscoverButton;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            } else {
                AbsBookEndRecommendLayout absBookEndRecommendLayout2 = this.layout;
                TextView textView2 = absBookEndRecommendLayout2.goDiscoverButton;
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final AbsBookEndRecommendLayout layout;
    public final int bottomThreshold;
}
