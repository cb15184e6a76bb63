/*
 * Builds analytics parameter maps for search events and sends each one through
 * ReportManager.onReport under an event name. Most methods start from page-recorder extras
 * filtered to a fixed list of keys. They then add fields from the passed models, guarding each
 * lookup against null, and report once at the end. getTabName and getPosition read single String
 * extras from the PageRecorder for the default-search event. Every call builds a fresh Params, so
 * calls share no state beyond the stateless INSTANCE.
 */
package app.search.callbacks;

import analytics.event.Params;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.model.CategoryDataModel;
import app.helper.ParamsHelper;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util2.AppUtils;
import com.fenrivel.novel.rpc.model.HotSearchData;
import com.fenrivel.novel.rpc.model.QueryType;
import com.fenrivel.novel.rpc.model.WordType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class SearchReporter {
    public static final SearchReporter INSTANCE = new SearchReporter();

    /**
     * Keeps only the listed keys from the recorder's extras, giving the book and trending events a
     * common base.
     */
    public final Params buildParams(final PageRecorder currentPageRecorder) {
        final Params filteredExtras = AppUtils.getFilteredExtras(currentPageRecorder, "tab_name", "position", "subtab_name", "filter_name", "update_status", "pattern", "click_area", "history_rank");
        return filteredExtras;
    }

    /**
     * Reports click_search; the final String argument is the pattern, used only when enterFrom is
     * "search_history".
     */
    public final void reportClickSearch(final String searchInputQuery, final String enterFrom, final String searchId, final String searchSourceId, final List<? extends QueryType> searchQueryTypes, final PageRecorder currentPageRecorder, final String s) {
        // The key list differs from buildParams: it adds query_type and wrong_query and leaves out
        // filter and click-area keys.
        final Params filteredExtras = AppUtils.getFilteredExtras(currentPageRecorder, new String[] { "position", "tab_name", "query_type", "history_rank", "wrong_query", "subtab_name" });
        filteredExtras.put("input_query", searchInputQuery);
        filteredExtras.put("enter_from", enterFrom);
        String value;
        // word_type comes from the first QueryType only; an empty list, a null list or a null
        // first element gives null. For example, a first element whose getValue is 3 yields "3".
        if (searchQueryTypes != null && searchQueryTypes.isEmpty()) {
            value = null;
        } else if ((searchQueryTypes != null) && (searchQueryTypes.get(0) != null)) {
            value = Integer.valueOf(searchQueryTypes.get(0).getValue()).toString();
        } else {
            value = null;
        }
        filteredExtras.putNonEmpty("word_type", value);
        if (enterFrom != null) {
            // The hash codes are a pre-check, and each branch still confirms the exact string with
            // equals. Any enterFrom other than the three handled values adds no extra key.
            final int hashCode = enterFrom.hashCode();
            if (hashCode != -710131922) {
                if (hashCode != 982064899) {
                    if (hashCode == 1081985277 && enterFrom.equals("search_history")) {
                        // an empty pattern falls back to "word"
                        String pattern = s;
                        if (pattern == null || pattern.length() == 0) {
                            pattern = null;
                        }
                        final String key = "pattern";
                        filteredExtras.put(key, pattern == null ? "word" : pattern);
                    }
                }
                else if (enterFrom.equals("search_bubble")) {
                    filteredExtras.put("pattern", "book");
                }
            }
            else if (enterFrom.equals("search_sug")) {
                // For suggestion clicks the typed input is recorded a second time as auto_query.
                filteredExtras.put("auto_query", searchInputQuery);
            }
        }
        filteredExtras.putNonEmpty("search_id", searchId);
        filteredExtras.putNonEmpty("search_source_id", searchSourceId);
        ReportManager.onReport("click_search", filteredExtras);
    }

    /** reportClickSearch with its defaults: bit 64 of mask leaves out the pattern. */
    public static void clickSearch$default(SearchReporter reporter, String searchInputQuery, String enterFrom, String searchId, String searchSourceId, List<? extends QueryType> searchQueryTypes, PageRecorder currentPageRecorder, String pattern, int mask) {
        // Bit 64 of the mask stands for the pattern argument. With mask 64 the pattern becomes
        // null, so a "search_history" click reports the pattern "word".
        if ((mask & 64) != 0) {
            pattern = null;
        }
        reporter.reportClickSearch(searchInputQuery, enterFrom, searchId, searchSourceId, searchQueryTypes, currentPageRecorder, pattern);
    }

    /**
     * Reports click_book. itemDataModel and baseCellModel are dereferenced without checks, so both
     * must be non-null, while pageRecorder and categoryDataModel may be null.
     */
    public static void reportClickBook(final ItemDataModel itemDataModel, final String s, final int n, final BaseCellModel baseCellModel, final PageRecorder pageRecorder, final CategoryDataModel categoryDataModel) {
        final Params buildParams = INSTANCE.buildParams(pageRecorder);
        buildParams.put("book_id", itemDataModel.bookId);
        buildParams.put("genre", itemDataModel.genre);
        buildParams.put("module_name", "search_result");
        buildParams.put("type", s);
        buildParams.put("rank", n);
        buildParams.put("input_query", baseCellModel.getSearchInputQuery());
        buildParams.put("search_attached_info", baseCellModel.getSearchAttachedInfo());
        buildParams.put("search_source_id", baseCellModel.getSearchSrcId());
        buildParams.put("search_id", baseCellModel.getSearchId());
        buildParams.putNonEmpty("category_name", baseCellModel.getCellEngName());
        final List<QueryType> searchQueryTypes = baseCellModel.getSearchQueryTypes();
        String value;
        // Same first-element rule as in reportClickSearch: an empty or null list, or a null first
        // entry, leaves word_type null.
        if (searchQueryTypes != null && searchQueryTypes.isEmpty()) {
            value = null;
        } else if ((searchQueryTypes != null) && (searchQueryTypes.get(0) != null)) {
            value = Integer.valueOf(searchQueryTypes.get(0).getValue()).toString();
        } else {
            value = null;
        }
        buildParams.putNonEmpty("word_type", value);
        // recommend_info is a nested map; the channel id is turned into a String with
        // String.valueOf, so a null id becomes "null".
        buildParams.put("recommend_info", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<String, String>("channel_id", String.valueOf(baseCellModel.getChannelId())), new kotlin.Pair<String, String>("request_id", baseCellModel.getRequestId())));
        buildParams.putNonEmpty("enter_from", baseCellModel.getSearchEnterFrom());
        String englishName;
        // Each of the three category fields below falls back to null when no CategoryDataModel is
        // given.
        if (categoryDataModel != null) {
            englishName = categoryDataModel.englishName;
        }
        else {
            englishName = null;
        }
        buildParams.putNonEmpty("button_name", englishName);
        String categoryId;
        if (categoryDataModel != null) {
            categoryId = categoryDataModel.categoryId;
        }
        else {
            categoryId = null;
        }
        buildParams.putNonEmpty("category_id", categoryId);
        String groupId;
        if (categoryDataModel != null) {
            groupId = categoryDataModel.groupId;
        }
        else {
            groupId = null;
        }
        buildParams.putNonEmpty("category_group_id", groupId);
        // page_type is always "home_page" here, whatever page the click came from.
        buildParams.putNonEmpty("page_type", "home_page");
        ReportManager.onReport("click_book", buildParams);
    }

    /**
     * Reports show_book with the same fields and null rules as reportClickBook. It goes through
     * INSTANCE instead of this, so it behaves the same on any receiver.
     */
    public final void reportShowBook(final ItemDataModel itemDataModel, final String s, final int n, final BaseCellModel baseCellModel, final PageRecorder pageRecorder, final CategoryDataModel categoryDataModel) {
        final Params buildParams = INSTANCE.buildParams(pageRecorder);
        buildParams.put("book_id", itemDataModel.bookId);
        buildParams.put("genre", itemDataModel.genre);
        buildParams.put("module_name", "search_result");
        buildParams.put("type", s);
        buildParams.put("rank", n);
        buildParams.put("input_query", baseCellModel.getSearchInputQuery());
        buildParams.put("search_attached_info", baseCellModel.getSearchAttachedInfo());
        buildParams.put("search_source_id", baseCellModel.getSearchSrcId());
        buildParams.put("search_id", baseCellModel.getSearchId());
        buildParams.putNonEmpty("category_name", baseCellModel.getCellEngName());
        final List<QueryType> searchQueryTypes = baseCellModel.getSearchQueryTypes();
        String value;
        if (searchQueryTypes != null && searchQueryTypes.isEmpty()) {
            value = null;
        } else if ((searchQueryTypes != null) && (searchQueryTypes.get(0) != null)) {
            value = Integer.valueOf(searchQueryTypes.get(0).getValue()).toString();
        } else {
            value = null;
        }
        buildParams.putNonEmpty("word_type", value);
        buildParams.put("recommend_info", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<String, String>("channel_id", String.valueOf(baseCellModel.getChannelId())), new kotlin.Pair<String, String>("request_id", baseCellModel.getRequestId())));
        buildParams.putNonEmpty("page_type", "home_page");
        buildParams.putNonEmpty("enter_from", baseCellModel.getSearchEnterFrom());
        String englishName;
        if (categoryDataModel != null) {
            englishName = categoryDataModel.englishName;
        }
        else {
            englishName = null;
        }
        buildParams.putNonEmpty("button_name", englishName);
        String categoryId;
        if (categoryDataModel != null) {
            categoryId = categoryDataModel.categoryId;
        }
        else {
            categoryId = null;
        }
        buildParams.putNonEmpty("category_id", categoryId);
        String groupId;
        if (categoryDataModel != null) {
            groupId = categoryDataModel.groupId;
        }
        else {
            groupId = null;
        }
        buildParams.putNonEmpty("category_group_id", groupId);
        ReportManager.onReport("show_book", buildParams);
    }

    /**
     * Returns the recorder's "tab_name" extra only when it is a String; a null recorder, missing
     * extras or a value of another type all give null.
     */
    public final String getTabName(final PageRecorder currentPageRecorder) {
        Serializable s;
        if (currentPageRecorder != null) {
            final Map<String, Serializable> extraInfo = currentPageRecorder.extraInfo;
            if (extraInfo != null) {
                s = extraInfo.get("tab_name");
                return (s instanceof String ? ((String)s) : null);
            }
        }
        s = null;
        return (s instanceof String ? ((String)s) : null);
    }

    /**
     * Same rule as getTabName, for the "position" extra.
     */
    public final String getPosition(final PageRecorder currentPageRecorder) {
        final Serializable value = null;
        Serializable serializable;
        if (currentPageRecorder != null) {
            final Map<String, Serializable> extraInfo = currentPageRecorder.extraInfo;
            serializable = value;
            if (extraInfo != null) {
                serializable = extraInfo.get("position");
            }
        }
        else {
            serializable = value;
        }
        return (serializable instanceof String ? ((String)serializable) : null);
    }

    /**
     * Reports show_default_search. s is the auto query, s2 the search source id, s3 the source
     * book id and b whether the word is shown inside the search page.
     */
    public final void reportShowDefaultSearch(final String s, final int n, final String s2, final String s3, final WordType wordType, final boolean b, final PageRecorder pageRecorder) {
        final Params newTwoPairEntry = ParamsHelper.newTwoPairEntry("auto_query", s, "search_source_id", s2);
        newTwoPairEntry.put("search_source_book_id", s3);
        Integer s4;
        // A null wordType reports word_type as null rather than skipping the key.
        if (wordType != null) {
            s4 = Integer.valueOf(wordType.getValue());
        }
        else {
            s4 = null;
        }
        newTwoPairEntry.put("word_type", s4);
        newTwoPairEntry.put("rank", n);
        newTwoPairEntry.put("is_in_search_page", b ? 1 : 0);
        // Outside the search page tab_name is fixed to "discover"; inside it, the value comes from
        // the recorder and may be null.
        if (!b) {
            newTwoPairEntry.put("tab_name", "discover");
        }
        else {
            newTwoPairEntry.put("tab_name", this.getTabName(pageRecorder));
        }
        newTwoPairEntry.putNonEmpty("position", this.getPosition(pageRecorder));
        ReportManager.onReport("show_default_search", newTwoPairEntry);
    }

    /**
     * Reports a trending click. An i of 8 selects the book variant of both the data key and the
     * event name; any other value selects the word variant.
     */
    public final void reportTrendingWordsClick(final HotSearchData hotSearchData, final int n, final int i, final PageRecorder pageRecorder) {
        final Params buildParams = buildParams(pageRecorder);
        String key;
        if (i == 8) {
            key = "trending_book";
        }
        else {
            key = "trending_word";
        }
        String data;
        if (hotSearchData != null) {
            data = hotSearchData.data;
        }
        else {
            data = null;
        }
        buildParams.put(key, data);
        String tagId;
        if (hotSearchData != null) {
            tagId = hotSearchData.tagId;
        }
        else {
            tagId = null;
        }
        buildParams.put("gid", tagId);
        // The position n is zero-based here, so the first item (n = 0) reports rank 1.
        buildParams.put("rank", n + 1);
        String searchSourceId;
        if (hotSearchData != null && (hotSearchData.searchInfo != null)) {
            searchSourceId = hotSearchData.searchInfo.searchSourceId;
        }
        else {
            searchSourceId = null;
        }
        buildParams.put("search_source_id", searchSourceId);
        Integer value;
        // sug_type walks hotSearchData, then searchInfo, then wordType, and stays null as soon as
        // any link is missing.
        if (hotSearchData == null) {
            value = null;
        }
        else {
            if (hotSearchData.searchInfo == null) {
                value = null;
            }
            else {
                if (hotSearchData.searchInfo.wordType == null) {
                    value = null;
                }
                else {
                    value = hotSearchData.searchInfo.wordType.getValue();
                }
            }
        }
        buildParams.put("sug_type", value);
        String s;
        if (i == 8) {
            s = "trending_books_click";
        }
        else {
            s = "trending_words_click";
        }
        ReportManager.onReport(s, buildParams);
    }

    /** reportTrendingWordsShow under the name the exposure listener calls; rankType 8 is the book row. */
    public final void reportShowHotWord(final HotSearchData hotWord, final int position, final int rankType, final PageRecorder pageRecorder) {
        reportTrendingWordsShow(hotWord, position, rankType, pageRecorder);
    }

    /**
     * Show counterpart of reportTrendingWordsClick, with the same key choice on i == 8 and the
     * same null-guarded fields.
     */
    public final void reportTrendingWordsShow(final HotSearchData hotSearchData, final int n, final int i, final PageRecorder pageRecorder) {
        final Params buildParams = buildParams(pageRecorder);
        String key;
        if (i == 8) {
            key = "trending_book";
        }
        else {
            key = "trending_word";
        }
        String data;
        if (hotSearchData != null) {
            data = hotSearchData.data;
        }
        else {
            data = null;
        }
        buildParams.put(key, data);
        String tagId;
        if (hotSearchData != null) {
            tagId = hotSearchData.tagId;
        }
        else {
            tagId = null;
        }
        // gid and the position are written through ParamsHelper.putTwoValues, with n passed as
        // given under the key "rank".
        ParamsHelper.putTwoValues(buildParams, "gid", tagId, n, "rank");
        String searchSourceId;
        if (hotSearchData != null && (hotSearchData.searchInfo != null)) {
            searchSourceId = hotSearchData.searchInfo.searchSourceId;
        }
        else {
            searchSourceId = null;
        }
        buildParams.put("search_source_id", searchSourceId);
        Integer value;
        if (hotSearchData == null) {
            value = null;
        }
        else {
            if (hotSearchData.searchInfo == null) {
                value = null;
            }
            else {
                if (hotSearchData.searchInfo.wordType == null) {
                    value = null;
                }
                else {
                    value = hotSearchData.searchInfo.wordType.getValue();
                }
            }
        }
        buildParams.put("sug_type", value);
        // The event name follows the same i == 8 rule: trending_books_show for books,
        // trending_words_show otherwise.
        String s;
        if (i == 8) {
            s = "trending_books_show";
        }
        else {
            s = "trending_words_show";
        }
        ReportManager.onReport(s, buildParams);
    }
}
