/*
 * Another PostListCellModel over PostModel entries; it only forwards the list and cell to the
 * superclass constructor, where the list is stored as posts.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LatestPostListCellModel extends PostListCellModel<PostModel> {
    public LatestPostListCellModel(List<? extends PostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.checkNotNullParameter(list, "postCommunityDataModelList");
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
