/*
 * Converts a multi-post data response into a single PostItemModel. Each post is converted, and
 * from each post's book list the books that hit either status check or carry the filtered flag are
 * removed. The first converted post is returned. An empty or missing post list yields a fresh
 * empty PostItemModel rather than null.
 */
package post.detail.repository;

import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.book.model.ItemDataModel;
import app.social.comment.model2.CommentItemConverter;
import post.model.PostItemModel;

import com.fenrivel.novel.rpc.model.MGetPostDataResponse;
import com.fenrivel.novel.rpc.model.Post;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

public final class PostDataMapper<T, R> implements Function<MGetPostDataResponse, PostItemModel> {
    public static final PostDataMapper INSTANCE = new PostDataMapper<>();

    @Override
    public final PostItemModel apply(MGetPostDataResponse mGetPostDataResponse) {
        // Only postData is tested; data itself is dereferenced directly, so the response is
        // expected to carry it.
        if (!AppUtils.isNullOrEmpty(mGetPostDataResponse.data.postData)) {
            Iterable<Post> postData = mGetPostDataResponse.data.postData;
            ArrayList<PostItemModel> postItems = new ArrayList<>();
            for (Post post : postData) {
                CommentItemConverter commentItemConverter = CommentItemConverter.INSTANCE;
                PostItemModel postItemModel = commentItemConverter.toPostItem(post);
                Collection<ItemDataModel> collection = postItemModel.bookInfo;
                // A null or empty bookInfo is left as it came from the converter.
                if (!(collection == null || collection.isEmpty())) {
                    // drop books that are unavailable or filtered by the age gate
                    ArrayList<ItemDataModel> visibleBooks = new ArrayList<>();
                    for (ItemDataModel next : postItemModel.bookInfo) {
                        // A book is kept only when all three tests are false: isStatusThreeOrTwo,
                        // isStatusFour and filteredByPelneFen.
                        if (!(AppUtilsKt.isStatusThreeOrTwo(next.bookStatus) || AppUtilsKt.isStatusFour(next.bookStatus) || next.filteredByPelneFen)) {
                            visibleBooks.add(next);
                        }
                    }
                    postItemModel.bookInfo = visibleBooks;
                }
                postItems.add(postItemModel);
            }
            // Only the first post is returned: with three posts in the response, all three are
            // converted and filtered and the caller receives the first.
            return postItems.get(0);
        }
        return new PostItemModel();
    }
}
