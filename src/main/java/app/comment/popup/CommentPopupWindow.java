/*
 * Shows a small menu for one comment with up to three actions: report, delete and share. The item
 * strings in currentItems decide which rows are visible. The ids set through updateIds are what
 * ShowReportDialogAction copies into the report dialog. Clicks run the action classes, which read
 * this window's activity, ids and listener, notify the listener, and dismiss the window. A window
 * starts with the report row only. Callers choose a menu with updateItems, set ids and a listener,
 * then show it.
 */
package app.comment.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPopupWindow extends PopupWindow {
    public static final Companion Companion = new Companion(null);
    public static final String ITEM_DELETE = "item_delete";
    public static final String ITEM_REPORT = "item_report";
    public static final String ITEM_SHARE = "item_share";
    /**
     * The full menus show two rows each: the owner gets delete and share, and the reporter gets
     * report and share. The default lists below drop share.
     */
    public static final List<String> OWNER_MENU_ITEMS = kotlin.collections.CollectionsKt.listOf(new String[]{"item_delete", "item_share"});
    public static final List<String> REPORTER_MENU_ITEMS = kotlin.collections.CollectionsKt.listOf(new String[]{"item_report", "item_share"});
    // The post page's names for the two full menus.
    public static final List<String> ownerMenuItems = OWNER_MENU_ITEMS;
    public static final List<String> reporterMenuItems = REPORTER_MENU_ITEMS;
    public static final List<String> OWNER_DEFAULT_ITEMS;
    public static final List<String> REPORTER_DEFAULT_ITEMS;

    public Activity activity;
    public View contentView;
    public LinearLayout reportLayout;
    public LinearLayout deleteLayout;
    public LinearLayout shareLayout;

    public CommentPopupWindowListener listener;
    public long commentId;
    public long replyId;
    public long groupId;
    /**
     * Initialised before the constructor body runs. Because of this, the constructor's updateItems
     * call shows only the report row until a caller passes another list.
     */
    public List<String> currentItems = REPORTER_DEFAULT_ITEMS;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        OWNER_DEFAULT_ITEMS = AppUtilsKt.singletonListOf("item_delete");
        REPORTER_DEFAULT_ITEMS = AppUtilsKt.singletonListOf("item_report");
    }

    /**
     * Unlike the sort popup, the activity is passed straight to super and the inflater with no
     * fallback. The viewModel argument is not read here.
     */
    public CommentPopupWindow(Activity activity, ViewModel viewModel) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.contentView = inflater.inflate(R.layout.layout_comment_popup_window, null);
        this.setContentView(this.contentView);

        View contentView = this.contentView;
        // The null checks keep construction going with missing rows. updateItems and the click
        // wiring then skip those rows.
        this.reportLayout = contentView != null ? (LinearLayout) contentView.findViewById(R.id.layout_report) : null;
        this.deleteLayout = contentView != null ? (LinearLayout) contentView.findViewById(R.id.layout_delete) : null;
        this.shareLayout = contentView != null ? (LinearLayout) contentView.findViewById(R.id.layout_share) : null;

        this.setBackgroundDrawable(
                ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_comment_popup_window)
        );
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.comment_report_popup_window_anim_style);
        this.setElevation(30.0F);

        // This must run after the three lookups above, or no visibility would be applied.
        updateItems(this.currentItems);

        // Each action holds this window and reads its listener, ids and activity at click time,
        // not at construction. This lets callers set them after the constructor returns.
        LinearLayout reportLayout = this.reportLayout;
        if (reportLayout != null) {
            AppUtils.setThrottledClickListener(reportLayout, new ShowReportDialogAction(this));
        }

        LinearLayout deleteLayout = this.deleteLayout;
        if (deleteLayout != null) {
            AppUtils.setThrottledClickListener(deleteLayout, new ShowDeleteDialogAction(this));
        }

        LinearLayout shareLayout = this.shareLayout;
        if (shareLayout != null) {
            AppUtils.setThrottledClickListener(shareLayout, new ShareClickAction(this));
        }
    }

    // Each set bit in flags resets the matching id to 0; chapterId is not stored.
    public static void updateIds$default(CommentPopupWindow popupWindow, long commentId, long replyId, long chapterId, long groupId, int flags) {
        // Example: flags 9 (bits 1 and 8) stores commentId 0, the given replyId and groupId 0. Bit
        // 4, the chapterId slot, changes nothing.
        if ((flags & 1) != 0) {
            commentId = 0L;
        }
        if ((flags & 2) != 0) {
            replyId = 0L;
        }
        if ((flags & 8) != 0) {
            groupId = 0L;
        }
        popupWindow.commentId = commentId;
        popupWindow.replyId = replyId;
        popupWindow.groupId = groupId;
    }

    // The ids a caller passes in full; chapterId is not stored, as in updateIds$default.
    public final void updateIds(long commentId, long replyId, long chapterId, long groupId) {
        this.commentId = commentId;
        this.replyId = replyId;
        this.groupId = groupId;
    }

    /**
     * Same flag handling as updateIds$default, so either name can be called with a flags mask.
     */
    public static void updateIds(CommentPopupWindow popupWindow, long commentId, long replyId, long chapterId, long groupId, int flags) {
        updateIds$default(popupWindow, commentId, replyId, chapterId, groupId, flags);
    }

    /**
     * A null listener is rejected by the check. Before this is called, the listener field is null
     * and the actions skip every callback.
     */
    public final void setListener(CommentPopupWindowListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * The list is stored first, then each row is made visible (0) if its item string is in the
     * list, or gone (8) if not. Example: OWNER_MENU_ITEMS shows delete and share and hides report.
     * An empty list hides all three rows. Unknown strings and duplicates have no effect.
     */
    public final void updateItems(List<String> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.currentItems = items;

        // Update report layout visibility
        LinearLayout reportLayout = this.reportLayout;
        if (reportLayout != null) {
            reportLayout.setVisibility(items.contains(ITEM_REPORT) ? 0 : 8);
        }

        // Update delete layout visibility
        LinearLayout deleteLayout = this.deleteLayout;
        if (deleteLayout != null) {
            deleteLayout.setVisibility(this.currentItems.contains(ITEM_DELETE) ? 0 : 8);
        }

        // Update share layout visibility
        LinearLayout shareLayout = this.shareLayout;
        if (shareLayout != null) {
            shareLayout.setVisibility(this.currentItems.contains(ITEM_SHARE) ? 0 : 8);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Activity activity = this.activity;
        // Same guard as the sort popup: a finishing or destroyed activity is only logged. A null
        // activity does not block the show.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            Object[] args = new Object[0];
            LogUtils2.warnLogAlt(LogUtils2.TAG, "Activity is finishing or destroyed, ignore showing SentencePopupWindow.", args);
            return;
        }

        // Any exception from showing is logged and not rethrown.
        try {
            setWidth(-2);
            setHeight(-2);
            super.showAtLocation(parent, gravity, x, y);
        } catch (Exception e) {
            LogUtils2.errorLogAlt("CommentPopupWindow", "show popupWindow failed");
        }
    }

    /**
     * onReportDialogOpened is called with "item_report" and the live report dialog before that
     * dialog shows. For "item_delete" and "item_share" the dialog argument is null.
     */
    public interface CommentPopupWindowListener {
        void onDelete();

        void onReasonSelected(String reason, String reasonType);

        void onReportDialogOpened(String action, FeedbackCommentReportDialog dialog);
    }
}
