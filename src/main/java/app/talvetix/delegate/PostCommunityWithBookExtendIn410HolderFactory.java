/*
 * Ties RecommendedPostListCellModel cells to PostCommunityRvHolder holders created with card type
 * WITH_BOOK_EXTEND_IN_410.
 */
package app.talvetix.delegate;

import app.talvetix.cell2.RecommendedPostListCellModel;

public final class PostCommunityWithBookExtendIn410HolderFactory extends HolderFactory<RecommendedPostListCellModel> {
    public PostCommunityWithBookExtendIn410HolderFactory() {
        super(RecommendedPostListCellModel.class, PostCommunityWithBookExtendIn410HolderCreator.instance);
    }
}
