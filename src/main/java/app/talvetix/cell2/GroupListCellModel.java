/*
 * A PostListCellModel whose entries are GroupPostModel items; the given list is passed straight to
 * the superclass and kept as posts.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupListCellModel extends PostListCellModel<GroupPostModel> {
    public GroupListCellModel(List<GroupPostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.checkNotNullParameter(list, "postCommunityDataModelList");
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
