/*
 * Registers GroupListCellModel as the cell class shown through PostCommunityRvHolder with card
 * type TWO_POST_BEFORE_390.
 */
package app.talvetix.delegate;

import app.talvetix.cell2.GroupListCellModel;

public final class PostCommunityTwoPostBefore390HolderFactory extends HolderFactory<GroupListCellModel> {
    public PostCommunityTwoPostBefore390HolderFactory() {
        super(GroupListCellModel.class, PostCommunityTwoPostBefore390HolderCreator.instance);
    }
}
