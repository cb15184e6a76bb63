/*
 * Maps TopicPostListCellModel cells to PostCommunityRvHolder holders built with card type
 * WITH_BOOK_IN_390.
 */
package app.talvetix.delegate;

import app.talvetix.cell2.TopicPostListCellModel;

public final class PostCommunityWithBookIn390HolderFactory extends HolderFactory<TopicPostListCellModel> {
    public PostCommunityWithBookIn390HolderFactory() {
        super(TopicPostListCellModel.class, PostCommunityWithBookIn390HolderCreator.instance);
    }
}
