package app.feedback.view;

import app.report2.PageRecorder;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

/**
 * The reader's share/feedback panel (IFeedback.createFeedbackView): given the book first, then
 * opened for a panel id.
 */
public interface ReaderFeedbackPanel {

    void show(String bookId, ApiBookInfo bookInfo, PageRecorder pageRecorder, int shareSource);

    void setBookId(String panelId);

    boolean isShowing();

    void setInterFeed(boolean isInterFeed);
}
