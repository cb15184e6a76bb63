/*
 * Maps a cell-change RPC reply into a pair of its payload and log id: apply casts the stream
 * element, checks it with assertRspDataOk, then returns Pair(data, logID); the shared INSTANCE
 * holds no state.
 */
package app.book.source;

import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.GetSearchCellChangeResponse;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CellChangeMapper<T, R> implements Function {
    public static final CellChangeMapper INSTANCE = new CellChangeMapper();
    @Override
    public final Object apply(Object o) throws Exception {
        GetSearchCellChangeResponse existingCells = (GetSearchCellChangeResponse)o;
        Intrinsics.checkNotNullParameter(existingCells, "it");
        ScreenUtils.assertRspDataOk(existingCells, false, "data");
        return new Pair<CellChangeData, String>(existingCells.data, existingCells.logID);
    }
}
