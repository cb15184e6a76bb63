/*
 * Handles a tap on a book in the referral recommendation dialog by choosing where to open the
 * book, then sending two analytics events. A PageRecorder carries tab, module, rank, task and
 * optional show-rank and type values to the opened page. The destination is chosen in order: the
 * detail page when the book is a novel and a remote config switch equals 1; otherwise the reader
 * when the dialog asks to jump to detail; otherwise the book page, after which the dialog is
 * dismissed. Finally it reports a "book" popup click and a "click_book" event built the same way
 * as the exposure event.
 */
package app.referral.recommend;

import android.view.View;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.config.model.TertiaryReaderConfig;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.settings.ssconfig.SsConfigManager;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BookItemClickListener implements View.OnClickListener {
    public final ReferralRecommendDialog dialog;
    public final int position;
    public final ReferralRecommendDialog.BookListAdapter adapter;
    public final boolean recentRead;
    public final ItemDataModel book;

    public BookItemClickListener(ReferralRecommendDialog dialog, int position,
            ReferralRecommendDialog.BookListAdapter adapter, boolean recentRead, ItemDataModel book) {
        this.dialog = dialog;
        this.position = position;
        this.adapter = adapter;
        this.recentRead = recentRead;
        this.book = book;
    }

    @Override
    public final void onClick(View view) {
        // ClickAgent records the click before any handling.
        ClickAgent.onClick(view);
        PageRecorder recorder = new PageRecorder();
        String tabName = dialog.getCurrentTabName();
        recorder.extraInfo.put("tab_name", tabName);
        recorder.extraInfo.put("module_name", "referral_activation_popup");
        // Rank here is one-based, so position 0 becomes rank 1. The event below passes the raw
        // position, since reportBookShow adds the one itself.
        Integer rank = position + 1;
        recorder.extraInfo.put("rank", rank);
        String taskName = dialog.taskName;
        recorder.extraInfo.put("task_name", taskName);
        String taskLabel = dialog.taskLabel;
        recorder.extraInfo.put("task_label", taskLabel);
        Integer showRank = adapter.showRank;
        if (showRank != null) {
            recorder.extraInfo.put("show_rank", showRank);
        }
        if (recentRead) {
            recorder.extraInfo.put("type", "recent_read");
        }
        // Non-novel books never read the config switch and fall through to the jump-detail test.
        boolean isReaderSwitch = false;
        if (book.isNovel()) {
            isReaderSwitch = SsConfigManager.getValue("referral_dailog_go_detail_page_reader_switch", new TertiaryReaderConfig()).getSwitchValue() == 1;
        }
        if (isReaderSwitch) {
            AppNavigator.openDetailPage(AppNavigator.INSTANCE,
                    dialog.getContext(),
                    book.bookId, recorder,
                    null, 0,
                    0, false,
                    false,
                    null,
                    false,
                    2, null,
                    null,
                    null,
                    15352);
        } else if (dialog.getJumpDetail()) {
            // With getAllNovel true, the reader gets the dialog's whole bookList; otherwise it
            // gets a new list holding only this book.
            if (dialog.getAllNovel()) {
                AppNavigator navigator = AppNavigator.INSTANCE;
                AppNavigator.openReader(navigator, dialog.getContext(), book.bookId, recorder, null, 0, 0, false, null, null,
                        null, false, dialog.bookList, null, null, null, null, null, Boolean.valueOf(true), 129016);
            } else {
                AppNavigator.openReader(AppNavigator.INSTANCE, dialog.getContext(), book.bookId, recorder, null, 0,
                        0, false, null, null, null, false, CollectionsKt.mutableListOf(new ItemDataModel[]{book})
                        , null, null, null, null, null, Boolean.valueOf(true), 129016);
            }

        } else {
            AppNavigator.openBookPage(AppNavigator.INSTANCE, dialog.getContext(), book.bookId, recorder, null, 0, book.genre, 0, false, false, null, null, 2008);
            // Only this branch dismisses the dialog; the other two open their page and leave the
            // dialog as it is.
            dialog.dismiss();
        }

        ReferralEventReporter.reportPopupClick(dialog.popupType, "book", dialog.taskName, dialog.taskLabel);

        String moduleName = dialog.popupType;
        String tabName1 = dialog.getCurrentTabName();

        String bookId = book.bookId;
        Pair[] recommendInfo = new Pair[2];
        // A null cell model leaves both channel_id and request_id null in the map.
        BaseCellModel cellModel = adapter.cellModel;
        String channelId = cellModel != null ? Long.valueOf(cellModel.getChannelId()).toString() : null;
        Pair<String, String> pair1 = new Pair<String, String>("channel_id", channelId);
        recommendInfo[0] = pair1;
        cellModel = adapter.cellModel;
        String requestId = cellModel != null ? cellModel.getRequestId() : null;
        Pair<String, String> pair2 = new Pair<String, String>("request_id", requestId);
        recommendInfo[1] = pair2;
        Map recommendMap = MapsKt.mapOf(recommendInfo);
        int genre = book.genre;
        String eventTaskName = dialog.taskName;
        String eventTaskLabel = dialog.taskLabel;
        Integer eventShowRank = adapter.showRank;
        // type follows the recentRead flag given at construction, matching the recorder's type
        // extra above.
        String type = recentRead ? "recent_read" : null;
        ReferralEventReporter.reportBookShow(moduleName, "click_book", tabName1, bookId, position, recommendMap, genre, eventTaskName, eventTaskLabel, eventShowRank, type);


    }

}
