/*
 * Pages through the replies to one comment and sends delete requests for comments. Each
 * getMoreCommentDetail call builds a request from the stored offset and returns an Observable. Its
 * mapping step turns the response into CommentModel items through CommentMapper, then stores the
 * response's hasMore flag and next offset for the following call. The page sent with offset 0 also
 * hands the parent comment, book, item and top reply to the mapper. deleteComment subscribes at
 * once and only logs the outcome through DeleteCommentConsumer.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.social.comment.model.CommentModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.DelNovelCommentRequest;
import com.fenrivel.novel.rpc.model.GetMessageItemReplyRequest;
import com.fenrivel.novel.rpc.model.GetMessageItemReplyResponse;
import com.fenrivel.novel.rpc.model.MessageCommentReply;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;
import com.fenrivel.novel.rpc.model.NovelReplyList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CommentDetailRepository {
    /**
     * Offset for the next page request. It starts at 0 and is replaced by the server's nextOffset
     * after each mapped response. It is public, and no method here sets it back to 0.
     */
    public long offset;
    /**
     * Copied from the last response's replyList.hasMore, and true before any page has loaded.
     * Nothing here reads it, so the caller decides whether to stop paging when it is false.
     */
    public boolean hasMore = true;
    /**
     * The same set instance goes to every buildCommentList call, so whatever the mapper records in
     * it carries over from page to page, in insertion order.
     */
    public Set<Long> seenCommentIds = new LinkedHashSet<>();

    /**
     * Returns a lazy Observable for the page at the current offset. Nothing runs until a caller
     * subscribes and picks the schedulers.
     */
    // The detail view model's name for the first page.
    public final Observable<List<CommentModel>> loadCommentDetail(long commentId, long bookId, long itemId, long replyId) {
        return getMoreCommentDetail(commentId, bookId, itemId, replyId);
    }

    // The detail page's name for getMoreCommentDetail.
    public final Observable<List<CommentModel>> fetchMoreComments(long commentId, long bookId, long itemId, long replyId) {
        return getMoreCommentDetail(commentId, bookId, itemId, replyId);
    }

    /**
     * The offset is read here, when the method is called, but it is advanced only when the
     * response is mapped. A second call made before the previous Observable emits sends the same
     * offset again.
     */
    public final Observable<List<CommentModel>> getMoreCommentDetail(final long commentId, long bookId, long itemId, long replyId) {
        GetMessageItemReplyRequest request = new GetMessageItemReplyRequest();
        request.commentId = commentId;
        request.itemId = itemId;
        request.bookId = bookId;
        request.replyId = replyId;
        request.offset = this.offset;

        LogUtils2.infoLog("CommentDetailRepository", "getCommentDetailData request offset: " + offset);

        return AppUtils.getCommentService().getMessageItemReply(request)
            .map(new Function<GetMessageItemReplyResponse, List<CommentModel>>() {
                @Override
                public List<CommentModel> apply(GetMessageItemReplyResponse getMessageItemReplyResponse) {
                    List<CommentModel> list = new ArrayList<>();
                    List<CommentModel> pageComments;
                    // offset still equals the value that was sent, because it is updated only
                    // below, after the list is built.
                    if (offset == 0L) {
                        // The first page also carries the parent comment, book, item and top reply.
                        MessageCommentReply data = getMessageItemReplyResponse.messageCommentReply;
                        pageComments = CommentMapper.INSTANCE.buildCommentList(commentId, data.replyList, data.comment, data.bookInfo, data.itemInfo, data.topReply, seenCommentIds);
                    } else {
                        MessageCommentReply data = getMessageItemReplyResponse.messageCommentReply;
                        // Later pages pass null for the header parts, so only the replies are
                        // mapped.
                        pageComments = CommentMapper.INSTANCE.buildCommentList(commentId, data.replyList, null, null, null, null, seenCommentIds);
                    }
                    list.addAll(pageComments);
                    NovelReplyList replyList = getMessageItemReplyResponse.messageCommentReply.replyList;
                    hasMore = replyList.hasMore;
                    // Example: a call with offset 0 whose response has nextOffset 20 maps the
                    // header items plus the replies. The next call then sends offset 20 and maps
                    // replies only.
                    offset = replyList.nextOffset;
                    return list;
                }
            });
    }

    /**
     * The caller gets nothing back, and the outcome is only logged. A null commentId sends no
     * request at all.
     */
    public final void deleteComment(Long commentId, long bookId, long itemId, long parentCommentId, NovelCommentServiceId serviceId) {
        if (commentId == null) {
            return;
        }
        DelNovelCommentRequest request = new DelNovelCommentRequest();
        request.commentId = commentId;
        request.serviceId = serviceId;

        // Ids of zero or below are left unset on the request rather than sent.
        if (bookId > 0L) {
            request.bookId = bookId;
        }
        if (itemId > 0L) {
            request.itemId = itemId;
        }
        if (parentCommentId > 0L) {
            request.parentCommentId = parentCommentId;
        }

        // The delete request runs on the IO scheduler, and the logging consumer runs on the
        // Android main thread.
        AppUtils.deleteNovelComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DeleteCommentConsumer(commentId));
    }
}
