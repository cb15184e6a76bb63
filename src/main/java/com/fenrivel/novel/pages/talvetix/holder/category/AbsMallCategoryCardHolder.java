/*
 * Drives a card that shows a row of category tabs above the books of the selected tab. bindData
 * fills the tab row from the bound TagCell and appends a settings entry when preferences can be
 * saved. Selecting a tab through onItemSelect either uses books cached in cellData.cellMap or
 * calls loadCategoryBooks. That load's CategoryDataLoadSuccess and CategoryDataLoadError callbacks
 * report back through onCategoryBookListLoaded or onCategoryLoadFailed. The selectedTag,
 * selectedIndex, cellMap and loadingTags fields of cellData hold the state these paths share, and
 * subclasses supply the views, the loading and selection display, and the content rendering.
 */
package com.fenrivel.novel.pages.talvetix.holder.category;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import app.report2.PageRecorder;
import app.book.model.ItemDataModel;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.talvetix.category.preference.CategoryPreferenceManager;
import app.talvetix.category.preference.CellChangeCache;
import app.talvetix.cell2.TagCell;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.model.TagDataModel;
import app.url.UrlUtilsKt;
import app.config.model.TalveTixFpsConfig;

import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;
import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/* 分类Holder：在父类的基础上拥有一个分类Tab列表，点击某一个tab的时候，
 * 加载并展示该tab里面的内容
 */
public abstract class AbsMallCategoryCardHolder<T extends TagCell> extends AbsMallBookCardHolder<T>
        implements NovelHorizontalScrollView.OnItemSelectListener {

    /**
     * Books of the tab on display; bindData replaces it when the selected tab is cached, and
     * onCategoryBookListLoaded replaces it after a tab's books arrive.
     */
    public List<ItemDataModel> bookList = new ArrayList<>();

    public static final int DEFAULT_POSITION = 0;

    public AbsMallCategoryCardHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    public String getModuleType() {
        return "category_tab";
    }


    public abstract CategoryHorizontalScrollView getCategoryScrollView();

    /**
     * Handles a tap on a tab. A null model returns true with no action. A fromLocal model opens
     * the preference settings dialog, reports a category_preference click and returns false, the
     * only false result. Any other tab becomes selectedTag and selectedIndex, updates the more
     * button and is reported. Its books then come from the cellMap cache when present; otherwise a
     * loading state is shown if a request is already running, or a new load starts.
     */
    @Override
    public boolean onItemSelect(int pos, Object categoryModel) {
        CategoryDataModel categoryDataModel = (CategoryDataModel)categoryModel;
        if (categoryDataModel == null) return true;
        if (categoryDataModel.fromLocal) {
            CategoryPreferenceManager.showSettingsDialog(CategoryPreferenceManager.getInstance(), getContext2(), false, false, null, null, null, 56);
            if (cellData != null) {
                TalveTixHolder.reportModuleClick(this, cellData, "category_preference", null, null, null, null, null, null, null, null,
                        null, 0, 4092, null);
            }
            return false;
        }

        if (cellData != null)
            cellData.selectedTag = (app.talvetix.model.TagDataModel) categoryDataModel;
        var cell = cellData != null && cellData.cellMap != null ? cellData.cellMap.get(categoryDataModel) : null;
        updateMoreButton(cell);
        reportCategoryChange(true, categoryDataModel, pos, cellData);
        if (cellData != null) {
            TalveTixHolder.reportModuleClick(this, cellData, "category", null, null, null, categoryDataModel.englishName, null, null, null, null,
                    null, 0, 4060, null);
            cellData.selectedIndex = pos;
        }

        TagCell categoryCell = cellData != null && cellData.cellMap != null ? cellData.cellMap.get(categoryDataModel) : null;

        if (categoryCell != null) {
            onCategoryBookListLoaded(categoryDataModel, categoryCell.getBookList());
            return true;
        }

        // loadingTags keeps a tab whose load is still running from starting a second request.
        if (cellData != null && cellData.loadingTags.contains(categoryDataModel)) {
            showCategoryLoading();
        }else {
            loadCategoryBooks(categoryDataModel);
        }
        return true;
    }

    /**
     * Reports a category the first time it is checked, with the first flag false rather than the
     * true used for taps. Setting the selected flag limits this to once per model, and fromLocal
     * entries are skipped.
     */
    @Override
    public void onItemChecked(int pos, Object categoryModel, boolean selected) {
        CategoryDataModel categoryDataModel = (CategoryDataModel)categoryModel;
        if (selected && categoryDataModel != null && !categoryDataModel.selected && !categoryDataModel.fromLocal) {
            categoryDataModel.selected = true;
            reportCategoryChange(false, categoryDataModel, pos, cellData);
        }
    }

    /**
     * Applies a category id pending in CellChangeCache for this cell by making the first category
     * with that categoryId the adapter's selected index. A null id leaves the tabs unchanged. For
     * example, id "12" over categories "5", "12", "12" selects index 1, because the index check
     * ignores later matches.
     */
    public final void scrollToSelectedTab() {
        if (cellData != null) {
            String tab = CellChangeCache.Companion.consumeSelectedCategory(cellData);
            if (tab == null) {
                return;
            }
            int index = -1;
            int i = 0;
            for (Object o : cellData.categoryList) {
                CategoryDataModel category = (CategoryDataModel) o;
                if (index < 0 && Intrinsics.areEqual(category.categoryId, tab)) {
                    NovelHorizontalScrollView.Adapter adapter = getCategoryScrollView().adapter;
                    if (adapter != null) {
                        adapter.setSelectedIndex(i);
                    }
                    index = i;
                }
                i++;
            }
        }
    }

    /**
     * Acts only while the failed category is still the selected tag, so a late failure for a tab
     * the user has left does not disturb the current one.
     */
    public final void onCategoryLoadFailed(CategoryDataModel categoryDataModel) {
        if (!Intrinsics.areEqual(cellData != null ? cellData.selectedTag : null, categoryDataModel)) {
            return;
        }
        selectCategory(categoryDataModel);
    }


    public abstract void showCategoryLoading();

    public abstract void selectCategory(CategoryDataModel categoryDataModel);

    public abstract void bindCategoryContent(T moduleCell, int position, List<ItemDataModel> bookList);


    /**
     * Builds the tab list from a mutable copy of categoryList, so the settings entry is appended
     * at the end without changing the cell's own list. When the selected tab is not cached,
     * bindCategoryContent receives null and bookList keeps its previous value.
     */
    public final void bindData(T moduleCell, int position) {
        super.bindData(moduleCell, position);
        cellData = moduleCell;
        List<CategoryDataModel> categoryList = moduleCell.categoryList;
        int selectedIndex = moduleCell.selectedIndex;
        CategoryDataModel selectedTag = moduleCell.selectedTag;
        TagCell categoryCell = selectedTag != null ? cellData.cellMap.get(selectedTag) : null;
        List<ItemDataModel> dataList = categoryCell != null ? categoryCell.getBookList() : null;
        //显示分类Tab
        CategoryHorizontalScrollView categoryScrollView = getCategoryScrollView();
        List itemList = CollectionsKt.toMutableList(categoryList);
        if (cellData != null && cellData.enabled && CategoryPreferenceManager.getInstance().isSaveable()) {
            TagDataModel editModel = new TagDataModel(true, null, 2);
            editModel.isSettingsTag = true;
            itemList.add(editModel);
        }
        categoryScrollView.setData(itemList, this, selectedIndex);

        if (dataList != null) {
            bookList = dataList;
        }

        bindCategoryContent(moduleCell, position, dataList);
        updateMoreButton(moduleCell);
    }

    /**
     * Builds the more button link from the given cell's url. When that url is null or empty, the
     * card's url is used instead and neestStick adds ignore_stick_ids. Parameters are added only
     * when the selected tag has a non-null categoryId, and selectCategoryId only when that id is
     * non-empty. For example, an empty cell url, category id "12" and a saveable, enabled cell
     * give selectCategoryId=12, showCategorySetting=true and ignore_stick_ids=true, in that order
     * because the map is linked. A null url becomes an empty string.
     */
    public final void updateMoreButton(TagCell moduleCell) {
        // 更新 more 按钮
        if (cellData == null)
            return;
        String url = moduleCell != null ? moduleCell.getUrl() : null;
        boolean neestStick = false;
        if (url == null || url.length() == 0) {
            neestStick = true;
            url = cellData.getUrl();
        }
        String url2;
        if (url == null) {
            url2 = "";
        } else {
            Map<String, Object> params = new LinkedHashMap<>();
            CategoryDataModel currentCategory = cellData.selectedTag;
            if (currentCategory != null) {
                String categoryId = currentCategory.categoryId;
                if (categoryId != null) {
                    if (categoryId.length() > 0) {
                        params.put("selectCategoryId", categoryId);
                    }
                    boolean showSavedBadge = CategoryPreferenceManager.getInstance().isSaveable() && cellData != null && cellData.enabled;
                    params.put("showCategorySetting", showSavedBadge);
                    if (neestStick) {
                        params.put("ignore_stick_ids", Boolean.TRUE);
                    }
                }
            }
            url2 = UrlUtilsKt.addQueryParams(url, params);
        }

        bindMoreButton(url2, cellData, getMoreView(), "more");
    }

    /**
     * Overrides must call this so that bookList and the more button follow the tab whose books
     * have just loaded.
     */
    @CallSuper
    public void onCategoryBookListLoaded(CategoryDataModel categoryDataModel, List<ItemDataModel> bookList) {
        this.bookList = bookList;

        var cell = cellData != null && cellData.cellMap != null ? cellData.cellMap.get(categoryDataModel) : null;
        updateMoreButton(cell);
    }

    /**
     * Marks the category as loading before subscribing. The load runs on the io scheduler, both
     * callbacks run on the main thread, and the loading state is then shown. Without a bound cell
     * the load counts as failed, and onCategoryLoadFailed returns without action because no tag is
     * selected.
     */
    public final void loadCategoryBooks(CategoryDataModel categoryDataModel) {
        if (cellData != null) {
            cellData.loadingTags.add(categoryDataModel);
            CellChangeCache.loadCategoryBookList(cellData.cellChangeCache.getValue(), cellData, categoryDataModel, null,
                            new PageArgs(PageType.TALVETIX, null, 2), 4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CategoryDataLoadSuccess<>(cellData, categoryDataModel, this),
                            new CategoryDataLoadError<>(cellData, categoryDataModel, this));
            showCategoryLoading();
        } else {
            onCategoryLoadFailed(categoryDataModel);
        }
    }

    /**
     * Re-applies any pending category selection each time the card is shown, after the parent's
     * own handling.
     */
    @Override
    public void onShown() {
        super.onShown();
        scrollToSelectedTab();
    }

    @Override
    public boolean isSelectable() {
        return TalveTixFpsConfig.Companion.getConfig().isReduceBind() && cellData != null;
    }

    /**
     * 填充 session 信息
     */
    @Override
    public void fillPageRecorder(PageRecorder page) {
        // Nothing is added when no cell is bound or when buildSessionJson returns null.
        if (cellData != null) {
            JSONObject jsonObject = cellData.buildSessionJson();
            if (jsonObject != null) {
                String sessionStr = jsonObject.toString();
                page.extraInfo.put("session_id_list", sessionStr);
            }
        }
    }
}
