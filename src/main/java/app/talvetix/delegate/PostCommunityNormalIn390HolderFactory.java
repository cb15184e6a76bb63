/*
 * Maps FollowedPostListCellModel cells to PostCommunityRvHolder holders built with card type
 * NORMAL_IN_390.
 */
package app.talvetix.delegate;

import app.talvetix.cell2.FollowedPostListCellModel;

public final class PostCommunityNormalIn390HolderFactory extends HolderFactory<FollowedPostListCellModel> {
    public PostCommunityNormalIn390HolderFactory() {
        super(FollowedPostListCellModel.class, PostCommunityNormalIn390HolderCreator.instance);
    }
}
