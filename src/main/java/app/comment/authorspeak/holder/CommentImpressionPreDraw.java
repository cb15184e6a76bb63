/*
 * Reports an "impr_comment" impression for an author-speak parent comment the first time its item
 * view is found on screen during a pre-draw pass. The comment's isShown flag keeps each comment
 * model from being reported more than once. The listener removes itself after its first pass
 * whatever the outcome, so each registration checks visibility only once.
 */
package app.comment.authorspeak.holder;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import analytics.event.Params;

import app.report2.ReportManager;
import app.social.authorspeak.model.AuthorInteractCommentModel;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

public final class CommentImpressionPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final AuthorInteractCommentModel comment;
    public final AuthorSpeakCommentParentHolder holder;

    public CommentImpressionPreDraw(AuthorInteractCommentModel authorInteractCommentModel, AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder) {
        this.comment = authorInteractCommentModel;
        this.holder = authorSpeakCommentParentHolder;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        String groupId;
        String bookId;
        // isShown is set on the model, not the holder, so a recycled holder bound to an
        // already-reported comment skips the report.
        if (!this.comment.isShown) {
            Rect visibleBounds = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible. In that case
            // nothing is reported and the flag stays false, but this listener still removes itself
            // below.
            if (this.holder.itemView.getGlobalVisibleRect(visibleBounds)) {
                this.comment.isShown = true;
                AbsCommentViewModel absCommentViewModel = this.holder.viewModel;
                // The two ids depend on the kind of view model. For ChapterCommentViewModel,
                // group_id is the chapter id and book_id the book id. For AuthorSpeakViewModel,
                // group_id is pageName and book_id is pageSource. For any other model, both are
                // "0".
                if (absCommentViewModel instanceof ChapterCommentViewModel) {
                    groupId = String.valueOf(((ChapterCommentViewModel) absCommentViewModel).getChapterId());
                    bookId = String.valueOf(((ChapterCommentViewModel) this.holder.viewModel).bookId);
                } else if (absCommentViewModel instanceof AuthorSpeakViewModel) {
                    AuthorSpeakViewModel authorSpeakViewModel = (AuthorSpeakViewModel) absCommentViewModel;
                    String pageName = authorSpeakViewModel.pageName;
                    bookId = authorSpeakViewModel.pageSource;
                    groupId = pageName;
                } else {
                    groupId = "0";
                    bookId = groupId;
                }
                AuthorInteractCommentModel authorInteractCommentModel = this.comment;
                long timestamp = authorInteractCommentModel.timestamp;
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("group_id", groupId);
                // topic_id is filled from the comment's timestamp field, not from its comment id.
                params.put("topic_id", timestamp);
                params.put("type", "author_note");
                params.put("rank", 1L);
                params.put("level", 1);
                ReportManager.reportEvent("impr_comment", params);
            }
        }
        // Removing the listener here means a later pass will not re-check or re-report for this
        // registration.
        this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current frame draw.
        return true;
    }
}
