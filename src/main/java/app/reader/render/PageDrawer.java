/*
 * Measures a reader page into content, header and footer rects, then draws its lines, title,
 * footer and selection handles onto a canvas and reports timings. measurePage derives the rects
 * from reader settings and dispatches the rect provider's content rect; drawPage then draws the
 * title and footer into whatever headerRect and footerRect the last measure left, which are empty
 * before any measure. Both need the reader client set by attachReader, and onDestroy clears it.
 * Subclasses extend it through drawFooter, onBeforeDispatch and onInit.
 */
package app.reader.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.ReaderClient;
import app.reader.api.ReaderView;
import app.reader.api.TextPaintApplier;
import app.reader.api.TextPaintSetter;
import app.reader.api.Visibility;
import app.reader.args.BasePairPageData;
import reader.args.PageDrawArgs;
import app.reader.loading.RectProvider;
import reader.marking.MarkingCallback;
import reader.marking.MarkingPointer;
import reader.marking.SelectionHelper;
import reader.monitor.ReaderMonitor;
import reader.monitor.TimeAccumulator;
import app.ui.span.render.BasePage;
import reader.page.data.PageData;
import app.ui.screen.UiUtils;
import app.share.util.ShareUtils;

import com.belnevio.reader.lib.drawlevel.view.PageView;

import java.util.Objects;

public class PageDrawer implements ReaderView {
    /**
     * Built on the first line drawn and reused for every later line and page, with its view,
     * canvas, paint and renderer replaced per line.
     */
    public PageDrawArgs drawHelperState;
    /**
     * Set by setPageListener; drawPage casts a non-null value to SelectionHelper, so any other
     * type throws there.
     */
    public MarkingCallback drawCallback;
    /**
     * Drawing and measuring read this without a null check, so attachReader must come first and
     * nothing may be drawn after onDestroy.
     */
    public ReaderClient pageContext;
    /**
     * Zero or below means not yet sized; drawTitle then sets it to 200dp once and keeps it.
     */
    public int maxTitleWidth = -1;
    /**
     * Filled by measurePage in page mode only; scroll mode leaves the previous values here and in
     * footerRect.
     */
    public final Rect headerRect = new Rect();
    public final Rect footerRect = new Rect();

    @Override
    public void drawPage(@Nullable PageData pageData, @NonNull PageView pageView, @NonNull Canvas canvas, @NonNull TextPaint textPaint) {
        PageDrawer pageDrawer = this;
        // Taken before any work, so the reported render duration covers lines, title, footer and
        // handles.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (pageData != null) {
            TimeAccumulator timeAccumulator = new TimeAccumulator();
            for (BasePage basePage : pageData.getLines()) {
                long nanoTime = System.nanoTime();
                // Each line starts from a reset, anti-aliased paint with the default typeface, so
                // styling set by one line does not reach the next.
                textPaint.reset();
                textPaint.setAntiAlias(true);
                textPaint.setTypeface(null);
                // This first creation also asks the factory for a renderer, which the per-line
                // renderer just below then replaces.
                if (pageDrawer.drawHelperState == null) {
                    ReaderClient readerClient = pageDrawer.pageContext;
                    pageDrawer.drawHelperState = new PageDrawArgs(readerClient, "", pageView, canvas, textPaint, readerClient.services.getRendererFactory().createTextRenderer(pageDrawer.pageContext));
                }
                TextRenderer textStyle = pageDrawer.pageContext.services.getRendererFactory().createTextRenderer(pageDrawer.pageContext);
                PageDrawArgs pageDrawArgs = pageDrawer.drawHelperState;
                pageDrawArgs.frameLayout = pageView;
                pageDrawArgs.canvas = canvas;
                pageDrawArgs.textPaint = textPaint;
                pageDrawArgs.textStyle = textStyle;
                basePage.bind(pageDrawArgs);
                // notifyTheme runs only when the theme differs from the one the line last saw:
                // with drawLevel 0 and theme 1 it calls notifyTheme(1) and stores 1, so the next
                // draw under theme 1 skips it.
                int theme = pageDrawArgs.reader.settings.getTheme();
                if (basePage.drawLevel != theme) {
                    basePage.notifyTheme(theme);
                    basePage.drawLevel = theme;
                }
                basePage.attached = true;
                // A queued visibility is applied on every draw while it is set, as nothing here
                // clears it.
                Boolean pendingVisible = basePage.pendingVisible;
                if (pendingVisible != null) {
                    basePage.setVisibleState(pendingVisible);
                }
                // With debug on, each line's bounds are outlined; only the paint style is restored
                // afterwards, and the colour stays until the next reset.
                if (pageDrawer.pageContext.settings.isDebug()) {
                    Paint.Style style = textPaint.getStyle();
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setColor(-16711936);
                    canvas.drawRect(basePage.getBounds(), textPaint);
                    textPaint.setStyle(style);
                }
                // The kind is the first match in this order, so a line that is both
                // TextPaintApplier and Visibility counts as a normal line, and a line matching
                // none of the three counts as unknown.
                timeAccumulator.addElapsed(basePage instanceof TextPaintApplier ? TimeAccumulator.ReaderEvent.DRAW_NORMAL_LINE : basePage instanceof TextPaintSetter ? TimeAccumulator.ReaderEvent.DRAW_EPUB_LINE : basePage instanceof Visibility ? TimeAccumulator.ReaderEvent.DRAW_ENGLISH_LINE : TimeAccumulator.ReaderEvent.DRAW_UNKNOWN_LINE, nanoTime);
            }
            ReaderClient client = pageDrawer.pageContext;
            ReaderMonitor pageMonitor = client.monitor;
            client.pageManager.getCurrentPageIndex();
            // Line times are recorded to the reader monitor once per page, after the loop.
            ShareUtils.recordAll(timeAccumulator, pageMonitor, true);
            if (pageDrawer.pageContext.settings.isDebug()) {
                Paint.Style savedStyle = textPaint.getStyle();
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setColor(-65536);
                canvas.drawRect(pageData.getContentRect(), textPaint);
                textPaint.setStyle(savedStyle);
            }
        }
        // Title and footer are drawn even for null page data; drawTitle then returns early, and an
        // overriding drawFooter must handle null itself.
        drawTitle(pageData, pageView.getContext(), canvas, headerRect, textPaint);
        drawFooter(pageData, canvas, footerRect, pageView, textPaint);
        // Handles are drawn only in page mode, with a callback set, when canSelect() is false and
        // both handles exist; the start handle gets true and the end handle false.
        if (drawCallback != null && !pageContext.settings.isScrollMode()) {
            SelectionHelper selectionHelper = (SelectionHelper) drawCallback;
            if (!selectionHelper.canSelect()) {
                MarkingPointer startHandle = selectionHelper.startHandle;
                if (startHandle != null && selectionHelper.endHandle != null) {
                    startHandle.drawPointer(pageData, canvas, textPaint, true);
                    selectionHelper.endHandle.drawPointer(pageData, canvas, textPaint, false);
                }
            }
        }
        int currentChapterIndex = pageContext.pageManager.getCurrentChapterIndex();
        ReaderMonitor readerMonitor = pageContext.monitor;
        int currentPageIndex = pageContext.pageManager.getCurrentPageIndex();
        long firstEnterTime = ShareUtils.firstEnterTime;
        // The first-enter time is reported once, because zeroing it makes later draws skip this
        // branch until something sets it again.
        if (firstEnterTime > 0L) {
            ShareUtils.reportPageDuration(readerMonitor, "bdreader_first_enter_duration", firstEnterTime, currentPageIndex, currentChapterIndex);
            ShareUtils.firstEnterTime = 0L;
        }
        ShareUtils.reportPageDuration(pageContext.monitor, "bdreader_text_page_render_duration", elapsedRealtime, pageContext.pageManager.getCurrentPageIndex(), currentChapterIndex);
        // Epub readers report the same duration a second time under their own metric name.
        if (UiUtils.isEpubReader(pageContext)) {
            ShareUtils.reportPageDuration(pageContext.monitor, "bdreader_text_page_render_duration_epub", elapsedRealtime, pageContext.pageManager.getCurrentPageIndex(), currentChapterIndex);
        }
    }

    @Override
    public void setPageListener(MarkingCallback markingCallback) {
        drawCallback = markingCallback;
    }

    @Override
    public ReaderClient getReader() {
        return this.pageContext;
    }

    public void drawFooter(PageData pageData, Canvas canvas, Rect rect, FrameLayout frameLayout, Paint paint) {
    }

    public void drawTitle(PageData pageData, Context context, Canvas canvas, Rect rect, Paint paint) {
        if (shouldSkipDraw(pageData)) {
            return;
        }
        if (TextUtils.isEmpty(pageData.getName())) {
            return;
        }
        String name = pageData.getName();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(null);
        paint.setColor(pageContext.settings.getTextColor());
        paint.setTextSize(UiUtils.spToPx(context, 14.0f));
        // Sized on the first title drawn; a subclass may preset a positive width, which is then
        // used instead.
        if (maxTitleWidth <= 0) {
            maxTitleWidth = UiUtils.dpToPx(pageContext.context, 200.0f);
        }
        // A name that is too wide is cut to the width less the ellipsis: with 600px allowed and
        // "..." measuring 30px, breakText counts the characters that fit in 570px and "..." is
        // appended, keeping the total within 600px.
        if (paint.measureText(name) > maxTitleWidth) {
            float ellipsisWidth = paint.measureText("...");
            String fitted = name.substring(0, paint.breakText(name, true, maxTitleWidth - ellipsisWidth, null));
            name = fitted + "...";
        }
        float titleX = rect.left;
        int titleTop = rect.top;
        // The text starts at the header's left edge, with its baseline 16dp below the header's
        // top.
        canvas.drawText(name, titleX, titleTop + UiUtils.dpToPx(context, 16.0f), paint);
    }

    @Override
    public final void measurePage(@NonNull PageView pageView, @NonNull Rect measureRect) {
        Context context = pageView.getContext();
        int headerHeight = pageContext.settings.getHeaderHeight();
        int footerHeight = pageContext.settings.getFooterHeight();
        int paddingLeft = pageContext.settings.getPaddingLeft();
        int paddingRight = pageContext.settings.getPaddingRight();
        Rect rect = new Rect();
        rect.set(measureRect);
        // Scroll mode trims only the side paddings; page mode also removes the header, the footer
        // and the concave height at the top.
        if (pageContext.settings.isScrollMode()) {
            rect.set(rect.left + paddingLeft, rect.top, rect.right - paddingRight, rect.bottom);
        } else {
            // Example: measureRect (0,0,1080,2000) with header 100, footer 80, side paddings 40
            // and concave 50 gives (40,100,1040,1920), and the next step raises the top to 150.
            rect.set(rect.left + paddingLeft, rect.top + headerHeight, rect.right - paddingRight, rect.bottom - footerHeight);
            rect.top += pageContext.settings.getConcaveHeight();
            // The header is the view's top headerHeight inset by the paddings; its top then moves
            // down by 15dp plus the concave height and its bottom by the concave height, so it
            // ends 15dp shorter.
            this.headerRect.set(measureRect.left, measureRect.top, measureRect.right, measureRect.top + headerHeight);
            Rect rect2 = this.headerRect;
            rect2.set(rect2.left + paddingLeft, rect2.top, rect2.right - paddingRight, rect2.bottom);
            Rect rect3 = this.headerRect;
            rect3.top += UiUtils.dpToPx(context, 15.0f) + pageContext.settings.getConcaveHeight();
            Rect rect4 = this.headerRect;
            rect4.bottom += pageContext.settings.getConcaveHeight();
            this.footerRect.set(measureRect.left, measureRect.bottom - footerHeight, measureRect.right, measureRect.bottom);
            Rect rect5 = this.footerRect;
            rect5.set(rect5.left + paddingLeft, rect5.top, rect5.right - paddingRight, rect5.bottom);
        }
        ShareUtils.logReaderLevel(3, "PageDrawHelper-before-dispatch", "pageView: %s, height:%d, content rect: %s", pageView.getViewTag(), Integer.valueOf(pageView.getMeasuredHeight()), rect.toString());
        onBeforeDispatch(pageView);
        RectProvider rectProvider = pageContext.rectProvider;
        // Throws NullPointerException right away if the attached reader has no rect provider.
        Objects.requireNonNull(rectProvider);
        ShareUtils.logReaderLevel(4, "DefaultRectProvider", "content rect:%s", rectProvider.contentRect.toString());
        // Passes the provider's own contentRect to rectCache's dispatch, after subclasses ran
        // onBeforeDispatch.
        rectProvider.rectCache.dispatch(rectProvider.contentRect);
        ShareUtils.logReaderLevel(3, "PageDrawHelper-dispatch", "pageView: %s, height:%d, content rect: %s", pageView.getViewTag(), Integer.valueOf(pageView.getMeasuredHeight()), rect.toString());
    }

    public void onBeforeDispatch(PageView pageView) {
    }

    public void onInit() {
    }

    @Override
    public void onPageAttach(@NonNull PageView pageView) {
    }

    @Override
    public void onPageDetach(@NonNull PageView pageView) {
    }

    public boolean shouldSkipDraw(PageData pageData) {
        // Null is checked first, so getLines is never called on null; pair pages and scroll mode
        // get no title.
        return pageData == null || pageData.getLines().isEmpty() || pageContext.settings.isScrollMode() || (pageData instanceof BasePairPageData);
    }

    /**
     * Subclasses must call super so the reader client is released.
     */
    @Override
    @CallSuper
    public void onDestroy() {
        pageContext = null;
    }

    @Override
    public void attachReader(ReaderClient readerClient) {
        // Set before onInit so an overriding onInit can already use the reader client.
        this.pageContext = readerClient;
        onInit();
    }

    /** The content area of the page, as the rect provider last measured it. */
    public Rect getContentRect() {
        return pageContext.rectProvider.contentRect;
    }
}
