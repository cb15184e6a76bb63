/*
 * Handles a topic comment that was added successfully. It posts the new comment as a SUCCESS
 * resource to addReplyData, then records the comment's id in expandedCommentIds. Later more-topic
 * pages filtered by AuthorSpeakMoreTopicsSuccessConsumer leave out a comment with that id.
 */
package app.comment.authorspeak;

import app.image.LogUtils2;
import app.resource.Resource;
import app.social.comment.model.CommentModel;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;

import io.reactivex.functions.Consumer;

public final class AuthorSpeakTopicSuccessConsumer<T> implements Consumer<CommentModel> {
    public final AuthorSpeakViewModel viewModel;

    public AuthorSpeakTopicSuccessConsumer(AuthorSpeakViewModel authorSpeakViewModel) {
        this.viewModel = authorSpeakViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(CommentModel commentModel) {
        CommentModel commentModel2 = commentModel;
        this.viewModel.addReplyData.postValue(new Resource<>(Resource.Status.SUCCESS, commentModel2, null, null));
        // Adding the id is what makes the more-topics filter drop this comment from later pages.
        this.viewModel.expandedCommentIds.add(commentModel2.commentId);
        LogUtils2.infoLog("AuthorSpeakViewModel", "add topic comment success, " + commentModel2);
    }
}
