package post.detail.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.social.comment.model.CommentModel;

import com.fenrivel.novel.rpc.model.BookPostComment;
import com.fenrivel.novel.rpc.model.GetPostCommentListResponse;
import com.fenrivel.novel.rpc.model.NovelComment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page of a post's comments becomes its rows, and the loader moves on to the next page. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentListMapperTest {

    /** A comment that comes without a reply list is shown, with no load-more row. */
    @Test
    public void aCommentWithoutRepliesIsShownAndPagingMovesOn() throws Exception {
        NovelComment comment = new NovelComment();
        comment.commentId = 9000001L;
        comment.text = "No replies yet.";
        BookPostComment data = new BookPostComment();
        data.comments = new ArrayList<>();
        data.comments.add(comment);
        data.hasMore = false;
        data.nextOffset = 1L;
        GetPostCommentListResponse response = new GetPostCommentListResponse();
        response.data = data;
        PostCommentLoader loader = new PostCommentLoader();

        List<CommentModel> rows = new PostCommentListMapper<>(new HashSet<Long>(), loader).apply(response);

        assertEquals(1, rows.size());
        assertEquals(1L, loader.offset);
        assertFalse(loader.hasMore);
    }
}
