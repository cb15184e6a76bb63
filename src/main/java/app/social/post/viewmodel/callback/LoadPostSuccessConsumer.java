/*
 * Success handler for loading a post. It posts exactly one SUCCESS Resource to postDetailLiveData,
 * which holds the post only when the post has a nonzero id and at least one book, and null
 * otherwise. Before posting a usable post, it fills two view-model fields from the first book:
 * sort, only when sort is still empty, and origin.
 */
package app.social.post.viewmodel.callback;

import app.book.model.ItemDataModel;
import app.image.AppLog2;
import app.monitor.util.MonitorUtils;
import app.resource.Resource;
import post.model.PostItemModel;

import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class LoadPostSuccessConsumer<T> implements Consumer {
    public final PostDetailViewModel viewModel;

    public LoadPostSuccessConsumer(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        PostItemModel postModel = (PostItemModel) o;
        // A post id of 0 or an empty book list is posted as an empty result.
        boolean emptyPost = postModel != null && postModel.postId == 0L;
        // posted records whether the real post went out, so the fallback below posts null only
        // when it did not.
        boolean posted = false;

        if (!emptyPost) {
            Collection books;
            if (postModel != null) {
                books = postModel.bookInfo;
            } else {
                books = null;
            }

            if (books != null && !books.isEmpty()) {
                // An already-set sort is kept. An empty one is filled from the first book's
                // backColor, or from the fixed fallback when backColor is null.
                if (MonitorUtils.isEmptyString(this.viewModel.sort)) {
                    AbsCommentViewModel commentViewModel = this.viewModel;
                    List<ItemDataModel> bookInfo;
                    ItemDataModel firstBook;
                    String backColor;
                    if (postModel == null || (bookInfo = postModel.bookInfo) == null
                            || (firstBook = bookInfo.get(0)) == null || (backColor = firstBook.backColor) == null) {
                        backColor = "#D3E5DE";
                    }
                    commentViewModel.setSort(backColor);
                }

                PostDetailViewModel postViewModel = this.viewModel;
                List<ItemDataModel> bookInfo;
                ItemDataModel firstBook;
                String bookId;
                if (postModel == null || (bookInfo = postModel.bookInfo) == null
                        || (firstBook = bookInfo.get(0)) == null || (bookId = firstBook.bookId) == null) {
                    bookId = "";
                }
                // origin becomes the first book's bookId, or an empty string when that id is null.
                postViewModel.origin = bookId;

                this.viewModel.postDetailLiveData.postValue(new Resource(Resource.Status.SUCCESS, postModel, null, null));
                posted = true;
            }
        }

        // Example: postId 12 with one book whose bookId is b1 and whose backColor is null, and an
        // empty sort. This sets sort to the fallback and origin to b1, then posts the post. A null
        // postModel, postId 0 or an empty book list reaches this point and posts SUCCESS with null
        // data.
        if (!posted) {
            this.viewModel.postDetailLiveData.postValue(new Resource(Resource.Status.SUCCESS, null, null, null));
        }
        // The log runs on every path, including the empty-result ones.
        AppLog2.infoLogAlt("PostDetailViewModel", "load post data success: " + postModel);
    }
}
