/*
 * Splits a freshly loaded topic page so only its first item is shown, followed by a "more" marker.
 * The remaining items are parked in the repository's cachedPage. The repository's next load
 * returns that page without a network request and clears it.
 */
package app.topic.repository;

import app.social.authorspeak.model.CommentPageModel;
import app.social.authorspeak.model.WrappedTopicModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class CachePageSplitMapper implements Function {
    /**
     * Repository whose cachedPage is overwritten by each split. This is mutable state shared with
     * its loading methods.
     */
    public final TopicCommentRepository repository;
    public final long topicId;

    public CachePageSplitMapper(TopicCommentRepository topicCommentRepository, long topicId) {
        this.repository = topicCommentRepository;
        this.topicId = topicId;
    }

    // Keeps only the first item, caches the rest for the next request and appends a page marker
    @Override
    public final Object apply(Object obj) {
        WrappedTopicModel wrappedTopicModel = (WrappedTopicModel) obj;
        Intrinsics.checkNotNullParameter(wrappedTopicModel, "it");
        List topicList = wrappedTopicModel.topicList;
        ArrayList items = new ArrayList();
        // A null list, or a page of zero or one item, passes through unchanged and leaves
        // cachedPage untouched.
        if (topicList != null && topicList.size() >= 2) {
            TopicCommentRepository topicCommentRepository = this.repository;
            WrappedTopicModel remainingPage = new WrappedTopicModel();
            // subList is a view backed by the original list, not a copy. That list is not changed
            // afterward here, because the input's topicList is replaced with a new list.
            remainingPage.topicList = topicList.subList(1, topicList.size());
            remainingPage.reviewCount = wrappedTopicModel.reviewCount;
            topicCommentRepository.cachedPage = remainingPage;
            items.add(kotlin.collections.CollectionsKt.first(topicList));
            // Marker with offset set to the total reviewCount and commentCount set to 1. Example:
            // 5 items and reviewCount 40 give [item0, marker(offset 40)], while the cached page
            // holds items 1 to 4 with reviewCount 40.
            CommentPageModel commentPageModel = new CommentPageModel(this.topicId);
            commentPageModel.hasMore = true;
            commentPageModel.offset = wrappedTopicModel.reviewCount;
            commentPageModel.commentCount = 1L;
            items.add(commentPageModel);
            // The input object itself is mutated and returned, not a copy.
            wrappedTopicModel.topicList = items;
        }
        return wrappedTopicModel;
    }
}
