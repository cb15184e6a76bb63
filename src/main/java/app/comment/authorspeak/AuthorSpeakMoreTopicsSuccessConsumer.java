/*
 * Handles a page of more author-speak topics. It keeps only TopicCommentModel entries whose
 * commentId is not yet in the view model's expandedCommentIds set, and writes the filtered list
 * back into the response. It then posts that list as a SUCCESS resource to commentListData and
 * logs its size. AuthorSpeakTopicSuccessConsumer adds ids to that same set, which ties the two
 * consumers together.
 */
package app.comment.authorspeak;

import app.image.LogUtils2;
import app.resource.Resource;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.authorspeak.model.WrappedTopicModel;
import app.social.comment.model.CommentModel;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class AuthorSpeakMoreTopicsSuccessConsumer<T> implements Consumer<WrappedTopicModel> {
    public final AuthorSpeakViewModel viewModel;

    public AuthorSpeakMoreTopicsSuccessConsumer(AuthorSpeakViewModel authorSpeakViewModel) {
        this.viewModel = authorSpeakViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(WrappedTopicModel wrappedTopicModel) {
        WrappedTopicModel commentData = wrappedTopicModel;
        List kept = new ArrayList();
        List<? extends CommentModel> topics = commentData.topicList;
        // A null topicList is not an error; it yields an empty kept list, which is still posted as
        // SUCCESS.
        if (topics != null) {
            AuthorSpeakViewModel authorSpeakViewModel = this.viewModel;
            for (CommentModel commentModel : topics) {
                if (commentModel instanceof TopicCommentModel) {
                    // Example: topics [A (topic, id 1), B (not a topic), C (topic, id 2)] with
                    // expandedCommentIds {2} leaves kept = [A]. B is dropped for its type and C
                    // because its id is already known.
                    if (!authorSpeakViewModel.expandedCommentIds.contains(commentModel.commentId)) {
                        kept.add(commentModel);
                    }
                }
            }
        }
        // The response is changed in place, so anything holding this WrappedTopicModel sees the
        // filtered list from here on.
        commentData.topicList = kept;
        AuthorSpeakViewModel authorSpeakViewModel2 = this.viewModel;
        authorSpeakViewModel2.commentListData.postValue(new Resource(Resource.Status.SUCCESS, kept, null, null));
        StringBuilder builder = new StringBuilder().append("get more topic list data success, list size: ");
        List<? extends CommentModel> publishedTopics = commentData.topicList;
        LogUtils2.infoLog("AuthorSpeakViewModel", builder.append(publishedTopics != null ? Integer.valueOf(publishedTopics.size()) : null).toString());
    }
}
