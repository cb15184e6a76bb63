/*
 * Wraps an externally supplied view as a reader page element. createView returns that view,
 * drawContent places it in the page layer at the top margin and pushes theme changes to the
 * service's view helper, getHeight reports its measured height, and onDetach returns the view to
 * the helper for recycling.
 */
package app.reader.chapterend2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import app.image.ScreenUtils;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.paging.ReaderPageView;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

public final class AlveNixLiteLayer extends ReaderPageView<View> {

    public AlveNixLiteLayer(View internalView, ReaderContext readerContext) {
        super(readerContext);
        this.internalView = internalView;
    }

    @Override
    public void drawContent(FrameLayout layer, Canvas canvas, Paint paint) {
        ReaderViewUtils.addViewWithTopMargin(layer, getContentView(), getTopMargin(), false);

        // lastTheme starts at 0, so the first draw with a nonzero theme sends an update; later
        // draws call the helper only when the theme has changed.
        if (lastTheme != client.style.getTheme()) {
            lastTheme = client.style.getTheme();
            ServiceLocator.getService(IAlveNixLiteService.class).getViewHelper().updateTheme(getContentView(), lastTheme);
        }
    }

    @Override
    public float getHeight() {
        // The height is computed once and then cached. A result of 0 is not cached, so an
        // unmeasured view is tried again on the next call.
        if (cachedHeight > 0) {
            return cachedHeight;
        }

        View contentView = getContentView();
        if (contentView == null) {
            return 0f;
        }

        if (contentView.getMeasuredHeight() <= 0) {
            ReaderViewUtils.measureViewToScreen(contentView);
        }

        boolean show = readerContext.bookInfo != null
                && readerContext.bookInfo.style != null
                && readerContext.bookInfo.style.isVerticalScroll();
        // Vertical-scroll books add 20dp of room; for example a 300px view at 3x density reports
        // 300 + 60 = 360.
        int paddingY = show ? ScreenUtils.dp2px(20.0F) : 0;
        cachedHeight = (float) contentView.getMeasuredHeight() + paddingY;
        return cachedHeight;
    }

    @Override
    public View createView() {
        return internalView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ServiceLocator.getService(IAlveNixLiteService.class).getViewHelper().recycleView(getContentView());
    }

    public final View internalView;
    public float cachedHeight;
    public int lastTheme;
}
