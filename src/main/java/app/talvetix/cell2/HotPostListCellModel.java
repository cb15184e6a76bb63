/*
 * Plain PostModel list cell with no behaviour beyond PostListCellModel; the list and cell are
 * null-checked and the list is kept uncopied as posts.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HotPostListCellModel extends PostListCellModel<PostModel> {
    public HotPostListCellModel(List<? extends PostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.checkNotNullParameter(list, "postCommunityDataModelList");
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
