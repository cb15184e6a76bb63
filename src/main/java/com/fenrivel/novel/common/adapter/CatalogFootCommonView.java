/*
 * Renders the update-reminder footer at the end of a book's catalog: a line of update text and an
 * alert icon that shows whether the reader follows the book's special pushes. bind stores the
 * book, reader style and report position, loads the current follow state through
 * SpecialPushManager and formats the text. The static click and report helpers then read those
 * same fields. Tapping the footer either toggles the follow state or, when the reader is not
 * following and notifications are off, opens a dialog guiding the reader to turn notifications on.
 * When isGoToSet is true, the next return to the window checks whether notifications are now
 * enabled.
 */
package com.fenrivel.novel.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.ActivityRecordManager;
import app.catalog.foot.CatalogFootClickListener;
import app.catalog.foot.CatalogFootLoginClickListener;
import app.catalog.foot.CatalogFootRequestClickListener;
import app.catalog.foot.CatalogFootStateConsumer;
import app.catalog.foot.FootViewEnabler;
import app.catalog.foot.IgnoredErrorConsumer;
import app.catalog.foot.SpecialPushErrorConsumer;
import app.catalog.foot.SpecialPushResponseConsumer;
import app.catalog.foot.ViewClickableRunnable;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.image.LogUtils2;
import analytics.event.Params;
import app.push.SpecialPushManager;
import app.reader.api.ReaderStyle;
import app.reader.report2.UpdateRemindReporter;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

public class CatalogFootCommonView extends FrameLayout {
    public ImageView alertIcon;
    public TextView updateText;
    public View layoutUpdateInfo;

    public CatalogFootCommonView(@NonNull Context context) {
        this(context, null, 0);
    }

    public CatalogFootCommonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CatalogFootCommonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first because the layout is attached under this FrameLayout, and the
        // findViewById calls below only find its children after that.
        inflateView();
        alertIcon = findViewById(R.id.iv_update_alerts);
        updateText = findViewById(R.id.tv_update_text);

        View container = findViewById(R.id.layout_update_info);
        // If the layout has no container, layoutUpdateInfo stays null and no click listener is
        // set; bind null-checks the field, and applyTheme may then receive null.
        if (container != null) {
            layoutUpdateInfo = container;
            container.setOnClickListener(new CatalogFootClickListener(this));
        }
    }

    public final int getLayoutId() {
        return R.layout.layout_catalog_foot_v2;
    }


    public View inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing true attaches the layout under this view, so the returned view is this
        // FrameLayout, not the layout's root.
        View view = inflater.inflate(getLayoutId(), this, true);
        return view;
    }

    public ReaderStyle themeConfig;
    public String reportPosition;

    /**
     * Does nothing in this class. It is the overridable theming hook that refreshTheme and bind
     * call with the theme number and the tappable container, which may be null.
     */
    public void applyTheme(int i, View view) {

    }

    public final void refreshTheme() {
        // A null style maps to theme 0, the same fallback bind uses.
        applyTheme(this.themeConfig != null ? this.themeConfig.getTheme() : 0, this.layoutUpdateInfo);
    }


    /**
     * Must run before any click or report helper, since they read apiBookInfo, bookId, themeConfig
     * and reportPosition set here; bookInfo must not be null.
     */
    public final void bind(ApiBookInfo bookInfo, ReaderStyle readerStyle, String position) {
        this.themeConfig = readerStyle;
        this.reportPosition = position;

        this.apiBookInfo = bookInfo;
        String apiBookId = bookInfo.id;
        this.bookId = apiBookId;
        // A null or empty id skips the follow-state request entirely and leaves the container's
        // enabled state unchanged.
        if ((apiBookId == null || apiBookId.length() == 0 ? 1 : 0) == 0) {
            View view = this.layoutUpdateInfo;
            if (view != null) {
                // The container stays disabled while the request is in flight, so a tap cannot act
                // on a follow state that is still loading. doFinally runs FootViewEnabler on
                // success and on error.
                view.setEnabled(false);
            }
            // Results are observed on the main thread because the consumer is handed this view;
            // errors go to IgnoredErrorConsumer.
            bookRepository.loadSpecialPush2(apiBookId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new FootViewEnabler(this))
                    .subscribe(new CatalogFootStateConsumer(this), IgnoredErrorConsumer.INSTANCE);
        }
        int theme = readerStyle != null ? readerStyle.getTheme() : 0;
        String nextUpdateText = "";

        CharSequence updateText;
        // Next-update text needs both lastPublishTime and publishFrequency, and both are parsed as
        // numbers, so a non-numeric value throws NumberFormatException out of bind.
        if (!(bookInfo.lastPublishTime == null || bookInfo.lastPublishTime.length() == 0)) {
            if (!(bookInfo.publishFrequency == null || bookInfo.publishFrequency.length() == 0)) {
                nextUpdateText = AppUtilsKt.formatNextUpdate(Long.parseLong(bookInfo.lastPublishTime),
                        Integer.parseInt(bookInfo.publishFrequency));
            }
        }
        CharSequence charSequence = nextUpdateText;
        // When no next-update text was produced, the time since the last chapter is shown instead,
        // with 0 passed when lastChapterFirstPassTime is null or empty.
        if ((charSequence.length() == 0 ? 1 : 0) != 0) {
            updateText = AppUtilsKt.formatTimeSinceUpdate(bookInfo.lastChapterFirstPassTime == null
                    || bookInfo.lastChapterFirstPassTime.length() == 0
                    ? 0L :
                    Long.parseLong(bookInfo.lastChapterFirstPassTime));
        } else {
            updateText = charSequence;

        }
        String appContext = BaseApplication.getAppContext().getString(R.string.update_nextupdate_desc);

        CharSequence charSequence2 = updateText;
        // Only text beginning with the update_nextupdate_desc string, matched case-sensitively, is
        // styled, and never under theme 5, the theme that also turns on the dialog's dark view.
        if (kotlin.text.StringsKt.startsWith(charSequence2, appContext, false) && theme != 5) {
            SpannableString spannableString = new SpannableString(updateText);
            // The span covers everything after the prefix. With a 10-character prefix and
            // 18-character text, characters 10 to 17 take TextStyle_OP_Medium_12, and the prefix
            // keeps the view's own style.
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextStyle_OP_Medium_12),
                    appContext.length(),
                    updateText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = this.updateText;
            if (textView != null) {
                textView.setText(spannableString);
            }
        } else {
            TextView textView2 = this.updateText;
            if (textView2 != null) {
                textView2.setText(updateText);
            }
        }
        applyTheme(theme, this.layoutUpdateInfo);
    }

    /**
     * Overridable; refreshAlertIcon applies the follow icon through this method.
     */
    public void setAlertIcon(@NonNull ImageView imageView, int iconId) {
        imageView.setImageResource(iconId);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        LogUtils2.infoLogAlt("CatalogFootCommonView", "[onWindowVisibilityChanged]visibility = " + visibility + ",isGoToSet = " + isGoToSet);
        // The flag is cleared only once notifications are found enabled. Each return to visibility
        // re-checks until then, and success is reported once per time the flag is set.
        if (isGoToSet && visibility == VISIBLE) {
            boolean enable = AppUtilsKt.areNotificationsEnabled2(getContext());
            if (enable) {
                AppUtils.newPairAndSend("permission_item", "push",
                        "position", "open_push_from_update_remind",
                        "permission_request_succeed");
                isGoToSet = false;
            }
        }
    }


    private final String getReportPosition() {
        String reportPosition = this.reportPosition;
        // Reports fall back to page_menu when bind received a null position.
        return reportPosition == null ? "page_menu" : reportPosition;
    }


    /**
     * This one manager per view serves both the follow-state load in bind and the toggle on tap.
     */
    public final SpecialPushManager bookRepository = new SpecialPushManager();
    public ApiBookInfo apiBookInfo;
    public String bookId;
    /**
     * Starts false. The click handler requests the opposite of this value, and refreshAlertIcon
     * picks its icon from it.
     */
    public boolean isFollowing;
    /**
     * When true, onWindowVisibilityChanged checks the next time the window becomes visible whether
     * notifications were turned on.
     */
    public boolean isGoToSet;

    /** onRemindLayoutClick under the name its callers use. */
    public static void onFootClick(CatalogFootCommonView view, View it) {
        onRemindLayoutClick(view, it);
    }

    /**
     * Does nothing until bind has set apiBookInfo. The click report comes first and is wrapped, so
     * a parse or reporter failure is only logged and never stops the toggle or the dialog below.
     */
    public static final void onRemindLayoutClick(CatalogFootCommonView view, View it) {
        ApiBookInfo apiBookInfo = view.apiBookInfo;
        if (apiBookInfo != null) {
            boolean isEnable = AppUtilsKt.areNotificationsEnabled2(view.getContext());
            try {
                UpdateRemindReporter updateRemindReporter = UpdateRemindReporter.instance;
                String reportPosition = view.getReportPosition();
                String str = apiBookInfo.creationStatus;
                String bookStatus = updateRemindReporter.getBookStatus(str, apiBookInfo.lastPublishTime != null ? Long.parseLong(apiBookInfo.lastPublishTime) : null,
                        apiBookInfo.publishFrequency != null ? Integer.parseInt(apiBookInfo.publishFrequency) : null);

                updateRemindReporter.reportUpdateRemindClick(isEnable, reportPosition, bookStatus, apiBookInfo.id, apiBookInfo.genre);
            } catch (Exception e) {
                LogUtils2.errorLogAlt("CatalogFootCommonView", AppUtils.concatException("reportRemindClick ", e));
            }
            boolean isFollowing = view.isFollowing;
            // The toggle is sent directly when notifications are on or the reader already follows
            // the book. Otherwise the reader is first guided to enable notifications.
            if (isFollowing || isEnable) {
                // The tapped view stays unclickable until the toggle request ends, so a double tap
                // cannot send two opposite toggles. ViewClickableRunnable runs in doFinally on
                // success or error.
                it.setClickable(false);
                String bookId = view.bookId;
                if ((bookId == null || bookId.length() == 0 ? 1 : 0) == 0) {
                    // SpecialPushResponseConsumer receives the bookId and apiBookInfo read at tap
                    // time.
                    view.bookRepository.setSpecialPush2(bookId, !view.isFollowing)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new ViewClickableRunnable(it))
                            .subscribe(new SpecialPushResponseConsumer(view, bookId, apiBookInfo),
                                    SpecialPushErrorConsumer.INSTANCE);
                }
            } else {
                // The dialog opens on the most recently recorded activity, not on this view's
                // context. With no recorded activity, no dialog appears and nothing is reported.
                Activity org = ActivityRecordManager.getInstance().getLastActivity();
                if (org != null) {
                    ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(org);
                    dialog.setTitle(R.string.read_last_chapter_specialnotify_openpush_guide_popup_title);
                    dialog.setMessage(R.string.read_last_chapter_specialnotify_openpush_guide_popup_content);
                    ReaderStyle themeConfig = view.themeConfig;
                    // Theme 5 switches the dialog to its dark view; a null style leaves the dark
                    // view off.
                    dialog.showDarkView = themeConfig != null && themeConfig.getTheme() == 5;
                    dialog.canceledOnTouchOutside = true;
                    dialog.dismissOnClick = true;
                    // Cancel goes to CatalogFootRequestClickListener and confirm goes to
                    // CatalogFootLoginClickListener, both given this view and the book.
                    dialog.setCancelButton(R.string.common_cancel, new CatalogFootRequestClickListener(view, apiBookInfo));
                    dialog.setConfirmButton(R.string.read_last_chapter_specialnotify_openpush_guide_popup_btn,
                            new CatalogFootLoginClickListener(view, apiBookInfo));
                    dialog.show();
                    // popup_show is reported after show(), so a reporting failure cannot keep the
                    // dialog from appearing.
                    try {
                        String reportPosition = view.getReportPosition();
                        String str = apiBookInfo.creationStatus;
                        Long lastPublishTime = apiBookInfo.lastPublishTime == null ? null : Long.parseLong(
                                apiBookInfo.lastPublishTime);
                        Integer day = null;
                        String publishFrequency = apiBookInfo.publishFrequency;
                        if (publishFrequency != null) {
                            day = Integer.parseInt(publishFrequency);
                        }
                        // Order: completed when isStatusZero holds; else delayed or a frequency
                        // label when both numbers are positive; else ongoing. lastPublishTime is
                        // treated as seconds, plus day whole days: 100 and 2 give 100,000 +
                        // 172,800,000 = 172,900,000 ms, long past, so update_nextupdate_delay.
                        // Casting day to long first keeps day 25, 2,160,000,000 ms, from
                        // overflowing int.
                        String bookStatus = str != null && AppUtilsKt.isStatusZero(str) ?
                                "common_book_status_completed" :
                                lastPublishTime != null && day != null && lastPublishTime > 0L && day > 0 ?
                                        (lastPublishTime * 1000 + (long) day * 24 * 3600 * 1000 < System.currentTimeMillis() ?
                                                "update_nextupdate_delay" : String.format("update_frequncy_%s", day)) :
                                        "common_book_status_ongoing";

                        Params params = new Params();
                        params.put("popup_type", "open_push_from_update_remind");
                        params.put("position", reportPosition);
                        params.put("creation_update_status", bookStatus);
                        ReportManager.reportEvent("popup_show", params);
                    } catch (Exception e) {
                        LogUtils2.errorLogAlt("CatalogFootCommonView", AppUtils.concatException("reportRemindClick ", e));
                    }
                }
            }
        }
    }

    /** reportOpenPushSwitch under the name its callers use. */
    public static void onSpecialPushChanged(CatalogFootCommonView view, ApiBookInfo apiBookInfo, boolean isOpened) {
        reportOpenPushSwitch(view, apiBookInfo, isOpened);
    }

    public static final void reportOpenPushSwitch(CatalogFootCommonView view, ApiBookInfo apiBookInfo, boolean isOpened) {
        // Any exception here, including one from a null apiBookInfo or an unparsable number, is
        // logged instead of thrown.
        String s = isOpened ? "on" : "off";
        try {
            UpdateRemindReporter updateRemindReporter = UpdateRemindReporter.instance;
            // This status comes from UpdateRemindReporter.getBookStatus, not from the inline rule
            // the popup reports use.
            updateRemindReporter.reportUpdateRemindChanged(s, view.getReportPosition(),
                    updateRemindReporter.getBookStatus(apiBookInfo.creationStatus,
                            apiBookInfo.lastPublishTime != null ? Long.parseLong(apiBookInfo.lastPublishTime) : null,
                            apiBookInfo.publishFrequency != null ? Integer.parseInt(apiBookInfo.publishFrequency) : null),
                    apiBookInfo.id, apiBookInfo.genre);

        } catch (Exception e) {
            LogUtils2.errorLogAlt("CatalogFootCommonView", AppUtils.concatException("reportRemindClick ", e));
        }

    }

    /** reportRemindPopupClick under the name its callers use. */
    public static void handlePermissionChoice(CatalogFootCommonView view, boolean isClicked, ApiBookInfo apiBookInfo) {
        reportRemindPopupClick(view, isClicked, apiBookInfo);
    }

    /**
     * Unlike the other helpers, this one accepts a null apiBookInfo. The status, time and
     * frequency then stay null, so the status falls through to common_book_status_ongoing.
     */
    public static final void reportRemindPopupClick(CatalogFootCommonView view, boolean isClicked, ApiBookInfo apiBookInfo) {
        try {
            String s = isClicked ? "go_open" : "close";
            String reportPosition = view.getReportPosition();
            String str = apiBookInfo == null ? null : apiBookInfo.creationStatus;
            Long lastPublishTime = apiBookInfo == null ? null : (apiBookInfo.lastPublishTime == null ? null : Long.parseLong(
                    apiBookInfo.lastPublishTime));
            Integer day = null;
            String publishFrequency = apiBookInfo == null ? null : apiBookInfo.publishFrequency;
            if (publishFrequency != null) {
                day = Integer.parseInt(publishFrequency);
            }
            String bookStatus;
            // Same rule as the popup_show report in onRemindLayoutClick, so both popup events
            // classify a book alike.
            bookStatus = str != null && AppUtilsKt.isStatusZero(str) ?
                    "common_book_status_completed" :
                    lastPublishTime != null && day != null && lastPublishTime > 0L && day > 0 ?
                            (lastPublishTime * 1000 + (long) day * 24 * 3600 * 1000 < System.currentTimeMillis() ?
                                    "update_nextupdate_delay" : String.format("update_frequncy_%s", day)) :
                            "common_book_status_ongoing";
            Params params = new Params();
            params.put("popup_type", "open_push_from_update_remind");
            params.put("clicked_content", s);
            params.put("position", reportPosition);
            params.put("creation_update_status", bookStatus);
            ReportManager.reportEvent("popup_click", params);
        } catch (Exception e) {
            LogUtils2.errorLogAlt("CatalogFootCommonView", AppUtils.concatException("reportRemindClick ", e));
        }

    }


    /** refreshAlertIcon under the name its callers use. */
    public static void updateFollowState(CatalogFootCommonView view) {
        refreshAlertIcon(view);
    }

    public static final void refreshAlertIcon(CatalogFootCommonView view) {
        // Picks the y icon when following and the n icon otherwise, then makes the icon visible
        // each time; a layout without the alert icon gets no change.
        int icon = view.isFollowing ? R.drawable.icon24_noti_sys_y : R.drawable.icon24_noti_sys_n;
        ImageView imageView = view.alertIcon;
        if (imageView != null) {
            view.setAlertIcon(imageView, icon);
            imageView.setVisibility(VISIBLE);
        }
    }

}
