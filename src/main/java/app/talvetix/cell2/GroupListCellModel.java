package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import z.x.c.Intrinsics;

import java.util.List;

public final class GroupListCellModel extends PostListCellModel<GroupPostModel> {
    /**
     * Post list whose entries are GroupPostModel groups, each carrying its own groupPosts.
     */
    public GroupListCellModel(List<GroupPostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.g(list, "postCommunityDataModelList");
        Intrinsics.g(cellViewData, "cell");
    }
}
