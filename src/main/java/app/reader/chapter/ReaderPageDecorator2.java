/*
 * Page drawer hooks for the reader. It decides which pages skip header drawing, places an arrow
 * area at the right end of the footer before each dispatch, and records the title width. The two
 * top-bar hide queries reuse the skip rules: isSkippable for up-down scroll mode and
 * shouldSkipDraw for page mode. The footer and detach hooks do nothing.
 */
package app.reader.chapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.image.ScreenUtils;
import app.page.NavigationHolder;
import reader.page.data2.ChapterLinePageData;
import app.reader.page.InterceptablePage;
import app.reader.page.ReaderEndPage;

import com.belnevio.reader.lib.drawlevel.view.PageView;
import com.fenrivel.baselib.base.BaseApplication;

import reader.args.PairPageLayer;
import app.reader.render.PageDrawer;
import reader.page.data.PageData;
import app.ui.screen.UiUtils;

import ui.util.DisplayUtils;

public class ReaderPageDecorator2 extends PageDrawer {

    /**
     * Reused and overwritten by each onBeforeDispatch, so it always reflects the last footer laid
     * out.
     */
    public final Rect arrowRect = new Rect();

    public ReaderPageDecorator2() {
        new Rect();
    }

    /** The reader's own context, for the reader activity that builds this drawer. */
    public app.reader.core.ReaderContext readerContext;

    public ReaderPageDecorator2(app.reader.core.ReaderContext readerContext) {
        this();
        this.readerContext = readerContext;
    }

    /**
     * Null pages, and end pages that are not chapter-line pages, are skippable. Everything else,
     * NavigationHolder pages included, falls through to false.
     */
    public boolean isSkippable(PageData data) {
        if (data == null) {
            return true;
        }
        if (data instanceof ReaderEndPage && !(data instanceof ChapterLinePageData)) {
            return true;
        }
        if (data instanceof NavigationHolder) {
            NavigationHolder holder = (NavigationHolder) data;
        }
        return false;
    }

    @Override
    public void onBeforeDispatch(PageView pageView) {
        // Example: if dpToPx scales by a density of 3, the arrow is 36 px and the reserve 69 px.
        // With footer right 1080 and centerY 2000, the rect is (1011, 1982, 1080, 2018), using
        // integer halving.
        int arrowSize = UiUtils.dpToPx(BaseApplication.getAppContext(), 12.0F);
        int arrowRightReserve = UiUtils.dpToPx(BaseApplication.getAppContext(), 23.0F);
        // Arrow area at the right end of the footer, vertically centred.
        arrowRect.set(
                (footerRect.right - arrowRightReserve),
                (footerRect.centerY() - arrowSize / 2),
                footerRect.right,
                (footerRect.centerY() + arrowSize / 2)
        );
    }

    @Override
    public void drawTitle(PageData data, Context context, Canvas canvas, Rect titleRect, Paint titlePaint) {
        // Only records the title box width; no title text is drawn here.
        maxTitleWidth = titleRect.right - titleRect.left;
    }

    @Override
    public boolean shouldSkipDraw(PageData data) {
        // Null pages and vertical-scroll mode always skip. Otherwise the checks run in order: a
        // NavigationHolder never skips, an interceptable page skips unless it is special, and a
        // PairPageLayer always skips.
        if (data != null && !pageContext.readerConfig.isVerticalScroll()) {
            if (data instanceof NavigationHolder) {
                return false;
            }
            if (data instanceof InterceptablePage) {
                return !((InterceptablePage) data).isSpecialPage();
            }
            if (data instanceof PairPageLayer) {
                return true;
            }
            if (isSkippable(data)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onInit() {
        ScreenUtils.getScreenWidth(pageContext.context);
        DisplayUtils.dip2Px(pageContext.context, 16.0F);
    }

    @Override
    public void drawFooter(PageData data, Canvas canvas, Rect footerRect, FrameLayout pageRootView, Paint footerPaint) {
    }

    @Override
    public void onPageDetach(@NonNull PageView pageView) {
    }

    /** In up-down (scroll) mode the page's top bar is hidden over pages that are skipped when drawing. */
    public boolean shouldHideInUpDownMode(PageData data) {
        return isSkippable(data);
    }

    /** In page mode the page's top bar is hidden wherever the header is not drawn. */
    public boolean shouldHideInPageMode(PageData data) {
        return shouldSkipDraw(data);
    }
}
