/*
 * Static helpers that build and send category-page analytics events. buildBaseParams takes
 * tab_name and module_name from a page recorder, defaulting both to "category".
 * reportCategoryEnter and reportBookClick add event-specific fields on top and pass the result to
 * ReportManager. resolveClickType decides whether an entry counts as a "click" or a "default"
 * action. The three static maps are one LinkedHashMap under three names, so a write through any
 * name shows through the others.
 */
package app.category.ui.model;

import analytics.event.Params;

import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.CategoryItem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分类页埋点统一入口
 */
public final class CategoryEventReporter {

    /**
     * Always null; nothing in this class assigns it.
     */
    public static final CategoryEventReporter placeholder = null;

    /**
     * Only consulted for sources other than "switch" when allowSwitch is false.
     */
    public static boolean switchEnabled;
    /**
     * shownCategories and instanceRecords below point at this same object, so clearing or filling
     * it affects all three.
     */
    public static final Map<Integer, Set<String>> filterValues = new LinkedHashMap<>();
    /** filterValues under the names the category pages read it by (keyed by page instance). */
    public static final Map<Integer, Set<String>> shownCategories = filterValues;
    public static final Map<Integer, Set<String>> instanceRecords = filterValues;

    /**
     * Works as follows: source "switch" gives "click" if allowSwitch, else "default". Any other
     * source gives "default" only when allowSwitch is false and switchEnabled is true, else
     * "click". areEqual accepts null, so a null source takes the non-switch branch.
     */
    public static final String resolveClickType(String source, boolean allowSwitch) {
        String action;
        if (Intrinsics.areEqual("switch", source)) {
            action = allowSwitch ? "click" : "default";
        } else {
            if (!allowSwitch && switchEnabled) {
                action = "default";
            } else {
                action = "click";
            }
        }
        return action;
    }

    /** resolveClickType, as the category detail page calls it. */
    public static final String getEnterAction(String source, boolean allowSwitch) {
        return resolveClickType(source, allowSwitch);
    }

    /** buildBaseParams, as the category detail page calls it. */
    public static final PageRecorder ensureRecorder(PageRecorder pageRecorder) {
        return buildBaseParams(pageRecorder);
    }

    /**
     * 构建公共埋点字段
     */
    public static final PageRecorder buildBaseParams(PageRecorder pageRecorder) {
        // A new recorder is returned; the passed one is only read.
        PageRecorder baseInfo = new PageRecorder();

        String tabName = "category";
        String moduleName = "category";

        // With no recorder, or when getExtraAs returns null, the "category" default set above
        // stays in place.
        String value = pageRecorder != null ? pageRecorder.getExtraAs("tab_name", "category") : null;
        if (value != null) {
            tabName = value;
        }

        value = pageRecorder != null ? pageRecorder.getExtraAs("module_name", "category") : null;
        if (value != null) {
            moduleName = value;
        }

        baseInfo.extraInfo.put("tab_name", tabName);
        baseInfo.extraInfo.put("module_name", moduleName);

        return baseInfo;
    }

    /**
     * 上报书籍相关事件
     */
    public static final void reportBookClick(String eventName, CategoryFilterState categoryState, String bookName, int genreType, int clickRank, String category, Map<String, ?> afInfo, PageRecorder pageRecorder) {
        Params params = AppUtils.newPairEntry("book_id", bookName);
        params.put("genre", genreType);
        // The recorder's extra fields are merged before the fixed keys, so a same-named key put
        // afterwards overrides the recorder's value.
        params.putAll(pageRecorder.extraInfo);
        params.put("rank", clickRank);
        params.put("category_book_status", category);
        params.put("category_dimension", categoryState != null ? categoryState.categoryDimension : null);
        params.put("detail_category_name", categoryState != null ? categoryState.detailCategoryName : null);
        // The rank is sent 1-based: detailRank 0 becomes 1, and a null state also sends 1.
        params.put("detail_category_rank", (categoryState != null ? categoryState.detailRank : 0) + 1);
        // The boolean is sent as 1 or 0; a null state counts as 0.
        params.put("label_hot", categoryState != null && categoryState.labelHot ? 1 : 0);
        params.put("source", categoryState != null ? categoryState.tabName : null);
        params.put("category_group_id", categoryState != null ? categoryState.categoryGroupId : null);
        params.put("category_id", categoryState != null ? categoryState.categoryId : null);
        params.put("recommend_info", afInfo);

        ReportManager.reportEvent(eventName, params);
    }

    /**
     * Sends "enter_detail_category" with the base tab and module fields, the chosen category's
     * key, id and group id, and an action derived from source and afPass.
     */
    public static final void reportCategoryEnter(PageRecorder pageRecorder, String categoryDimension, CategoryItem detailCategoryName, int detailCategoryRank, String categoryBookStatus, boolean labelHot, String source, Map<String, String> afInfo, boolean afPass) {
        Params params = new Params();
        PageRecorder baseParams = buildBaseParams(pageRecorder);
        params.putAll(baseParams.extraInfo);
        params.put("category_dimension", categoryDimension);
        AppUtils.putTwoValues(params, "detail_category_name", detailCategoryName != null ? detailCategoryName.starlingKey : null, detailCategoryRank, "detail_category_rank");
        AppUtils.putTwoValues(params, "category_book_status", categoryBookStatus, labelHot ? 1 : 0, "label_hot");
        params.put("source", source);
        params.putNonEmpty("category_id", (detailCategoryName != null ? detailCategoryName.id : null));
        params.putNonEmpty("category_group_id", (detailCategoryName != null ? detailCategoryName.categoryGroupId : null));
        params.put("recommend_info", afInfo);
        // afPass is passed as allowSwitch. For example, source "switch" with afPass false reports
        // action "default".
        String resolvedAction = resolveClickType(source, afPass);
        params.put("action", resolvedAction);
        ReportManager.reportEvent("enter_detail_category", params);
    }

}
