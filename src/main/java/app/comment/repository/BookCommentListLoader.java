/*
 * Loads pages of a book's comments and keeps a cursor between calls. Each call to
 * getMoreBookCommentData sends the current offset. Mapping the response stores nextOffset and
 * hasMore back into the loader, so the next call continues from there. The same mapping reports
 * how long the request took, checks the response and converts each comment with CommentMapper. It
 * then wraps the list, the user's own comment and the total count in a WrappedBookCommentModel.
 */
package app.comment.repository;

import android.os.SystemClock;

import analytics.event.Params;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.WrappedBookCommentModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.BookComment;
import com.fenrivel.novel.rpc.model.GetBookCommentListRequest;
import com.fenrivel.novel.rpc.model.GetBookCommentListResponse;
import com.fenrivel.novel.rpc.model.NovelComment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class BookCommentListLoader {
    /**
     * Cursor sent with the next request. It is replaced by the server's nextOffset only after a
     * response passes the check.
     */
    public long offset;
    /**
     * Set when a request is built and read when its response is mapped, to measure load_time.
     */
    public long requestStartTime;
    /**
     * Starts true, then mirrors data.hasMore of the last checked response. This class only writes
     * it and never reads it.
     */
    public boolean hasMore = true;

    // The book comment view model's and list page's names for getMoreBookCommentData.
    public final Observable<WrappedBookCommentModel> loadCommentList(long bookId, String sort, boolean loadMore) {
        return getMoreBookCommentData(bookId, sort, loadMore);
    }

    public final Observable<WrappedBookCommentModel> fetchCommentList(long bookId, String sort, boolean loadMore) {
        return getMoreBookCommentData(bookId, sort, loadMore);
    }

    /**
     * loadMore changes only the is_load_more value of the report. The request always uses whatever
     * offset currently holds.
     */
    public final Observable<WrappedBookCommentModel> getMoreBookCommentData(long bookId, String sort, final boolean loadMore) {
        GetBookCommentListRequest getBookCommentListRequest = new GetBookCommentListRequest();
        getBookCommentListRequest.bookId = bookId;
        getBookCommentListRequest.sort = sort;
        getBookCommentListRequest.offset = this.offset;
        LogUtils2.i("BookCommentRepository", "getBookCommentData request offset:" + this.offset);
        this.requestStartTime = SystemClock.elapsedRealtime();
        Observable observable = AppUtils.getBookComments(getBookCommentListRequest).map(new Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                GetBookCommentListResponse response = (GetBookCommentListResponse) obj;
                // For example, a request built at 1000 ms whose response maps at 1350 ms reports
                // load_time 350.
                long loadTime = SystemClock.elapsedRealtime() - BookCommentListLoader.this.requestStartTime;
                Params params = new Params();
                params.put("type", "book_comment");
                if (loadMore) {
                    params.put("is_load_more", "true");
                } else {
                    params.put("is_load_more", "false");
                }
                params.put("load_time", loadTime);
                // Reported before the check below, so responses that fail the check are still
                // timed.
                ReportManager.report("comment_load_time", params);
                ScreenUtils.assertRspDataOk(response, false, "data");
                ArrayList commentList = new ArrayList<>();
                WrappedBookCommentModel wrappedBookCommentModel = new WrappedBookCommentModel();
                BookComment data = response.data;
                BookCommentListLoader.this.hasMore = data.hasMore;
                BookCommentListLoader.this.offset = data.nextOffset;
                LogUtils2.i("BookCommentRepository", "getBookCommentData after offset:" + BookCommentListLoader.this.offset);
                List<NovelComment> comments = response.data.comments;
                ArrayList mappedComments = new ArrayList<>();
                // A missing list yields an empty page, and null entries are dropped rather than
                // mapped.
                if (comments != null) {
                    for (NovelComment comment : comments) {
                        if (comment != null) {
                            mappedComments.add(CommentMapper.INSTANCE.toCommentModel(comment));
                        }
                    }
                }
                commentList.addAll(mappedComments);
                wrappedBookCommentModel.bookCommentList = commentList;
                CommentMapper commentMapper = CommentMapper.INSTANCE;
                NovelComment userComment = response.data.userComment;
                // Users without their own comment get an empty model, as in the single-comment request
                wrappedBookCommentModel.bookCommentModel = userComment != null ? commentMapper.toCommentModel(userComment) : new BookCommentModel();
                wrappedBookCommentModel.commentCount = response.data.commentCnt;
                return wrappedBookCommentModel;
            }
        });
        return observable;
    }
}
