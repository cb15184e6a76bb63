/*
 * Yet another thin PostListCellModel of PostModel entries; construction forwards both arguments to
 * the superclass, which keeps the list as posts.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TopicPostListCellModel extends PostListCellModel<PostModel> {
    public TopicPostListCellModel(List<? extends PostModel> list, CellViewData cellViewData) {
        super(list, cellViewData);
        Intrinsics.checkNotNullParameter(list, "postCommunityDataModelList");
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
    }
}
