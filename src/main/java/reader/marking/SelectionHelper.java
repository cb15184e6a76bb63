/*
 * Drives long-press text selection in a paged reader view and keeps the resulting selection. Touch
 * events go into dispatchTouchEvent, which records positions and posts a delayed long-press
 * message. When the handler runs it, initSelection finds the line under the last touch point,
 * attaches DefaultThemeController spans, fills the shared MarkingInfo and builds the start and end
 * MarkingPointer handles; the mode then goes from closed to selecting, and to selected when the
 * finger lifts. Handle drags end in finishMoveSelection, which picks a line and lets
 * updateSelection re-mark the range between the handles across the chapter's line list.
 * selectBlock applies SpanFactory spans to a stored block, and reset clears spans, handles, queued
 * messages and the shared selection.
 */
package reader.marking;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import app.reader.api.ReaderStyle;
import app.reader.api.TextPaintSetter;
import app.reader.api.Visibility;
import app.reader.loading.PageLayoutManager;
import app.reader.scroll.AbstractPageController;
import app.share.util.ShareUtils;
import app.ui.screen.UiUtils;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.util2.AppUtils;

import com.belnevio.reader.lib.pager.FramePager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import reader.marking.span.SpanFactory;
import reader.marking.span.SpanOptions;
import reader.marking.span.TargetTextBlock;
import reader.model.range.IntSpan;
import reader.page.data.PageData;
import reader.page.theme.DefaultThemeController;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 文本划线助手。
 *
 * 它实现了以下几个功能：
 * 1. 控制 ui 层划线的逻辑，如长按触发划线、拖拽指针以及选择时的翻页行为等；
 * 2. 保存当前已经选择的划线。
 */
public class SelectionHelper implements MarkingCallback {

    /**
     * 默认的长按时间。
     */
    public static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();

    /**
     * 划线状态回调。
     */
    public interface SelectionListener {

        /**
         * 生成一个划线配置。
         *
         * @param pageRenderer 划线起点所在的行渲染器。
         * @param target 目标文本块。
         * @return 划线配置。
         */
        SpanOptions createSelectionState(RangeSpanRenderer pageRenderer, TargetTextBlock target);

        /**
         * 划线模式改变时调用此回调。
         *
         * @param selection 当前划线信息。
         * @param mode 当前模式。
         */
        void onSelectionMode(MarkingInfo selection, int mode);

        /**
         * 是否允许选择划线。
         *
         * @param pageData 页面数据。
         * @return true：允许选择划线；否则，不允许选择划线。
         */
        boolean isSelectable(PageData pageData);

        /**
         * 选择状态被取消时调用此回调。
         */
        void onSelectionCleared();

        /**
         * 选择指针被拖拽或移动时调用此回调。
         *
         * @param pointer 当前被拖拽的指针。
         */
        void onHandleMoved(MarkingPointer pointer);

        /**
         * 划线状态改变时调用此回调。
         *
         * @param currentSelection 当前划线状态。
         * @param fromPageData 当前划线的页面。
         * @param toPageData 目标页面。
         * @return true：允许改变；false：不会改变到目标页面。
         */
        boolean onSelectionChanging(
                MarkingInfo currentSelection, PageData fromPageData, PageData toPageData
        );
    }

    /**
     * 划线风格配置。
     */
    public abstract static class SelectionConfig {

        /**
         * Implementations reach every span built in markSpan and every MarkingPointer created in
         * this class through the styleProvider field, so these values decide how the selection
         * highlight and its two handles look.
         */
        public abstract int getSelectionColor();

        public abstract int getPointerColor();

        public abstract int getPointerSize();
    }

    /**
     * Used as the log tag by the span helpers addSpan, markSpan, appendText and removeSpan; the
     * other log calls pass the same literal directly.
     */
    private static final String TAG = "MarkingHelper";

    /**
     * 长按消息。
     */
    private static final int TOUCH_LONG_PRESS = 1001;

    /**
     * 选择时翻页的消息。
     */
    private static final int SELECTION_PENDING_TURN = 1002;

    /**
     * 按行选择。
     */
    private static final int SELECTION_TEXT = 1;

    /**
     * 按段落选择。
     */
    private static final int SELECTION_PARAGRAPH = 2;

    /**
     * 划线已关闭状态。
     */
    private static final int MODE_CLOSE = 0;

    /**
     * 划线正在选择状态。
     */
    private static final int MODE_SELECTING = 1;

    /**
     * 划线已选择状态（选择时抬起手指后进入此状态）。
     */
    private static final int MODE_SELECTED = 3;

    /**
     * 正在拖动指针状态。
     */
    private static final int MODE_MOVING = 2;

    /**
     * 是否开启划线。
     */
    public boolean enabled = true;

    /**
     * 翻页控制器。
     */
    public FramePager pager;

    /**
     * 取消长按的最小移动距离。
     */
    public final int touchSlop;

    /**
     * 指针宽度。
     */
    public final int handleWidth;

    /**
     * 指针高度。
     */
    public final int handleHeight;

    /**
     * 在范围内添加划线。
     *
     * @param metaList 当前划线列表。
     * @param pageRenderer 当前行渲染器。
     * @param start 开始位置（包含）。
     * @param end 结束位置（不包含）。
     * @param spanCreator span 构建器。
     * @param useSpan true：添加 span；false：移除 span。
     */
    public final void addSpan(
            List<RangeSpanRenderer> metaList, RangeSpanRenderer pageRenderer,
            int start, int end, @NonNull SpanFactory spanCreator, boolean useSpan
    ) {
        // When useSpan is false the call goes straight to removeSpan with the same range, so one
        // caller loop can either apply or clear a block depending on a single flag.
        if (useSpan) {
            // The range must satisfy 0 <= start < end <= text length; for a 10-character line, (0,
            // 10) passes while (3, 3) or (2, 11) is only logged and nothing is added to metaList.
            if (start >= 0
                    && end <= pageRenderer.getText().length()
                    && start < end
            ) {
                // A new span object is requested from the factory on every call, so each line gets
                // its own instance. A null result stops here before metaList is touched.
                DefaultThemeController textSpan = spanCreator.createSpan();
                if (textSpan == null) {
                    ShareUtils.logReaderLevel(6, TAG, "span must not be null");
                    return;
                }
                pageRenderer.addSpan(textSpan, new IntSpan(start, end));
                // The renderer is appended once per successful call, so calling this twice for the
                // same line puts it in metaList twice.
                metaList.add(pageRenderer);
            } else {
                ShareUtils.logReaderLevel(5, TAG, "add invalid span(%d, %d): %s", start, end, pageRenderer.getText());
            }
        } else {
            // Removal applies the same range check inside removeSpan. There, the renderer reaches
            // metaList only if a span was actually removed.
            removeSpan(metaList, pageRenderer, start, end, spanCreator);
        }
    }

    /**
     * 标记 span。
     *
     * @param pageRenderer 行渲染器。
     * @param start 开始。
     * @param end 结束。
     */
    public final void markSpan(RangeSpanRenderer pageRenderer, int start, int end) {
        // Selection spans are always DefaultThemeController instances built from styleProvider,
        // and that exact class is what getSelectedLines, updateSelection and reset later search
        // for and remove. An empty or out-of-bounds range is logged and leaves the line unmarked.
        if (start >= 0
                && end <= pageRenderer.getText().length()
                && start < end
        ) {
            pageRenderer.addSpan(new DefaultThemeController(styleProvider), new IntSpan(start, end));
        } else {
            ShareUtils.logReaderLevel(5, TAG, "invalid span(%d, %d): %s", start, end, pageRenderer.getText());
        }
    }

    /**
     * Picks what follows a copied line piece. A renderer that implements Visibility, is not
     * visible and was copied up to its text end gets a space; otherwise a renderer whose selected
     * flag is set gets a newline; any other case adds nothing. toText later drops one trailing
     * newline.
     */
    public final void appendSeparator(StringBuilder stringBuilder, RangeSpanRenderer pageRenderer, int end) {
        if (pageRenderer instanceof Visibility
                && end == pageRenderer.getText().length()
                && !((Visibility) pageRenderer).isVisible()
        ) { stringBuilder.append(" ");
            } else { if (pageRenderer.selected) { stringBuilder.append("\n");
            } }
    }

    /**
     * Text and separator are appended only when 0 <= start < end <= text length. An invalid range,
     * for example (5, 5), adds nothing, not even the separator.
     */
    public final void appendText(StringBuilder stringBuilder, RangeSpanRenderer pageRenderer, int start, int end) {
        if (start >= 0
                && end <= pageRenderer.getText().length()
                && start < end
        ) { stringBuilder.append(
                pageRenderer.getText().subSequence(start, end)
        );
            appendSeparator(stringBuilder, pageRenderer, end);
        } else { ShareUtils.logReaderLevel(5, TAG, "invalid text(%d, %d): %s", start, end, pageRenderer.getText()); }
    }

    /**
     * Delay between ACTION_DOWN and the long-press message. It starts at the system long-press
     * timeout, and because it is public it can be changed before the next press.
     */
    public int longPressTimeout = LONG_PRESS_TIMEOUT;

    /**
     * 按下时的触摸位置。
     */
    public PointF downPoint = new PointF();

    /**
     * 最近一次触摸的位置。
     */
    public PointF movePoint = new PointF();

    /**
     * 临时矩形。
     */
    public RectF tempRect = new RectF();

    /**
     * 临时的可见区域。
     */
    public Rect visibleRect = new Rect();

    /**
     * Reset to false on every ACTION_DOWN and set to true when a finger lifts while a selection is
     * still in the selecting mode.
     */
    public boolean moved;

    /**
     * 触摸位置的点。
     */
    public PointF touchPoint = new PointF();

    /**
     * 暂时使用的点。
     */
    public PointF tempPoint = new PointF();

    /**
     * 模式为 {@link #MODE_CLOSE}、{@link #MODE_SELECTING}、{@link #MODE_SELECTED}、
     * {@link #MODE_MOVING} 四种状态之一。
     */
    public int mode = MODE_CLOSE;

    /**
     * 标识是否处于等待选择状态。
     */
    public boolean pendingSelect = false;

    /**
     * 当前被拖动的指针。
     */
    public MarkingPointer activeHandle;

    /**
     * 选择的起始指针。
     */
    public MarkingPointer startHandle;

    /**
     * 选择的结束指针。
     */
    public MarkingPointer endHandle;

    /**
     * 保存划线信息。
     */
    public MarkingInfo selection = new MarkingInfo();

    /**
     * 划线风格配置器。
     */
    public SelectionConfig styleProvider;

    /**
     * 划线回调器。
     */
    public SelectionListener listener;

    // Resets the selection when its chapter's cached content is removed.
    public final ChapterRemovedListener chapterRemovedListener = new ChapterRemovedListener(this);

    /**
     * 动画实例。
     */
    public ValueAnimator animator;

    /**
     * 动画是否在运行。
     */
    public boolean animating;

    /**
     * 延迟执行的 Runnable。
     */
    public Runnable pendingRunnable;

    /**
     * Set just before the handler turns a page during selection. Nothing else in the code shown
     * here reads or clears it.
     */
    public boolean selectionChanged;

    /**
     * Options returned by the listener for the latest long press. index chooses single-line
     * (SELECTION_TEXT), block (SELECTION_PARAGRAPH) or, for any other value, whole-paragraph
     * selection, and config carries the block for the second mode. It is not cleared between
     * presses, so without a listener an earlier value is reused.
     */
    public SpanOptions selectionState;

    /**
     * A Handler built without an explicit Looper is bound to the looper of the thread that
     * constructs this helper. Both message types therefore run on that thread, alongside the touch
     * methods that change the same fields.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Long presses read movePoint, the position stored after the last touch event, rather
            // than downPoint, so small moves within the touch slop shift where the selection
            // starts.
            if (msg.what == TOUCH_LONG_PRESS) {
                // p is the movePoint object itself, not a copy; in scroll mode findChapterAt
                // shifts its y value in place while locating the page.
                PointF p = movePoint;

                // 正在移动指针时，长按事件不处理
                if (mode == MODE_MOVING) {
                    // A long press that fires while a handle is being dragged only drops the mode
                    // back to closed and starts no new selection.
                    mode = MODE_CLOSE;
                    return;
                }

                // The client is required further down, where its marking dispatcher registers the
                // chapter listener, so a missing controller or client cancels the long press
                // silently.
                AbstractPageController pageController = pager.getController();
                if (pageController == null || pageController.getClient() == null) {
                    return;
                }

                if (listener != null) {
                    // 是否可以开启选择
                    if (!listener.isSelectable(pageController.getCurrentPageData())) {
                        ShareUtils.logReaderDebug("业务不允许划线");
                        return;
                    }
                }

                // 首次进入选择
                boolean validSelection = initSelection(p);

                // Only a successful initSelection changes the mode, registers the chapter listener
                // and notifies the listener with the new selecting mode; a failed attempt leaves
                // the mode unchanged.
                if (validSelection) {
                    mode = MODE_SELECTING;
                    pageController.getClient().markingDispatcher.register(chapterRemovedListener);
                    notifySelectionChanged(mode);
                }
            } else if (msg.what == SELECTION_PENDING_TURN) {
                // 选择时翻到上一页或下一页
                boolean isNextPage = (boolean) msg.obj;
                AbstractPageController pageController = pager.getController();
                if (pageController == null || !pageController.isEnabled()) {
                    return;
                }

                PageData currentPageData = pageController.getCurrentPageData();
                PageData targetPageData = null;
                if (isNextPage) {
                    targetPageData = pageController.getNextPageData();
                } else {
                    targetPageData = pageController.getPreviousPageData();
                }

                // At the first or last page the neighbouring page data is null and the message
                // does nothing.
                if (targetPageData != null) {
                    // With no listener the turn always goes ahead; otherwise the listener decides
                    // whether the selection may move from the current page to the target page.
                    if (listener == null || listener.onSelectionChanging(
                            selection, currentPageData, targetPageData
                    )) {
                        selectionChanged = true;
                        // The page-turn listener is registered before the turn starts, so it is
                        // already in place for the turn events this call triggers.
                        pageController.getClient().pageTurnDispatcher.addListener(new MarkingPageTurnListener(
                                SelectionHelper.this, pageController, isNextPage
                        ));
                        if (isNextPage) {
                            pager.turnNextPage(true);
                        } else {
                            pager.turnPreviousPage(true);
                        }
                    }
                }
            }
        }
    };

    /**
     * Starts a selection at point p. It searches the page under p for the first span-capable line
     * whose padded bounds contain p, marks lines according to selectionState, and creates handles
     * on the first and last visible marked lines. It returns true only when that produces a
     * non-empty visible selection; every other path returns false. Some of those failure paths
     * have already added spans or changed selectionState.
     */
    private boolean initSelection(PointF p) {
        boolean validSelection = false;
        AbstractPageController pageController = pager.getController();
        if (pageController != null) {
            PageData pageData = findChapterAt(pageController, p);
            if (pageData != null) {
                // 找到当前划线选中的行对象
                for (BasePage line : pageData.getLines()) {
                    // The hit box is widened by the line's top and bottom padding, so a press in
                    // the gap between two lines still lands on one of them.
                    RectF bounds = line.getBounds2();
                    tempRect.set(
                            bounds.left, bounds.top - line.paddingTop, bounds.right,
                            bounds.bottom + line.paddingBottom
                    );
                    if (!tempRect.contains(p.x, p.y)) {
                        continue;
                    }
                    // 非 span 渲染器
                    if (!(line instanceof RangeSpanRenderer)) {
                        // A matching line that is not a span renderer does not end the search; the
                        // loop moves on to later lines.
                        continue;
                    }
                    RangeSpanRenderer pageRenderer = (RangeSpanRenderer) line;
                    // 业务模块没有启用长按事件，则不发生划线
                    if (pageRenderer.enabled) {
                        if (listener != null) {
                            // positions holds the x boundaries of the characters, so character i
                            // spans positions[i] to positions[i + 1]. With positions [0, 20, 40,
                            // 60], baseIndex 100 and x = 45, the loop stops at index 2 and the
                            // pressed offset becomes 102. If x lies outside every pair, the line's
                            // own baseIndex is used.
                            float[] hitIndexes = pageRenderer.positions;
                            int baseIndex = pageRenderer.baseIndex;
                            for (int index = 0; index < hitIndexes.length - 1; index++) {
                                if (p.x >= hitIndexes[index]
                                        && p.x <= hitIndexes[index + 1]
                                ) {
                                    baseIndex += index;
                                    break;
                                }

                            }
                            // 构造目标文本
                            TargetTextBlock startTarget = new TargetTextBlock(pageRenderer.mode,
                                    pageRenderer.leftIndex, baseIndex, pageRenderer.leftIndex, baseIndex + 1);
                            ShareUtils.logReaderDebug("用户长按的位置：%s", startTarget.toString());
                            // The listener turns the pressed one-character block into the options
                            // that decide how much text the press selects.
                            selectionState = listener.createSelectionState(pageRenderer, startTarget);
                        }
                        // Default options use index 0, which matches neither SELECTION_TEXT nor
                        // SELECTION_PARAGRAPH, so the whole-paragraph branch below handles them.
                        if (selectionState == null) {
                            selectionState = new SpanOptions();
                            selectionState.enabled = true;
                            selectionState.index = 0;
                        }

                        List<RangeSpanRenderer> lines = null;
                        // Records what the line's hit test reports for the press x position in the
                        // shared selection.
                        selection.pressInfo = pageRenderer.hitTest(p.x);
                        // Single-line mode marks only the pressed line, and selectedText is its
                        // raw text with no separator added.
                        if (selectionState.index == SELECTION_TEXT) {
                            lines = new ArrayList<>();
                            markSpan(pageRenderer, 0, pageRenderer.getText().length());
                            lines.add(pageRenderer);

                            selection.selectedLines = lines;
                            // 设置当前文本信息
                            selection.selectedText = pageRenderer.getText();
                        } else if (selectionState.index == SELECTION_PARAGRAPH) {
                            TargetTextBlock target = selectionState.config;
                            // A missing block, or a block whose start offset is not before its end
                            // within one paragraph, is rejected. The break leaves the line loop,
                            // so the method returns false without marking anything.
                            if (target == null || (target.startParaId == target.endParaId
                                    && target.startOffsetInPara >= target.endOffsetInPara)) {
                                ShareUtils.logReaderLevel(6, "MarkingHelper",
                                        "ERROR: target block may be" +
                                                " null or start paragraph id is equal to end paragraph id and start offset" +
                                                " is over than end offset, block = %s", String.valueOf(target));
                                break;
                            }
                            // 判定段落是否在当前章节存在
                            PageLayoutManager pageLayoutManager = (PageLayoutManager) pager.getController();
                            if (pageLayoutManager == null) {
                                lines = Collections.emptyList();
                            } else {
                                // The chapter's full line list is used rather than the page's
                                // lines, so a block can be marked on lines that lie on other
                                // pages.
                                List<BasePage> lineList = pageLayoutManager.getChapterLines(pageData.chapterId);
                                if (lineList != null) {
                                    boolean startExist = false;
                                    boolean endExist = false;
                                    int startOffset = target.startOffsetInPara;
                                    int endOffset = target.endOffsetInPara;
                                    StringBuilder pageTextBuilder = new StringBuilder();
                                    List<RangeSpanRenderer> pageRendererList = new ArrayList<>();
                                    for (BasePage baseRenderer : lineList) {
                                        if (baseRenderer instanceof RangeSpanRenderer) {
                                            RangeSpanRenderer renderer = (RangeSpanRenderer) baseRenderer;
                                            // 只处理可划线的行
                                            if (renderer.mode == 2 || (renderer instanceof TextPaintSetter
                                                    && renderer.isClickable())) {
                                                if (renderer.leftIndex == -1) {
                                                    continue;
                                                }
                                                // baseIndex and minIndex are the first and last
                                                // in-paragraph offsets on this line, both inclusive.
                                                // That is why the start check uses [min, max] while
                                                // the exclusive end offset may also equal max + 1.
                                                int min = renderer.baseIndex;
                                                int max = renderer.minIndex;
                                                // The stop test runs at the top of the next eligible
                                                // line, so the line that completed the block has
                                                // already been marked.
                                                if (startExist && endExist) {
                                                    break;
                                                }
                                                // 存在起点
                                                if (renderer.leftIndex == target.startParaId
                                                        && (min <= startOffset && startOffset <= max)) {
                                                    startExist = true;
                                                }
                                                // 存在终点
                                                if (renderer.leftIndex == target.endParaId
                                                        && (min <= endOffset && endOffset <= max + 1)) {
                                                    endExist = true;
                                                }
                                                // Lines before the block's start line are passed
                                                // over; once the start is found, every following
                                                // eligible line is marked until the stop test fires.
                                                if (!startExist) {
                                                    continue;
                                                }
                                                // Lines in the middle are marked in full, and the
                                                // start and end lines are trimmed. For a line
                                                // covering offsets 100 to 119 with a block from 105
                                                // to 112 in the same paragraph, startIndex is 5 and
                                                // endIndex is 12, marking characters 5 to 11.
                                                int startIndex = 0, endIndex = renderer.getTextLength();
                                                if (renderer.leftIndex == target.startParaId
                                                        && (min <= startOffset && startOffset <= max)) {
                                                    startIndex = startOffset - min;
                                                }
                                                if (renderer.leftIndex == target.endParaId
                                                        && (min <= endOffset && endOffset <= max + 1)) {
                                                    endIndex = endOffset - min;
                                                }
                                                markSpan(renderer, startIndex, endIndex);
                                                pageTextBuilder.append(renderer.getText().substring(startIndex,
                                                        endIndex));
                                                appendSeparator(pageTextBuilder, renderer, endIndex);
                                                pageRendererList.add(renderer);
                                            }
                                        }
                                    }
                                    selection.selectedLines = pageRendererList;
                                    // toText removes one trailing newline, so a block ending on a
                                    // line with the selected flag does not end in a line break.
                                    selection.selectedText = toText(pageTextBuilder);
                                    lines = pageRendererList;
                                } else {
                                    ShareUtils.logReaderError("line list is null, chapterId is %s",
                                            pageData.chapterId);
                                    // With no line list for the chapter, nothing is marked and the
                                    // empty list makes the method return false below.
                                    lines = Collections.emptyList();
                                }
                            }
                        } else {
                            // Whole-paragraph mode first marks the pressed line and then adds
                            // every other line in the chapter that shares its rightIndex.
                            StringBuilder pageTextBuilder = new StringBuilder();
                            ArrayList<RangeSpanRenderer> pageRendererList = new ArrayList<>();
                            markSpan(pageRenderer, 0, pageRenderer.getTextLength());
                            pageRendererList.add(pageRenderer);
                            pageTextBuilder.append(pageRenderer.getText());
                            appendSeparator(pageTextBuilder, pageRenderer, pageRenderer.getTextLength());

                            PageLayoutManager pageLayoutManager = (PageLayoutManager) pager.getController();
                            if (pageLayoutManager != null) {
                                List<BasePage> lineList = pageLayoutManager.getChapterLines(pageData.chapterId);
                                if (lineList != null) {
                                    // If the pressed line is not in the chapter list, indexOf
                                    // gives -1; the backward walk then does nothing and the
                                    // forward walk scans the list from its first line.
                                    int startIndex = lineList.indexOf(pageRenderer);
                                    int paraId = pageRenderer.rightIndex;
                                    // 向前查找同一段落的行
                                    for (int index = startIndex - 1; index >= 0; index--) {
                                        BasePage baseRenderer = lineList.get(index);
                                        if (baseRenderer instanceof RangeSpanRenderer) {
                                            RangeSpanRenderer renderer = (RangeSpanRenderer) baseRenderer;
                                            if (renderer.rightIndex == paraId) {
                                                markSpan(renderer, 0, renderer.getTextLength());
                                                pageRendererList.add(0, renderer);
                                                if (renderer instanceof Visibility
                                                        && !((Visibility) renderer).isVisible()) {
                                                    // The space is inserted before the text is, so a
                                                    // hidden line ends up as its text followed by a
                                                    // space. Lines found on this backward walk never get
                                                    // a newline separator.
                                                    pageTextBuilder.insert(0, " ");
                                                }
                                                pageTextBuilder.insert(0, renderer.getText());
                                            }
                                        }
                                    }
                                    // 向后查找同一段落的行
                                    for (int index = startIndex + 1; index < lineList.size(); index++) {
                                        BasePage baseRenderer = lineList.get(index);
                                        if (baseRenderer instanceof RangeSpanRenderer) {
                                            RangeSpanRenderer renderer = (RangeSpanRenderer) baseRenderer;
                                            if (renderer.rightIndex == paraId) {
                                                markSpan(renderer, 0, renderer.getTextLength());
                                                pageRendererList.add(renderer);
                                                pageTextBuilder.append(renderer.getText());
                                                appendSeparator(pageTextBuilder, renderer, renderer.getTextLength());
                                            }
                                        }
                                    }
                                    selection.selectedLines = pageRendererList;
                                    selection.selectedText = toText(pageTextBuilder);
                                    ShareUtils.logReaderDebug("选中段落: %d, 总共%d行.", paraId, pageRendererList.size());
                                } else {
                                    ShareUtils.logReaderError("line list is null, chapterId is %s",
                                            pageData.chapterId);
                                }
                            }
                            lines = pageRendererList;
                        }
                        // Selection only continues if some line was marked, and getSelectedLines
                        // then keeps only marked lines that are currently visible.
                        if (lines != null && !lines.isEmpty()) {
                            List<RangeSpanRenderer> markingDrawables = getSelectedLines(selection);
                            if (!markingDrawables.isEmpty()) {
                                selection.visibleLines = markingDrawables;
                            } else {
                                // If none of the marked lines is on screen, reset removes the new
                                // spans and the break ends the method with false.
                                reset();
                                break;
                            }
                            // 向前跨页
                            RangeSpanRenderer previous = markingDrawables.get(0);
                            if (previous != null) {
                                ShareUtils.logReaderLevel(4, "MarkingHelper", "选中段落，向前跨页");
                                // 文本选中
                                if (selectionState.index == SELECTION_TEXT) {
                                    // In single-line mode the start handle sits at the line's
                                    // first offset, on its left character edge, using the line's
                                    // top and height.
                                    startHandle = new MarkingPointer(pager.getContext(),
                                            styleProvider, previous,
                                            previous.baseIndex, previous.positions[0],
                                            previous.getBounds2().top, previous.getHeight());
                                } else if (selectionState.index == SELECTION_PARAGRAPH) {
                                    TargetTextBlock target = selectionState.config;
                                    // 在段首开头
                                    if (previous.leftIndex == target.startParaId
                                            && previous.baseIndex <= target.startOffsetInPara) {
                                        startHandle = new MarkingPointer(pager.getContext(),
                                                styleProvider, previous,
                                                target.startOffsetInPara, previous.positions[
                                                target.startOffsetInPara - previous.baseIndex
                                        ], previous.getBounds2().top, previous.getHeight());
                                    }
                                    // 在段落中
                                    else {
                                        startHandle = new MarkingPointer(pager.getContext(),
                                                styleProvider, previous,
                                                previous.baseIndex, previous.positions[0],
                                                previous.getBounds2().top, previous.getHeight());
                                    }
                                } else {
                                    startHandle = new MarkingPointer(pager.getContext(),
                                            styleProvider, previous,
                                            previous.baseIndex, previous.positions[0],
                                            previous.getBounds2().top, previous.getHeight());
                                }
                                // Each new pointer also gets currentLine set to its anchor line,
                                // as updateSelection does when a handle is dragged.
                                startHandle.currentLine = previous;
                            }
                            // 向后跨页
                            RangeSpanRenderer next = (RangeSpanRenderer) AppUtils.getReverseItem(markingDrawables, 1);
                            if (next != null) {
                                ShareUtils.logReaderLevel(4, "MarkingHelper", "选中段落，向后跨页");
                                // 文本选中
                                if (selectionState.index == SELECTION_TEXT) {
                                    // The end x is capped at the line's right bound, and the
                                    // offset minIndex + 1 points just past the last character,
                                    // which matches the exclusive end used elsewhere.
                                    float indexX = Math.min(next.positions[next.positions.length - 1],
                                            next.getBounds2().right);
                                    endHandle = new MarkingPointer(pager.getContext(), styleProvider,
                                            next, next.minIndex + 1, indexX,
                                            next.getBounds2().top,
                                            next.getHeight());
                                } else if (selectionState.index == SELECTION_PARAGRAPH) {
                                    TargetTextBlock target = selectionState.config;
                                    int endIndex = next.minIndex;
                                    // 在段尾结束
                                    if (next.leftIndex == target.endParaId
                                            && next.minIndex >= target.endOffsetInPara) {
                                        int startIndex = target.endOffsetInPara - next.baseIndex;
                                        endHandle = new MarkingPointer(pager.getContext(),
                                                styleProvider, next,
                                                target.endOffsetInPara, next.positions[
                                                startIndex], next.getBounds2().top, next.getHeight());
                                    }
                                    // 在段落中
                                    else {
                                        int startIndex = next.positions.length - 1;
                                        endHandle = new MarkingPointer(pager.getContext(),
                                                styleProvider, next,
                                                endIndex + 1, next.positions[startIndex],
                                                next.getBounds2().top, next.getHeight());

                                    }
                                } else {
                                    float indexX = Math.min(next.positions[next.positions.length - 1],
                                            next.getBounds2().right);
                                    endHandle = new MarkingPointer(pager.getContext(), styleProvider,
                                            next, next.minIndex + 1, indexX,
                                            next.getBounds2().top, next.getHeight());
                                }
                                endHandle.currentLine = next;
                            }
                            // Handles and chapter are stored in the shared selection only after
                            // both handle steps, and refreshPage redraws the three page views so
                            // the new spans appear.
                            selection.chapterId = pageData.chapterId;
                            selection.startPointer = startHandle;
                            selection.endPointer = endHandle;

                            refreshPage();
                            validSelection = true;
                        }
                    }
                    // 命中的行已处理或不可用，结束查找
                    break;
                }
            }
        }
        return validSelection;
    }

    /**
     * 构造一个划线助手。
     *
     * @param context 上下文。
     * @param pager 翻页控件。
     */
    public SelectionHelper(Context context, FramePager pager) {
        // The touch slop comes from the platform configuration, and the 15 by 18 dp handle size is
        // converted to pixels once here.
        this.pager = pager;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        handleWidth = UiUtils.dpToPx(context, 15.0f);
        handleHeight = UiUtils.dpToPx(context, 18.0f);
    }

    /**
     * Does nothing while selection is disabled. Otherwise it arms or cancels the long-press timer
     * and records the latest position in movePoint for every action, including down, up and
     * cancel.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        if (!enabled) {
            return;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                moved = false;
                downPoint.set(event.getX(), event.getY());
                // 未选中时，开始长按计时
                if (canSelect() && !pendingSelect) {
                    handler.removeMessages(TOUCH_LONG_PRESS);
                    handler.sendEmptyMessageDelayed(TOUCH_LONG_PRESS, longPressTimeout);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // 移除长按事件处理
                handler.removeCallbacksAndMessages(null);
                // 是否是选择模式
                if (mode == MODE_SELECTING) {
                    mode = MODE_SELECTED;
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Movement beyond the touch slop cancels the long press. Smaller moves, or moves
                // while a selection exists, leave the timer untouched.
                if (canSelect() && isMoved(event)) {
                    // 移除长按事件处理
                    handler.removeMessages(TOUCH_LONG_PRESS);
                } else {
                    break;
                }
        }

        movePoint.set(event.getX(), event.getY());
    }

    /**
     * Ends a handle drag on pageData at point p. When no selection is being made or dragged, a
     * selected or pending selection is cleared instead, so a plain tap dismisses it.
     */
    public final void finishMoveSelection(PageData pageData, PointF p) {
        // 选取状态检查
        boolean intercept = mode == MODE_SELECTING || mode == MODE_MOVING;
        // 无需处理事件
        if (!intercept) {
            if (mode == MODE_SELECTED || pendingSelect) {
                ShareUtils.logReaderLevel(4, "MarkingHelper", "没有拖动指针，取消划线模式");
                reset();
            }
            return;
        }
        AbstractPageController pageController = pager.getController();
        // Without an active handle or an enabled controller the drag result is dropped and the
        // selection stays unchanged.
        if (activeHandle == null || pageController == null
                || !pageController.isEnabled()) {
            // 缺少划线指针时不处理
            return;
        }
        RangeSpanRenderer selected = null;
        int size = pageData.getLines().size();
        boolean firstLine = true;
        // Only enabled lines with mode 2 can receive a handle. A point above the first such line
        // snaps to it, a point below the page's last line snaps to that line, and any other point
        // must fall inside a line's padded band across the full pager width.
        for (int i = 0; i < size; i++) {
            BasePage baseRenderer = pageData.getLines().get(i);
            if (!(baseRenderer instanceof RangeSpanRenderer)) {
                continue;
            }
            RangeSpanRenderer renderer = (RangeSpanRenderer) baseRenderer;
            // 行不可用不处理
            if (!renderer.enabled) {
                continue;
            }
            // 非可划线模式的行不处理
            if (renderer.mode != 2) {
                continue;
            }
            boolean result;
            if (firstLine && p.y < renderer.getBounds2().top) {
                // 位于首行之上时选中首行
                result = true;
            } else {
                firstLine = false;
                // 选中最后一行之后的位置
                if (i == size - 1 && p.y > renderer.getBounds2().bottom) {
                    result = true;
                } else {
                    RectF bound = renderer.getBounds2();
                    tempRect.set(0,
                            bound.top - renderer.paddingTop, pager.getWidth(),
                            bound.bottom + renderer.paddingBottom);
                    result = tempRect.contains(p.x, p.y);
                }
            }
            // 命中索引，更新选取信息
            if (result) {
                selected = renderer;
                break;
            }
        }
        // 更新选择
        updateSelection(pageData, selected);
    }

    /**
     * Either axis alone can exceed the slop, and the comparison is strict: with a slop of 8, a
     * move of 8 pixels still counts as a press and 9 counts as a move.
     */
    public boolean isMoved(MotionEvent event) {
        return Math.abs(event.getX() - downPoint.x) > touchSlop || Math.abs(event.getY() - downPoint.y) > touchSlop;
    }

    /**
     * 去掉末尾的换行并返回文本。
     *
     * @param textBuilder 文本序列。
     * @return 文本。
     */
    public final String toText(StringBuilder textBuilder) {
        // Only one trailing newline is removed; a trailing space from a hidden line stays in the
        // returned text.
        if (textBuilder.length() > 0 && textBuilder.charAt(textBuilder.length() - 1) == '\n') {
            textBuilder.deleteCharAt(textBuilder.length() - 1);
        }
        return textBuilder.toString();
    }

    /**
     * In scroll mode several page views can be on screen, so the point is tested against the
     * current, next and previous views in that order, and null means it hit none of them. In other
     * modes the current page is returned without changing p.
     */
    public final PageData findChapterAt(AbstractPageController pageController, PointF p) {
        if (isScrollMode()) {
            View currentPageView = pageController.getCurrentPageView();
            if (isPointInView(currentPageView, p)) {
                return pageController.getCurrentPageData();
            } else {
                View nextPageView = pageController.getNextPageView();
                if (isPointInView(nextPageView, p)) {
                    return pageController.getNextPageData();
                } else {
                    View prevPageView = pageController.getPreviousPageView();
                    if (isPointInView(prevPageView, p)) {
                        return pageController.getPreviousPageData();
                    }
                }
            }
            return null;
        } else {
            return pageController.getCurrentPageData();
        }
    }

    public final boolean isPointInView(View view, PointF p) {
        // The view's visible area in global coordinates goes into the shared visibleRect. The
        // point is truncated to whole pixels for the test.
        view.getGlobalVisibleRect(visibleRect);
        if (visibleRect.contains((int) p.x, (int) p.y)) {
            // On a hit, p.y is shifted in place by the view's top, and the line hit tests that
            // follow use that shifted y.
            p.y -= view.getTop();
            return true;
        }
        return false;
    }

    /**
     * 获取选中行的渲染对象。
     *
     * @param markingInfo 划线信息。
     * @return 选择的对象。
     */
    @NonNull
    public List<RangeSpanRenderer> getSelectedLines(MarkingInfo markingInfo) {
        // Selection lines are recognised by the exact DefaultThemeController class that markSpan
        // attaches.
        return collectSpanLines(markingInfo, DefaultThemeController.class);
    }

    /**
     * 收集含有指定 span 的行，并记录首行顶部和末行底部的 y 坐标。
     *
     * @param markingInfo 给定的需要计算的选择范围。
     * @param spanClass span 类型。
     * @return 含有该 span 的行。
     */
    public List<RangeSpanRenderer> collectSpanLines(
            MarkingInfo markingInfo, Class<? extends DefaultThemeController> spanClass
    ) {
        // Returns the marked lines that are on screen and stores the y of the first one's top and
        // the last one's bottom in markingInfo. An empty or missing selection returns an empty
        // list with startY and endY unchanged.
        List<RangeSpanRenderer> out = new ArrayList<>();
        if (markingInfo != null) {
            List<RangeSpanRenderer> markingDrawables = markingInfo.selectedLines;
            if (markingDrawables != null && !markingDrawables.isEmpty()) {
                AbstractPageController pageController = pager.getController();
                if (pageController == null || !pageController.isEnabled()) {
                    return out;
                }
                // -1 marks a y value that was not found, for example when the first marked line is
                // on a page that is not shown.
                markingInfo.startY = -1f;
                markingInfo.endY = -1f;
                {
                    if (isScrollMode()) {
                    // In scroll mode the controller walks the visible pages itself. The condition
                    // selects lines holding the span, and the per-page callback turns page-local
                    // bounds into pager coordinates by adding the page view's top.
                    Function3<BasePage, Float, Float, Boolean> condition = new Function3<BasePage, Float, Float, Boolean>() {
                        @Override
                        public Boolean invoke(BasePage renderer, Float baseTop, Float anchor) {
                            return hasSpan(renderer, spanClass);
                        }
                    };
                    Function3<View, PageData, List<BasePage>, Unit> finishOnePageAction = new Function3<View, PageData, List<BasePage>, Unit>() {
                        @Override
                        public Unit invoke(View pageRenderer, PageData pageData, List<BasePage> selectedList) {
                            if (!selectedList.isEmpty()) {
                                BasePage first = selectedList.get(0);
                                // startY and endY are set only on the page that really contains
                                // the first or last selected line, so a selection that runs off
                                // screen keeps -1 on that side.
                                if (pageData.getLines().contains(first)) {
                                    float bottom = first.getBounds2().top + pageRenderer.getTop();
                                    markingInfo.startY = bottom;
                                }
                                BasePage sencond = selectedList.get(selectedList.size() - 1);
                                if (pageData.getLines().contains(sencond)) {
                                    float bottom = sencond.getBounds2().bottom + pageRenderer.getTop();
                                    markingInfo.endY = bottom;
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    ReaderStyle readerConfig = pageController.getClient().getReaderConfig();
                    out = (List<RangeSpanRenderer>) (List) pageController.collectVisibleLines(readerConfig.getPageTurnMode(), condition, finishOnePageAction);
                } else {
                        // Outside scroll mode only the current page is searched, and its line
                        // bounds are used as they are, with no view offset.
                        for (BasePage baseRenderer : pageController.getCurrentPageData().getLines()) {
                            if (hasSpan(baseRenderer, spanClass)) {
                                out.add((RangeSpanRenderer) baseRenderer);
                            }
                        }
                        if (!out.isEmpty()) {
                            markingInfo.startY = out.get(0).getBounds2().top;
                            markingInfo.endY = out.get(out.size() - 1).getBounds2().bottom;
                        }
                    }
                    ShareUtils.logReaderLevel(4, "MarkingHelper",
                            AppUtils.newBuilderWithText("y range is (").append(markingInfo.startY).append(", ").append(markingInfo.endY).append(")").toString());
                }
            }
        }
        return out;
    }

    /**
     * 检查当前渲染器中是否存在对应 span 类型的 span 数据。
     *
     * @param baseRenderer 任意渲染器。
     * @param spanClass span 类型。
     * @return true：存在；false：不存在。
     */
    public final boolean hasSpan(BasePage baseRenderer, Class<? extends DefaultThemeController> spanClass) {
        // findSpans narrows the search, and the exact class comparison then skips subclasses of
        // spanClass. The early break leaves only the inner loop, which does not change the result.
        if (!(baseRenderer instanceof RangeSpanRenderer)) {
            return false;
        }
        RangeSpanRenderer pageRenderer = (RangeSpanRenderer) baseRenderer;
        boolean hasSpan = false;
        Map<?, List<DefaultThemeController>> holder = pageRenderer.rangeStore.findSpans(spanClass);
        for (List<DefaultThemeController> item : holder.values()) {
            for (DefaultThemeController span : item) {
                if (span.getClass() == spanClass) {
                    hasSpan = true;
                    break;
                }
            }
        }
        return hasSpan;
    }

    /**
     * 更新段落选中信息。
     */
    public final void updateSelection(PageData pageData, RangeSpanRenderer selectedLine) {
        // Moves the dragged handle onto selectedLine at touchPoint.x, keeps the start handle
        // before the end handle, and rebuilds the spans and text between them. Nothing happens
        // until a selection with both handles and an active handle exists.
        if (startHandle == null || endHandle == null || activeHandle == null
                || selectedLine == null) {
            return;
        }
        SelectPointInfo x = selectedLine.hitTest(touchPoint.x);
        if (x != null) {
            // A handle dropped on the same paragraph and offset as the other handle is refused, so
            // the selection can never shrink to zero characters.
            if (activeHandle == startHandle) {
                // 拖动开端指针时，拖拽到与末端指针同一个位置，取消拖拽
                if (x.paraIndex == endHandle.anchorLine.rightIndex
                        && x.offsetInPara == endHandle.offsetInPara) {
                    ShareUtils.logReaderWarn("指针不能选中同一个位置");
                    return;
                }
            } else {
                // 拖动末端指针时，拖拽到与首端指针同一个位置，取消拖拽
                if (x.paraIndex == startHandle.anchorLine.rightIndex
                        && x.offsetInPara == startHandle.offsetInPara) {
                    ShareUtils.logReaderWarn("指针不能选中同一个位置");
                    return;
                }
            }
            // 拖动的指针
            activeHandle.anchorLine = selectedLine;
            activeHandle.currentLine = selectedLine;
            activeHandle.pointX = x.pointX;
            // 定位到具体位置
            float y = x.pointY + selectedLine.startY;
            activeHandle.pointY = y;
            activeHandle.offsetInPara = x.offsetInPara;

            if (startHandle != null && endHandle != null) {
                int mark = startHandle.anchorLine.rightIndex;
                int etch = endHandle.anchorLine.rightIndex;
                // Handles are ordered by paragraph, then by offset. If the dragged start passes
                // the end, for example start at paragraph 3 offset 10 and end at paragraph 3
                // offset 4, the two fields swap roles. The dragged pointer stays active, now as
                // the end handle.
                if (mark > etch || (mark == etch && startHandle.offsetInPara > endHandle.offsetInPara)) {
                    // 起点在终点之后时交换指针
                    if (activeHandle == startHandle) {
                        startHandle = endHandle;
                        endHandle = activeHandle;
                        activeHandle = endHandle;
                    } else {
                        endHandle = startHandle;
                        startHandle = activeHandle;
                        activeHandle = startHandle;
                    }
                    selection.startPointer = startHandle;
                    selection.endPointer = endHandle;
                }

                // A start dropped past the line's last offset, in the blank space after the text,
                // is moved back to that last offset. With baseIndex 100, minIndex 119 and offset
                // 120, it becomes 119 at positions[19].
                if (startHandle.offsetInPara > startHandle.anchorLine.minIndex) {
                    // 起点落在了选中行的末端留白处
                    startHandle.offsetInPara = startHandle.anchorLine.minIndex;
                    int index = Math.max(0, startHandle.offsetInPara - startHandle.anchorLine.baseIndex);
                    startHandle.pointX = startHandle.anchorLine.positions[index];
                }

                // An end dropped at or before the line's first offset is moved one character in,
                // so the end line keeps at least its first character. With baseIndex 100 it
                // becomes offset 101 at positions[1].
                if (endHandle.offsetInPara <= endHandle.anchorLine.baseIndex
                        && endHandle.anchorLine.getText().length() > 0) {
                    // 末端落在了选中行的首端留白处
                    endHandle.offsetInPara = endHandle.anchorLine.baseIndex + 1;
                    endHandle.pointX = endHandle.anchorLine.positions[1];
                }
            }

            String chapterId = pageData.chapterId;
            // 清除当前已选 span
            for (RangeSpanRenderer pageDrawable : selection.selectedLines) {
                pageDrawable.removeSpans(DefaultThemeController.class,
                        0, pageDrawable.getText().length());
            }
            StringBuilder textBuilder = new StringBuilder();
            ArrayList<RangeSpanRenderer> pageRendererList = new ArrayList<>();
            PageLayoutManager pageLayoutManager = (PageLayoutManager) pager.getController();
            if (pageLayoutManager != null) {
                List<BasePage> pageRenderers = pageLayoutManager.getChapterLines(chapterId);
                if (pageRenderers == null) {
                    ShareUtils.logReaderError("line list is null, chapterId is %s", chapterId);
                } else {
                    RangeSpanRenderer first = startHandle.anchorLine;
                    RangeSpanRenderer last = endHandle.anchorLine;
                    // Handles are located in the chapter's full line list, so a range crossing
                    // pages covers every line between them.
                    int firstIndex = pageRenderers.indexOf(first);
                    int lastIndex = pageRenderers.indexOf(last);
                    if (firstIndex == lastIndex) {
                        // 同一行
                        if (first.enabled) {
                            // Offsets are converted to line-local indexes. With baseIndex 100, a
                            // start at 103 and an end at 108 mark characters 3 to 7 of the line.
                            int startIndex = startHandle.offsetInPara - first.baseIndex;
                            int endIndex = endHandle.offsetInPara - last.baseIndex;
                            markSpan(first, startIndex, endIndex);
                            pageRendererList.add(first);
                            appendText(textBuilder, first, startIndex, endIndex);

                            selection.selectedLines = pageRendererList;
                            selection.selectedText = toText(textBuilder);
                        }
                    } else {
                    // 开始
                        int startIndex = startHandle.offsetInPara - first.baseIndex;
                        int endIndex = first.getTextLength();
                        if (first.enabled) {
                            markSpan(first, startIndex, endIndex);
                            pageRendererList.add(first);
                            appendText(textBuilder, first, startIndex, endIndex);
                        }
                    // 中间
                    for (int i=firstIndex + 1; i < lastIndex; i++) {
                        BasePage baseRenderer = pageRenderers.get(i);
                        if (!(baseRenderer instanceof RangeSpanRenderer)) {
                            continue;
                        }
                        RangeSpanRenderer renderer = (RangeSpanRenderer) baseRenderer;
                        if (!renderer.enabled) {
                            continue;
                        }
                        pageRendererList.add(renderer);
                        markSpan(renderer, 0, renderer.getTextLength());
                        textBuilder.append(renderer.getText());
                        appendSeparator(textBuilder, renderer, renderer.getTextLength());
                    }
                        // 结束
                    if (last.enabled) {
                        pageRendererList.add(last);
                        // The last line is marked from its start up to the end handle's offset,
                        // which is exclusive.
                        int idx = endHandle.offsetInPara - last.baseIndex;
                            markSpan(last, 0, idx);
                            appendText(textBuilder, last, 0, idx);
                        }
                        selection.selectedLines = pageRendererList;
                        selection.selectedText = toText(textBuilder);
                    }
                }
            }
        }
        refreshPage();
    }

    /**
     * The previous, current and next page views are all invalidated because marks can be on any of
     * them; in scroll mode the pager itself is invalidated too.
     */
    public final void refreshPage() {
        AbstractPageController pageController = pager.getController();
        if (pageController == null) {
            return;
        }
        // 滚动模式下同时刷新整个翻页控件
        if (isScrollMode()) {
            pager.invalidate();
        }
        UiUtils.invalidateView(pageController.getPreviousPageView());
        UiUtils.invalidateView(pageController.getCurrentPageView());
        UiUtils.invalidateView(pageController.getNextPageView());
    }

    /**
     * 解除选择状态。
     */
    public void reset() {
        ShareUtils.logReaderLevel(4, "MarkingHelper", "重置划线状态");
        // The old mode is saved before it is overwritten, because the listener is notified further
        // down only if a selection existed.
        int mode = this.mode;
        stopAnimation();
        this.mode = MODE_CLOSE;
        activeHandle = null;
        startHandle = null;
        endHandle = null;
        // Clearing every message cancels a pending long press and any queued selection page turn,
        // so neither can bring a selection back after the reset.
        handler.removeCallbacksAndMessages(null);

        // 清除当前的 span 标记
        for (RangeSpanRenderer pageDrawable : selection.selectedLines) {
            pageDrawable.removeSpans(DefaultThemeController.class,
                    0, pageDrawable.getText().length());
        }
        selection.startPointer = null;
        selection.endPointer = null;
        selection.pressInfo = null;
        selection.selectedLines.clear();
        selection.visibleLines.clear();
        selection.chapterId = "";
        selection.selectedText = "";

        // A reset when nothing was selected or pending does not call onSelectionCleared, so
        // repeated resets notify at most once.
        if (listener != null
                // 之前处于划线状态或等待选择时才通知
                && (mode != MODE_CLOSE || pendingSelect)) {
            listener.onSelectionCleared();
        }
        // 清除待划线状态
        pendingSelect = false;
        refreshPage();
    }

    public final void stopAnimation() {
        animating = false;
        if (animator != null) {
            ShareUtils.logReaderLevel(4, "MarkingHelper","停止动画");
            // Update listeners are removed before end(), because ValueAnimator.end() jumps to the
            // final value and notifies update listeners, which would run MarkingAnimationListener
            // one more time.
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
    }

    /**
     * A new long press can only start when no selection is active.
     */
    public boolean canSelect() {
        return mode == MODE_CLOSE;
    }

    /**
     * Page-turn modes 4 and 5 are handled as scroll modes, which changes how points are mapped to
     * pages and how visible lines are collected.
     */
    public final boolean isScrollMode() {
        return pager.getPageTurnMode() == 4
                || pager.getPageTurnMode() == 5;
    }

    /**
     * 在指定章节中选择文本块。
     *
     * @param startLineId 章节 ID。
     * @param endLineId 目标文本块。
     * @param spanCreator span 构造器。
     * @param markingFlag true：添加 span；false：移除 span。
     * @return 划线信息；章节 ID 为空或找不到章节的行时返回 null。
     */
    public MarkingInfo createMarkingInfo(@NonNull String chapterId, @NonNull TargetTextBlock block,
                                         @NonNull SpanFactory spanCreator, boolean markingFlag) {
        // selectBlock under the name the underline handlers call it by.
        return selectBlock(chapterId, block, spanCreator, markingFlag);
    }

    /**
     * Marks a stored text block in the chapter whose id arrives as startLineId, with the block
     * given as endLineId, and returns a new MarkingInfo; the live selection and handles are
     * untouched. An empty id or a chapter with no cached lines returns null.
     */
    public MarkingInfo selectBlock(@NonNull String startLineId,
                                   @NonNull TargetTextBlock endLineId, @NonNull SpanFactory spanCreator, boolean markingFlag) {
        if (TextUtils.isEmpty(startLineId)) {
            return null;
        }
        ShareUtils.logReaderLevel(3, "MarkingHelper", "选择文本块，定位到: %s", endLineId);
        PageLayoutManager pageLayoutManager = (PageLayoutManager) pager.getController();
        List<BasePage> pageRenders = pageLayoutManager.getChapterLines(startLineId);
        if (pageRenders == null) {
            return null;
        }

        List<RangeSpanRenderer> pageRendererList = new ArrayList<>();
        int startOffset = endLineId.startOffsetInPara;
        int endOffset = endLineId.endOffsetInPara;
        MarkingInfo markingInfo = new MarkingInfo();
        markingInfo.chapterId = startLineId;
        StringBuilder pageTextBuilder = new StringBuilder();
        boolean startExist = false;
        boolean endExist = false;
        for (int i = 0; i < pageRenders.size(); i++) {
            BasePage baseRenderer = pageRenders.get(i);
            if (baseRenderer instanceof RangeSpanRenderer) {
                RangeSpanRenderer renderer = (RangeSpanRenderer) baseRenderer;
                // Block lines are taken when the line is in span mode and the block's id is
                // SELECTION_PARAGRAPH, or when the line is a clickable TextPaintSetter whatever
                // the id.
                if ((renderer.isModeSpan() && SELECTION_PARAGRAPH == endLineId.id)
                        || (renderer instanceof TextPaintSetter && renderer.isClickable())) {
                    int id = renderer.leftIndex;
                    if (id == -1) {
                        continue;
                    }
                    int min = renderer.baseIndex;
                    int max = renderer.minIndex;
                    if (startExist && endExist) {
                        break;
                    }
                    // 存在起点
                    if (renderer.leftIndex == endLineId.startParaId
                            && (min <= startOffset && startOffset <= max)) {
                        startExist = true;
                    }
                    // 存在终点
                    if (renderer.leftIndex == endLineId.endParaId
                            && min <= endOffset) {
                        if (endOffset > max + 1) {
                            int next = i + 1;
                            if (next <= pageRenders.size() - 1) {
                                BasePage page = pageRenders.get(next);
                                // 下一行不属于同一段落时，终点在当前行
                                if (!(page instanceof RangeSpanRenderer)
                                        || ((RangeSpanRenderer) page).leftIndex != endLineId.endParaId) {
                                    endExist = true;
                                }
                            }
                        } else {
                            endExist = true;
                        }
                    }
                    if (!startExist) {
                        continue;
                    }
                    // Middle lines are covered in full. The start line is trimmed and gets the
                    // start pointer at the block's start offset.
                    int startIndex = 0, endIndex = renderer.getText().length();
                    if (renderer.leftIndex == endLineId.startParaId
                            && (min <= startOffset && startOffset <= max)) {
                        startIndex = startOffset - min;
                        // 起点
                        MarkingPointer pointer = new MarkingPointer(pager.getContext(), styleProvider,
                                renderer, startOffset, renderer.positions[startIndex],
                                renderer.getBounds2().top, renderer.getHeight());
                        markingInfo.startPointer = pointer;
                    }
                    if (renderer.leftIndex == endLineId.endParaId) {
                        // 末端落在范围内
                        int endIndexEx = max + 1;
                        if (endOffset <= endIndexEx) {
                            endIndex = endOffset - min;
                            // 末端
                            MarkingPointer pointer = new MarkingPointer(pager.getContext(), styleProvider,
                                    renderer, endOffset, renderer.positions[endIndex],
                                    renderer.getBounds2().top, renderer.getHeight());
                            markingInfo.endPointer = pointer;
                        } else {
                            // If the paragraph ends on this line before the block's end offset,
                            // the end is clamped to the line's last boundary and the pointer uses
                            // offset minIndex.
                            int nextIndex = i + 1;
                            if (nextIndex <= pageRenders.size() - 1) {
                                BasePage page = pageRenders.get(nextIndex);
                                // 下一行不属于同一段落时，把终点落在当前行末尾
                                if (!(page instanceof RangeSpanRenderer)
                                        || ((RangeSpanRenderer) page).leftIndex != endLineId.endParaId) {
                                    endIndex = renderer.positions.length - 1;
                                    MarkingPointer pointer = new MarkingPointer(pager.getContext(), styleProvider,
                                            renderer, renderer.minIndex, renderer.positions[endIndex],
                                            renderer.getBounds2().top, renderer.getHeight());
                                    markingInfo.endPointer = pointer;
                                }
                            }
                        }
                    }
                    // The span is added or removed depending on markingFlag, but the text is
                    // appended either way, so the returned text describes the block even when the
                    // spans are being cleared.
                    addSpan(pageRendererList, renderer, startIndex, endIndex, spanCreator, markingFlag);
                    pageTextBuilder.append(renderer.getText().substring(startIndex, endIndex));
                    appendSeparator(pageTextBuilder, renderer, endIndex);
                } else if ((renderer.isModeText() && SELECTION_TEXT == endLineId.id)
                ) {
                    int start = renderer.maxIndex;
                    int end = renderer.limitIndex - start;
                    addSpan(pageRendererList, renderer, 0, end + 1, spanCreator, markingFlag);
                    pageTextBuilder.append(renderer.getText());
                    appendSeparator(pageTextBuilder, renderer, end + 1);
                    // The start pointer is set only for a line whose maxIndex is 0. The end
                    // pointer is replaced on every text-mode line, so the last such line in the
                    // chapter keeps it.
                    if (start == 0) {
                        MarkingPointer pointer = new MarkingPointer(pager.getContext(), styleProvider,
                                renderer, 0, renderer.positions[start],
                                renderer.getBounds2().top, renderer.getHeight());
                        markingInfo.startPointer = pointer;
                    }
                    MarkingPointer pointer = new MarkingPointer(pager.getContext(), styleProvider,
                            renderer, 0, renderer.positions[end],
                            baseRenderer.getBounds2().top, renderer.getHeight());
                    markingInfo.endPointer = pointer;

                }
            }
        }
        markingInfo.selectedText = toText(pageTextBuilder);
        markingInfo.selectedLines = pageRendererList;
        // Visible lines are found by the factory's span type, which lets blocks marked with other
        // span classes report their own on-screen lines and y range.
        markingInfo.visibleLines = collectSpanLines(markingInfo, spanCreator.getType());
        return markingInfo;
    }

    /**
     * 在范围内移除划线。
     *
     * @param metaList 当前划线列表。
     * @param pageRenderer 当前行渲染器。
     * @param start 开始位置（包含）。
     * @param end 结束位置（不包含）。
     * @param spanCreator span 构建器。
     */
    public void removeSpan(List<RangeSpanRenderer> metaList,
                           RangeSpanRenderer pageRenderer, int start, int end, @NonNull SpanFactory spanCreator) {
        // The class of a freshly created span is the key for removal, so the factory must return a
        // non-null span even when spans are only being removed.
        if (start >= 0
                && end <= pageRenderer.getText().length()
                && start < end
        ) {
            DefaultThemeController textSpan = spanCreator.createSpan();
            if (textSpan == null) {
                ShareUtils.logReaderLevel(6, TAG, "span must not be null");
                return;
            }
            boolean removed = pageRenderer.removeSpans(textSpan.getClass(), start, end);
            // Only lines that really lost a span go into metaList, so it lists the lines whose
            // rendering changed.
            if (removed) {
                metaList.add(pageRenderer);
            }
        } else {
            ShareUtils.logReaderLevel(5, TAG, "remove invalid span(%d, %d): %s", start, end, pageRenderer.getText());
        }
    }

    /**
     * 绘制指针。
     *
     * @param pageData 当前页。
     * @param canvas 画布。
     * @param textPaint 文本画笔。
     * @param translateY Y 偏移量。
     */
    public void drawHandles(Canvas canvas, PageData pageData, Paint textPaint, int translateY) {
        // Handles are drawn only when both exist; the start handle is drawn with the true flag and
        // the end handle with false.
        if (startHandle == null || endHandle == null) {
            return;
        }
        startHandle.drawPointerAt(pageData, canvas, textPaint, true, translateY);
        endHandle.drawPointerAt(pageData, canvas, textPaint, false, translateY);
    }

    /**
     * Logs the current selection and passes it with the given mode to the listener, if one is set.
     */
    public final void notifySelectionChanged(int mode) {
        ShareUtils.logReaderLevel(4, "MarkingHelper", "当前选中信息为: %s, selectionMode = %d.", selection, mode);
        if (listener != null) {
            listener.onSelectionMode(selection, mode);
        }
    }

    /**
     * 启动循环动画。
     *
     * @param pageData 目标页面。
     * @param next 是否为下一页。
     */
    public final void startAnimation(PageData pageData, boolean next) {
        // Keeps an endless 0-to-1 animation running while a selection is dragged toward pageData.
        // The listener can refuse the change of page, which also stops any running animation.
        AbstractPageController pageController = pager.getController();
        if (pageController == null || !pageController.isEnabled()) {
            return;
        }

        if (listener != null && !listener.onSelectionChanging(
                selection, pageController.getCurrentPageData(), pageData
        )) {
            stopAnimation();
            return;
        }

        // A running animation is left alone, so its direction stays whatever the first call chose
        // until stopAnimation runs.
        if (animating) {
            return;
        }

        animating = true;
        // The animator is created once and reused, with infinite repeats, so it keeps firing
        // MarkingAnimationListener until it is stopped.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Old update listeners are removed first, so exactly one MarkingAnimationListener with the
        // current direction gets the ticks.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new MarkingAnimationListener(this, next));
        animator.start();
    }

}
