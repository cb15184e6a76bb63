package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import z.x.c.Intrinsics;

import java.util.List;

public final class HotPostListCellModel extends PostListCellModel<PostModel> {
    /**
     * Adds no state; its subclass type alone sets this post list apart from the others.
     */
    public HotPostListCellModel(List<? extends PostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.g(list, "postCommunityDataModelList");
        Intrinsics.g(cellViewData, "cell");
    }
}
