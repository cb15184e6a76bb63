/*
 * Hosts one page of reader content: a bound PageData whose line items are attached to this view,
 * while its drawing and page measurement are handed to a ReaderView helper. bindPageData attaches
 * the new lines and prunes child views that no line or GroupPage child owns, and releaseItems
 * detaches them again. A window-attach listener releases items and clears children on detach and
 * rebinds the same PageData on the next attach. In auto-scroll with page-turn mode 4 or 5 the view
 * measures to the page's content height instead of the parent's height. Every draw reports its
 * duration and canvas size to monitoring.
 */
package com.belnevio.reader.lib.drawlevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.share.util.ShareUtils;
import reader.ReaderClient;
import reader.chapterend.ScrollParams;
import reader.args.RenderConfig;
import app.reader.logging.ReaderLogger;
import app.reader.api.ReaderView;
import reader.monitor.ReaderMonitor;
import reader.monitor.report.JsonReporter;
import app.reader.render.ResetTextPaint;
import app.ui.span.render.BasePage;
import app.ui.span.render.GroupPage;
import reader.page.data.PageData;
import reader.view.base.PageItem;
import app.reader.log.ReaderLog;

import com.belnevio.reader.lib.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PageView extends FrameLayout {

    /**
     * The page currently bound; its lines get onAttach/onDetach as pages are swapped, and the
     * helper draws it in onDraw.
     */
    public PageData pageData;

    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public final Rect pageRect = new Rect();

    /**
     * Mirrors window attachment through the listener below; setDrawHelper reads it to notify a
     * helper assigned after attachment.
     */
    public boolean attached = false;

    /**
     * Set once a detach has released the items and removed all children, so the next attach knows
     * it must rebind pageData to attach its lines again.
     */
    private boolean released = false;

    public ReaderView drawHelper;

    public PageView(Context context) {
        super(context);
        // Order matters: on attach the data is rebound before the helper hears of it; on detach
        // the helper is told first, then items are released and children dropped.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                attached = true;
                if (released) {
                    bindPageData(pageData);
                }
                drawHelper.onPageAttach(PageView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                attached = false;
                drawHelper.onPageDetach(PageView.this);

                releaseItems();
                removeAllViews();
                released = true;
            }
        });

        // A FrameLayout skips onDraw by default; clearing this flag is what lets onDraw run and
        // hand the page to the helper.
        setWillNotDraw(false);
    }

    /**
     * Works out the drawable rect lazily, then asks the helper to measure the page inside it;
     * helper exceptions are only logged at debug level.
     */
    public void drawPage() {
        if (pageRect.isEmpty()) {
            // Before the first measure there is no width, so nothing is computed; onSizeChanged
            // calls back here once a size exists.
            if (getMeasuredWidth() <= 0) {
                return;
            }
            updateDrawRect();
        }

        try {
            drawHelper.measurePage(this, pageRect);
        } catch (Exception e) {
            ShareUtils.logReaderDebug("计算绘制出现异常，error = %s", Log.getStackTraceString(e));
        }
    }

    /**
     * Detaches every line of the bound page and clears its parent link, but keeps pageData itself
     * so it can be rebound later; with no page it does nothing.
     */
    public final void releaseItems() {
        if (pageData == null) {
            return;
        }

        List<BasePage> lines = pageData.getLines();
        for (BasePage itemData : lines) {
            itemData.onDetach();
            itemData.parentView = null;
        }
    }

    /**
     * Example: padding 10 on all sides and a 1080x1920 measure give (10, 10, 1070, 1910).
     */
    public final void updateDrawRect() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Uses the measured size, so it yields an empty rect until the view has been measured,
        // which drawPage checks for.
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        pageRect.set(left, top, right, bottom);
    }

    /**
     * Logs only when a helper and client exist and debug mode is on; a format string that does not
     * match its arguments prints a stack trace instead of throwing.
     */
    public final void logDebug(String message, Object... params) {
        if (drawHelper == null
                || drawHelper.getReader() == null
                || !drawHelper.getReader().readerConfig.isDebugMode()) {
            return;
        }

        try {
            Log.d("PageView", String.format(message, params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The timed span covers super.draw, which runs onDraw and draws the children, plus
        // building the report maps.
        long startTime = System.nanoTime();
        super.draw(canvas);
        ReaderClient client = drawHelper != null ? drawHelper.getReader() : null;
        if (client != null) {
            int pageTurnMode = drawHelper.getReader().readerConfig.getPageTurnMode();
            // Zero when no page or no line list is bound.
            int lineSize = pageData != null && pageData.getLines() != null ? pageData.getLines().size() : 0;
            int renderTypeValue = client.readerConfig.getRenderType(client.frameController.getCurrentPageData());
            RenderConfig relatedNovelRequest = drawHelper.getReader().readerDependency.getLayoutConfig();
            int renderConfig = relatedNovelRequest.type.getValue();
            boolean drawLine = relatedNovelRequest.drawLine;

            ReaderMonitor iReaderMonitor = client.monitor;
            HashMap<String, String> attachInfo = new HashMap<>();
            attachInfo.put("line_size", String.valueOf(lineSize));
            HashMap<String, String> commonInfo = new HashMap<>();
            commonInfo.put("turn_mode", String.valueOf(pageTurnMode));
            commonInfo.put("render_config", String.valueOf(renderConfig));
            commonInfo.put("draw_line", String.valueOf(drawLine));
            // The metric name is picked by render type: 0 or 1 normal, 2 or 3 epub, 4 english,
            // anything else unknown; for example type 3 is reported as "bdreader_draw_epub".
            if (renderTypeValue == 0 || renderTypeValue == 1) {
                JsonReporter.reportDuration(iReaderMonitor, "bdreader_draw_normal", System.nanoTime() - startTime, commonInfo, attachInfo);
            } else if (renderTypeValue == 2 || renderTypeValue == 3) {
                JsonReporter.reportDuration(iReaderMonitor, "bdreader_draw_epub", System.nanoTime() - startTime, commonInfo, attachInfo);
            } else if (renderTypeValue == 4) {
                JsonReporter.reportDuration(iReaderMonitor, "bdreader_draw_english", System.nanoTime() - startTime, commonInfo, attachInfo);
            } else {
                JsonReporter.reportDuration(iReaderMonitor, "bdreader_draw_unknown", System.nanoTime() - startTime, commonInfo, attachInfo);
            }
        }
        // Canvas size is reported on every draw, even without a client; a JSONException while
        // copying the map is only printed.
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("canvas_width", String.valueOf(canvasWidth));
        extraInfo.put("canvas_height", String.valueOf(canvasHeight));
        try {
            JSONObject extra = new JSONObject();
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                extra.put(entry.getKey(), entry.getValue());
            }
            ShareUtils.reportSdkMonitor("bdreader_d_page_canvas", new JSONObject(), extra, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the previous page's lines first, attaches the new ones to this view, then keeps
     * only child views that belong to a line or a GroupPage child. Views are only removed here,
     * never added, and a null page removes all children.
     */
    public void bindPageData(PageData pageData) {
        releaseItems();
        // Cleared so the next window attach does not rebind a page that is already bound.
        released = false;
        this.pageData = pageData;

        // 调整view
        if (this.pageData != null) {
            for (BasePage itemData : this.pageData.getLines()) {
                itemData.onAttach();
                itemData.parentView = this;
                itemData.attachPageView(PageView.this);
            }
        }

        Set<View> views = new HashSet<>(4);
        if (pageData != null) {
            for (BasePage itemData : pageData.getLines()) {
                if (itemData.getView() != null) {
                    views.add(itemData.getView());
                }

                if (itemData instanceof GroupPage) {
                    GroupPage group = (GroupPage) itemData;
                    if (!group.children.isEmpty()) {
                        for (PageItem span : group.children) {
                            if (span != null && span.getView() != null) {
                                views.add(span.getView());
                            }
                        }
                    }
                }
            }
        }
        // 移除不属于当前页面数据的子view
        if (views.isEmpty()) {
            removeAllViews();
        } else {
            if (getChildCount() > 0) {
                // Children are copied out first because removing inside a loop over live indices
                // would shift later children down and skip them.
                int childCount = getChildCount();
                View[] childs = new View[childCount];
                for (int i = 0; i < getChildCount(); i++) {
                    childs[i] = getChildAt(i);
                }

                for (int i = 0; i < childCount; i++) {
                    View child = childs[i];
                    if (views.contains(child)) {
                        continue;
                    }

                    try {
                        // removeViewInLayout does not request layout by itself; the single
                        // requestLayout at the end covers every removal.
                        removeViewInLayout(child);
                    } catch (Throwable e) {
                        String message = new StringBuilder("[cleanPageLayout-removeViewInLayout], error:")
                                .append(e.toString()).toString();
                        ReaderLogger logger = ReaderLog.logger;
                        // Errors are logged only when a logger exists and its level admits ERROR.
                        if (logger != null && Log.ERROR >= logger.getLevel()) {
                            ReaderLog.logger.error("PageView", message);
                        }
                    }
                }
            }
        }

        requestLayout();
        // postInvalidate queues the redraw through the view's message loop rather than
        // invalidating directly.
        postInvalidate();
    }

    public Rect getDrawPageRect() {
        return pageRect;
    }

    public PageData getPageData() {
        return pageData;
    }

    /**
     * Returns an empty string when no tag is set; the cast expects the String stored by
     * setViewTag.
     */
    public String getViewTag() {
        Object tag = getTag(R.id.page_view_tag_id);
        return tag != null ? (String) tag : "";
    }

    /**
     * Page content is drawn by the helper with this view's textPaint; exceptions are logged as
     * errors and the frame is skipped.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pageData != null && !pageData.cachedRect.isEmpty()) {
            Objects.requireNonNull(pageData);
        }

        try {
            drawHelper.drawPage(pageData, PageView.this, canvas, textPaint);
        } catch (Exception e) {
            ShareUtils.logReaderError("阅读器绘制有异常出现，error = %s", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        logDebug("onLayout height: %d, color: %s", bottom - top, getViewTag());
    }

    /**
     * Only auto-scroll in turn mode 4 or 5 sizes the view to its content; every other case uses
     * the FrameLayout measure.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (drawHelper.getReader() == null || pageData == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        ScrollParams scrollParams = drawHelper.getReader().readerConfig.getScrollParams();
        if (scrollParams == null || !scrollParams.autoScroll) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int pageturnMode = drawHelper.getReader().readerConfig.getPageTurnMode();
            if (pageturnMode == 4 || pageturnMode == 5) {
                // Example: content 2500 high with a 1920 spec gives a 2500-high view, and children
                // are measured EXACTLY at 2500.
                float contentHeight = pageData.getContentRect().height();
                if (contentHeight == 0) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                } else {
                    int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
                    Object tagForceScreen = pageData.tags.get("flag_force_screen");
                    // The flag counts only when the tag is a Boolean; any other value is treated
                    // as false.
                    boolean forceScreen = tagForceScreen instanceof Boolean ? (Boolean) tagForceScreen : false;
                    // A forced-screen page shorter than the spec, e.g. 1200 under 1920, keeps the
                    // default measure so it still fills the screen.
                    if (forceScreen && contentHeight < maxHeight) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    } else {
                        int width = MeasureSpec.getSize(widthMeasureSpec);
                        // The float height is truncated, so 2500.7 becomes 2500.
                        int height = (int) contentHeight;
                        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                        setMeasuredDimension(width, height);
                    }
                }

                logDebug("onMeasure height: %f, color: %s", contentHeight, getViewTag());
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The rect is recomputed before drawPage, because drawPage only rebuilds it when empty and
        // would otherwise keep the old size.
        updateDrawRect();
        drawPage();
    }

    /**
     * Setting the same helper again is a no-op. If the view is already attached, the new helper is
     * told now because the attach callback will not fire again. textPaint becomes a ResetTextPaint
     * when the settings ask for it and is otherwise left as it is.
     */
    public void setDrawHelper(@NonNull final ReaderView drawHelper) {
        if (this.drawHelper == drawHelper) {
            return;
        }

        this.drawHelper = drawHelper;

        if (attached) {
            drawHelper.onPageAttach(PageView.this);
        }

        ReaderClient client = drawHelper.getReader();
        if (client != null && client.readerSettings.useResetTextPaint()) {
            this.textPaint = new ResetTextPaint();
        }
    }

    /**
     * Skips rebinding when the same PageData object is passed; bindPageData itself always rebinds.
     */
    public void setPageData(PageData pageData) {
        if (this.pageData == pageData) {
            return;
        }
        bindPageData(pageData);
    }

    public void setViewTag(String viewTag) {
        setTag(R.id.page_view_tag_id, viewTag);
    }

}
