/*
 * Sends HotPostListCellModel cells, through the shared creator, to PostCommunityRvHolder holders
 * of card type NORMAL_BEFORE_390.
 */
package app.talvetix.delegate;

import app.talvetix.cell2.HotPostListCellModel;

public final class PostCommunityNormalBefore390HolderFactory extends HolderFactory<HotPostListCellModel> {
    public PostCommunityNormalBefore390HolderFactory() {
        super(HotPostListCellModel.class, PostCommunityNormalBefore390HolderCreator.instance);
    }
}
