/*
 * Holds a row of category tags built from server TagData, remembers which tag is selected, and
 * maps each tag to the cell that holds its books. The constructor turns every TagData into a
 * TagDataModel, picks the selected index from the focus flags, and registers this cell as the
 * holder of the selected tag. Several fields point to the same list, map, set or Lazy object, so a
 * change made under one name is seen under all of them. getSessionIdJson walks the tag-to-cell map
 * and packs each non-empty session id into a SessionListRequest, turned into JSON by BridgeJson.
 */
package app.talvetix.cell2;

import app.talvetix.category.preference.CellChangeCache;
import app.talvetix.cell.BookListCell;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.model.TagDataModel;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TagData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;

import org.json.JSONObject;

public class TagCell extends BookListCell {

    public final boolean flag;

    /**
     * Lazy, so getShowType is first called on first use instead of inside the constructor.
     */
    public final Lazy<CellChangeCache> cellChangeCache;

    /**
     * LinkedHashMap, so getSessionIdJson lists sessions in the order tags were added; starts
     * holding only selectedTag mapped to this cell.
     */
    public final Map<TagDataModel, TagCell> tagCells;

    /**
     * One model per input TagData, in input order; empty when the input is null or empty.
     */
    public final List<TagDataModel> tags;

    /**
     * Stays null when no tags were given.
     */
    public TagDataModel selectedTag;

    /**
     * Stays -1 when no tags were given; otherwise a valid index into tags.
     */
    public int selectedIndex;
    public final Set<TagDataModel> tagModelSet;
    /**
     * Returned live by getSessionIds, not copied; a copy-on-write set lets readers iterate while
     * others add ids.
     */
    public final CopyOnWriteArraySet<String> idSet;
    /** tagCells and tagModelSet (the tags whose books are loading) under the names their readers use. */
    public final Map<CategoryDataModel, TagCell> cellMap;
    public final Map<TagDataModel, TagCell> cellByTag;
    /**
     * The same Lazy instance as cellChangeCache, so both names yield what that one instance holds.
     */
    public final Lazy<CellChangeCache> lazyAdapter;
    public final List<TagDataModel> tagList;
    public final Set<TagDataModel> tagSet;
    public final Set<CategoryDataModel> loadingTags;
    /** tags and flag under the names the category cards read them by. */
    public final List<CategoryDataModel> categoryList;
    public final boolean enabled;

    public static final class DestroyedCategoriesRequest {
        @SerializedName("destroyed_categories")
        private final List<String> destroyedCategories;

        public DestroyedCategoriesRequest(List<String> destroyCategorise) {
            this.destroyedCategories = destroyCategorise;
        }
    }

    /**
     * Serializes by its annotations as {"session_id_list":[{"category_id":...,"session_id":...}]}.
     */
    public static final class SessionListRequest {
        @SerializedName("session_id_list")
        private final List<CategorySession> sessionIdList;

        public SessionListRequest(List<CategorySession> sessionIds) {
            this.sessionIdList = sessionIds;
        }

        public static final class CategorySession {
            @SerializedName("category_id")
            private final String categoryId;
            @SerializedName("session_id")
            private final String sessionId;

            public CategorySession(String categoryId, String sessionId) {
                this.categoryId = categoryId;
                this.sessionId = sessionId;
            }
        }
    }

    /** The ids of the categories dropped from this cell, reported as destroyed categories. */
    public final CopyOnWriteArraySet<String> getSessionIds() {
        return idSet;
    }

    /** The flag the cell was built with (showCategorySetting), under the name the holders read. */
    public final boolean getEnabled() {
        return flag;
    }

    public TagCell(List<? extends TagData> tagList, CellViewData cell, boolean flag) {
        super(cell);
        this.flag = flag;
        this.cellChangeCache = AppUtilsKt.lazy(() -> new CellChangeCache(getShowType()));
        this.tagCells = new LinkedHashMap<>();
        int focusIndex = -1;
        this.selectedIndex = -1;
        this.tagModelSet = new LinkedHashSet<>();
        this.idSet = new CopyOnWriteArraySet<>();
        this.cellMap = (Map) this.tagCells;
        this.cellByTag = this.tagCells;
        this.lazyAdapter = this.cellChangeCache;
        this.tagSet = this.tagModelSet;
        this.loadingTags = (Set) this.tagModelSet;
        this.enabled = flag;
        ArrayList tagModels = new ArrayList<>();
        if (tagList != null && !AppUtils.isEmpty(tagList)) {
            Iterator<? extends TagData> iterator = tagList.iterator();
            int selected = 0;
            int index = 0;
            while (iterator.hasNext()) {
                TagData data = iterator.next();
                int nextIndex = index + 1;
                // Built as TagDataModel but held as CategoryDataModel to set its fields; the cast
                // when picking selectedTag relies on this. Null fields below keep the "" defaults
                // set by CategoryDataModel.
                CategoryDataModel tagModel = new TagDataModel(false, data.type);
                String id = data.id;
                if (id != null) {
                    tagModel.setCategoryId(id);
                }
                String groupId = data.groupId;
                if (groupId != null) {
                    tagModel.setGroupId(groupId);
                }
                String name = data.name;
                if (name != null) {
                    tagModel.categoryName = name;
                }
                String englishName = data.englishName;
                if (englishName != null) {
                    tagModel.englishName = englishName;
                }
                // a focused tag with a non-empty id becomes the selected one
                if (data.focus) {
                    String focusId = data.id;
                    if (focusId != null && focusId.length() != 0) {
                        focusIndex = index;
                    }
                }
                tagModels.add(tagModel);
                index = nextIndex;
            }
            // The last focused tag with a non-empty id wins; for example, focus on indexes 0 and 2
            // gives 2, and no focus gives 0.
            if (focusIndex > 0) {
                selected = focusIndex;
            }
            this.selectedIndex = selected;
            this.selectedTag = (TagDataModel) tagModels.get(selected);
            // Makes this cell the holder of the selected tag's books, so its session id joins
            // getSessionIdJson.
            this.tagCells.put(this.selectedTag, this);
        }
        this.tags = tagModels;
        this.tagList = this.tags;
        this.categoryList = (List) this.tags;
    }

    /**
     * For example, {A→cell with session "s1", B→cell with session ""} yields one entry for A only;
     * null and empty ids are skipped.
     */
    public final JSONObject getSessionIdJson() {
        ArrayList<SessionListRequest.CategorySession> sessions = new ArrayList<>();
        for (Map.Entry<TagDataModel, TagCell> entry : this.tagCells.entrySet()) {
            TagDataModel key = entry.getKey();
            String sessionId = entry.getValue().getSessionId();
            if (sessionId != null) {
                if (!(sessionId.length() > 0)) {
                    sessionId = null;
                }
                if (sessionId != null) {
                    sessions.add(new SessionListRequest.CategorySession(key.categoryId, sessionId));
                }
            }
        }
        return BridgeJson.toJsonObject(new SessionListRequest(sessions));
    }

    /** getSessionIdJson under the name the category cards call it by. */
    public final JSONObject buildSessionJson() {
        return getSessionIdJson();
    }

    /**
     * Returns "" instead of failing when no tag is selected, as with selectedIndex -1 after an
     * empty input.
     */
    public final String getSelectedCategoryId() {
        int i = this.selectedIndex;
        if (i >= 0 && i < this.tags.size()) {
            return this.tags.get(this.selectedIndex).categoryId;
        }
        return "";
    }

    @Override // app.talvetix.cell.BaseCellModel
    public NovelShowType getShowType() {
        return NovelShowType.WD_HORIZONTAL_WTIH_CATEGORY;
    }

    @Override // app.talvetix.cell.BookListCell
    public String getCellType2() {
        return "talvetix";
    }
}
