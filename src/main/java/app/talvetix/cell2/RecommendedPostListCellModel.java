/*
 * PostListCellModel over PostModel entries with no added fields or methods; the superclass stores
 * the given list, uncopied, as posts.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecommendedPostListCellModel extends PostListCellModel<PostModel> {
    public RecommendedPostListCellModel(List<? extends PostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.checkNotNullParameter(list, "postCommunityDataModelList");
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
