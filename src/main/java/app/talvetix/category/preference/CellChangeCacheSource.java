/*
 * Takes request parameters and a JSON response body, and writes to the caches only when the params
 * carry non-empty selected_tag_id and scene strings and an offset equal to the Long 0. The JSON is
 * parsed into a response. If the response holds a cell, the tag is saved as that cell's selected
 * category under its id and the scene, the response is stored under the tag in responseCache, and
 * CellCache restores the cell's tags. When any check fails, the writes are skipped without raising
 * an error.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.page.cache.CellCache;
import app.jsbridge.model.RequestParams2;
import app.image.JsonUtils;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

// Stores a first-page cell change response, given as JSON, in the cell change cache and always emits true.
public final class CellChangeCacheSource<T> implements SingleOnSubscribe<Boolean> {
    public final RequestParams2 $repository;
    /**
     * Holds the response JSON, as the constructor shows.
     */
    public final String $cacheKey;

    public CellChangeCacheSource(RequestParams2 requestParams2, String json) {
        this.$repository = requestParams2;
        this.$cacheKey = json;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        CellChangeCache.CellChangeCacheHelper cellChangeCacheHelper = CellChangeCache.helper;
        RequestParams2 requestParams2 = this.$repository;
        String json = this.$cacheKey;
        // Null or empty JSON writes nothing.
        if (json != null && json.length() != 0) {
            Map<String, Object> params = requestParams2.params;
            if (params != null) {
                Object tagIdValue = params.get("selected_tag_id");
                String selectedTagId;
                if (tagIdValue instanceof String) {
                    selectedTagId = (String) tagIdValue;
                } else {
                    selectedTagId = null;
                }
                if (selectedTagId != null && selectedTagId.length() != 0) {
                    Object sceneValue = params.get("scene");
                    String scene;
                    if (sceneValue instanceof String) {
                        scene = (String) sceneValue;
                    } else {
                        scene = null;
                    }
                    // The offset must equal the boxed Long 0. An Integer 0 is not equal to it, so
                    // that entry is skipped.
                    if (scene != null && scene.length() != 0 && Intrinsics.areEqual(params.get("offset"), 0L)) {
                        // A result of another type, or null, is treated as no response.
                        Object parsed = JsonUtils.fromJsonOptimized(json, GetCellChangeResponse.class);
                        GetCellChangeResponse response;
                        if (parsed instanceof GetCellChangeResponse) {
                            response = (GetCellChangeResponse) parsed;
                        } else {
                            response = null;
                        }
                        if (response != null) {
                            CellViewData cellViewData = null;
                            CellChangeData changeData = response.data;
                            if (changeData != null) {
                                cellViewData = changeData.cell;
                            }
                            if (cellViewData != null) {
                                // Saving the tag means a later consumeSelectedCategory for this
                                // cell and scene returns null while the cell still shows this tag.
                                cellChangeCacheHelper.saveSelectedCategory(scene, cellViewData.id, selectedTagId);
                                String joinKey = cellChangeCacheHelper.joinKey(cellViewData.id, scene);
                                Map<String, Map<String, GetCellChangeResponse>> responseCache = CellChangeCache.responseCache;
                                // Creates the per-cell map on first use so that later tags are
                                // added to the same map.
                                if (responseCache.get(joinKey) == null) {
                                    responseCache.put(joinKey, new LinkedHashMap<>());
                                }
                                Map<String, GetCellChangeResponse> tagResponses = responseCache.get(joinKey);
                                if (tagResponses != null) {
                                    tagResponses.put(selectedTagId, response);
                                }
                                CellCache companion = CellCache.getInstance();
                                CellCache.getInstance().restoreTags(scene, selectedTagId, cellViewData);
                            }
                        }
                    }
                }
            }
        }
        // Success is emitted on every path, so subscribers cannot tell whether anything was
        // stored.
        Boolean result = Boolean.TRUE;
        ((io.reactivex.SingleEmitter) emitter).onSuccess(result);
    }
}
