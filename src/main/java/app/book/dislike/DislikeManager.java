/*
 * Handles disliking a book. showDislikeDialog debounces taps, picks a dialog that fits below the
 * tapped view, and on a chosen reason calls onBookDisliked and then the erotic-content follow-up.
 * onBookDisliked stores the id in a per-genre set, queues the server request through dislikeBook,
 * and posts one notification task per mall-card listener, plus an optional click report.
 * DislikeActionTask builds the request from the reason, read progress and read time, checks the
 * response code, and resends once on failure. Shared static state holds the two 500 ms debounce
 * timestamps, the listener set and the disliked-id sets.
 */
package app.book.dislike;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.account.ReadInfoRecorder;
import app.book.db.BookProgress;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.talvetix.discover.DislikeReportAction;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.config.model.BookDislikeExploreConfig;
import app.config.model.FeatureToggleConfig;
import app.config.model.MaxCountConfig;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;

import com.fenrivel.novel.pages.talvetix.dislike.DislikeWithReasonDialog;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.BookActionRequest;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.rpc.model.UgcActionType;
import com.fenrivel.novel.ssconfig.settings.IDislikeEroticCountV435Config;

import ebooks.reader.mytopia.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DislikeManager {
    /**
     * Time of the last accepted tap in showDislikeDialog. The value -1 means none yet, so the
     * first tap always passes the 500 ms check.
     */
    public static long lastClickTime = -1;
    /**
     * Time of the last dislike handled by the dialog callback, checked in its own 500 ms window so
     * a second reason picked right after the first is dropped.
     */
    public static long lastDislikeTime = -1;
    /**
     * Weak references let listeners be collected without unregistering. The copy-on-write set lets
     * onBookDisliked iterate while entries are added or removed.
     */
    public static final CopyOnWriteArraySet<WeakReference<ReasonChangeListener>> mallCardListeners = new CopyOnWriteArraySet<>();
    public static final DislikeManager INSTANCE = new DislikeManager();
    /**
     * Novel ids in insertion order; adding an id already present has no effect. Books of every
     * other genre go to comicDislikedBookIds.
     */
    public static final Set<String> novelDislikedBookIds = new LinkedHashSet();
    public static final Set<String> comicDislikedBookIds = new LinkedHashSet();

    // Replaces the arguments whose bit is set in mask with their default values
    public static void dislikeBook$default(DislikeManager dislikeManager, String bookId, BookDislikeReason reason, String voteOptions, String position, Integer questionId, boolean reportClick, int mask) {
        // Bits 2, 4, 8, 16 and 32 map to reason, voteOptions, position, questionId and reportClick
        // in that order. Bit 1 is never checked, so bookId always passes through.
        dislikeManager.dislikeBook(bookId, (mask & 2) != 0 ? null : reason, (mask & 4) != 0 ? null : voteOptions, (mask & 8) != 0 ? null : position, (mask & 16) != 0 ? null : questionId, (mask & 32) != 0 ? false : reportClick);
    }

    /**
     * Returns at once. The request is built only when the idle task runs, so read progress and
     * read time are read at that moment, not at call time.
     */
    public final void dislikeBook(final String bookId, final BookDislikeReason reason, final String voteOptions, final String position, final Integer questionId, final boolean reportClick) {
        AppUtils.postIdleTask(TaskCenterProxy.Holder.getDefault(), "bookDislikeAction", new DislikeActionTask(bookId, reason, voteOptions, position, questionId, reportClick));
    }

    /**
     * Builds a new list on each call, with novel ids first, then comic ids. An id held in both
     * sets appears twice.
     */
    public static List<String> getDislikedBookIds() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(novelDislikedBookIds);
        arrayList.addAll(comicDislikedBookIds);
        return arrayList;
    }

    /**
     * Screen-space bounds of the view. For example, a 100×50 view with its top-left corner at (10,
     * 200) gives Rect(10, 200, 110, 250).
     */
    public final Rect getViewScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Records the dislike locally and on the server, then fans it out. reportSource, reportPage,
     * reportModule and reportRank are used only for the click report, which is sent only when
     * reportClick is true.
     */
    public final void onBookDisliked(final String bookId, final BookDislikeReason reason, int genre, String reportSource, boolean reportClick, String reportPage, String reportModule, int reportRank, boolean withReason) {
        // Any genre other than the novel value, unknown ones included, is counted as comic.
        if (genre == BookCategory.NOVEL.getValue()) {
            novelDislikedBookIds.add(bookId);
        } else {
            comicDislikedBookIds.add(bookId);
        }
        // Mask 60 is 4+8+16+32. So voteOptions, position and questionId become null and
        // reportClick becomes false, while the reason is kept. The request therefore goes out as a
        // plain Dislike and may be resent once on failure.
        dislikeBook$default(this, bookId, reason, null, null, null, false, 60);
        // One task is posted per listener. Each weak reference is resolved only when its task
        // runs.
        for (WeakReference<ReasonChangeListener> weakReference : mallCardListeners) {
            AppUtils.postTask(TaskCenterProxy.Holder.getDefault(), "notifyMallCardBookDislike", new NotifyMallCardTask(weakReference, bookId, reportClick));
        }
        if (withReason) {
            AbsMallBookCardHolder.Companion.markBook("reason_dislike_book", bookId);
        }
        if (reportClick) {
            AppUtils.postIdleTask(TaskCenterProxy.Holder.getDefault(), "reportClickDislike", new DislikeReportAction(bookId, reason, reportPage, reportModule, reportSource, true, withReason, reportRank));
        }
    }

    /**
     * Rejects a tap within 500 ms of the last accepted one. It then builds the callback the dialog
     * receives, chooses a dialog variant that fits below the view, shows it and vibrates the view.
     */
    public final void showDislikeDialog(final View view, final ItemDataModel itemDataModel, final DialogShowListener dialogShowListener, final Function1<? super BookDislikeReason, Unit> onDislikeCallBack) {
        BaseDislikeDialog baseDislikeDialog;
        // Ignores clicks that follow each other within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500) {
            view.setAlpha(1.0f);
            return;
        }
        // Only accepted taps move lastClickTime, so a burst of taps is timed from the first
        // accepted one.
        lastClickTime = System.currentTimeMillis();
        // Passed to the dialog as its callback. The reason may be null, and the result is always
        // Unit.
        Function1<BookDislikeReason, Unit> dislikeCallback = new Function1<BookDislikeReason, Unit>() {
            @Override
            public Unit invoke(BookDislikeReason bookDislikeReason) {
                Unit unit;
                boolean alreadyDislike;
                // A call within 500 ms of the last handled dislike does nothing: no selection, no
                // caller callback and no toast.
                if (System.currentTimeMillis() - DislikeManager.lastDislikeTime < 500) {
                    unit = Unit.INSTANCE;
                } else {
                    // The item is marked selected and the caller's callback runs first. The
                    // dislike is then recorded with reportClick false and no report data, so no
                    // click report is sent from here.
                    itemDataModel.setSelected(true);
                    onDislikeCallBack.invoke(bookDislikeReason);
                    DislikeManager dislikeManager = DislikeManager.INSTANCE;
                    dislikeManager.onBookDisliked(itemDataModel.bookId, bookDislikeReason, itemDataModel.genre, null, false, null, null, -1, false);
                    DislikeManager.lastDislikeTime = System.currentTimeMillis();
                    DislikeReasonManager reasonManager = DislikeReasonManager.getInstance();
                    boolean showEroticDialog = false;
                    // The erotic follow-up is considered only for a non-null reason; with no
                    // reason the success toast is shown.
                    if (bookDislikeReason != null) {
                        // eroticState is loaded from LocalConfig on first use. DEFAULT means not
                        // yet loaded; after loading it is TRUE or FALSE and the stored flag is not
                        // read again.
                        if (reasonManager.eroticState == DislikeReasonManager.EroticState.DEFAULT) {
                            LocalConfig localConfig = LocalConfig.INSTANCE;
                            reasonManager.eroticState = LocalConfig.getInstance().getBoolean("is_erotic_already_dislike", false) ? DislikeReasonManager.EroticState.TRUE : DislikeReasonManager.EroticState.FALSE;
                        }
                        LogUtils2.i("DislikeReasonManager", "[checkEroticAlreadyDislike]alreadyDislike = " + reasonManager.eroticState);
                        if (reasonManager.eroticState == DislikeReasonManager.EroticState.TRUE) {
                            alreadyDislike = true;
                        } else {
                            alreadyDislike = false;
                        }
                        // A user whose flag is TRUE never gets the dialog from this path.
                        if (!alreadyDislike) {
                            long lastEroticDialogShowTime = reasonManager.getLastEroticDialogShowTime();
                            LogUtils2.i("DislikeReasonManager", "[checkEroticDialogShowInterval]lastShowTime = " + lastEroticDialogShowTime);
                            // Long.MAX_VALUE blocks the dialog for good; otherwise it shows at most once a day
                            if (lastEroticDialogShowTime == Long.MAX_VALUE ? false : (lastEroticDialogShowTime <= 0 ? true : !AppUtilsKt.isTodayMillis(lastEroticDialogShowTime))) {
                                // This point is reached when the last show time is 0 or below, or
                                // falls on an earlier day. A time from today, or Long.MAX_VALUE,
                                // skips the checks below.
                                boolean isErotic = false;
                                // Reason code 4 counts as erotic on its own. Code 1 counts only
                                // when one of the book's categories is listed as erotic. Any other
                                // code never counts.
                                if (bookDislikeReason.reasonCode == 4) {
                                    LogUtils2.i("DislikeReasonManager", "[checkDislikeReasonIsErotic]dislikeReason is nudity");
                                    isErotic = true;
                                } else if (bookDislikeReason.reasonCode == 1) {
                                    // The erotic category ids are read from preferences once, with
                                    // an empty set as the default, and then kept in memory.
                                    if (reasonManager.eroticaCategoryIds == null) {
                                        LocalConfig localConfig2 = LocalConfig.INSTANCE;
                                        reasonManager.eroticaCategoryIds = LocalConfig.getInstance().sharedPreferences.getStringSet("category_erotic_ids", EmptySet.INSTANCE);
                                    }
                                    Set<String> eroticIds = reasonManager.eroticaCategoryIds;
                                    String categoryV2Ids = itemDataModel.bookInfo.categoryV2Ids;
                                    // categoryV2Ids is split on commas with no trimming. For
                                    // example, "12,34" matches when eroticIds holds "34", but "
                                    // 34" would not. The first match ends the loop.
                                    Iterator<String> it = StringsKt.split(categoryV2Ids, new String[]{","}, false, 0).iterator();
                                    while (it.hasNext()) {
                                        String categoryId = it.next();
                                        if (eroticIds != null && eroticIds.contains(categoryId)) {
                                            isErotic = true;
                                            break;
                                        }
                                    }
                                    LogUtils2.i("DislikeReasonManager", "[checkDislikeReasonIsErotic]categoryV2Ids is " + itemDataModel.bookInfo.categoryV2Ids + ", eroticIds = " + eroticIds);
                                }
                                if (isErotic) {
                                    if (reasonManager.lastReasonIndex == -1) {
                                        LocalConfig localConfig3 = LocalConfig.INSTANCE;
                                        reasonManager.lastReasonIndex = LocalConfig.getInstance().getInt("dislike_erotic_count", 0);
                                    }
                                    MaxCountConfig maxCountConfig = (MaxCountConfig) SsConfigManager.getSettings(IDislikeEroticCountV435Config.class);
                                    int maxCount = (maxCountConfig == null ? new MaxCountConfig(0, 1) : maxCountConfig).getMaxCount();
                                    LogUtils2.i("DislikeReasonManager", "[checkEroticDislikeCount]dislikeEroticCount = " + reasonManager.lastReasonIndex + ",needCount = " + (maxCount - 1));
                                    // lastReasonIndex serves as the stored count of erotic
                                    // dislikes, and -1 means not loaded yet. With maxCount 3 the
                                    // count goes 0→1→2 over the first two erotic dislikes. On the
                                    // third, 2 ≥ 2, so the dialog is chosen and the count stays at
                                    // 2, and later ones choose it again whenever the show interval
                                    // allows. A maxCount of 1 or less shows the dialog on the
                                    // first erotic dislike.
                                    if (reasonManager.lastReasonIndex >= maxCount - 1) {
                                        showEroticDialog = true;
                                    } else {
                                        reasonManager.lastReasonIndex++;
                                        LocalConfig localConfig4 = LocalConfig.INSTANCE;
                                        LocalConfig.getInstance().putInt("dislike_erotic_count", reasonManager.lastReasonIndex);
                                    }
                                }
                            }
                        }
                    }
                    // Each path ends in one visible result. The reduce-erotica dialog appears when
                    // both the count rule and the dislike_dialog_v435 toggle allow it; otherwise
                    // the success toast is shown.
                    if (showEroticDialog) {
                        Object abValue = SsConfigManager.getValue("dislike_dialog_v435", new FeatureToggleConfig(false, 1));
                        if (((FeatureToggleConfig) abValue).isEnable()) {
                            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(view.getContext());
                            confirmDialogBuilder.setTitle(R.string.dislike_erotica_reduce_popup_title);
                            confirmDialogBuilder.verticalLayout = true;
                            // Confirm turns on the erotica filter on the server. Cancel snoozes or
                            // blocks the dialog through the stored show time.
                            confirmDialogBuilder.setConfirmButton(R.string.dislike_erotica_reduce_popup_btn_reduce, EroticFilterClickListener.INSTANCE);
                            confirmDialogBuilder.setCancelButton(R.string.dislike_erotica_reduce_popup_btn_cancel, EroticDialogSnoozeClickListener.INSTANCE);
                            confirmDialogBuilder.show();
                        } else {
                            ToastUtils.showResToast(R.string.dislike_succeed_toast);
                        }
                    } else {
                        ToastUtils.showResToast(R.string.dislike_succeed_toast);
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
        };
        // In each mode, the variant built with the extra argument 8 is kept only if hasRoomBelow
        // says it fits below the view; otherwise a second dialog is built without that argument.
        // The first variant is always built because hasRoomBelow may measure its content view.
        BaseDislikeDialog fittingDialog = null;
        if (BookDislikeExploreConfig.Companion.isDislikeExploreEnabled$default(BookDislikeExploreConfig.Companion, false, 1)) {
            DislikeWithReasonDialog dislikeWithReasonDialog = new DislikeWithReasonDialog(view, dislikeCallback, dialogShowListener, false, 8);
            if (INSTANCE.hasRoomBelow(view, dislikeWithReasonDialog)) {
                fittingDialog = dislikeWithReasonDialog;
            }
            baseDislikeDialog = fittingDialog;
            if (baseDislikeDialog == null) {
                baseDislikeDialog = new DislikeWithReasonDialog(view, dislikeCallback, dialogShowListener, false);
            }
        } else {
            DislikeWithoutReasonDialog dislikeWithoutReasonDialog = new DislikeWithoutReasonDialog(view, dislikeCallback, dialogShowListener, false, 8);
            if (INSTANCE.hasRoomBelow(view, dislikeWithoutReasonDialog)) {
                fittingDialog = dislikeWithoutReasonDialog;
            }
            baseDislikeDialog = fittingDialog;
            if (baseDislikeDialog == null) {
                baseDislikeDialog = new DislikeWithoutReasonDialog(view, dislikeCallback, dialogShowListener, false);
            }
        }
        baseDislikeDialog.show();
        AppUtils.vibrateView(view, 80);
    }

    /**
     * Posted once per listener by onBookDisliked. It holds only a weak reference, so a pending
     * task does not keep its listener alive.
     */
    public static final class NotifyMallCardTask extends Lambda<Unit> implements Function0<Unit> {
        public final WeakReference<ReasonChangeListener> $it;
        public final String $bookId;
        public final boolean $reportClick;

        public NotifyMallCardTask(WeakReference<ReasonChangeListener> weakReference, String bookId, boolean reportClick) {
            super(0);
            this.$it = weakReference;
            this.$bookId = bookId;
            this.$reportClick = reportClick;
        }

        @Override
        public Unit invoke() {
            // If the listener has been collected by the time the task runs, the task does nothing.
            ReasonChangeListener reasonChangeListener = this.$it.get();
            if (reasonChangeListener != null) {
                reasonChangeListener.onUpdate(this.$bookId, this.$reportClick);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Idle task queued by dislikeBook. It builds the BookActionRequest when it runs and sends it.
     */
    public static final class DislikeActionTask extends Lambda<Unit> implements Function0<Unit> {
        public final String $bookId;
        public final Integer $questionId;
        public final BookDislikeReason $reason;
        public final boolean $reportClick;
        public final String $voteOptions;
        public final String $position;

        public DislikeActionTask(String bookId, BookDislikeReason reason, String voteOptions, String position, Integer questionId, boolean reportClick) {
            super(0);
            this.$bookId = bookId;
            this.$reason = reason;
            this.$voteOptions = voteOptions;
            this.$position = position;
            this.$questionId = questionId;
            this.$reportClick = reportClick;
        }

        @Override
        public Unit invoke() {
            BookActionRequest bookActionRequest = new BookActionRequest();
            bookActionRequest.bookId = this.$bookId;
            BookDislikeReason bookDislikeReason = this.$reason;
            // A null reason is sent as reason code -1.
            if (bookDislikeReason != null) {
                bookActionRequest.dislikeBookReasonCode = Long.valueOf(bookDislikeReason.reasonCode);
            } else {
                bookActionRequest.dislikeBookReasonCode = -1L;
            }
            ReadProgressRepository readProgressRepository = ReadProgressRepository.INSTANCE;
            BookProgress bookProgress = ReadProgressRepository.getProgressStore().getProgress(this.$bookId, BookKind.READ);
            // Read chapters are the zero-based chapterIndex plus one, so index 4 sends 5. A book
            // with no READ progress sends 0.
            bookActionRequest.cumulativeReadItemNum = bookProgress != null ? Integer.valueOf(bookProgress.chapterIndex + 1) : 0;
            bookActionRequest.cumulativeReadTime = Long.valueOf(ReadInfoRecorder.getReadTime$default(ReadInfoRecorder.getInstance(), this.$bookId, false, 2));
            // A non-null voteOptions makes the request a Vote action; otherwise it is a Dislike.
            // position and questionId are set only when given.
            if (this.$voteOptions != null) {
                bookActionRequest.actionType = UgcActionType.Vote;
                bookActionRequest.voteOptions = this.$voteOptions;
            } else {
                bookActionRequest.actionType = UgcActionType.Dislike;
            }
            if (this.$position != null) {
                bookActionRequest.position = this.$position;
            }
            if (this.$questionId != null) {
                this.$questionId.intValue();
                bookActionRequest.questionId = this.$questionId;
            }
            // The response passes through DislikeResponseChecker, which throws on a non-zero code.
            // Both network errors and error codes therefore reach DislikeErrorReporter, while
            // success results are ignored.
            AppUtils.getReaderService().bookAction(bookActionRequest).map(DislikeResponseChecker.INSTANCE).subscribe(EmptyResultConsumer.INSTANCE, new DislikeErrorReporter(this.$reportClick, this.$bookId, this.$reason, this.$voteOptions, this.$position, this.$questionId));
            return Unit.INSTANCE;
        }
    }

    // Returns whether the dialog fits between the target view and the bottom of the screen
    public final boolean hasRoomBelow(View view, BaseDislikeDialog baseDislikeDialog) {
        int screenHeight;
        Context context = view.getContext();
        Rect viewScreenRect = getViewScreenRect(view);
        Context activityContext = view.getContext();
        Activity activity;
        // A context that is not an Activity, an Activity without a content view, or a content root
        // not yet measured (height 0) falls back to screen height minus navigation bar height.
        if (activityContext instanceof Activity) {
            activity = (Activity) activityContext;
        } else {
            activity = null;
        }
        View contentRoot;
        if (activity == null || (contentRoot = activity.findViewById(android.R.id.content)) == null) {
            screenHeight = ScreenUtils.getScreenHeight(context) - AppUtils.getNavigationBarHeight(context);
        } else {
            Integer contentRootHeight = Integer.valueOf(contentRoot.getMeasuredHeight());
            Integer positiveHeight = contentRootHeight.intValue() > 0 ? contentRootHeight : null;
            if (positiveHeight != null) {
                screenHeight = positiveHeight;
            } else {
                screenHeight = ScreenUtils.getScreenHeight(context) - AppUtils.getNavigationBarHeight(context);
            }
        }
        // Room for the bottom edit bar is reserved only in MainFragmentActivity; elsewhere the
        // edit bar adds 0.
        int editBarHeight = view.getContext() instanceof MainFragmentActivity ? context.getResources().getDimensionPixelOffset(R.dimen.book_library_bottom_editbar_height) : 0;
        int viewBottom = viewScreenRect.bottom;
        // contentHeight is a static cache on BaseDislikeDialog. Once measured, it is reused for
        // every later check, whichever dialog variant is passed in.
        int dialogHeight = BaseDislikeDialog.contentHeight;
        if (dialogHeight <= 0) {
            // Measures the dialog content once and caches its size
            View contentView = baseDislikeDialog.getContentView();
            // The target width is screen width minus the margin on both sides, for example 1080 −
            // 2×32 = 1016. It is applied only when shouldResizeContent agrees.
            int contentWidth = ScreenUtils.getScreenWidth(baseDislikeDialog.getContext()) - baseDislikeDialog.horizontalMargin * 2;
            if (baseDislikeDialog.shouldResizeContent(contentView, contentWidth)) {
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.width = contentWidth;
                contentView.setLayoutParams(layoutParams);
            }
            int heightPixels = contentView.getResources().getDisplayMetrics().heightPixels;
            int widthPixels = contentView.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            int width = layoutParams.width;
            // A positive layout width or height is measured EXACTLY. Zero or a negative value such
            // as match_parent or wrap_content uses UNSPECIFIED with the display size as the hint.
            int widthMeasureSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.UNSPECIFIED);
            int height = layoutParams.height;
            contentView.measure(widthMeasureSpec,
                    height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = contentView.getMeasuredWidth();
            int measuredHeight = contentView.getMeasuredHeight();
            // A measured height of 0 leaves the cache unset, so the next call measures again.
            BaseDislikeDialog.contentWidth = measuredWidth;
            BaseDislikeDialog.contentHeight = measuredHeight;
            dialogHeight = measuredHeight;
        }
        // The comparison is strictly less than. With view bottom 1500, dialog 400, no edit bar and
        // height 2040, the sum 1900 fits; a bottom of 1700 gives 2100, which does not.
        if (viewBottom + dialogHeight + editBarHeight < screenHeight) {
            return true;
        }
        return false;
    }
}
