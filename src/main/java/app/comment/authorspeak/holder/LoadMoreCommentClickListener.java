/*
 * Starts loading the next page of comments when the load-more button is tapped. It marks the page
 * model and swaps the button for the loading layout. It then asks the view model's repository for
 * topics after the author-interact comment's timestamp. Results go to AuthorSpeakCommentSuccess or
 * AuthorSpeakCommentError, and a request still running blocks a new one.
 */
package app.comment.authorspeak.holder;

import android.view.View;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakLoadMoreHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import app.comment.repository.ChapterCommentRepository;
import app.image.LogUtils2;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.authorspeak.model.CommentPageModel;

import app.comment.viewmodel.callback.AuthorSpeakCommentError;
import app.comment.viewmodel.callback.AuthorSpeakCommentSuccess;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class LoadMoreCommentClickListener implements View.OnClickListener {

    public final CommentPageModel pageModel;

    public final AuthorSpeakLoadMoreHolder holder;

    public LoadMoreCommentClickListener(CommentPageModel commentPageModel, AuthorSpeakLoadMoreHolder authorSpeakLoadMoreHolder) {
        this.pageModel = commentPageModel;
        this.holder = authorSpeakLoadMoreHolder;
    }

    @Override
    public final void onClick(View view) {
        // isPinned and the view swap happen before any check, so they change even when no request
        // is sent.
        this.pageModel.isPinned = true;
        this.holder.loadMoreButton.setVisibility(View.GONE);
        this.holder.loadMoreLayout.setVisibility(View.VISIBLE);
        ChapterCommentViewModel chapterCommentViewModel = this.holder.viewModel;
        // With no view model or no author-interact comment, nothing is fetched and the loading
        // layout stays visible.
        if (chapterCommentViewModel != null) {
            AuthorInteractCommentModel authorInteractCommentModel = chapterCommentViewModel.getAuthorInteractComment();
            if (authorInteractCommentModel != null) {
                // The author-interact comment's timestamp is the paging cursor.
                long cursor = authorInteractCommentModel.timestamp;
                Disposable disposable = chapterCommentViewModel.getLoadMoreDisposable();
                // Only one load runs at a time: a live, undisposed disposable makes this tap a
                // no-op apart from the view changes above.
                if (disposable != null && !disposable.isDisposed()) {
                    LogUtils2.infoLogAlt("ChapterCommentViewModel", "ignore loadMoreCommentData request for another loading request is running");
                    return;
                }
                ChapterCommentRepository chapterCommentRepository = chapterCommentViewModel.getRepository();
                long bookId = chapterCommentViewModel.bookId;
                // The fetch runs on Schedulers.io() and results arrive on the main thread. The
                // disposable is kept so the in-flight check above works.
                chapterCommentViewModel.setLoadMoreDisposable(chapterCommentRepository.dataSource.getMoreTopicListSmartTime(bookId, cursor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthorSpeakCommentSuccess(chapterCommentViewModel), new AuthorSpeakCommentError(chapterCommentViewModel)));
            }
        }
    }
}
