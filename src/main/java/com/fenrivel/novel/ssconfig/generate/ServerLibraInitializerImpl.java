/*
 * Registers the server-driven setting keys this app knows, pairing each key string with the model
 * class its value belongs to. A ClassRegistrar caller supplies a map and invokes init. Every entry
 * is a fixed literal and there is no branching. All 44 keys are distinct, so the order of the put
 * calls does not affect the final map.
 */
package com.fenrivel.novel.ssconfig.generate;

import app.settings.ssconfig.ClassRegistrar;
import app.novel.biz.ssconfig.model.AdAheadScheduleAdjustModel;
import app.config.model.AdButtonStyleTestModel;
import app.config.model.AdaptiveBannerModel;
import app.config.model.AdmobAdaptiveBannerConfig;
import app.config.model.AppHotLaunchAdVerifyTestModel;
import app.config.model.AudioPresenceConfig;
import app.config.model.BeforeChapterHubAdVerifyTestV1Model;
import app.config.model.BookDownloadAdModel;
import app.config.model.BookShelfBannerAdModel;
import app.config.model.TalvetixShortplayAb;
import app.config.model.BottomBannerAdModel;
import app.config.model.BottomBannerHubAd;
import app.config.model.BottomBannerMaxAdConfig;
import app.config.model.ChapterBeforeAdBottomModel;
import app.config.model.ChapterBeforeAdFreqOptModel;
import app.config.model.ChapterBeforeAdHubMaxModel;
import app.config.model.ChapterBeforeAdMaxModel;
import app.config.model.ChapterBeforeAdRevertModel;
import app.config.model.ChapterEndRewardHubAdModel;
import app.config.model.ChapterEndingAdLoadTimeModel;
import app.config.model.ChapterH5AdConfigModel;
import app.config.model.ChapterHubBannerModel;
import app.config.model.ChapterInsideAdRevert;
import app.config.model.ChapterInsideEntryModel;
import app.config.model.ChapterInsideInterstitialModel;
import app.config.model.ChapterLockHubAdConfig;
import app.config.model.ChapterLockMaxAdConfig435Model;
import app.config.model.ContentMappingAdConfig;
import app.config.model.InsideChapterHubAdVerifyTestV1Model;
import app.config.model.InsideChapterMaxTestModel;
import app.config.model.InterstitialExpOptConfig;
import app.config.model.IsEnableConfig;
import app.config.model.LockChapterPreloadTimeoutAb;
import app.config.model.LowUserLtPromoteTestModel;
import app.config.model.LowUserLtPromoteTestModelV2;
import app.config.model.MsgCenterAvailableAbTestModel;
import app.config.model.MutiChapterLockModel;
import app.config.model.NewFormatConfig;
import app.config.model.NewUserCommentRevertTestModel;
import app.config.model.PopupConfigModel;
import app.config.model.RefreshTimingConfig;
import app.config.model.ScoreTaskAbModel;
import app.config.model.ShowCardConfig;
import app.config.model.VipSubscribeVerifyTest;

import java.util.Map;

public final class ServerLibraInitializerImpl implements ClassRegistrar {
    /**
     * Adds each key-class pair with Map.put into the caller's raw map, replacing any class already
     * stored under the same key. The map must be non-null and modifiable. Otherwise the first put
     * fails with NullPointerException or UnsupportedOperationException and no entries are added.
     * The raw type means the compiler checks neither keys nor values.
     */
    @Override
    public final void init(Map keyTypeMap) {
        // Keys are matched as exact strings. Changing the spelling of any key here unbinds that
        // setting from its class, even if the class still exists.
        keyTypeMap.put("ad_button_style_test", AdButtonStyleTestModel.class);
        keyTypeMap.put("bottom_banner_adaptive_test", AdaptiveBannerModel.class);
        keyTypeMap.put("bottom_banner_admob_adaptive_test", AdmobAdaptiveBannerConfig.class);
        keyTypeMap.put("app_hot_launch_ad_verify_test", AppHotLaunchAdVerifyTestModel.class);
        keyTypeMap.put("audio_verify", AudioPresenceConfig.class);
        // This class is imported from app.novel.biz.ssconfig.model rather than app.config.model
        // like the others, so moving either package means updating that import.
        keyTypeMap.put("ad_ahead_schedule_adjust", AdAheadScheduleAdjustModel.class);
        keyTypeMap.put("before_chapter_hub_ad_verify_test_v1", BeforeChapterHubAdVerifyTestV1Model.class);
        keyTypeMap.put("before_inside_chapter_webads_test", ChapterH5AdConfigModel.class);
        keyTypeMap.put("book_download_reward_ad_test", BookDownloadAdModel.class);
        keyTypeMap.put("book_shelf_banner_ad_test", BookShelfBannerAdModel.class);
        // The three talvetix keys each bind a different model class, and nothing requires a key's
        // text to resemble its class name.
        keyTypeMap.put("talvetix_post_cell", ShowCardConfig.class);
        keyTypeMap.put("talvetix_readhistory_frequency_detail_ab", IsEnableConfig.class);
        keyTypeMap.put("talvetix_shortplay_ab", TalvetixShortplayAb.class);
        keyTypeMap.put("banner_ad_verify_test_v2", BottomBannerAdModel.class);
        keyTypeMap.put("banner_hub_ad_verify_test", BottomBannerHubAd.class);
        keyTypeMap.put("bottom_banner_max_test", BottomBannerMaxAdConfig.class);
        keyTypeMap.put("before_chapter_ad_freq_bottom_test", ChapterBeforeAdBottomModel.class);
        keyTypeMap.put("before_chapter_ad_freq_optimize_test", ChapterBeforeAdFreqOptModel.class);
        keyTypeMap.put("before_chapter_hub_max_test", ChapterBeforeAdHubMaxModel.class);
        keyTypeMap.put("before_chapter_max_test", ChapterBeforeAdMaxModel.class);
        // The before-chapter and inside-chapter revert keys bind separate classes,
        // ChapterBeforeAdRevertModel and ChapterInsideAdRevert, so each key maps to its own type.
        keyTypeMap.put("before_chapter_admob_revert_test", ChapterBeforeAdRevertModel.class);
        keyTypeMap.put("after_chapter_reward_hub_ad_test", ChapterEndRewardHubAdModel.class);
        keyTypeMap.put("after_chapter_reward_ad_load_time_test", ChapterEndingAdLoadTimeModel.class);
        keyTypeMap.put("inside_chapter_hub_banner_test", ChapterHubBannerModel.class);
        keyTypeMap.put("inside_chapter_admob_revert_test", ChapterInsideAdRevert.class);
        keyTypeMap.put("inside_chapter_reward_ad_verify_test", ChapterInsideEntryModel.class);
        keyTypeMap.put("inside_chapter_insert_test", ChapterInsideInterstitialModel.class);
        keyTypeMap.put("lock_chapter_preload_timeout_ab", LockChapterPreloadTimeoutAb.class);
        keyTypeMap.put("lock_chapter_hub_ad_test", ChapterLockHubAdConfig.class);
        keyTypeMap.put("lock_chapter_max_test", ChapterLockMaxAdConfig435Model.class);
        keyTypeMap.put("content_mapping_v3_test", ContentMappingAdConfig.class);
        // As with id_number_format and vip_reward_ad_test, the class name shares no words with the
        // key, so searching by class name will not find this key.
        keyTypeMap.put("i2i_deboost_ab", RefreshTimingConfig.class);
        keyTypeMap.put("inside_chapter_hub_ad_verify_test_v1", InsideChapterHubAdVerifyTestV1Model.class);
        keyTypeMap.put("inside_chapter_max_test", InsideChapterMaxTestModel.class);
        keyTypeMap.put("interstitial_experience_opt_v448", InterstitialExpOptConfig.class);
        keyTypeMap.put("id_number_format", NewFormatConfig.class);
        keyTypeMap.put("low_user_lt_promote_test", LowUserLtPromoteTestModel.class);
        // The _v2 key is a separate entry with its own class. A value sent under
        // low_user_lt_promote_test never maps to LowUserLtPromoteTestModelV2.
        keyTypeMap.put("low_user_lt_promote_test_v2", LowUserLtPromoteTestModelV2.class);
        keyTypeMap.put("msg_center_available_ab_test", MsgCenterAvailableAbTestModel.class);
        keyTypeMap.put("lock_chapter_improve_test", MutiChapterLockModel.class);
        keyTypeMap.put("new_user_comment_revert_test", NewUserCommentRevertTestModel.class);
        keyTypeMap.put("score_task", ScoreTaskAbModel.class);
        keyTypeMap.put("vip_reward_ad_test", PopupConfigModel.class);
        // The method returns nothing, so its only effect is on the caller's map.
        keyTypeMap.put("vip_subscribe_verify_test", VipSubscribeVerifyTest.class);
    }
}
