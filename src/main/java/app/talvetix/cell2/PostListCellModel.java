/*
 * Base cell model for post lists, generic over the PostModel subtype it holds; the subclasses here
 * only forward to this constructor.
 */
package app.talvetix.cell2;

import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class PostListCellModel<Data extends PostModel> extends BaseCellModel {
    public final List<Data> posts;

    public PostListCellModel(List<? extends Data> list, CellViewData cellViewData) {
        super(cellViewData);
        Intrinsics.checkNotNullParameter(list, "postCommunityDataModelList");
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
        // Unchecked cast of the caller's list: the same object is kept, so later changes to that
        // list show up in posts.
        this.posts = (List<Data>) (List) list;
    }
}
