package app.feedback.view;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/**
 * The reader's sliding feedback/share panel (IFeedback.createAnimationDialog): shown for a book
 * and chapter, hidden with a slide, with listeners for its dismissal and item clicks.
 */
public interface SharePanel {

    interface OnDismissListener {
        void onDismiss();
    }

    interface OnItemClickListener {
        void onItemClick();
    }

    void show();

    /** Slides the panel away; leaveFeedback tells whether the user left feedback. */
    void setVisible(boolean leaveFeedback);

    /** Hides the panel without feedback left. */
    default void hidePanel() {
        setVisible(false);
    }

    boolean isShown();

    void showWithBook(String bookId, String chapterId, ApiBookInfo book, int entrySource);

    void setInterFeed(boolean interFeed);

    void setOnDismissListener(OnDismissListener listener);

    void setOnItemClickListener(OnItemClickListener listener);

    void setSharePanelId(String panelId);
}
