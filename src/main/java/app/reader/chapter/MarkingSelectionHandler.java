/*
 * Reacts to a reader pager's text-selection callbacks and drives the popup menu shown over a
 * selection. The pager asks isSelectable and onSelectionChanging whether a selection may start or
 * grow across pages. createSelectionState widens a new selection to a whole sentence, and
 * onSelectionMode or a bus event passes the finished selection to showSelectionPopup. That method
 * stores it in selection, creates the popup once, and sets up and places it; the popup's listener
 * later reads selection to report, listen, underline or send feedback. popupShown links the steps:
 * createSelectionState clears it and the first placement sets it, so one show event is logged per
 * selection.
 */
package app.reader.chapter;

import android.content.res.Resources;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belnevio.reader.lib.pager.FramePager;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.feedback.IFeedback;
import com.fenrivel.novel.reader.data.ChapterInfo;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import ebooks.reader.mytopia.R;

import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.NavigationBarUtils;
import app.image.ScreenUtils;
import app.image.ToastUtils;
import reader.args.PairPageLayer;
import app.settings.ssconfig.AppUtilsKt;
import app.reader.core.ReaderContext;
import app.view.dispatch.ViewApi;
import reader.audio.AudioService;
import app.audio.model.TtsAvailabilityState;
import app.reader.layout.ReaderDialogDismissListener;
import app.reader.layout.ReaderViewUtils;
import app.reader.layout.ReportDialogDismissListener;
import app.novel.feature.reader.impl.event.ShowSentenceWindowEvent;
import app.reader.audiosync.PermissionIntercept.PermissionReason;
import reader.page.data2.BookEndRecommendPageData;
import reader.underline.AddUnderlineOnSubscribe;
import reader.underline.UnderlineSpan2;
import reader.underline.UnderlineSpanResolver;
import reader.underline.UnderlineSyncHelper;
import reader.underline.UploadUnderlineConsumer;
import app.feedback.view.PopupMenuView;
import app.feedback.view.ReaderInfoDialog;
import app.share.model.ReadingStats;
import app.widget.scheme.ServiceLocator;
import reader.ReaderClient;
import app.reader.loading.PageLayoutManager;
import reader.marking.MarkingInfo;
import reader.marking.MarkingPointer;
import app.reader.underline.UnderlineHelper;
import reader.marking.SelectionHelper.SelectionListener;
import reader.marking.span.SpanOptions;
import reader.marking.span.TargetTextBlock;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import reader.page.data.PageData;
import reader.page.theme.ThemeController;
import app.reader.scroll.AbstractPageController;
import app.reader.api.TextPaintSetter;
import app.reader.api.ReaderEvents;
import app.reader.api.ReaderStyle;
import app.reader.log.ReaderLog;
import reader.model.range.IntSpan;
import reader.model.range.Span;
import app.ui.screen.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds the selection state for one reader. The constructor registers the instance on the message
 * bus, so showSentenceWindowEvent receives ShowSentenceWindowEvent posts while it stays
 * registered.
 */
public final class MarkingSelectionHandler implements SelectionListener {
    public final ReaderContext readerContext;
    public final FramePager framePager;
    /**
     * Set on the first showSelectionPopup call, so the two feedback reason lists are requested
     * from the feedback service once per handler rather than on every popup.
     */
    public boolean initialized;

    /**
     * Created lazily by showSelectionPopup, with its click listener attached. If the feedback
     * service returns null it stays null and creation is tried again on the next call. Every use
     * in this class checks it for null first.
     */
    public PopupMenuView selectionPopup;
    /**
     * Last selection handed to showSelectionPopup. The popup listener reads this field at click
     * time, so each menu action works on the most recent selection, not on the one current when
     * the popup was created.
     */
    public MarkingInfo selection;
    /**
     * Copied from the reader context once in the constructor, so a later change to
     * readerContext.bookId is not seen here. It is the book id put into the requests and analytics
     * events sent from this class.
     */
    public String bookId;
    /**
     * False from createSelectionState until showSelectionPopup has placed the popup; while it is
     * false, the next placement also logs a popup-show event.
     */
    public boolean popupShown;
    /**
     * Scratch set of the originalIndex values of the pages the current selection touches. It is
     * rebuilt on each onSelectionChanging call, which is its only user in this class.
     */
    public final HashSet<Integer> selectedLineIds;

    public MarkingSelectionHandler(ReaderContext readerContext, FramePager framePager) {
        this.readerContext = readerContext;
        this.framePager = framePager;
        this.bookId = readerContext.bookId;
        this.selectedLineIds = new HashSet<>();
        BusProvider.register(this);
    }

    /**
     * A selection may start only while the reader activity's window has focus; the page argument
     * is not consulted.
     */
    @Override
    public boolean isSelectable(PageData pageData) {
        boolean hasWindowFocus = readerContext.activity.hasWindowFocus();
        return !hasWindowFocus ? false : true;
    }

    /**
     * Decides whether the selection may grow onto nextPageData. It refuses any move into another
     * chapter and any move onto a book-end recommendation page; TextUtils.equals counts two null
     * chapter ids as equal. It then counts the distinct pages already covered by the selected
     * lines. Up to three pages are allowed in vertical scroll mode and one otherwise. Below that
     * limit, or when there are no selected lines, the move is allowed.
     */
    @Override
    public boolean onSelectionChanging(MarkingInfo markingInfo, PageData previousPageData, PageData nextPageData) {
        boolean flag = false;
        String tag = LogUtils2.TAG;
        LogUtils2.errorLogAlt(tag, "MarkingSelectionHandler: canScroll");
        if (!TextUtils.equals(previousPageData != null ? previousPageData.chapterId : null,
            nextPageData != null ? nextPageData.chapterId : null)) {
            LogUtils2.infoLogAlt(tag, "no cross chapter marking");
            return false;
        }
        if (nextPageData instanceof BookEndRecommendPageData) {
            LogUtils2.infoLogAlt(tag, "no special page marking");
            return false;
        }

        // Cleared first so that pages counted for an earlier selection state don't inflate the
        // count.
        selectedLineIds.clear();
        ReaderClient readerClient = readerContext.bookInfo;
        boolean flag2 = false;
        if (readerClient != null && readerClient.readerConfig != null && readerClient.readerConfig.isVerticalScroll()) {
            flag2 = true;
        }
        // i is the page limit: 3 when the book is read in vertical scroll mode, and 1 in paged
        // mode or when no reader config is available.
        int i = flag2 ? 3 : 1;

        if (markingInfo != null && markingInfo.selectedLines != null && !markingInfo.selectedLines.isEmpty()) {
            for (RangeSpanRenderer rangeSpanRenderer : markingInfo.selectedLines) {
                selectedLineIds.add(rangeSpanRenderer.pageData.originalIndex);
            }

            // Already past the limit, so the move is refused; flag is never set to true, so this
            // returns false.
            if (selectedLineIds.size() > i) {
                return flag;
            }

            // Exactly at the limit, the selection may only move within pages it already covers.
            // Example in paged mode: lines all on page 7 give {7}. A next page with originalIndex
            // 7 returns true and one with 8 returns false. A null next page looks up null, which
            // is not in the set, so it also returns false.
            if (selectedLineIds.size() == i) {
                if (!(nextPageData instanceof PairPageLayer)) {
                    Integer valueOf = nextPageData != null ? Integer.valueOf(nextPageData.originalIndex) : null;
                    return selectedLineIds.contains(valueOf);
                }
                // A pair layer wraps two pages, and the move is allowed only when both its first
                // and its last page are already in the set; otherwise false is returned. Example
                // in vertical mode with limit 3: covered pages {4, 5, 6} and a layer spanning
                // pages 4 to 6 pass and fall through to true.
                PairPageLayer adPageData = (PairPageLayer) nextPageData;
                PageData firstPageData = adPageData.getFirstPage();
                PageData lastPageData = adPageData.getLastPage();
                if (!selectedLineIds.contains(firstPageData.originalIndex) ||
                    !selectedLineIds.contains(lastPageData.originalIndex)) {
                    return flag;
                }
                LogUtils2.infoLogAlt(LogUtils2.TAG, "ad data in the center , allow scroll");
            }
        }
        return true;
    }

    /**
     * Dismisses the popup as soon as a selection handle starts moving, so it never sits over a
     * range that is changing. It comes back only through a later showSelectionPopup call.
     */
    @Override
    public void onHandleMoved(MarkingPointer markingPointer) {
        LogUtils2.errorLogAlt(LogUtils2.TAG, "MarkingSelectionHandler: onStartDragging");
        PopupMenuView menuView = selectionPopup;
        if (menuView != null && menuView.isShowing()) {
            menuView.dismiss();
        }
    }

    /**
     * Reads the current page only to log whether it is an original page. It then sends request
     * 4/303 with the book id, FALSE and SELECT_TEXT, the counterpart of the TRUE request sent when
     * the popup is placed, and dismisses the popup if it is showing. The selection field is left
     * as it was.
     */
    @Override
    public void onSelectionCleared() {
        LogUtils2.infoLogAlt(LogUtils2.TAG, "cancel selected Chinese");
        PageData pageData = null;
        FramePager framePager = this.framePager;
        if (framePager != null) {
            AbstractPageController controller = framePager.getController();
            if (controller != null) {
                pageData = controller.getCurrentPageData();
            }
        }

        LogUtils2.errorLogAlt(LogUtils2.TAG, "MarkingSelectionHandler: onSelectionCancel:" +
            (pageData != null ? Boolean.valueOf(pageData.isOriginalPage()) : null));

        ViewApi req = this.readerContext.obtainRequest(4, 303);
        req.setParamA(this.bookId);
        req.setParamB(Boolean.FALSE);
        req.setParamC(PermissionReason.SELECT_TEXT);
        req.send();

        PopupMenuView menuView = selectionPopup;
        if (menuView != null && menuView.isShowing()) {
            menuView.dismiss();
        }
    }

    /**
     * Builds the selection state for a press that starts on startLine. It joins the text of the
     * lines around startLine, from the nearest earlier line whose dirty flag is set to the nearest
     * later line whose selected flag is set. It then widens config's start offset to the sentence
     * around it. The result has index 1 and no config when no such sentence is found. Otherwise it
     * has index 2 and carries config, whose offsets are rewritten in place.
     */
    @Override
    public SpanOptions createSelectionState(RangeSpanRenderer startLine, TargetTextBlock config) {
        // A new selection begins here, so the next showSelectionPopup call may log the popup-show
        // event again.
        popupShown = false;
        SpanOptions options = new SpanOptions();
        options.enabled = true;

        // Lines of the previous, current and next page are appended in that order. List positions
        // therefore follow reading order across page breaks, and the scans below can cross them.
        // With no pager or no controller the list stays empty.
        ArrayList<RangeSpanRenderer> lineList = new ArrayList<>();
        AbstractPageController controller = null;
        FramePager framePager = this.framePager;
        if (framePager != null) {
            controller = framePager.getController();
        }

        if (controller != null) {
            PageData pageData = controller.getPreviousPageData();
            if (pageData != null) {
                Iterable<BasePage> iterable1 = pageData.getLines();
                if (iterable1 != null) {
                    for (BasePage baseLine : iterable1) {
                        if (baseLine instanceof RangeSpanRenderer) {
                            lineList.add((RangeSpanRenderer) baseLine);
                        }
                    }
                }
            }

            pageData = controller.getCurrentPageData();
            if (pageData != null) {
                Iterable<BasePage> iterable2 = pageData.getLines();
                if (iterable2 != null) {
                    for (BasePage baseLine : iterable2) {
                        if (baseLine instanceof RangeSpanRenderer) {
                            lineList.add((RangeSpanRenderer) baseLine);
                        }
                    }
                }
            }

            pageData = controller.getNextPageData();
            if (pageData != null) {
                Iterable<BasePage> iterable3 = pageData.getLines();
                if (iterable3 != null) {
                    for (BasePage baseLine : iterable3) {
                        if (baseLine instanceof RangeSpanRenderer) {
                            lineList.add((RangeSpanRenderer) baseLine);
                        }
                    }
                }
            }
        }

        // Finds startLine's position by equality. If it appears more than once the last match
        // wins; if it is absent, index stays 0 and the scans start from the first line.
        int index = 0;
        int currentIndex = 0;
        for (Object obj : lineList) {
            int i = currentIndex + 1;
            RangeSpanRenderer line = (RangeSpanRenderer) obj;
            if (Objects.equals(startLine, line)) {
                index = currentIndex;
            }
            currentIndex = i;
        }

        LogUtils2.errorLog("MarkingSelectionHandler", "LineListCurrentIndex" + index);
        // Walks back from index, including it, to the nearest line whose dirty flag is set.
        // Reaching -1 leaves dirtyLine null.
        int dirtyIndex = index;
        RangeSpanRenderer dirtyLine = null;
        while (true) {
            if (dirtyIndex < 0) {
                dirtyLine = null;
                break;
            }
            if (lineList.get(dirtyIndex).dirty) {
                dirtyLine = lineList.get(dirtyIndex);
                break;
            }
            dirtyIndex--;
        }

        // Walks forward from index, including it, to the nearest line whose selected flag is set.
        // When none is found, lastIndex ends at the list size and lastLine stays null.
        int lastIndex = index;
        RangeSpanRenderer lastLine = null;
        for (; lastIndex < lineList.size(); lastIndex++) {
            if (lineList.get(lastIndex).selected) {
                lastLine = lineList.get(lastIndex);
                break;
            }
        }

        LogUtils2.errorLogAlt(LogUtils2.TAG, "LineListLast:" + lastIndex + ",FirstIndex" + dirtyIndex);
        // Without both boundary lines there is no text to scan, so the default state with index 1
        // is returned and config is left untouched.
        if (dirtyLine == null || lastLine == null) {
            options.index = 1;
            return options;
        }

        // Joins the text of every line from dirtyIndex through lastIndex, both included. The
        // sentence scans below index into this joined string, not into a single paragraph.
        String text = "";
        if (dirtyIndex <= lastIndex) {
            for (int i = dirtyIndex; ; i++) {
                text = text + lineList.get(i).getText();
                if (i == lastIndex) {
                    break;
                }
            }
        }

        // paraEnd scans backward from the press offset, and paraStart scans forward from the
        // character after it. Without an offset both start at 0, so the backward scan checks only
        // the first character.
        int paraStart;
        int paraEnd;
        Integer startOffset = config.startOffsetInPara;
        if (startOffset != null) {
            startOffset.intValue();
            paraEnd = startOffset;
            paraStart = startOffset.intValue() + 1;
        } else {
            paraStart = 0;
            paraEnd = 0;
        }

        // Stops on the first sentence end at or before the offset, or at -1 when there is none, so
        // paraEnd + 1 is the first character of the pressed sentence.
        while (paraEnd >= 0 && !isSentenceEnd(text.charAt(paraEnd))) {
            paraEnd--;
        }

        // Stops on the first sentence end after the offset, or at the text length when there is
        // none.
        while (paraStart < text.length() && !isSentenceEnd(text.charAt(paraStart))) {
            paraStart++;
        }

        // Reaching the end of the joined text without a final sentence end means the sentence runs
        // past the scanned lines, so no range is set and index 1 is returned. The scan can only
        // reach the end and still pass when the offset was on the last character and that
        // character is a sentence end.
        if (paraStart == text.length() && !isSentenceEnd(text.charAt(paraStart - 1))) {
            options.index = 1;
            return options;
        }

        // The offsets are written back into config as a half-open range over the joined text.
        // Example: in "Hi. Go now! Ok" with the offset 5 on the "o" of "Go", the backward scan
        // stops on the "." at 2 and the forward scan on the "!" at 10. That gives start 3 and end
        // 11, the span " Go now!". An offset on a sentence end itself selects the sentence that
        // follows it.
        options.index = 2;
        options.config = config;
        config.startOffsetInPara = paraEnd + 1;
        config.endOffsetInPara = paraStart + 1;

        LogUtils2.errorLogAlt(LogUtils2.TAG, "ParaSTARTOFFSET" + ":startOffsetInPara:" + 
            options.config.startOffsetInPara + ", endOffsetInPara:" + 
            options.config.endOffsetInPara + ", paraLength:" + text.length() + ", startParaId:" + 
            options.config.startParaId + ", endParaId:" + options.config.endParaId);

        // In paged mode the range is clamped to the current page. flag stays false in vertical
        // scroll mode or when no reader config exists, and then the options are returned
        // unclamped.
        ReaderClient readerClient = readerContext.bookInfo;
        boolean flag = false;
        if (readerClient != null && readerClient.readerConfig != null && !readerClient.readerConfig.isVerticalScroll()) {
            flag = true;
        }

        if (flag) {
            ArrayList<RangeSpanRenderer> lines = new ArrayList<>();
            if (controller != null) {
                PageData pageData = controller.getCurrentPageData();
                if (pageData != null) {
                    Iterable<BasePage> iterable = pageData.getLines();
                    if (iterable != null) {
                        for (BasePage baseLine : iterable) {
                            if (baseLine instanceof RangeSpanRenderer) {
                                lines.add((RangeSpanRenderer) baseLine);
                            }
                        }
                    }
                }
            }

            // If the page's first line belongs to the start paragraph and its dirty flag is clear,
            // the start offset is raised to that line's baseIndex. Example: start 12 with
            // baseIndex 40 becomes 40, while start 55 stays 55.
            if (options.config.startParaId == lines.get(0).leftIndex && !lines.get(0).dirty) {
                int baseIndex = lines.get(0).baseIndex;
                options.config.startOffsetInPara = options.config.startOffsetInPara >= baseIndex ?
                    options.config.startOffsetInPara : baseIndex;
            }

            // The end is capped the same way, at the last line's minIndex + 1, when that line's
            // selected flag is clear; this test also compares startParaId. Example: end 95 with
            // minIndex 79 becomes 80, while end 60 stays 60.
            if (options.config.startParaId == lines.get(lines.size() - 1).leftIndex && 
                !lines.get(lines.size() - 1).selected) {
                int minEnd = lines.get(lines.size() - 1).minIndex + 1;
                options.config.endOffsetInPara = options.config.endOffsetInPara <= minEnd ? 
                    options.config.endOffsetInPara : minEnd;
            }
        }

        return options;
    }

    /**
     * Shows the popup for a changed selection. selectionChange is not used, and a null selection
     * or one with no selected lines is only logged.
     */
    @Override
    public void onSelectionMode(MarkingInfo markingInfo, int selectionChange) {
        String tag = LogUtils2.TAG;
        LogUtils2.errorLogAlt(tag, "MarkingSelectionHandler: onSelectionChanged");
        boolean flag = UiUtils.isNullOrEmpty(markingInfo != null ? markingInfo.selectedLines : null);
        if (flag) {
            LogUtils2.infoLogAlt(tag, "selectedLines empty");
            return;
        }
        showSelectionPopup(markingInfo);
    }

    /** The selection popup, as the reader re-themes it on a theme change. */
    public final PopupMenuView getMarkingDialog() {
        return selectionPopup;
    }

    /** The popup's theme values, from buildReaderConfig. */
    public final ReadingStats getDialogTheme() {
        return buildReaderConfig();
    }

    /**
     * Copies the page style into a ReadingStats for the popup: the default color, the theme, the
     * top margin and the right padding. It reads bookInfo and its readerConfig without null
     * checks, so both must be present when the popup is styled.
     */
    public final ReadingStats buildReaderConfig() {
        ReaderClient readerClient = readerContext.bookInfo;
        ReaderStyle readerConfig = readerClient.readerConfig;

        ReadingStats readingStats = new ReadingStats();
        readerConfig.isVerticalScroll();
        readingStats.extraCount = readerConfig.getDefaultColor();
        readingStats.stepSize = readerConfig.getTheme();
        readingStats.rangeStart = readerConfig.getMarginTop();
        readingStats.rangeEnd = readerConfig.getPaddingRight();

        return readingStats;
    }

    /**
     * Delegates unchanged to showSelectionPopup.
     */
    public final void showMarking(MarkingInfo markingInfo) {
        showSelectionPopup(markingInfo);
    }

    /**
     * Shows or moves the popup for markingInfo. It records the selection and makes the one-time
     * reason requests, then creates the popup on first use. Next it sets the listen item, the
     * style and the underline state before working out where to place the popup. Placement uses
     * the selection's startY and endY and the bounds of the first selected line.
     */
    public final void showSelectionPopup(MarkingInfo markingInfo) {
        AbsActivity absActivity = readerContext.activity;
        selection = markingInfo;

        if (!initialized) {
            initialized = true;
            ServiceLocator.INSTANCE.getService(IFeedback.class).requestContentErrorReasons();
            ServiceLocator.INSTANCE.getService(IFeedback.class).requestLongPressReasons();
        }

        // The popup and its listener are built once, and later calls reuse both. The listener
        // always reads the selection field rather than the markingInfo passed to the call that
        // created it.
        if (selectionPopup == null) {
            PopupMenuView createdPopup = ServiceLocator.INSTANCE.getService(IFeedback.class).createFeedbackPopup(absActivity);
            selectionPopup = createdPopup;
            if (createdPopup != null) {
                createdPopup.setOnSelectListener(new PopupMenuView.OnSelectListener() {
                    @Override
                    public void onSelected(int i) {
                        // Item 0 reports wrong content, item 2 starts listening and item 3 adds or
                        // removes an underline. Item 1 and any other id fall to the feedback
                        // branch.
                        switch (i) {
                            case 0: { // report wrong content
                                MarkingSelectionHandler handler = MarkingSelectionHandler.this;
                                String bookId = handler.bookId;
                                MarkingInfo info1 = handler.selection;
                                String groupId;
                                if (info1 != null && info1.selectedLines != null && info1.selectedLines.get(0) != null) {
                                    groupId = info1.selectedLines.get(0).chapterId;
                                } else {
                                    groupId = null;
                                }
                                MarkingInfo info2 = handler.selection;
                                Integer index;
                                if (info2 != null && info2.selectedLines != null && info2.selectedLines.get(0) != null) {
                                    index = info2.selectedLines.get(0).leftIndex;
                                } else {
                                    index = null;
                                }
                                MarkingInfo info3 = handler.selection;
                                String content = info3 != null ? info3.selectedText : null;

                                // The report_content event is logged before the length check, so
                                // it is sent even when the report is then refused.
                                Params params = new Params();
                                params.put("book_id", bookId);
                                params.put("group_id", groupId);
                                params.put("paragraph_id", String.valueOf(index));
                                params.put("text_content", content);
                                ReportManager.onEvent("report_content", params);

                                MarkingInfo info4 = handler.selection;
                                LogUtils2.formatLog("wrong word btn clicked text = %s", info4 != null ? info4.selectedText : null);
                                MarkingInfo info5 = handler.selection;
                                // String.valueOf turns a missing selection or missing text into
                                // the four characters "null". The limit check and the report
                                // dialog then see that string.
                                String selectedText = String.valueOf(info5 != null ? info5.selectedText : null);
                                String reportText;
                                // Texts over 300 characters are refused with a toast. The dialog
                                // is not opened and the marking is not cleared.
                                if (selectedText.length() > 300) {
                                    LogUtils2.infoLogAlt(LogUtils2.TAG,
                                        "selected text char count more then %s\uff0cselect count: %d", 300, selectedText.length());
                                    Resources resources = absActivity.getResources();
                                    ToastUtils.showToast(resources != null
                                        ? resources.getString(R.string.read_content_report_uplimit_toast) : null);
                                    reportText = null;
                                } else {
                                    // The report dialog opens only when the host activity is a
                                    // ReaderActivity. The dialog is stored on the activity before
                                    // its listener is attached and it is shown. A 4/303 request
                                    // with TRUE and REPORT_DIALOG follows, using the activity's
                                    // own book id.
                                    if (absActivity instanceof ReaderActivity) {
                                        ReaderActivity readerActivity = (ReaderActivity) absActivity;
                                        MarkingInfo info6 = handler.selection;
                                        Integer paragraphIndex;
                                        if (info6 != null && info6.selectedLines != null && info6.selectedLines.get(0) != null) {
                                            paragraphIndex = info6.selectedLines.get(0).leftIndex;
                                        } else {
                                            paragraphIndex = null;
                                        }
                                        String paragraphId = String.valueOf(paragraphIndex);
                                        ReaderInfoDialog dialog = ServiceLocator.INSTANCE.getService(IFeedback.class)
                                            .createReportDialog(readerActivity);
                                        readerActivity.feedbackDialog = dialog;
                                        if (dialog != null) {
                                            dialog.setReaderInfo(readerActivity.buildReaderInfo(selectedText, paragraphId));
                                        }
                                        ReaderInfoDialog dismissDialog = readerActivity.feedbackDialog;
                                        if (dismissDialog != null) {
                                            dismissDialog.setOnDismissListener(new ReportDialogDismissListener(readerActivity));
                                        }
                                        ReaderInfoDialog shownDialog = readerActivity.feedbackDialog;
                                        if (shownDialog != null) {
                                            shownDialog.show();
                                        }
                                        ReaderContext activityContext = readerActivity.mReaderContext;
                                        ViewApi viewApi = activityContext.obtainRequest(4, 303);
                                        viewApi.setParamA(readerActivity.getBookId());
                                        viewApi.setParamB(Boolean.TRUE);
                                        viewApi.setParamC(PermissionReason.REPORT_DIALOG);
                                        viewApi.send();
                                        readerActivity.skipFocusRestoreAlt = true;
                                        readerActivity.onDialogShown();
                                    }
                                    reportText = null;
                                    // The marking is cleared whether or not a dialog was opened,
                                    // but only for texts within the limit.
                                    handler.framePager.clearMarking();
                                }
                                // reportText is replaced by the current selection's text whenever
                                // selection is set, so the click event with click_type 1 carries
                                // the text in both branches. It falls back to an empty string.
                                String bookId2 = handler.bookId;
                                MarkingInfo current = handler.selection;
                                if (current != null) {
                                    reportText = current.selectedText;
                                }
                                if (reportText == null) {
                                    reportText = "";
                                }
                                Params clickParams = new Params();
                                clickParams.put("book_id", bookId2);
                                clickParams.put("text_content", reportText);
                                clickParams.put("click_type", 1);
                                ReportManager.onEvent("reader_content_select_popup_click", clickParams);
                                break;
                            }
                            case 2: { // listen
                                MarkingSelectionHandler handler = MarkingSelectionHandler.this;
                                MarkingInfo markingInfo2 = handler.selection;
                                // For a selection holding at least one line, a 4/304 request gets
                                // the book id, the first line's chapter id and the start pointer.
                                // click_popup_listen is then logged with the paragraph index of
                                // the start pointer's anchor line. A selection with no lines only
                                // logs an error.
                                if (markingInfo2 != null) {
                                    if (markingInfo2.selectedLines.size() < 1) {
                                        LogUtils2.errorLogAlt("MarkingSelectionHandler", 
                                            "selectLines size < 1! size: " + markingInfo2.selectedLines.size());
                                    } else {
                                        String groupId2 = markingInfo2.selectedLines.get(0).chapterId;
                                        MarkingPointer startPointer = markingInfo2.startPointer;

                                        ViewApi viewApi = handler.readerContext.obtainRequest(4, 304);
                                        viewApi.setParamA(handler.bookId);
                                        viewApi.setParamB(groupId2);
                                        viewApi.setParamC(startPointer);
                                        viewApi.send();

                                        String bookId2 = handler.bookId;
                                        int pid = startPointer.anchorLine.leftIndex;

                                        Params params2 = new Params();
                                        params2.put("book_id", bookId2);
                                        params2.put("group_id", groupId2);
                                        params2.put("paragraph_id", pid);
                                        ReportManager.onEvent("click_popup_listen", params2);
                                    }
                                }
                                // The marking is cleared and the click event is logged with
                                // click_type 2 in every case, even when no request was sent.
                                MarkingSelectionHandler.this.framePager.clearMarking();

                                String bookId3 = MarkingSelectionHandler.this.bookId;
                                MarkingInfo markingInfo3 = MarkingSelectionHandler.this.selection;
                                String text = (markingInfo3 != null) ? markingInfo3.selectedText : null;
                                if (text == null) {
                                    text = "";
                                }
                                Params params3 = new Params();
                                params3.put("book_id", bookId3);
                                params3.put("text_content", text);
                                params3.put("click_type", 2);
                                ReportManager.onEvent("reader_content_select_popup_click", params3);
                                break;
                            }
                            case 3: { // add or remove underline
                                MarkingSelectionHandler handler2 = MarkingSelectionHandler.this;
                                MarkingInfo it = handler2.selection;
                                if (it != null) {
                                    // A non-null config means the selection matches an underline
                                    // that already exists, so this item removes it; null means a
                                    // new underline is added. The click event records this as
                                    // click_type 4 or 3. The same lookup set the popup's underline
                                    // state, so the item does what the popup showed.
                                    UnderlineSpan2.UnderlineSpanConfig config = UnderlineSpanResolver.INSTANCE
                                        .findUnderlineConfig(it);
                                    String bookId = handler2.bookId;
                                    String content = it.selectedText;
                                    int type = config == null ? 3 : 4;

                                    Params params = new Params();
                                    params.put("book_id", bookId);
                                    params.put("text_content", content);
                                    params.put("click_type", type);
                                    ReportManager.onEvent("reader_content_select_popup_click", params);

                                    if (config != null) {
                                        // Deletion goes through UnderlineSyncHelper with a
                                        // one-element list. DeleteUnderlineConsumer receives the
                                        // result together with the config and this handler, and
                                        // errors go to RxJava's missing-error handler.
                                        UnderlineSyncHelper.INSTANCE
                                            .deleteUnderlines(AppUtilsKt.singletonListOf(config.underline))
                                            .subscribe(new DeleteUnderlineConsumer<>(config, handler2), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
                                    } else {
                                        String chapterId = it.chapterId;

                                        ReaderClient client = handler2.readerContext.bookInfo;
                                        // Without a reader client nothing is added, and the popup
                                        // stays up with the marking in place.
                                        if (client == null) {
                                            return;
                                        }

                                        // pointAction binds this handler to the selection's
                                        // chapter id; it goes to UnderlineConsumer when the add
                                        // completes.
                                        SelectPointAction pointAction = new SelectPointAction(handler2, chapterId);

                                        MarkingPointer startPointer = it.startPointer;
                                        MarkingPointer endPointer = it.endPointer;
                                        // The block starts as id 2, with the paragraph indexes and
                                        // in-paragraph offsets of the two pointers. The code below
                                        // may replace it with a wider block that merges underlines
                                        // the selection touches.
                                        TargetTextBlock targetTextBlock = new TargetTextBlock(2,
                                            startPointer.anchorLine.leftIndex,
                                            startPointer.offsetInPara,
                                            endPointer.anchorLine.leftIndex,
                                            endPointer.offsetInPara);

                                        FramePager pager = handler2.framePager;
                                        String spanChapterId = it.chapterId;
                                        UnderlineHelper spanHelper = pager.clickSpanHelper;
                                        // With an empty chapter id the block becomes null and the
                                        // method returns, leaving the popup up. The controller
                                        // test passes whenever a controller exists; with no
                                        // controller the block built from the pointers is kept.
                                        if (spanChapterId != null && spanChapterId.length() != 0) {
                                            if (spanHelper.framePager.getController() != null
                                                || spanHelper.framePager.getController() instanceof PageLayoutManager) {
                                                List<BasePage> lines = spanHelper.getChapterLines(spanChapterId);
                                                // If the chapter's lines are not available, the
                                                // block is dropped and nothing is added.
                                                if (lines == null) {
                                                    targetTextBlock = null;
                                                } else {
                                                    // Configs of the underlines the block already
                                                    // covers. The widening walks below check membership
                                                    // in this set to decide which neighbouring spans to
                                                    // merge.
                                                    HashSet<ThemeController.ThemeStyle> spanConfigs = new HashSet<>();
                                                    int startOffset = targetTextBlock.startOffsetInPara;
                                                    int endOffset = targetTextBlock.endOffsetInPara;
                                                    int size = lines.size();
                                                    // With id 2, a line is matched against the offsets
                                                    // only when it is in span mode or is a clickable
                                                    // TextPaintSetter; other lines are skipped. The
                                                    // start line is one in the start paragraph whose
                                                    // baseIndex..minIndex range holds the start offset.
                                                    // The end line is the latest one in the end
                                                    // paragraph that begins at or before the end offset.
                                                    // Once an end line is found, the scan stops at a
                                                    // line holding the end offset (up to minIndex + 1)
                                                    // or at a line of another paragraph.
                                                    RangeSpanRenderer firstLine = null;
                                                    RangeSpanRenderer lastLine = null;
                                                    int firstIndex = -1;
                                                    int lastIndex = -1;
                                                    // Find the lines holding the start and end of the block.
                                                    for (int lineIndex = 0; lineIndex < size; lineIndex++) {
                                                        BasePage line = lines.get(lineIndex);
                                                        if (line instanceof RangeSpanRenderer) {
                                                            RangeSpanRenderer textLine = (RangeSpanRenderer) line;
                                                            if ((!textLine.isModeSpan() || 2 != targetTextBlock.id)
                                                                && (!(line instanceof TextPaintSetter) || !textLine.isClickable())) {
                                                                if (textLine.isModeText() && 1 == targetTextBlock.id) {
                                                                    if (firstLine == null) {
                                                                        firstIndex = lineIndex;
                                                                        firstLine = textLine;
                                                                    }
                                                                    lastIndex = lineIndex;
                                                                    lastLine = textLine;
                                                                }
                                                                continue;
                                                            }
                                                            int paraId = textLine.leftIndex;
                                                            if (paraId != -1) {
                                                                int lineStart = textLine.baseIndex;
                                                                int lineEnd = textLine.minIndex;
                                                                if (paraId == targetTextBlock.startParaId
                                                                    && lineStart <= startOffset && startOffset <= lineEnd) {
                                                                    firstIndex = lineIndex;
                                                                    firstLine = textLine;
                                                                }
                                                                int endParaId = targetTextBlock.endParaId;
                                                                if (paraId == endParaId && lineStart <= endOffset) {
                                                                    lastIndex = lineIndex;
                                                                    lastLine = textLine;
                                                                }
                                                                if (lastLine != null && (paraId == endParaId && lineStart <= endOffset
                                                                    && endOffset <= lineEnd + 1 || paraId != endParaId)) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Both lines must be found and in order. Otherwise
                                                    // the block keeps its pointer offsets and is added
                                                    // without widening.
                                                    if (firstLine != null && lastLine != null && firstIndex <= lastIndex
                                                        && firstIndex >= 0 && lastIndex < lines.size()) {
                                                        // Offsets within a paragraph become chapter-wide
                                                        // offsets through the line's startOffset and
                                                        // baseIndex. Example: startOffset 1200, baseIndex 40
                                                        // and an in-paragraph offset 55 give 1215. Text-mode
                                                        // lines that aren't TextPaintSetter use their
                                                        // maxIndex and limitIndex instead.
                                                        int rangeStart;
                                                        if (firstLine.isModeText() && !(firstLine instanceof TextPaintSetter)) {
                                                            rangeStart = firstLine.maxIndex;
                                                        } else {
                                                            rangeStart = firstLine.startOffset
                                                                + (targetTextBlock.startOffsetInPara - firstLine.baseIndex);
                                                        }
                                                        int rangeEnd;
                                                        if (lastLine.isModeText() && !(lastLine instanceof TextPaintSetter)) {
                                                            rangeEnd = lastLine.limitIndex;
                                                        } else {
                                                            rangeEnd = lastLine.startOffset
                                                                + (targetTextBlock.endOffsetInPara - lastLine.baseIndex);
                                                        }
                                                        // Collect underlines already lying inside the range.
                                                        if (firstIndex <= lastIndex) {
                                                            // A span's bounds are relative to its line, so
                                                            // adding startOffset turns them into chapter offsets
                                                            // before they are compared with
                                                            // rangeStart..rangeEnd. On the first line, a span
                                                            // counts only if its config starts exactly at
                                                            // rangeStart.
                                                            int lineIndex = firstIndex;
                                                            while (true) {
                                                                BasePage line = lines.get(lineIndex);
                                                                if (line instanceof RangeSpanRenderer) {
                                                                    RangeSpanRenderer textLine = (RangeSpanRenderer) line;
                                                                    LinkedHashMap map = textLine.getSpans(UnderlineSpan2.class);
                                                                    if (!map.isEmpty()) {
                                                                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                                                            Span key = (IntSpan) entry.getKey();
                                                                            for (ThemeController span : (List<ThemeController>) entry.getValue()) {
                                                                                if (Objects.equals(span.getClass(), UnderlineSpan2.class)) {
                                                                                    int spanStart = ((Integer) key.lower).intValue() + textLine.startOffset;
                                                                                    int spanEnd = ((Integer) key.upper).intValue() + textLine.startOffset;
                                                                                    if (rangeStart <= spanStart && spanEnd <= rangeEnd) {
                                                                                        ThemeController.ThemeStyle spanConfig = span.spanConfig;
                                                                                        if (lineIndex != firstIndex || spanConfig.startOffset == rangeStart) {
                                                                                            spanConfigs.add(span.spanConfig);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                if (lineIndex == lastIndex) {
                                                                    break;
                                                                }
                                                                lineIndex++;
                                                            }
                                                        }
                                                        // Widen the range backwards over underlines it overlaps.
                                                        int newFirstIndex = firstIndex;
                                                        // Walks back from the start line, continuing into
                                                        // earlier lines, and pulls rangeStart down over
                                                        // underlines it overlaps. The walk stops at once
                                                        // when the start line has no underlines and the
                                                        // range begins inside it. Spans are read last to
                                                        // first. A span that ends at or before rangeStart
                                                        // and was not recorded ends the walk, and so does a
                                                        // span starting at or after rangeEnd. A recorded
                                                        // span lying wholly before the range is skipped, and
                                                        // one touching it is merged. Example: rangeStart
                                                        // 1215 and an underline at 1190..1220 give 1190.
                                                        backward:
                                                        while (firstIndex >= 0) {
                                                            BasePage line = lines.get(firstIndex);
                                                            if (!(line instanceof RangeSpanRenderer)) {
                                                                firstIndex--;
                                                                continue;
                                                            }
                                                            RangeSpanRenderer textLine = (RangeSpanRenderer) line;
                                                            LinkedHashMap map = textLine.getSpans(UnderlineSpan2.class);
                                                            if (Objects.equals(line, firstLine) && map.isEmpty()
                                                                && rangeStart >= textLine.startOffset) {
                                                                break;
                                                            }
                                                            ArrayList entries = new ArrayList<>(map.entrySet());
                                                            for (int j = entries.size() - 1; j >= 0; j--) {
                                                                Map.Entry entry = (Map.Entry) entries.get(j);
                                                                for (ThemeController span : (List<ThemeController>) entry.getValue()) {
                                                                    if (Objects.equals(span.getClass(), UnderlineSpan2.class)) {
                                                                        Span key = (IntSpan) entry.getKey();
                                                                        int spanStart = ((Integer) key.lower).intValue() + textLine.startOffset;
                                                                        int spanEnd = ((Integer) key.upper).intValue() + textLine.startOffset;
                                                                        ThemeController.ThemeStyle spanConfig = span.spanConfig;
                                                                        if (rangeStart >= spanEnd && !spanConfigs.contains(spanConfig)) {
                                                                            break backward;
                                                                        }
                                                                        if (rangeEnd <= spanStart) {
                                                                            break backward;
                                                                        }
                                                                        if (rangeStart >= spanEnd && rangeStart != spanEnd) {
                                                                            continue;
                                                                        }
                                                                        rangeStart = Math.min(rangeStart, spanStart);
                                                                        spanConfigs.add(span.spanConfig);
                                                                        newFirstIndex = firstIndex;
                                                                        firstLine = textLine;
                                                                    }
                                                                }
                                                            }
                                                            firstIndex--;
                                                        }
                                                        // Widen the range forwards over underlines it overlaps.
                                                        int lineCount = lines.size();
                                                        // Walks forward from the end line and pushes
                                                        // rangeEnd over underlines it overlaps. The walk
                                                        // stops at once when the end line has no underlines
                                                        // and the range ends within it. An unrecorded span
                                                        // starting at or after rangeEnd ends the walk, and
                                                        // so does any span ending at or before rangeStart. A
                                                        // recorded span starting exactly at rangeEnd is
                                                        // merged, and other recorded spans past it are
                                                        // skipped. Overlapping spans extend rangeEnd and
                                                        // move the end line. Example: rangeEnd 1230 and an
                                                        // underline at 1225..1260 give 1260.
                                                        forward:
                                                        for (int lineIndex = lastIndex; lineIndex < lineCount; lineIndex++) {
                                                            BasePage line = lines.get(lineIndex);
                                                            if (line instanceof RangeSpanRenderer) {
                                                                RangeSpanRenderer textLine = (RangeSpanRenderer) line;
                                                                LinkedHashMap map = textLine.getSpans(UnderlineSpan2.class);
                                                                if (Objects.equals(line, lastLine) && map.isEmpty()
                                                                    && rangeEnd <= textLine.endOffset) {
                                                                    break;
                                                                }
                                                                ArrayList<Map.Entry> forwardEntries = new ArrayList<Map.Entry>(map.entrySet());
                                                                for (Map.Entry entry : forwardEntries) {
                                                                    Span key = (IntSpan) entry.getKey();
                                                                    for (ThemeController span : (List<ThemeController>) entry.getValue()) {
                                                                        if (Objects.equals(span.getClass(), UnderlineSpan2.class)) {
                                                                            int spanStart = ((Integer) key.lower).intValue() + textLine.startOffset;
                                                                            int spanEnd = ((Integer) key.upper).intValue() + textLine.startOffset;
                                                                            ThemeController.ThemeStyle spanConfig = span.spanConfig;
                                                                            if (rangeEnd <= spanStart) {
                                                                                if (!spanConfigs.contains(spanConfig)) {
                                                                                    break forward;
                                                                                }
                                                                            }
                                                                            if (rangeStart < spanEnd) {
                                                                                if (rangeEnd <= spanStart) {
                                                                                    if (rangeEnd != spanStart) {
                                                                                        continue;
                                                                                    }
                                                                                    if (!spanConfigs.contains(spanConfig)) {
                                                                                        continue;
                                                                                    }
                                                                                }
                                                                                rangeEnd = Math.max(rangeEnd, spanEnd);
                                                                                spanConfigs.add(span.spanConfig);
                                                                                lastIndex = lineIndex;
                                                                                lastLine = textLine;
                                                                                continue;
                                                                            }
                                                                            break forward;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The widened chapter offsets are turned back into
                                                        // paragraph offsets on the new first and last lines,
                                                        // the inverse of the earlier step. Example:
                                                        // rangeStart 1190 on a line with startOffset 1180
                                                        // and baseIndex 20 gives 30.
                                                        if (newFirstIndex <= lastIndex && newFirstIndex >= 0 && lastIndex < lines.size()) {
                                                            int startParaId = firstLine.leftIndex;
                                                            int startOffsetInPara = firstLine.baseIndex + rangeStart - firstLine.startOffset;
                                                            int endParaId = lastLine.leftIndex;
                                                            int endOffsetInPara = lastLine.baseIndex + rangeEnd - lastLine.startOffset;
                                                            // Builds the block's label from the covered lines. A
                                                            // line the range starts in is cut from rangeStart -
                                                            // startOffset. A line the range ends in is cut
                                                            // before length - 1 - (endOffset - rangeEnd). Other
                                                            // lines are taken whole, and a line break separates
                                                            // lines of different paragraphs. Example: a
                                                            // 40-character line at 1180..1219 with rangeEnd 1210
                                                            // keeps characters up to index 30.
                                                            StringBuilder builder = new StringBuilder();
                                                            if (newFirstIndex <= lastIndex) {
                                                                Integer lastParagraph = null;
                                                                while (true) {
                                                                    BasePage line = lines.get(newFirstIndex);
                                                                    if (line instanceof RangeSpanRenderer) {
                                                                        RangeSpanRenderer textLine = (RangeSpanRenderer) line;
                                                                        int lineStart = textLine.startOffset;
                                                                        int lineEnd = textLine.endOffset;
                                                                        int from = lineStart > rangeStart || lineEnd < rangeStart ? 0
                                                                            : Math.max(rangeStart - lineStart, 0);
                                                                        int to = lineStart > rangeEnd || lineEnd < rangeEnd
                                                                            ? textLine.getText().length()
                                                                            : Math.min(textLine.getText().length(),
                                                                            textLine.getText().length() - 1 - (lineEnd - rangeEnd));
                                                                        int paragraph = textLine.leftIndex;
                                                                        if (lastParagraph != null
                                                                            && lastParagraph.intValue() != paragraph) {
                                                                            builder.append("\n");
                                                                            lastParagraph = paragraph;
                                                                        }
                                                                        if (lastParagraph == null) {
                                                                            lastParagraph = paragraph;
                                                                        }
                                                                        String lineText = textLine.getText();
                                                                        builder.append(lineText.substring(from, to));
                                                                    }
                                                                    if (newFirstIndex == lastIndex) {
                                                                        break;
                                                                    }
                                                                    newFirstIndex++;
                                                                }
                                                            }
                                                            // The widened block replaces the pointer-based one,
                                                            // and its label holds the text it covers.
                                                            targetTextBlock = new TargetTextBlock(2, startParaId, startOffsetInPara,
                                                                endParaId, endOffsetInPara);
                                                            targetTextBlock.label = builder.toString();
                                                        } else {
                                                            // When the widened indexes are out of order, the
                                                            // block keeps its earlier values and an error is
                                                            // logged only if the logger's level is 6 or lower.
                                                            // The add still goes ahead.
                                                            String message = "\u6dfb\u52a0clickSpan\u5931\u8d25, chapterId="
                                                                + spanChapterId + ", targetBlock=" + targetTextBlock;
                                                            ReaderEvents logger = ReaderLog.logger;
                                                            if (logger != null) {
                                                                if (6 >= logger.getLevel()) {
                                                                    ReaderLog.logger.error("ReaderLog", message);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            targetTextBlock = null;
                                        }

                                        if (targetTextBlock == null) {
                                            return;
                                        }

                                        // The chapter info is loaded for the selection's chapter
                                        // at the book's current font index. It is passed with the
                                        // block to AddUnderlineOnSubscribe.
                                        int fontIndex = client.readerConfig.getFontIndex(handler2.bookId);
                                        ChapterInfoProvider chapterLoader = ReaderViewUtils.getBookProvider(client).chapterInfoProvider;
                                        String loaderBookId = handler2.bookId;
                                        ChapterInfo chapterInfo = chapterLoader.loadChapterInfo(loaderBookId, chapterId, fontIndex);
                                        String blockChapterId = it.chapterId;
                                        String providerBookId = ReaderViewUtils.getBookProvider(client).bookId;

                                        AddUnderlineOnSubscribe subscribe = new AddUnderlineOnSubscribe<>(
                                            targetTextBlock,
                                            blockChapterId,
                                            providerBookId,
                                            chapterInfo
                                        );

                                        // The add runs on the io scheduler and its result is
                                        // delivered on the main thread. There
                                        // UploadUnderlineConsumer runs first and
                                        // UnderlineConsumer, holding the point action, runs after
                                        // it. Errors go to RxJava's missing-error handler.
                                        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleCreate<>(subscribe)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .doOnSuccess(UploadUnderlineConsumer.INSTANCE);

                                        single.subscribe(new UnderlineConsumer<>(handler2, client, pointAction), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
                                    }

                                    // Both the add and the delete paths end here without waiting
                                    // for the async work. The popup is dismissed and the marking
                                    // cleared, but only if the popup is still showing.
                                    PopupMenuView popupMenu = handler2.selectionPopup;
                                    if (popupMenu != null && popupMenu.isShowing()) {
                                        popupMenu.dismiss();
                                        handler2.framePager.clearMarking();
                                    }
                                }
                                break;
                            }
                            default: { // more feedback
                                MarkingInfo info0 = MarkingSelectionHandler.this.selection;
                                String selectedText = String.valueOf(info0 != null ? info0.selectedText : null);
                                MarkingSelectionHandler handler = MarkingSelectionHandler.this;
                                String bookId = handler.bookId;
                                MarkingInfo info1 = handler.selection;
                                String groupId;
                                if (info1 != null && info1.selectedLines != null && info1.selectedLines.get(0) != null) {
                                    groupId = info1.selectedLines.get(0).chapterId;
                                } else {
                                    groupId = null;
                                }

                                MarkingInfo info2 = MarkingSelectionHandler.this.selection;
                                Integer index;
                                if (info2 != null && info2.selectedLines != null && info2.selectedLines.get(0) != null) {
                                    index = info2.selectedLines.get(0).leftIndex;
                                } else {
                                    index = null;
                                }

                                MarkingInfo info3 = MarkingSelectionHandler.this.selection;
                                String content = info3 != null ? info3.selectedText : null;

                                Params params = new Params();
                                params.put("book_id", bookId);
                                params.put("group_id", groupId);
                                params.put("paragraph_id", String.valueOf(index));
                                params.put("text_content", content);
                                // Logged as content_select_more before the dialog opens. Unlike
                                // the report branch there is no length limit and no 4/303 request.
                                ReportManager.onEvent("content_select_more", params);

                                // The feedback dialog opens only for a ReaderActivity host; the
                                // marking is cleared either way.
                                ReaderActivity readerActivity = absActivity instanceof ReaderActivity
                                    ? (ReaderActivity) absActivity : null;
                                if (readerActivity != null) {
                                    MarkingInfo info4 = MarkingSelectionHandler.this.selection;
                                    Integer paragraphIndex;
                                    if (info4 != null && info4.selectedLines != null && info4.selectedLines.get(0) != null) {
                                        paragraphIndex = info4.selectedLines.get(0).leftIndex;
                                    } else {
                                        paragraphIndex = null;
                                    }
                                    String paragraphId = String.valueOf(paragraphIndex);
                                    ReaderInfoDialog dialog = ServiceLocator.INSTANCE.getService(IFeedback.class)
                                        .createFeedbackDialog(readerActivity);
                                    readerActivity.feedbackDialog = dialog;
                                    if (dialog != null) {
                                        dialog.setReaderInfo(readerActivity.buildReaderInfo(selectedText, paragraphId));
                                    }
                                    ReaderInfoDialog dismissDialog = readerActivity.feedbackDialog;
                                    if (dismissDialog != null) {
                                        dismissDialog.setOnDismissListener(new ReaderDialogDismissListener(readerActivity));
                                    }
                                    ReaderInfoDialog shownDialog = readerActivity.feedbackDialog;
                                    if (shownDialog != null) {
                                        shownDialog.show();
                                    }
                                    readerActivity.skipFocusRestoreAlt = true;
                                    readerActivity.onDialogShown();
                                }
                                MarkingSelectionHandler.this.framePager.clearMarking();
                                break;
                            }
                        }
                    }
                });
            }
        }

        // The listen item is enabled only when the audio player reports TTS as Available for this
        // book and the pager is not on the last readable page. With no player the item is
        // disabled; with no reader client the page counts as not the last one.
        AudioService audioService = ServiceLocator.INSTANCE.getService(IAudio.class).getPlayer();
        TtsAvailabilityState ttsState;
        TtsAvailability ttsAvailability;
        if (audioService != null && (ttsState = audioService.getTtsAvailability(bookId)) != null) {
            ttsAvailability = ttsState.ttsAvailability;
        } else {
            ttsAvailability = null;
        }
        boolean hasAvailableTts = ttsAvailability == TtsAvailability.Available;

        ReaderClient readerClient = readerContext.bookInfo;
        boolean isLastReadablePage = readerClient != null &&
                ReaderViewUtils.isLastReadablePage(readerClient, framePager);

        PopupMenuView menuView = selectionPopup;
        if (menuView != null) {
            menuView.setListenEnabled(!isLastReadablePage && hasAvailableTts);
        }

        menuView = selectionPopup;
        if (menuView != null) {
            menuView.setStyleConfig(buildReaderConfig());
        }

        // Uses the same lookup as item 3, so the popup's underline state matches the branch a
        // click on that item takes.
        UnderlineSpan2.UnderlineSpanConfig underlineConfig = UnderlineSpanResolver.INSTANCE.findUnderlineConfig(selection);
        menuView = selectionPopup;
        if (menuView != null) {
            menuView.setUnderlineAdded(underlineConfig != null);
        }

        // Layout inputs are a 20dp margin, the pager height, and the navigation and status bar
        // heights.
        int marginValue = UiUtils.dpToPx(absActivity, 20.0F);
        ViewGroup pagerView = framePager;
        int frameHeight = pagerView != null ? pagerView.getHeight() : 0;
        int navHeight = NavigationBarUtils.getNavigationBarHeight(absActivity);
        int statusHeight = NavigationBarUtils.getStatusBarHeight(absActivity);

        // topValue is startY, floored at 0, and bottomValue is endY, capped at the pager height.
        // bottomSpace is the room below the selection; topSpace is the room above it after the
        // status bar height from ScreenUtils.
        MarkingInfo current = selection;
        int bottomValue;
        float topValue = 0.0F;
        if (current != null) {
            float startY = current.startY;
            if (startY > 0.0F) {
                topValue = startY;
            }
            float endY = current.endY;
            bottomValue = endY > frameHeight ? frameHeight : (int) endY;
        } else {
            bottomValue = 0;
        }

        int bottomSpace = frameHeight - bottomValue;
        float topSpace = topValue - ScreenUtils.getStatusBarHeight(absActivity);

        MarkingInfo firstLineInfo = selection;
        BasePage firstLine;
        if (firstLineInfo != null && firstLineInfo.selectedLines != null) {
            firstLine = firstLineInfo.selectedLines.get(0);
        } else {
            firstLine = null;
        }
        // Starts as a copy of the first selected line's bounds, which only the log reads. Each
        // placement case below overwrites its top and bottom.
        RectF rectF = new RectF(firstLine != null ? firstLine.getBounds2() : null);

        String tag = LogUtils2.TAG;
        LogUtils2.errorLogAlt(tag, 
            "MarkingSelectionHandler: onSelectionChanged recF top :" + rectF.top + ", recF bottom :" + rectF.bottom);

        // The popup is placed only when the selection ends above the pager's bottom edge and
        // topSpace does not exceed the pager height. Otherwise nothing is shown, neither the
        // request nor the show event is sent, and popupShown keeps its value.
        if (!(topSpace > frameHeight) && bottomSpace > 0) {
            menuView = selectionPopup;
            if (menuView != null) {
                // Room above is tried first: topSpace must exceed the menu height plus the margin
                // plus the status bar. The anchor then runs from startY down by one first-line
                // height, and show gets true. Example: pager 2000, startY 900 and a status bar of
                // 60 give topSpace 840; with menu 150 and margin 60 the threshold is 270, so this
                // case is taken.
                if (topSpace > menuView.getMenuHeight() + marginValue + statusHeight) {
                    rectF.top = topValue;
                    rectF.bottom = topValue;
                    if (firstLine != null) {
                        RectF bounds2 = firstLine.getBounds2();
                        if (bounds2 != null) {
                            rectF.bottom += bounds2.height();
                        }
                    }

                    RectF lineBounds;
                    Float lineHeight;
                    if (firstLine != null && (lineBounds = firstLine.getBounds2()) != null) {
                        lineHeight = lineBounds.height();
                    } else {
                        lineHeight = null;
                    }
                    LogUtils2.errorLogAlt(tag, 
                        "MarkingSelectionHandler: onSelectionChanged calculated case1 recF top :" + 
                        rectF.top + ", recF bottom :" + rectF.bottom + ", startY: " + 
                        topValue + ", firstLine.recF.height: " + lineHeight);
                    PopupMenuView popup = selectionPopup;
                    if (popup != null) {
                        popup.show(framePager, rectF, selection, true);
                    }
                } else if (bottomSpace > menuView.getMenuHeight() + marginValue + navHeight) {
                    // Otherwise room below is tried, against the menu height plus the margin plus
                    // the navigation bar. The anchor ends at bottomValue and starts one first-line
                    // height above it, and show gets false. Example: startY 200 gives topSpace
                    // 140, while endY 1100 leaves 900, which is more than 330 with a 120
                    // navigation bar.
                    float bottom = rectF.top = bottomValue;
                    if (firstLine != null) {
                        RectF bounds2 = firstLine.getBounds2();
                        if (bounds2 != null) {
                            rectF.top -= bounds2.height();
                        }
                    }
                    rectF.bottom = bottom;

                    LogUtils2.errorLogAlt(tag, 
                        "MarkingSelectionHandler: onSelectionChanged calculated case2 recF top :" + 
                        rectF.top + ", recF bottom :" + rectF.bottom);
                    PopupMenuView popup = selectionPopup;
                    if (popup != null) {
                        popup.show(framePager, rectF, selection, false);
                    }
                } else {
                    // With room on neither side, the same lower anchor is used but show gets true.
                    float bottom = rectF.top = bottomValue;
                    if (firstLine != null) {
                        RectF bounds2 = firstLine.getBounds2();
                        if (bounds2 != null) {
                            rectF.top -= bounds2.height();
                        }
                    }
                    rectF.bottom = bottom;

                    LogUtils2.errorLogAlt(tag, 
                        "MarkingSelectionHandler: onSelectionChanged calculated case3 recF top :" + 
                        rectF.top + ", recF bottom :" + rectF.bottom);
                    PopupMenuView popup = selectionPopup;
                    if (popup != null) {
                        popup.show(framePager, rectF, selection, true);
                    }
                }
            }

            // Sent each time the popup is placed, with TRUE and SELECT_TEXT; onSelectionCleared
            // sends the FALSE form.
            ViewApi viewApi = readerContext.obtainRequest(4, 303);
            viewApi.setParamA(bookId);
            viewApi.setParamB(Boolean.TRUE);
            viewApi.setParamC(PermissionReason.SELECT_TEXT);
            viewApi.send();

            // Logged once per selection. Later placements find popupShown already true until
            // createSelectionState clears it for the next selection.
            if (!popupShown) {
                String bookId4 = bookId;
                MarkingInfo info5 = selection;
                String groupId;
                if (info5 != null && info5.selectedLines != null && info5.selectedLines.get(0) != null) {
                    groupId = info5.selectedLines.get(0).chapterId;
                } else {
                    groupId = null;
                }

                MarkingInfo info6 = selection;
                Integer leftIndex;
                if (info6 != null && info6.selectedLines != null && info6.selectedLines.get(0) != null) {
                    leftIndex = info6.selectedLines.get(0).leftIndex;
                } else {
                    leftIndex = null;
                }

                MarkingInfo info7 = selection;
                String selectedText = info7 != null ? info7.selectedText : null;

                Params params = new Params();
                params.put("book_id", bookId4);
                params.put("group_id", groupId);
                params.put("paragraph_id", String.valueOf(leftIndex));
                params.put("text_content", selectedText);
                ReportManager.onEvent("reader_content_select_popup_show", params);
            }
            popupShown = true;
        }
    }

    /**
     * Runs for each ShowSentenceWindowEvent posted on the bus; it reaches this instance because
     * the constructor registered it.
     */
    @Subscriber
    public final void showSentenceWindowEvent(ShowSentenceWindowEvent event) {
        showSelectionPopup(event.markingInfo);
    }

    /**
     * Sentence ends are the ASCII '.', '?' and '!' and their full-width forms;
     * createSelectionState scans for these. Other marks, such as closing quotes, are not treated
     * as ends.
     */
    public final boolean isSentenceEnd(char c) {
        return c == '.' || c == '?' || c == '!' || 
               c == '。' || c == '？' || c == '！';
    }
}
