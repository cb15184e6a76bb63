/*
 * Bottom-sheet dialog that shows one book with its cover, name, recommendation text and an opening
 * chapter excerpt, and lets the user read it or close the sheet. The constructor inflates a normal
 * or small-screen layout, caches its views, and wires scroll, drag and throttled click callbacks
 * that act on this dialog's public fields. bindData is expected before realShow; without it the
 * views keep their layout text and the show events carry a null book id. While the sheet is open,
 * the callbacks keep bgMode in step with the grey and white top bands. Each click action and the
 * drag release report an event and then dismiss.
 */
package app.backflow.pop;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.book.model.ItemDataModel;
import app.common.ui.dialog.QueueableDialog;
import app.activity.ActivityRecordManager;
import app.image.JsonUtils;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.navigation.AppNavigator;
import g.a.a.b.t.EncryptContext;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util.outline.OutlineUtils;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;
import analytics.event.Params;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.detail.widget.BookDetailScrollView;
import com.fenrivel.novel.pages.detail.widget.TopDragArrowView;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReactivateBookDialog extends QueueableDialog {
    public final RoundCornerConstraintLayout contentLayout;
    public final ImageView closeIcon;
    public final BookCoverView coverView;
    public final TextView bookNameView;
    public final TextView bookInfoView;
    public final TextView chapterView;
    public final TextView readButton;
    public final TopDragArrowView dragArrowView;
    public final RelativeLayout swipeLayout;
    public final TextView swipeToTopView;
    public final BookDetailScrollView detailScrollView;
    public final View topGreyView;
    public final View topWhiteView;
    /**
     * Scroll offset in pixels past which NestedScrollCallback fades the white band in. It is 114
     * dp on small screens and 127 dp otherwise, converted in the constructor.
     */
    public int scrollThreshold;
    public final TextView titleView;
    /**
     * Four 200 ms decelerating alpha animators: fade in and fade out for the grey top view, then
     * the same for the white one. The callbacks cancel and restart them only when bgMode changes.
     */
    public final ObjectAnimator greyFadeInAnim;
    public final ObjectAnimator greyFadeOutAnim;
    public final ObjectAnimator whiteFadeInAnim;
    public final ObjectAnimator whiteFadeOutAnim;

    /**
     * Fixed at construction. When true, each reported event's params are also passed to the IUg
     * service's info under the book id.
     */
    public final boolean fromReactivate;
    /**
     * Read from ScreenUtils once. It chooses both the layout and the scroll threshold.
     */
    public boolean smallScreen;
    /**
     * Set by bindData and possibly null. Navigation is skipped when it is null, but events are
     * still reported with a null id.
     */
    public ItemDataModel book;
    /**
     * Records which top band was last faded, starting at Trans. Both scroll callbacks read and
     * change it, so a fade starts only on a change of mode.
     */
    public ReactivateBookDialog.BackgroundMode bgMode = BackgroundMode.Trans;

    public ReactivateBookDialog(Context context, boolean fromReactivate) {
        super(context, R.style.CommonDialog);
        this.fromReactivate = fromReactivate;
        boolean smallScreen = ScreenUtils.isSmallScreen();
        this.smallScreen = smallScreen;
        // Both layouts must define every id looked up below, because each result is cast and kept
        // in a final field.
        int layoutId = smallScreen
                ? R.layout.layout_back_flow_dialog_v2_small_screen
                : R.layout.layout_back_flow_dialog_v2;
        setContentView(layoutId);
        View found = this.findViewById(R.id.cl_content);
        this.contentLayout = (RoundCornerConstraintLayout) found;
        found = this.findViewById(R.id.iv_close);
        this.closeIcon = (ImageView) found;
        found = this.findViewById(R.id.book_cover);
        this.coverView = (BookCoverView) found;
        found = this.findViewById(R.id.tv_book_name);
        this.bookNameView = (TextView) found;
        found = this.findViewById(R.id.tv_book_info);
        this.bookInfoView = (TextView) found;
        found = this.findViewById(R.id.tv_chapter_content);
        this.chapterView = (TextView) found;
        found = this.findViewById(R.id.tv_btn_read);
        this.readButton = (TextView) found;
        found = this.findViewById(R.id.drag_arrow_view);
        this.dragArrowView = (TopDragArrowView) found;
        found = this.findViewById(R.id.rl_swipe_to_read);
        this.swipeLayout = (RelativeLayout) found;
        found = this.findViewById(R.id.tv_swipe_to_top);
        this.swipeToTopView = (TextView) found;
        found = this.findViewById(R.id.sv_book_detail);
        this.detailScrollView = (BookDetailScrollView) found;
        found = this.findViewById(R.id.view_top_grey);
        this.topGreyView = found;
        found = this.findViewById(R.id.view_top_white);
        this.topWhiteView = found;
        found = this.findViewById(R.id.tv_title);
        this.titleView = (TextView) found;
        // Only the two top corners are rounded, to 16 dp, which suits a sheet that sits on the
        // bottom edge.
        float topLeftRadius = AppUtils.dpToPx(this.getContext(), (float) 16);
        float topRightRadius = AppUtils.dpToPx(this.getContext(), (float) 16);
        this.contentLayout.roundCornerHelper.setRadii(topLeftRadius, topRightRadius, (float) 0, (float) 0);
        this.dragArrowView.setLineSize(AppUtils.dpToPx(this.getContext(), (float) 2));
        this.scrollThreshold = AppUtils.dpToPx(this.getContext(), smallScreen ? (float) 114 : (float) 127);
        // The detail view reports drag progress, overlay changes and scroll offsets through these
        // two callbacks.
        this.detailScrollView.setBookDetailEventListener(new DetailScrollCallback(this));
        this.detailScrollView.setOnScrollChangeListener(new NestedScrollCallback(this));
        // The cover, name, info text and read button all lead to reading; only the close icon
        // takes the quit path.
        AppUtils.setThrottledClickListener(this.closeIcon, new QuitClickAction(this));
        AppUtils.setThrottledClickListener(this.coverView, new CoverClickAction(this));
        AppUtils.setThrottledClickListener(this.bookNameView, new BookNameClickAction(this));
        AppUtils.setThrottledClickListener(this.bookInfoView, new BookInfoClickAction(this));
        AppUtils.setThrottledClickListener(this.readButton, new ReadButtonClickAction(this));
        ObjectAnimator anim = ObjectAnimator.ofFloat(this.topGreyView, "alpha", new float[]{0.0F, 1.0F});
        anim.setDuration((long) 200);
        anim.setInterpolator(new DecelerateInterpolator());
        this.greyFadeInAnim = anim;
        anim = ObjectAnimator.ofFloat(this.topGreyView, "alpha", new float[]{1.0F, 0.0F});
        anim.setDuration((long) 200);
        anim.setInterpolator(new DecelerateInterpolator());
        this.greyFadeOutAnim = anim;
        anim = ObjectAnimator.ofFloat(this.topWhiteView, "alpha", new float[]{0.0F, 1.0F});
        anim.setDuration((long) 200);
        anim.setInterpolator(new DecelerateInterpolator());
        this.whiteFadeInAnim = anim;
        anim = ObjectAnimator.ofFloat(this.topWhiteView, "alpha", new float[]{1.0F, 0.0F});
        anim.setDuration((long) 200);
        anim.setInterpolator(new DecelerateInterpolator());
        this.whiteFadeOutAnim = anim;
    }

    // Opens the reader and reports both the popup click and the book click
    public static final void onReadClicked(ReactivateBookDialog dialog) {
        ItemDataModel bookModel = dialog.book;
        if (bookModel != null) {
            PageRecorder info = new PageRecorder();
            info.extraInfo.put("tab_name", "discover");
            info.extraInfo.put("module_name", "reactivate_book");
            // page_click marks a tap entry; the drag release passes page_flip instead.
            info.extraInfo.put("reader_enter_type", "page_click");
            AppNavigator.openBookDetail(AppNavigator.INSTANCE, dialog.getContext(), bookModel.bookId, info, null, 0, 0, false, false, null, false, 0, null, null, "1", 8184);
        }

        // The book is read again here, so a null book still produces reports, each with a null
        // book id.
        String bookId = dialog.book != null ? dialog.book.bookId : null;
        boolean fromReactivate = dialog.fromReactivate;
        Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainActivity;
        if (activity instanceof MainFragmentActivity) {
            mainActivity = (MainFragmentActivity) activity;
        } else {
            mainActivity = null;
        }

        String tabName = mainActivity != null ? mainActivity.currentTabName() : "";

        // The first event, popup_click, carries clicked_content read, the popup type and the
        // current tab name.
        Params params = OutlineUtils.newTwoPairEntry("book_id", bookId, "clicked_content", "read");
        params.addParam("popup_type", "reactivate_book");
        params.addParam("tab_name", tabName);
        if (fromReactivate) {
            ServiceLocator.INSTANCE.getService(IUg.class).getUgInfo().putParams(bookId, params);
        }

        ReportManager.reportEvent("popup_click", params);
        ItemDataModel clickedBook = dialog.book;
        String clickedBookId = clickedBook != null ? clickedBook.bookId : null;
        // The second event, click_book, always uses tab_name discover rather than the current tab.
        Params bookParams = OutlineUtils.newTwoPairEntry("book_id", clickedBookId, "tab_name", "discover");
        bookParams.addParam("module_name", "reactivate_book");
        if (fromReactivate) {
            ServiceLocator.INSTANCE.getService(IUg.class).getUgInfo().putParams(clickedBookId, bookParams);
        }

        ReportManager.reportEvent("click_book", bookParams);
        // The dialog is dismissed only after both events have been reported.
        dialog.dismiss();
    }

    // Bit 4 of the mask leaves updateBgMode at its default (false); true hides as INVISIBLE instead of GONE
    public static void hideWithAnimation$default(ReactivateBookDialog dialog, View view, Animation animation, boolean updateBgMode, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            updateBgMode = false;
        }

        View targetView = view;
        if (view != null) {
            // Only a VISIBLE view is hidden. A view tagged "exit" is left alone when the
            // passed animation has already started.
            boolean isExiting = Intrinsics.areEqual(view.getTag(R.id.bookdetail_swipe_to_top_anim_tag), "exit") && animation.hasStarted();
            if (targetView.getVisibility() == View.VISIBLE && !isExiting) {
                // clearAnimation drops any running enter animation so the exit one replaces it.
                // The exit tag set below is what the check above reads on later calls.
                targetView.clearAnimation();
                targetView.setVisibility(updateBgMode ? View.INVISIBLE : View.GONE);
                targetView.startAnimation(animation);
                targetView.setTag(R.id.bookdetail_swipe_to_top_anim_tag, "exit");
            }
        }

    }

    @Override
    public void realShow() {
        // The sizing, both reports and the superclass show all run only when the dialog has a
        // window.
        Window wm = this.getWindow();
        if (wm != null) {
            WindowManager.LayoutParams lp = wm.getAttributes();
            // -1 is MATCH_PARENT, so the sheet spans the full width.
            lp.width = -1;
            // Ideal height: 88% of the screen height, minus the navigation bar height
            int idealHeight = (int) (ScreenUtils.getScreenHeight(this.getContext()) * 0.88);
            Context context = this.getContext();
            Activity hostActivity;
            if (context instanceof Activity) {
                hostActivity = (Activity) context;
            } else {
                hostActivity = null;
            }

            int height;
            if (hostActivity != null) {
                // For example, a 2000 px screen gives 1760 px, and a visible 120 px navigation bar
                // brings the height down to 1640 px. With a non-Activity context, nothing is
                // subtracted.
                height = idealHeight - AppUtils.getNavBarHeightIfVisible(hostActivity);
            } else {
                height = idealHeight;
            }

            lp.height = height;
            // The sheet sits on the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            wm.setAttributes(lp);
            // The sheet uses a slide window animation, and the content behind it is dimmed by
            // half.
            wm.setWindowAnimations(R.style.picker_view_slide_anim);
            wm.setDimAmount(0.5F);
            // A tap outside the sheet does not cancel it.
            this.setCanceledOnTouchOutside(false);
            ItemDataModel itemDataModel = this.book;
            String bookId = itemDataModel != null ? itemDataModel.bookId : null;
            boolean fromReactivate = this.fromReactivate;
            Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
            MainFragmentActivity mainFragmentActivity;
            if (activity instanceof MainFragmentActivity) {
                mainFragmentActivity = (MainFragmentActivity) activity;
            } else {
                mainFragmentActivity = null;
            }

            String tabName = mainFragmentActivity != null ? mainFragmentActivity.currentTabName() : "";
            // popup_show goes out with the current tab name, while the show_book event below
            // always uses tab_name discover.
            Params params = OutlineUtils.newTwoPairEntry("book_id", bookId, "popup_type", "reactivate_book");
            params.addParam("tab_name", tabName);

            if (fromReactivate) {
                ServiceLocator.INSTANCE.getService(IUg.class).getUgInfo().putParams(bookId, params);
            }

            ReportManager.reportEvent("popup_show", params);

            ItemDataModel itemDataModel2 = this.book;
            bookId = itemDataModel2 != null ? itemDataModel2.bookId : null;
            boolean fromReactivate2 = this.fromReactivate;

            Params showParams = OutlineUtils.newTwoPairEntry("book_id", bookId, "tab_name", "discover");
            showParams.addParam("module_name", "reactivate_book");

            if (fromReactivate2) {
                ServiceLocator.INSTANCE.getService(IUg.class).getUgInfo().putParams(bookId, showParams);
            }

            ReportManager.reportEvent("show_book", showParams);
            // Both show events are reported before the superclass displays the dialog.
            super.realShow();
        }
    }

    /**
     * Uses the second swipe string once the drag reaches its full ratio and the first one
     * otherwise. setText runs only when the text differs, so repeated drag events in the same
     * state leave the view untouched.
     */
    public final void updateSwipeText(boolean isShowAction) {
        TextView view = this.swipeToTopView;
        int strId = isShowAction ? R.string.book_detail_swipe_read_2 : R.string.book_detail_swipe_read_1;
        CharSequence text = view.getResources().getText(strId);
        if (!Intrinsics.areEqual(view.getText(), text)) {
            view.setText(text);
        }

    }

    /**
     * Stores the book for later navigation and events, then fills the texts and cover. A null book
     * is stored but leaves every view as it was.
     */
    @SuppressLint({"SetTextI18n"})
    public final void bindData(ItemDataModel itemDataModel, EncryptContext encryptContext) {
        this.book = itemDataModel;
        if (itemDataModel != null) {
            ApiBookInfo bookInfo = itemDataModel.bookInfo;
            String firstChapterContent;
            if (bookInfo != null) {
                firstChapterContent = bookInfo.firstChapterContent;
            } else {
                firstChapterContent = null;
            }

            String chapterContent;
            // The excerpt is decrypted only when the book info has first chapter content and a
            // decryption context was passed. That content is parsed from JSON into ChapterInfo2,
            // whose content key, chapter id and group id are passed to decrypt.
            if (firstChapterContent != null && encryptContext != null) {
                try {
                    Object parsed = JsonUtils.fromJsonOptimized(firstChapterContent, ChapterInfo2.class);
                    ChapterInfo2 firstChapter = (ChapterInfo2) parsed;
                    chapterContent = encryptContext.decrypt(firstChapter.getContentKey(), firstChapter.getChapterId(), firstChapter.getGroupId());
                } catch (Throwable e) {
                    chapterContent = "";
                }
            } else {
                chapterContent = "";
            }

            this.bookNameView.setText(itemDataModel.bookName);
            this.bookInfoView.setText(itemDataModel.recommendInfo);
            // An empty excerpt is replaced by the book's abstract.
            this.chapterView.setText(MonitorUtils.isEmptyString(chapterContent) ? itemDataModel.abstractInfo : chapterContent);
            BookCoverView.bindCover(this.coverView, itemDataModel.thumbUrl, null, null, 6, null);
        }

    }

    /**
     * Counterpart of hideWithAnimation$default. Only a non-null view that is not already VISIBLE
     * is shown, and tagging it enter removes the exit state that the hide method checks.
     */
    public final void showWithAnimation(View view, Animation animation) {
        View targetView = view;
        if (view != null && view.getVisibility() != View.VISIBLE) {
            targetView.setVisibility(View.VISIBLE);
            targetView.clearAnimation();
            targetView.startAnimation(animation);
            targetView.setTag(R.id.bookdetail_swipe_to_top_anim_tag, "enter");
        }
    }

    /**
     * Trans is set when the grey band fades out, Grey when it fades in or the white band fades
     * out, and White when the white band fades in.
     */
    public enum BackgroundMode {
        Trans,
        Grey,
        White;
    }
}
