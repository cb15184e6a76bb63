/*
 * Maps a read-history list to a yes/no decision on whether the history section should show, used
 * as an RxJava Function through the shared INSTANCE.
 */
package app.mine;

import app.mine.continueread.ContinueReadHelper;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.HistorySizeConfig;
import app.config.model.ShowTypeConfig;

import com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryCountChecker<T, R> implements Function<List, Boolean> {
    public static final HistoryCountChecker INSTANCE = new HistoryCountChecker<>();

    public HistoryCountChecker() {
    }

    @Override
    public Boolean apply(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        boolean show = false;
        // An empty list always yields false, and the config and show type are then never read.
        if (!list.isEmpty()) {
            int size = list.size();
            HistorySizeConfig config = (HistorySizeConfig) SsConfigManager.getSettings(IMineHistoryCountV452Config.class);
            // The list must reach the configured maximum history size. A built-in
            // HistorySizeConfig stands in when the settings return null.
            if (size >= (config == null ? new HistorySizeConfig(0, 0, 3) : config).getMaxHistorySize()) {
                // The show type from the me_history_v435 setting is also stored in
                // ContinueReadHelper.libraStatus, which the insert consumer later logs. Only types
                // 1 and 2 give true, so a list of 5 with a maximum of 3 and type 2 returns true.
                int showType = SsConfigManager.getValue("me_history_v435", new ShowTypeConfig(0, 1)).getShowType();
                ContinueReadHelper.libraStatus = showType;
                show = showType == 1 || showType == 2;
            }
        }
        return Boolean.valueOf(show);
    }
}
