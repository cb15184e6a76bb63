/*
 * Builds and sends one click_dislike report for a book when invoked;
 * TalveTixEventReporter.sendDislikeEvent queues it as an idle task. Read progress and read time
 * are looked up when it runs, not when the dislike happened. They are sent together with the card,
 * module, reason and position values captured by the constructor.
 */
package app.talvetix.discover;

import analytics.event.Params;
import app.account.ReadInfoRecorder;
import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.progress2.ReadProgressRepository;
import app.report2.ReportManager;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DislikeReportAction extends Lambda<Unit> implements Function0<Unit> {
    public final String bookId;
    public final BookDislikeReason reason;
    public final String cardId;
    public final String moduleName;
    public final String type;
    public final boolean landing;
    public final boolean homeTab;
    public final int rank;

    public DislikeReportAction(String bookId, BookDislikeReason bookDislikeReason, String cardId, String moduleName, String type, boolean landing, boolean homeTab, int rank) {
        super(0);
        this.bookId = bookId;
        this.reason = bookDislikeReason;
        this.cardId = cardId;
        this.moduleName = moduleName;
        this.type = type;
        this.landing = landing;
        this.homeTab = homeTab;
        this.rank = rank;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        BookProgress progress = ReadProgressRepository.getInstance().getProgress(this.bookId, BookKind.READ);
        // The chapter count is the 0-based chapterIndex plus one, so index 4 gives 5. With no
        // stored progress it is 0.
        int groupNum = progress != null ? progress.chapterIndex + 1 : 0;
        long readTime = ReadInfoRecorder.getReadTimeDefault(ReadInfoRecorder.getInstance(), this.bookId, false, 2);
        BookDislikeReason bookDislikeReason = this.reason;
        String reasonName = bookDislikeReason != null ? bookDislikeReason.reasonEnglishName : null;
        // A null reason gives code -1 and a null name.
        long reasonCode = bookDislikeReason != null ? bookDislikeReason.reasonCode : -1L;

        Params param = new Params();

        param.putNonEmpty("card_id", this.cardId);
        param.putNonEmpty("book_id", this.bookId);
        param.putNonEmpty("clicked_content", reasonName);
        param.putNonEmpty("clicked_reason_code", String.valueOf(reasonCode));
        param.putNonEmpty("module_name", this.moduleName);
        // Only one of tab_name or type is sent: a null or empty type falls back to tab_name
        // discover.
        if(this.type == null || this.type.length() == 0)
            param.putNonEmpty("tab_name", "discover");
        else
            param.putNonEmpty("type", this.type);
        // Only a landing card that is not on the home tab counts as landing_page. With landing and
        // homeTab both true, home_page is still reported.
        param.putNonEmpty("page_type", this.landing && !this.homeTab ? "landing_page" : "home_page");
        // Rank is sent as given, unlike reportPostEvent, which adds one.
        param.putNonEmpty("rank", String.valueOf(this.rank));
        param.putNonEmpty("all_duration", String.valueOf(readTime));
        param.putNonEmpty("all_group_num", String.valueOf(groupNum));
        ReportManager.onReport("click_dislike", param);
        return Unit.INSTANCE;
    }
}
