/*
 * Handles a successful fallback attribution fetch. It sets status code 0 on the event and reports
 * "fetch_elberia_fallback" with status "1" and the configured delay. It then marks the returned UG
 * data as version 1 fallback data and passes the holder to UgManager.handleUgMsg.
 */
package app.attribution;

import app.comic.ugevent.callback.LoadMergeUgInfoEvent;
import app.config.model.FallbackDelayConfig;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import app.ug.model.UgCellHolder;
import app.ug.model.UgDataModel;

import analytics.event.Params;

import com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config;

import io.reactivex.functions.Consumer;

public final class ElberiaFallbackSuccessConsumer<T> implements Consumer<UgCellHolder> {
    public final LoadMergeUgInfoEvent $repository;
    public final UgManager owner;

    public ElberiaFallbackSuccessConsumer(LoadMergeUgInfoEvent loadMergeUgInfoEvent, UgManager ugManager) {
        this.$repository = loadMergeUgInfoEvent;
        this.owner = ugManager;
    }

    @Override
    public void accept(UgCellHolder ugCellHolder) {
        UgCellHolder wrappedUgData = ugCellHolder;
        this.$repository.setStatusCode(0);
        FallbackDelayConfig fallbackDelayConfig = (FallbackDelayConfig) SsConfigManager.getSettings(IUgElberiaFallbackDelayV385Config.class);
        // Same default as the error consumer: a missing config falls back to
        // FallbackDelayConfig(0L, 1).
        Long delay = (fallbackDelayConfig == null ? new FallbackDelayConfig(0L, 1) : fallbackDelayConfig).getFallbackDelay();
        Params params = new Params();
        params.put("status", "1");
        params.put("info", "get info success");
        params.put("gotten_sdk_info", null);
        params.put("fallback_delay", delay);
        ReportManager.reportEvent("fetch_elberia_fallback", params);
        LogUtils2.infoLogAlt("UgManager", "getElberiaFallbackMergeAttributionInfo success");
        UgManager ugManager = this.owner;
        // The version and fallback stamps below apply only when the holder carries UG data;
        // handleUgMsg is still called with the holder when ugData is null.
        UgDataModel ugDataModel = wrappedUgData.ugData;
        if (ugDataModel != null) {
            ugDataModel.version = 1L;
        }
        if (ugDataModel != null) {
            ugDataModel.isElberiaFallback = Boolean.TRUE;
        }
        ugManager.handleUgMsg(wrappedUgData);
    }
}
