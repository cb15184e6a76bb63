/*
 * Answers the synchronous bridge call getCellCacheData. It looks up a cached CellViewData in
 * CellCache under a module name, a cell id and a selected category id, converts any hit to JSON
 * and returns it in a success result. A miss or an empty module name still yields success, with a
 * null data object.
 */
package app.bridge.module;

import app.image.LogUtils2;
import app.page.cache.CellCache;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;
import com.fenrivel.novel.rpc.model.CellViewData;

import org.json.JSONObject;

public final class CellCacheModule {
    public final static CellCacheModule instance = new CellCacheModule();

    @BridgeMethod(value = "getCellCacheData", privilege = "protected", sync = "SYNC")
    public final BridgeResult getCellCacheData(@BridgeContext IBridgeContext bridgeContext,
                                         @BridgeParam("__all_params__") JSONObject content) {
        String module = content.optString("module");
        String cellId = "";
        // showType is read and logged but takes no part in the cache lookup.
        int showType = content.optInt("showType");
        cellId = content.optString("cellId");
        // Keeps cellId non-null before it is used as a cache key.
        if (cellId == null) {
            cellId = "";
        }
        String selectCategoryId = content.optString("selectCategoryId");
        LogUtils2.debugLogAlt("GetCellCacheDataModule",
            "getCellCacheData: module = " + module + " showType = " + showType + " cellId = " + cellId + ", selectCategoryId = " + selectCategoryId);

        CellViewData result = null;
        // Only a non-empty module name triggers the lookup; otherwise result stays null.
        if (module != null) {
            if (module.length() != 0) {
                result = CellCache.getInstance().get(module, cellId, selectCategoryId);
            }
        }
        // When result is null, rstJson is null too, so the page receives success with no data
        // rather than an error.
        JSONObject rstJson = result != null ? BridgeJson.toJsonObject(result) : null;
        LogUtils2.debugLogAlt("GetCellCacheDataModule", "getCellCacheData: result = " + rstJson);
        return BridgeResult.Companion.createSuccessResult(rstJson, "success");
    }
}
