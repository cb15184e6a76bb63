/*
 * Turns benefit-page front-end requests for treasure-box rewards into native reward ads. A
 * BridgeModuleToBenefitPageViewModel is taken lazily from the activity's ViewModelStore, and once
 * observeSentMsgFromJsb runs, ActionObserver sees every NativeAdContentBean posted to its
 * contentLiveData. A bean at the treasure-box position triggers an event report, a queued loading
 * task and a reward-ad load whose callbacks go to a TreasureBoxBinder holding the adapter, the
 * bean and the observer.
 */
package com.fenrivel.novel.pages.polaris.treasureboxad;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import analytics.event.Params;
import app.core.base.report.EventReporter;
import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.core.main.ad.api.config.AdConfig;
import app.reward.NativeAdContentBean;
import app.reward.RewardTaskType;
import app.ad.loading.FullScreenLoadingDialog;
import app.ad.position.AdPosition;
import app.reward.treasurebox.TreasureBoxBinder;
import app.reward.treasurebox.TreasureBoxShowLoadingTask;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ScoreTaskAbModel;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.fenrivel.novel.advert.adadkapi.HubAdSdkAdaptionDelegator;
import com.fenrivel.novel.hybrid.bridge.module.AlveNixNativeAdModule;

import kotlinx.atomicfu.AtomicBoolean;

import ebooks.reader.mytopia.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class HubAdTreasureBoxAdapter {
    /**
     * Public and never assigned in this class; the adapter itself is handed to
     * TreasureBoxShowLoadingTask and TreasureBoxBinder.
     */
    public FullScreenLoadingDialog adState;
    public final ComponentActivity activity;
    public final Function2<String, JSONObject, Unit> sendEventToFe;
    /**
     * Resolved on first getValue, so an activity hosting both adapters gives them the same view
     * model instance, each observer filtering beans by its own position type.
     */
    public final Lazy viewModel;
    public final ActionObserver actionObserver;
    public final AtomicBoolean loadingState;

    /**
     * Non-zero values are distinct powers of two, so summed statuses stay unique; OPENED plus
     * CLOSED is 9.
     */
    public enum ActionStatus {
        UNKNOW(0),
        OPENED(1),
        REWARDED(2),
        SENT_REWARD(4),
        CLOSED(8);
        
        private final int value;

        private ActionStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public final class ActionObserver implements Observer<NativeAdContentBean> {
        public ActionObserver() {
        }

        @Override
        public void onChanged(NativeAdContentBean nativeAdContentBean) {
            NativeAdContentBean content = nativeAdContentBean;
            LogUtils2.debugLog("UgAd-boxReward", "HubAdTreasureBoxAdapter.ActionObserver.onChanged: t=" + content + " ");
            Integer adPosition = null;
            if (content != null) {
                adPosition = content.getAdPosition();
            }
            // Only TREASURE_BOX_REWARD is handled; a null bean or any other position leaves just
            // the debug log above.
            if (adPosition != null && adPosition.intValue() == RewardTaskType.TREASURE_BOX_REWARD.getValue()) {
                // The abnormal-flow event is reported before the reward ad is requested
                Params params = new Params();
                params.put("module_name", "UgAd");
                params.put("err_msg", "HubAdTreasureBoxAdapter");
                params.put("err_code", -1);
                EventReporter.report("dev_commercialization_abnormal_flow", params);
                // Dispatched before the try, so the loading task is queued even when the load
                // throws.
                HubAdTreasureBoxAdapter.this.showLoading();
                try {
                    LogUtils2.debugLog("UgAd-boxReward", "HubAdTreasureBoxAdapter.ActionObserver.showAd: data=" + content + " ");
                    AdConfig adConfig = new AdConfig();
                    // The cast to ScoreTaskAbModel throws ClassCastException for any other type,
                    // and the catch below handles it.
                    Object serverABValue = SsConfigManager.getServerAbValue("score_task", new ScoreTaskAbModel(null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, false, null, null, null, 262143));
                    // The position is always HUB_BENEFIT_PAGE_BOX_REWARD and the limit is
                    // getTreasureboxAdLoadTimeSec; TreasureBoxBinder takes the bean before the
                    // observer.
                    HubAdSdkAdaptionDelegator.INSTANCE.loadRewardAd(HubAdTreasureBoxAdapter.this.activity, AdPosition.HUB_BENEFIT_PAGE_BOX_REWARD, content.getAdIdList(), ((ScoreTaskAbModel) serverABValue).getTreasureboxAdLoadTimeSec(), adConfig, new TreasureBoxBinder(HubAdTreasureBoxAdapter.this, content, this));
                } catch (Throwable throwable) {
                    LogUtils2.errorLogThrowable("UgAd-boxReward", "ActionObserver.loadAd: 62 ", throwable);
                    ToastUtils.showResToast(R.string.tbox_ads_toast_error);
                    Params toastParams = new Params();
                    toastParams.put("toast", "Network error, please try again later");
                    EventReporter.report("referral_toast_show", toastParams);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public HubAdTreasureBoxAdapter(ComponentActivity activity, Function2<? super String, ? super JSONObject, Unit> sendEventToFe) {
        this.activity = activity;
        this.sendEventToFe = (Function2<String, JSONObject, Unit>) sendEventToFe;
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlveNixNativeAdModule.BridgeModuleToBenefitPageViewModel.class), new HubAdTreasureBoxAdapter$ViewModelStoreProvider(activity), new HubAdTreasureBoxAdapter$DefaultViewModelFactoryProvider(activity));
        this.actionObserver = new ActionObserver();
        this.loadingState = AppUtilsKt.createTraceLogger(false);
        ActionStatus.UNKNOW.getValue();
    }

    // Registers the front-end message event and listens for ad requests sent through the JS bridge
    public final void observeSentMsgFromJsb() {
        // Call once after construction; the observer is tied to the activity's lifecycle and gets
        // beans only while it is started.
        LogUtils2.debugLog("UgAd-boxReward", "HubAdTreasureBoxAdapter.observeSentMsgFromJsb: 46 ");
        JsBridgeManager.INSTANCE.registerJsEvent("receiveFrontEndMsg", "protected");
        ((AlveNixNativeAdModule.BridgeModuleToBenefitPageViewModel) this.viewModel.getValue()).contentLiveData.observe(this.activity, this.actionObserver);
    }

    private final void showLoading() {
        LogUtils2.debugLog("UgAd-boxReward", "HubAdTreasureBoxAdapter.showLoading: 75 ");
        // Queued on the shared TaskCenterProxy executor with this adapter passed to the task.
        TaskCenterProxy.Holder.instance.executor.execute(new TreasureBoxShowLoadingTask(this));
    }
}
