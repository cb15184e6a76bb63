/*
 * Builds suggestion items from a suggest reply: after the response check, it pairs each query with
 * the highlight at the same index and adds search info where one exists, giving an empty list when
 * data is null or either list is empty.
 */
package app.book.source;

import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.search.suggest.SuggestItem;

import com.fenrivel.novel.rpc.model.SearchSuggestResponse;
import com.fenrivel.novel.rpc.model.SuggestData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestMapper<T, R> implements Function {
    public static final SuggestMapper INSTANCE = new SuggestMapper();

    @Override
    public final Object apply(Object response) throws Exception {
        SearchSuggestResponse response2 = (SearchSuggestResponse)response;
        Intrinsics.checkNotNullParameter(response2, "it");
        ScreenUtils.assertRspDataOk(response2, false, "data");
        List suggestions = new ArrayList();
        SuggestData data = response2.data;
        if (data != null && (!MonitorUtils.isEmptyCollection(data.queryResult)) && !MonitorUtils.isEmptyCollection(data.searchHighLight)) {
            // Only indices present in both lists are used, e.g. 5 queries and 3 highlights give 3
            // items.
            int minSize2 = Math.min(data.queryResult.size(), data.searchHighLight.size());
            List res = data.searchInfos;
            // searchInfos may be shorter or null; with 2 infos, only the first 2 of those 3 items
            // get a searchInfo.
            int infoSize = (res == null ? 0 : res.size());

            for (int i = 0; i < minSize2; i++) {
                SuggestItem suggestItem = new SuggestItem();
                String query = data.queryResult.get(i);
                Intrinsics.checkNotNullExpressionValue(query, "queryResult[index]");
                Intrinsics.checkNotNullParameter(query, "<set-?>");
                suggestItem.query = query;
                suggestItem.highlightItem = data.searchHighLight.get(i);
                if (i < infoSize) {
                    suggestItem.searchInfo = data.searchInfos.get(i);
                }

                // Every item copies the same response-wide isSugStyleBetter flag.
                suggestItem.sugStyleBetter = response2.data.isSugStyleBetter;
                suggestions.add(suggestItem);
            }
        }

        return suggestions;
    }
}
