/*
 * Handles a failed fallback attribution fetch by recording the error on the LoadMergeUgInfoEvent
 * and logging its message. It also reports "fetch_elberia_fallback" with status "0" and the
 * configured fallback delay; ElberiaFallbackSuccessConsumer reports the same event with status
 * "1".
 */
package app.attribution;

import app.comic.ugevent.callback.LoadMergeUgInfoEvent;
import app.config.model.FallbackDelayConfig;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;

import analytics.event.Params;

import com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config;

import io.reactivex.functions.Consumer;

public final class ElberiaFallbackErrorConsumer<T> implements Consumer<Throwable> {
    public final LoadMergeUgInfoEvent $repository;

    public ElberiaFallbackErrorConsumer(LoadMergeUgInfoEvent loadMergeUgInfoEvent) {
        this.$repository = loadMergeUgInfoEvent;
    }

    @Override
    public void accept(Throwable error) {
        this.$repository.setError(error);
        FallbackDelayConfig fallbackDelayConfig = (FallbackDelayConfig) SsConfigManager.getSettings(IUgElberiaFallbackDelayV385Config.class);
        // With no stored IUgElberiaFallbackDelayV385Config, a default FallbackDelayConfig(0L, 1)
        // supplies the delay, so the lookup never dereferences a null config.
        Long delay = (fallbackDelayConfig == null ? new FallbackDelayConfig(0L, 1) : fallbackDelayConfig).getFallbackDelay();
        Params params = new Params();
        params.put("status", "0");
        params.put("info", "get info failed");
        params.put("gotten_sdk_info", null);
        params.put("fallback_delay", delay);
        ReportManager.reportEvent("fetch_elberia_fallback", params);
        LogUtils2.errorLogAlt("UgManager", "getElberiaFallbackMergeAttributionInfoError" + error.getMessage());
    }
}
