/*
 * Process-wide cache of cell view data keyed by module and cell id, plus a selected category id
 * for tagged cell types, with a second map remembering each cell's tag list by cell id. store
 * derives the module from the page arguments and the category from the first focused tag, drops
 * entries for the same cell under other categories, then inserts. get reads an entry back and
 * reports a non-null category to CellChangeCache, and restoreTags reattaches remembered tags and
 * files the cell again. All keys come from createKey, which folds every module starting with
 * search into one.
 */
package app.page.cache;

import app.talvetix.cell.PageArgs;
import app.talvetix.category.preference.CellChangeCache;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TagData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class CellCache {
    /**
     * The single shared instance, built through CellCacheFactory on first access from getInstance.
     */
    public static final Lazy<CellCache> instanceHolder = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, CellCacheFactory.INSTANCE);
    public static final CellCache defaultInstance = null;

    public static final CellCache getInstance() {
        return instanceHolder.getValue();
    }

    /**
     * Insertion-ordered; store removes and re-adds a categorized cell, which moves it to the end.
     */
    public final Map<CellKey, CellViewData> cells = new LinkedHashMap();
    /** cells under the name the category detail page sweeps it by. */
    public final Map<CellKey, CellViewData> cellMap = cells;
    /**
     * Keyed by cell id alone, so a cell id seen in two modules shares one remembered tag list: the
     * one stored most recently.
     */
    public final Map<String, List<TagData>> tagsById = new LinkedHashMap();

    /**
     * Identity of a cached cell within a module. Equality uses module and cell id, and the hash is
     * of their joined text, so (ab, c) and (a, bc) share a hash yet differ.
     */
    public static class CellKey {
        public final String module;
        public final String cellId;

        public CellKey(String module, String cellId) {
            super();
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(cellId, "cellId");
            this.module = module;
            this.cellId = cellId;
            this.scene = module;
        }

        /** module: the scene the cell was stored for. */
        public final String scene;

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CellKey)) {
                return false;
            }
            return Intrinsics.areEqual(((CellKey) obj).module, this.module) && Intrinsics.areEqual(this.cellId, ((CellKey) obj).cellId);
        }

        @Override
        public int hashCode() {
            return (this.module + this.cellId).hashCode();
        }

        @Override
        public String toString() {
            return AppUtils.newBuilderWithText("module = ").append(this.module).append(",cellId = ").append(this.cellId).toString();
        }
    }

    public static final class CategoryCellKey
            extends CellKey {
        public final String selectCategoryId;

        public CategoryCellKey(String module, String cellId, String selectCategoryId) {
            super(module, cellId);
            Intrinsics.checkNotNullParameter(module, "module");
            Intrinsics.checkNotNullParameter(cellId, "cellId");
            Intrinsics.checkNotNullParameter(selectCategoryId, "selectCategoryId");
            this.selectCategoryId = selectCategoryId;
        }

        /**
         * Compares only module and cell id and ignores the category, so (search, c1, t1) and
         * (search, c1, t2) are the same cell though not equal keys.
         */
        public final boolean isSameCell(CategoryCellKey other) {
            Intrinsics.checkNotNullParameter(other, "other");
            return super.equals(other);
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CategoryCellKey)) {
                return false;
            }
            return super.equals(obj) && Intrinsics.areEqual(this.selectCategoryId, ((CategoryCellKey) obj).selectCategoryId);
        }

        @Override
        public int hashCode() {
            // Folds the category id into the base hash so that keys for one cell under different
            // categories spread apart.
            return super.hashCode() * 31 + this.selectCategoryId.hashCode();
        }

        @Override
        public String toString() {
            return super.toString() + ", selectCategoryId = " + this.selectCategoryId;
        }
    }

    /**
     * Does nothing when no tags are remembered for the cell. Otherwise it overwrites the cell's
     * tags and files the cell under the given category without clearing its other category
     * entries, unlike store.
     */
    public final void restoreTags(String module, String selectCategoryId,
                                  CellViewData cellViewData) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(selectCategoryId, "selectCategoryId");
        Intrinsics.checkNotNullParameter(cellViewData, "cellViewData");
        List<TagData> tags = this.tagsById.get(cellViewData.id);
        if (tags == null) {
            return;
        }
        cellViewData.tags = tags;
        this.cells.put(createKey(module, cellViewData.id, selectCategoryId), cellViewData);
    }

    public final CellViewData get(String module, String cellId, String selectCategoryId) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(cellId, "cellId");
        if (cells.get(createKey(module, cellId, selectCategoryId)) == null) {
            return null;
        }
        // An empty category still reaches this point and is reported, though its lookup used a
        // plain key.
        if (selectCategoryId != null) {
            CellChangeCache.Companion.updateSelectedCategory(module, cellId, selectCategoryId);
        }
        return cells.get(createKey(module, cellId, selectCategoryId));
    }

    public final CellKey keyFor(String module, CellViewData cellViewData, String selectCategoryId) {
        String id = cellViewData.id;
        Intrinsics.checkNotNullExpressionValue(id, "cellViewData.id");
        return createKey(module, id, selectCategoryId);
    }

    public final CellKey createKey(String module, String cellId, String selectCategoryId) {
        // When StringsKt.startsWith accepts the module it becomes "search", so those modules share one key space.
        if (StringsKt.startsWith(module, "search", false)) {
            module = "search";
        }
        // Example: (searchResult, c1, empty) gives a plain key (search, c1); (talvetix, c1, 7)
        // gives a category key.
        if (selectCategoryId == null || selectCategoryId.length() == 0) {
            return new CellKey(module, cellId);
        }
        return new CategoryCellKey(module, cellId, selectCategoryId);
    }

    /** store, as the category detail page caches its cell. */
    public final void put(CellViewData cellViewData, PageArgs args) {
        store(cellViewData, args);
    }

    /**
     * The module comes from the scene, falling back to "search" or "talvetix". Only the two tagged
     * show types pick a selected category, taken from the first focused tag.
     */
    public final void store(CellViewData cellViewData, PageArgs args) {
        Intrinsics.checkNotNullParameter(cellViewData, "cellViewData");
        Intrinsics.checkNotNullParameter(args, "args");
        String module = args.scene;
        if (module == null || module.length() == 0) {
            module = args.isSearch() ? "search" : "talvetix";
        }
        NovelShowType[] novelShowTypeArr = new NovelShowType[2];
        NovelShowType novelShowType = NovelShowType.WD_RANKLIST_WTIH_TAG;
        novelShowTypeArr[0] = novelShowType;
        novelShowTypeArr[1] = NovelShowType.WD_HORIZONTAL_WTIH_CATEGORY;
        String selectCategoryId = null;
        if (kotlin.collections.SetsKt.setOf(novelShowTypeArr).contains(cellViewData.showType)) {
            Object tags;
            // An empty or null sub-cell list throws here. The failure is treated as no tags, so
            // the cell is stored under a plain key.
            try {
                // The ranklist type takes its tags from its first sub-cell; the horizontal type
                // uses the cell's own tags.
                if (cellViewData.showType == novelShowType) {
                    CellViewData subCell = cellViewData.subCells.get(0);
                    if (subCell != null) {
                        tags = subCell.tags;
                    } else {
                        tags = null;
                    }
                } else {
                    tags = cellViewData.tags;
                }
            } catch (Throwable e) {
                tags = AppUtilsKt.createFailure(e);
            }
            List<TagData> tagList = (List<TagData>) (tags instanceof Result.Failure ? null : tags);
            if (tagList != null) {
                this.tagsById.put(cellViewData.id, tagList);
                // The first focused tag wins: for tags a, b (focused) and c (focused) the category
                // is b. With no tag focused, the key stays plain.
                for (TagData tagData : tagList) {
                    if (selectCategoryId == null && tagData.focus) {
                        selectCategoryId = tagData.id;
                    }
                }
            }
        }
        CellKey key = keyFor(module, cellViewData, selectCategoryId);
        if (key instanceof CategoryCellKey) {
            // Matches are collected first and removed afterwards, since removing while iterating
            // the entry set would throw ConcurrentModificationException.
            ArrayList staleKeys = new ArrayList();
            for (Map.Entry<CellKey, CellViewData> entry : this.cells.entrySet()) {
                // The new key matches itself too, so an old entry under the same category is also
                // removed. After store, only the new category entry remains for this module and
                // cell.
                if (((entry.getKey() instanceof CategoryCellKey) && ((CategoryCellKey) key).isSameCell((CategoryCellKey) entry.getKey()))) {
                    staleKeys.add(entry.getKey());
                }
            }
            Iterator<Object> it = staleKeys.iterator();
            while (it.hasNext()) {
                this.cells.remove(it.next());
            }
        }
        this.cells.put(keyFor(module, cellViewData, selectCategoryId), cellViewData);
    }

    public CellCache() {
    }

    /**
     * Takes an ignored marker; CellCacheFactory calls it with null.
     */
    public CellCache(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
