/*
 * Builds the observable that loads books for a category chosen in a tag cell. It also owns two
 * static maps that the helper, CellChangeCacheSource, CellChangeCallable and
 * CellChangeResponseMapper read and write, keyed by a cell id joined with a scene.
 * loadCategoryBookList$default fills a change request from the cell and the chosen tag model. It
 * defers to CellChangeCallable, which serves a cached response or calls AppUtils.getCellChange,
 * and then maps the response into a cell model through CellChangeResponseMapper. The helper
 * records, consumes and clears the entries.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;
import com.fenrivel.novel.rpc.model.NovelCellChangeScene;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.account.AccountManager2;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell2.TagCell;
import app.talvetix.model.TagDataModel;
import reader.shared.common.helper.CommonHelper;

// Caches cell change responses per cell and scene, and the category last selected in each.
public final class CellChangeCache {
    public static final CellChangeCacheHelper helper = new CellChangeCacheHelper(null);
    /**
     * The same helper under the names the holders and the cell cache call it by.
     */
    public static final CellChangeCacheHelper Companion = helper;
    public static final CellChangeCacheHelper INSTANCE = helper;
    /**
     * Maps a cell key to a map from selected tag id to response. CellChangeCacheSource adds
     * entries and CellChangeCallable reads them.
     */
    public static final Map<String, Map<String, GetCellChangeResponse>> responseCache = new LinkedHashMap<>();
    /**
     * Maps a cell key to a category id, written by register and saveSelectedCategory and read by
     * consumeSelectedCategory.
     */
    public static final Map<String, String> selectedCategoryCache = new LinkedHashMap<>();
    /**
     * Decides which cell model CellChangeResponseMapper builds from a response.
     */
    public final NovelShowType showType;

    public CellChangeCache(NovelShowType novelShowType) {
        this.showType = novelShowType;
    }

    /** loadCategoryBookList$default under the name the category cards call it by; the tag is one of the cell's. */
    public static Observable loadCategoryBookList(CellChangeCache cellChangeCache, TagCell tagCell, app.talvetix.model.CategoryDataModel tagDataModel, TabScene tabScene, PageArgs pageArgs, int mask) {
        // The cast throws ClassCastException if the model is not a TagDataModel at run time.
        return loadCategoryBookList$default(cellChangeCache, tagCell, (TagDataModel) tagDataModel, tabScene, pageArgs, mask);
    }

    public static Observable loadCategoryBookList$default(CellChangeCache cellChangeCache, TagCell tagCell, TagDataModel tagDataModel, TabScene tabScene, PageArgs pageArgs, int mask) {
        // Fails at once on a null cache instance, before any request is built.
        Objects.requireNonNull(cellChangeCache);
        GetCellChangeRequest getCellChangeRequest = new GetCellChangeRequest();
        getCellChangeRequest.cellId = tagCell.getCellId();
        getCellChangeRequest.changeType = NovelCellChangeScene.EXCHANGE;
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        getCellChangeRequest.timeZone = AccountManager2.getInstance().getUserPhone();
        getCellChangeRequest.selectedTagId = tagDataModel.categoryId;
        getCellChangeRequest.selectedTagType = tagDataModel.tagType;
        // defer runs the cache lookup at each subscription rather than now, so every subscriber
        // sees the cache as it is at that moment.
        Observable observable = Observable.defer(new CellChangeCallable<>(tagCell, getCellChangeRequest));
        Observable mapped = observable.map(new CellChangeResponseMapper<>(cellChangeCache, pageArgs, tagDataModel));
        return mapped;
    }

    public static final class CellChangeCacheHelper {
        public CellChangeCacheHelper(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Uses the cell id and getCellType2 as the scene part, in the same order that joinKey
         * receives them everywhere else.
         */
        public final String buildCacheKey(TagCell tagCell) {
            return joinKey(tagCell.getCellId(), tagCell.getCellType2());
        }

        public final String joinKey(String cellId, String scene) {
            return CommonHelper.concat(cellId, scene);
        }

        // Returns the saved category once it differs from the cell's current one, removing it from the cache.
        public final String consumeSelectedCategory(TagCell tagCell) {
            String cacheKey = buildCacheKey(tagCell);
            Map<String, String> cache = CellChangeCache.selectedCategoryCache;
            String selectedCategoryId = cache.get(cacheKey);
            if (selectedCategoryId != null && Intrinsics.areEqual(tagCell.getSelectedCategoryId(), selectedCategoryId)) {
                return null;
            }
            cache.remove(cacheKey);
            return selectedCategoryId;
        }

        /**
         * Records the category a new cell starts on, so that a later consume sees no change.
         */
        public final void register(TagCell tagCell) {
            String selectedCategoryId = tagCell.getSelectedCategoryId();
            // A cell with no selected category records nothing.
            if (selectedCategoryId != null) {
                CellChangeCache.selectedCategoryCache.put(buildCacheKey(tagCell), selectedCategoryId);
            }
        }

        public final void updateSelectedCategory(String scene, String cellId, String selectCategoryId) {
            saveSelectedCategory(scene, cellId, selectCategoryId);
        }

        public final void saveSelectedCategory(String scene, String cellId, String selectCategoryId) {
            // The cell id goes first, matching the order buildCacheKey uses.
            String cacheKey = joinKey(cellId, scene);
            CellChangeCache.selectedCategoryCache.put(cacheKey, selectCategoryId);
        }

        public final void clearCache(TagCell tagCell) {
            // Empties the cell's response map but leaves that map in responseCache, then drops the
            // saved category for the cell.
            Map<String, GetCellChangeResponse> map = CellChangeCache.responseCache.get(buildCacheKey(tagCell));
            if (map != null) {
                map.clear();
            }
            CellChangeCache.selectedCategoryCache.remove(buildCacheKey(tagCell));
        }
    }
}
