/*
 * Handles a click on the book-end update-alerts row. It first reports the click. If alerts are off
 * and notifications are disabled, it shows a dialog guiding the user to turn notifications on;
 * otherwise it toggles the special-push subscription for the book. While the toggle request runs
 * the row is made unclickable, and switching alerts on also adds the book to the shelf and reports
 * the add. Network results come back on the main thread through the consumer and action classes of
 * this package, which update the layout.
 */
package app.reader.bookend;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AccountManager2;
import analytics.event.Params;
import app.book.db.Book;
import app.book.history.draft.BookHistoryDraft;
import app.book.history.draft.BookKey;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.image.LogUtils2;
import app.player.callback.PageUtils;
import app.reader.report2.UpdateRemindReporter;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public final class BookendShelfClickListener implements View.OnClickListener {
    public final AbsBookEndRecommendLayout layout;
    public final Book bookInfo;
    public final BookKey pushConfig;

    public BookendShelfClickListener(AbsBookEndRecommendLayout layout, Book book, BookKey bookKey) {
        this.layout = layout;
        this.bookInfo = book;
        this.pushConfig = bookKey;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);

        // Read once, and used both for the report and to choose between the guide dialog and the
        // toggle.
        boolean areNotificationsEnabled = AppUtilsKt.areNotificationsEnabled2(this.layout.getContext());
        AbsBookEndRecommendLayout recommendLayout = this.layout;
        Book bookInfo = this.bookInfo;
        Objects.requireNonNull(recommendLayout);
        // Reporting failures, including a number-format error from parsing the publish time or
        // frequency strings, are caught and logged, so they never stop the click handling below.
        try {
            UpdateRemindReporter updateRemindReporter = UpdateRemindReporter.INSTANCE;

            // The mask 24 (bits 3 and 4) makes the two trailing null arguments take their
            // defaults.
            UpdateRemindReporter.reportUpdateRemindClick$default(updateRemindReporter, areNotificationsEnabled, "reader_end", updateRemindReporter.getBookStatus(recommendLayout.toStatusFlag(bookInfo.isFinish), bookInfo.lastPublishTime == null ? null : Long.parseLong(bookInfo.lastPublishTime), bookInfo.publishFrequency == null ? null : Integer.parseInt(bookInfo.publishFrequency)), null, null, 24);
        } catch (Exception e) {
            LogUtils2.logError("BookEndRecommendLayout", AppUtils.concatException("reportRemindClick ", e));
        }

        AbsBookEndRecommendLayout layoutUpdateAlerts = this.layout;
        // The guide dialog appears only when alerts are off and notifications are disabled;
        // turning alerts off, or turning them on with notifications enabled, goes straight to the
        // toggle.
        if (!layoutUpdateAlerts.updateAlertOn && !areNotificationsEnabled) {
            ConfirmDialogBuilder confirmBuilder = new ConfirmDialogBuilder(this.layout.getContext());
            confirmBuilder.setTitle(R.string.read_last_chapter_specialnotify_openpush_guide_popup_title);
            confirmBuilder.setMessage(R.string.read_last_chapter_specialnotify_openpush_guide_popup_content);
            confirmBuilder.showDarkView = this.layout.isNightMode();
            confirmBuilder.canceledOnTouchOutside = true;
            confirmBuilder.dismissOnClick = true;
            confirmBuilder.setCancelButton(R.string.common_cancel, new PushGuideCancelListener(this.layout, this.bookInfo));
            confirmBuilder.setConfirmButton(R.string.read_last_chapter_specialnotify_openpush_guide_popup_btn, new PushGuideConfirmListener(this.layout, this.bookInfo));
            confirmBuilder.show();

            final AbsBookEndRecommendLayout popupLayout = this.layout;
            Book book = this.bookInfo;
            Objects.requireNonNull(popupLayout);
            try {
                String status = popupLayout.toStatusFlag(book == null ? null : Boolean.valueOf(book.isFinish));

                Long date = book == null ? null : book.lastPublishTime == null ? null : Long.parseLong(book.lastPublishTime);
                Integer fre = book == null ? null : book.publishFrequency == null ? null : Integer.parseInt(book.publishFrequency);

                String frequency;

                // A status that passes the zero check counts as completed; otherwise the reported
                // status depends on whether the next update is overdue.
                if (AppUtilsKt.isStatusZero(status)) {
                    frequency = "common_book_status_completed";
                } else {
                    // Example: date 1,000,000 and fre 7 give 1,000,000,000 + 604,800,000 =
                    // 1,604,800,000 ms; if now is later the status is update_nextupdate_delay,
                    // otherwise update_frequncy_7. The 86400000L factor widens fre to long, so the
                    // product cannot overflow int.
                    if (date != null && fre != null && date > 0L && fre > 0) {
                        long now = System.currentTimeMillis();
                        // publish time is in seconds, frequency in days
                        frequency = date * 1000 + fre * 86400000L < now ? "update_nextupdate_delay" : String.format("update_frequncy_%s", new Object[]{fre});
                    } else {
                        // Missing, zero or negative publish data falls back to the ongoing status.
                        frequency = "common_book_status_ongoing";
                    }
                }

                Params params = new Params();
                params.put("popup_type", "open_push_from_update_remind");
                params.put("position", "reader_end");
                params.put("creation_update_status", frequency);
                ReportManager.reportEvent("popup_show", params);

            } catch (Exception e2) {
                LogUtils2.logError("BookEndRecommendLayout", AppUtils.concatException("reportRemindClick ", e2));
            }

        } else {
            ((ConstraintLayout) layoutUpdateAlerts.getCachedView(e.books.reading.apps.R.id.layoutUpdateAlerts)).setClickable(false);
            final AbsBookEndRecommendLayout subscribeLayout = this.layout;
            // The requested state is the opposite of the current one.
            final boolean z = !subscribeLayout.updateAlertOn;

            // The row was made unclickable just above, and AlertsClickableResetAction restores it
            // in doFinally on success or error, so a second tap cannot start another toggle while
            // one is pending. Request errors show a network toast through NetworkErrorConsumer.
            subscribeLayout.bookSubscriptionManager.setSpecialPush2(subscribeLayout.bookId, z).observeOn(AndroidSchedulers.mainThread()).doFinally(new AlertsClickableResetAction(this.layout)).subscribe(new PushResponseConsumer<>(this.layout, z, this.bookInfo), NetworkErrorConsumer.INSTANCE);

            // The field is read before any response is delivered on the main thread, so this
            // branch runs when alerts are being switched on.
            if (!this.layout.updateAlertOn) {
                // Takes the book id and type from the BookKey but the name and cover from the
                // Book.
                BookHistoryDraft bookHistoryDraft = new BookHistoryDraft(this.pushConfig.bookId, this.pushConfig.bookType, this.bookInfo.bookName, this.bookInfo.coverUrl);

                BookShelfManager.getInstance().addBooks(AccountManager2.getInstance().getUserId(), AppUtilsKt.singletonListOf(bookHistoryDraft)).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookshelfAddSuccessAction(this.layout), new BookshelfAddErrorConsumer<>(this.layout));

                Map<String, Serializable> extraInfoMap = PageUtils.getPageExtras(this.layout.getContext());

                Object object2 = extraInfoMap.get("tab_name");

                Object object3 = extraInfoMap.get("module_name");
                // Missing or non-String extras default to an empty string.
                String tabName = object2 instanceof String ? (String) object2 : "";
                String object4 = object3 instanceof String ? (String) object3 : "";

                AbsBookEndRecommendLayout currentLayout = this.layout;
                String bookId = currentLayout.bookId;
                int bookGenre = currentLayout.getBookGenre();
                PageRecorder pageRecorder = PageUtils.getPageRecordFromObject(this.layout.getContext());

                Params params = new Params();
                if (pageRecorder != null) {
                    Map extraInfoMap2 = pageRecorder.extraInfo;
                    // Recorder extras go in first, so the explicit keys put below replace any of
                    // the same name.
                    params.putAll(extraInfoMap2);
                }

                AppUtils.putTwoValues(params, "book_id", bookId, bookGenre, "genre");
                params.put("position", "reader_end");
                params.put("tab_name", tabName);
                params.put("module_name", object4);

                IUg iUg = ServiceLocator.get(IUg.class);
                // The same params feed both the IUg report and the add_bookshelf event.
                iUg.getUgInfo().reportAddBookshelf(bookId, params);

                ReportManager.reportEvent("add_bookshelf", params);
            }
        }
    }
}
