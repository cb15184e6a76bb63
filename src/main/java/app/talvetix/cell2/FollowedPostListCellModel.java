/*
 * A PostListCellModel over plain PostModel entries that adds nothing of its own; the list goes to
 * the superclass, which keeps it as posts without copying.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FollowedPostListCellModel extends PostListCellModel<PostModel> {
    public FollowedPostListCellModel(List<? extends PostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.checkNotNullParameter(list, "postCommunityDataModelList");
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
