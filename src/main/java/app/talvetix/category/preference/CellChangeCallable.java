/*
 * Runs inside Observable.defer, so the lookup happens at each subscription. The cell's key picks
 * its response map, and the cell's selected category picks the response within it. A hit is
 * emitted as it is; a missing map or entry falls back to AppUtils.getCellChange with the prepared
 * request.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.Callable;

import app.talvetix.cell2.TagCell;
import reader.lib.common.util.general.AppUtils;

// Serves the cached response for the selected category, or requests it when none is cached.
public final class CellChangeCallable<V> implements Callable<Observable<GetCellChangeResponse>> {
    public final GetCellChangeRequest $request;
    public final TagCell $tagCellModel;

    public CellChangeCallable(TagCell tagCell, GetCellChangeRequest getCellChangeRequest) {
        this.$tagCellModel = tagCell;
        this.$request = getCellChangeRequest;
    }

    @Override
    public Observable<GetCellChangeResponse> call() {
        CellChangeCache.CellChangeCacheHelper cellChangeCacheHelper = CellChangeCache.helper;
        TagCell tagCell = this.$tagCellModel;
        Map<String, GetCellChangeResponse> map = CellChangeCache.responseCache.get(cellChangeCacheHelper.buildCacheKey(tagCell));
        GetCellChangeResponse getCellChangeResponse;
        if (map != null) {
            // A null selected category finds an entry only if one was stored under a null key.
            getCellChangeResponse = map.get(tagCell.getSelectedCategoryId());
        } else {
            getCellChangeResponse = null;
        }
        // A cached response is reused until clearCache empties the cell's map.
        return getCellChangeResponse != null ? Observable.just(getCellChangeResponse) : AppUtils.getCellChange(this.$request);
    }
}
