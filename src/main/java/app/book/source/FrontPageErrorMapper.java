/*
 * Turns a failed front-page request into a cell list instead of an error: apply logs the
 * throwable, picks a config, and either rebuilds cells from a locally cached front page or returns
 * an empty list. The repository and query it holds are handed to
 * SearchRepository.buildFrontPageCells, which also sets that repository's pendingHistoryItem.
 */
package app.book.source;

import app.config.model.EmptyAbConfig;
import app.config.model.OptEnableConfig;
import app.config4.EnableConfig;
import app.image.LogUtils2;
import app.search.callbacks.SearchFrontPageCacheLoader;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.SearchFrontPageResponse;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FrontPageErrorMapper<T, R> implements Function {
    public final SearchRepository repository;
    public final String query;

    public FrontPageErrorMapper(SearchRepository repo, String query) {
        this.repository = repo;
        this.query = query;
    }

    @Override
    public final Object apply(Object o) {
        Throwable throwable = (Throwable)o;
        Intrinsics.checkNotNullParameter(throwable, "it");
        LogUtils2.errorLogAlt("SearchRepository", AppUtils.appendErrorMessage(throwable, new StringBuilder("getSearchFrontPage error:")));

        EnableConfig enableConfig;
        // The no-network config is read only when the opt switch read here is on; otherwise
        // EmptyAbConfig.DEFAULT decides whether the cache fallback runs.
        Object configValue = SsConfigManager.getValue("ab_reversal_2023", new OptEnableConfig(false, 1));
        Intrinsics.checkNotNullExpressionValue(configValue, "getABValue(CONFIG_KEY, getDefault())");
        if (!((OptEnableConfig) configValue).getOptEnable()) {
            enableConfig = EmptyAbConfig.DEFAULT;
        } else {
            Object noNetworkConfig = SsConfigManager.getValue("search_no_network_opt_v405", new EmptyAbConfig());
            Intrinsics.checkNotNullExpressionValue(noNetworkConfig, "getABValue(CONFIG_KEY, S\u2026hNoNetworkOptV405Model())");
            enableConfig = (EmptyAbConfig)noNetworkConfig;
        }

        // fall back to the cached front page when enabled
        if (enableConfig.getEnable() == 1) {
            Object result;
            try {
                String errMsg = "";
                // blockingGet holds the calling thread until the cache loader emits; any throwable
                // from it becomes a Result failure instead of leaving apply.
                Single single = new io.reactivex.internal.operators.single.SingleCreate(new SearchFrontPageCacheLoader(errMsg));
                result = (SearchFrontPageResponse) single.blockingGet();
            } catch (Throwable error) {
                result = AppUtilsKt.toResultFailure(error);
            }

            // A failed load yields a null page, and buildFrontPageCells returns an empty list for
            // null, so this path then also ends with an empty result.
            SearchFrontPageResponse page = (SearchFrontPageResponse)(result instanceof kotlin.Result.Failure ? null : result);
            return SearchRepository.buildFrontPageCells(repository, page, query);
        }

        return new ArrayList();
    }
}
