/*
 * Builds a fixed table of configuration bindings: prepare calls SsConfigManager.register 210
 * times, and each call passes three literals, a string key, a model class and an interface class.
 * The class has no fields and the method has no branches, loops or inputs, so every run of prepare
 * makes the same calls with the same arguments, and no call reads the result of another. Keys,
 * model names and interface names follow no shared rule, so this method is the only place in the
 * code shown that ties a key to its two types. The model classes come from several packages, while
 * every interface comes from com.fenrivel.novel.ssconfig.settings and starts with I.
 */
package com.fenrivel.novel.ssconfig.generate;

import app.mmkv.option.MmkvOptions;
import app.settings.ssconfig.Preparable;
import app.settings.ssconfig.SsConfigManager;
import app.config4.AppRateConfig;
import app.config.model.SchedulerConfig;
import app.config.model.ConfigSubtypeA;
import app.config.model.EnableComic565Config;
import app.config.model.ShrinkConfig;
import app.config.model.TypeConfig;
import app.config.model.VersionConfig;
import app.config.model.EnableConfig;
import app.config.model.AudioPlayConfig;
import app.config.model.SchedulerDefaultConfig;
import app.config.model.ChapterEnableConfig;
import app.config.model.ConfigSubtypeB;
import app.config.model.ReaderEnableConfig;
import app.config.model.ShelfEnableConfig;
import app.config.model.ReadStyleConfig;
import app.config.model.LoginCountryConfig;
import app.config.model.SearchEnableConfig;
import app.config.model.CollectCardConfig;
import app.config.model.OptEnableConfig;
import app.config.model.AddressCacheConfig;
import app.config.model.ReaderAdConfig;
import app.config.model.TalveTixFpsConfig;
import app.config.model.AndroidCacheConfig;
import app.config.model.FeatureToggleConfig;
import app.config.model.DowngradeConfig;
import app.config.model.ShowTypeConfig;
import app.config.model.RatioConfig;
import app.config.model.NativeMdlPreloadConfig;
import app.config.model.AdConfigV320Model;
import app.config.model.PreloadSizeConfig;
import app.config.model.ViewInflateConfig;
import app.config.model.OptTypeConfig;
import app.config.model.EnabledConfig;
import app.config.model.GroupConfig;
import app.config.model.GroupIndexConfig;
import app.config.model.TypeConfig2;
import app.config.model.AudioPrepareConfig;
import app.config.model.SharedInstanceConfig;
import app.config.model.TypeOnlyConfig;
import app.config.model.ClickBackConfig;
import app.config.model.ChapterAdShowConfig;
import app.config.model.DisplayLimitConfig;
import app.config.model.ConfigItemA;
import app.config.model.ConfigItemB;
import app.config.model.SizeConfig;
import app.config.model.AdLeaksOptModel;
import app.config.model.ConfigItemC;
import app.config.model.PreloadFlagsConfig;
import app.config.model.GroupOnlyConfig;
import app.config.model.EnabledOnlyConfig;
import app.config.model.ShelfEnableConfig2;
import app.config.model.IntRangeConfig;
import app.config.model.DeviceStateConfig;
import app.config.model.EnabledFlagConfig;
import app.config.model.DayLimitConfig;
import app.config.model.ConfigItemD;
import app.config.model.PageTouchConfig;
import app.config.model.PreloadDefaultConfig;
import app.config.model.EmptyAdConfig;
import app.config.model.ShowChapterConfig;
import app.config.model.ReaderFeatureSwitch;
import app.config.model.CommentDialogConfig;
import app.config.model.FeatureToggleConfig2;
import app.config.model.DayLimitConfig2;
import app.config.model.EndPageConfig;
import app.config.model.TimeWindowConfig;
import app.config.model.ToggleConfig;
import app.config.model.PreloadSizeConfig2;
import app.config.model.TypeConfig3;
import app.config.model.SwitchConfig;
import app.config.model.SizeConfig2;
import app.config.model.LegacyReaderConfig;
import app.config.model.MemoryOptConfig;
import app.config.model.SecondaryReaderConfig;
import app.config.model.TertiaryReaderConfig;
import app.config.model.QuaternaryReaderConfig;
import app.config.model.AdBannerBaseConfig;
import app.config.model.AddShelfShowConfig;
import app.config.model.DiffDailyConfig;
import app.config.model.EnableOnlyConfig;
import app.config.model.EnableGateConfig;
import app.config.model.BookShelfSettings;
import app.config.model.GroupConfig2;
import app.config.model.TypeConfig4;
import app.config.model.ReaderSettings;
import app.config.model.EnableToggleConfig;
import app.config.model.EnableFlagConfig;
import app.config.model.ContinueReadConfig;
import app.config.model.EnableTypeConfig;
import app.config.model.EnableSwitchConfig;
import app.config.model.TypeOnlyConfig2;
import app.config.model.AddShelfSettings;
import app.config.model.SimilarBookRecommendConfig;
import app.config.model.ShowOptionsConfig;
import app.config.model.PlayerTimeoutConfig;
import app.config.model.ForceCloseConfig;
import app.config.model.ConfigOptionA;
import app.config.model.FeatureToggleConfig3;
import app.config.model.SwitchConfig2;
import app.config.model.DisabledSwitchConfig;
import app.config.model.EnabledByDefaultConfig;
import app.config.model.ConfigOptionC;
import app.config.model.MultiListScrollConfig;
import app.config.model.LineCountConfig;
import app.config.model.OptEnableConfig2;
import app.config.model.DisabledToggleConfig;
import app.config.model.ConfigOptionD;
import app.config.model.SplashAdLandingSecConfig;
import app.config.model.AbGroupConfig;
import app.config.model.DisabledFlagConfig;
import app.config.model.ConfigOptionE;
import app.config.model.AdFrequencyConfig;
import app.config.model.EnableFlagConfig2;
import app.config.model.DefaultEnabledConfig;
import app.config.model.ChapterIndexConfig;
import app.config.model.ScreenshotForbidModel;
import app.config.model.InflaterConfig;
import app.config.model.BookDetailOptConfig;
import app.config.model.TypeConfig5;
import app.config.model.OneTapConfig;
import app.config.model.EnableFlagConfig3;
import app.config.model.EnableFlagConfigAlt;
import app.config.model.GsonOptConfig;
import app.config.model.ExtraConfigModel;
import app.config.model.NativeAdRatioOptModel;
import app.config.model.EnableConfigAlt;
import app.config.model.ChapterInsideAdOpt;
import app.config.model.AbConfigModel;
import app.config.model.NativeAdTouchOpt;
import app.config.model.EnableFlagConfig4;
import app.config.model.SplashAdV340Config;
import app.config.model.EnableModel2;
import app.config.model.GroupConfig3;
import app.config.model.LiveAudioSyncConfig;
import app.config.model.ColorConfig;
import app.config.model.ThreadMonitorConfig;
import app.config.model.AbConfigBaseC;
import app.config.model.AbConfigBaseD;
import app.config.model.ReaderSlideConfigModel;
import app.config.model.BookshelfEnableModel;
import app.config.model.ReaderFontCache;
import app.config.model.ReaderCacheSizeConfig;
import app.config.model.ReaderDefaultConfig;
import app.config.model.DelayRetryConfig;
import app.config.model.ReadingTimeConfig;
import app.config.model.ChapterEnableModel;
import app.config.model.GroupConfig4;
import app.config.model.CacheSizeConfig2;
import app.config.model.DowngradeConfig2;
import app.config.model.FeatureSwitchConfig;
import app.config.model.ChapterLockAdConfig;
import app.config.model.BookScoreDisplayConfig;
import app.config.model.ReaderSwitchConfig;
import app.config.model.LoginFragmentCompactConfig;
import app.config.model.FrequencyAdConfig;
import app.config.model.IntervalConfig;
import app.config.model.PreloadCacheConfig;
import app.config.model.AdSwitchConfig;
import app.config.model.AbConfigExtension;
import app.config.model.EnableSwitchConfig2;
import app.config.model.DefaultOnEnableConfig;
import app.config.model.EnableOffConfig;
import app.config.model.ExtendedBaseConfig;
import app.config.model.TimeoutOptConfig;
import app.config.model.GuideConfig;
import app.config.model.EnableSwitchConfig3;
import app.config.model.ReaderDownloadExpandConfig;
import app.config.model.EmptyAbConfig;
import app.config.model.PlaceholderAbConfig;
import app.config.model.BookDislikeExploreConfig;
import app.config.model.ReservedAbConfigOne;
import app.config.model.DisabledFeatureConfig;
import app.config.model.FloatScoreConfig;
import app.config.model.DataFetchConfig;
import app.config.model.EnableOnFlagConfig;
import app.config.model.ReservedAbConfigSeven;
import app.config.model.GroupConfig5;
import app.config.model.ReservedAbConfigNine;
import app.config.model.ItemTypeConfig;
import app.config.model.AdEnableConfig;
import app.config.model.MallFluencyOptConfig;
import app.config.model.FrequencyLimitConfig;
import app.config.model.GroupConfig6;
import app.config.model.AppReportBaseConfig;
import app.config.model.GroupHolder;
import app.config.model.CdnImageConfig;
import app.config.model.ClearDiskConfig;
import app.config.model.AppReportExtraConfig;
import app.config.model.PageAdV335Config;
import app.config.model.PressTimeConfig;
import app.config.model.AppReportOptConfig;
import app.config.model.AppReportVariantConfig;
import app.config.model.SizeConfig3;
import app.config.model.FeatureEnableConfig;
import app.config.model.ChapterAdConfig;
import app.config.model.ToggleConfig2;
import app.config.model.ToggleConfigAlt;
import app.config.model.SettingsHolder;
import app.config.model.SettingsHolderAlt;
import app.config.model.ReaderMainThreadConfig;
import app.config.model.ConfigType;
import app.config.model.IntegerConfig;
import app.config.model.CookieCacheScheduleConfig;
import app.core.settings.ssconfig.model.ReadHistorySubheadConfig;
import app.config.model.ConfigOptionB;
import app.core.settings.ssconfig.model.ReferralRecommendDialogOptConfig;
import app.core.settings.ssconfig.model.ReferralRecommendTagConfig;
import app.config.model.AbConfigBaseB;

import com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config;
import com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config;
import com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440;
import com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config;
import com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config;
import com.fenrivel.novel.ssconfig.settings.IAddReaderBottomV450Config;
import com.fenrivel.novel.ssconfig.settings.IAddShelfNotShowDialogV405Config;
import com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config;
import com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config;
import com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config;
import com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig;
import com.fenrivel.novel.ssconfig.settings.IArtHeapExpandConfig;
import com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config;
import com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config;
import com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config;
import com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config;
import com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig;
import com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config;
import com.fenrivel.novel.ssconfig.settings.IAudioNotificationV425Config;
import com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config;
import com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig;
import com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config;
import com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config;
import com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config;
import com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig;
import com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config;
import com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config;
import com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config;
import com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config;
import com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config;
import com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config;
import com.fenrivel.novel.ssconfig.settings.IBookEndRecommendOptV415Config;
import com.fenrivel.novel.ssconfig.settings.IBookEndSequelOptV420Config;
import com.fenrivel.novel.ssconfig.settings.IBookEndUpdateV380Config;
import com.fenrivel.novel.ssconfig.settings.ITalveTixFps385Config;
import com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config;
import com.fenrivel.novel.ssconfig.settings.IBookOffShelfPageRecommendV415Config;
import com.fenrivel.novel.ssconfig.settings.IBookOffShelfPageV415Config;
import com.fenrivel.novel.ssconfig.settings.IBookSequelDialogV418Config;
import com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig;
import com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config;
import com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config;
import com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config;
import com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config;
import com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config;
import com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config;
import com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config;
import com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config;
import com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config;
import com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config;
import com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config;
import com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config;
import com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config;
import com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config;
import com.fenrivel.novel.ssconfig.settings.IChapterEndRewardConfigV395Config;
import com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config;
import com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config;
import com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440;
import com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config;
import com.fenrivel.novel.ssconfig.settings.IChatbotColdLaunchV454Config;
import com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config;
import com.fenrivel.novel.ssconfig.settings.IComic565V380Config;
import com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config;
import com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config;
import com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config;
import com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config;
import com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config;
import com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config;
import com.fenrivel.novel.ssconfig.settings.IComicPreload36516Config;
import com.fenrivel.novel.ssconfig.settings.IComicRetryV390Config;
import com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config;
import com.fenrivel.novel.ssconfig.settings.IContinueDialogStyleOptV380Config;
import com.fenrivel.novel.ssconfig.settings.IContinueListenPopupV410Config;
import com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config;
import com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config;
import com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config;
import com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config;
import com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config;
import com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config;
import com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig;
import com.fenrivel.novel.ssconfig.settings.IDiskAtimeV440Config;
import com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig;
import com.fenrivel.novel.ssconfig.settings.IDiskCleanV440Config;
import com.fenrivel.novel.ssconfig.settings.IDiskScanV435Config;
import com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config;
import com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config;
import com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config;
import com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config;
import com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config;
import com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config;
import com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config;
import com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config;
import com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config;
import com.fenrivel.novel.ssconfig.settings.IHalfLoginInSocialV380Config;
import com.fenrivel.novel.ssconfig.settings.IHyphTalveTixV445Config;
import com.fenrivel.novel.ssconfig.settings.IHyphBookShelfV445Config;
import com.fenrivel.novel.ssconfig.settings.IHyphGenreV445Config;
import com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config;
import com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config;
import com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig;
import com.fenrivel.novel.ssconfig.settings.IInittaskOptV124q1Config;
import com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config;
import com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig;
import com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig;
import com.fenrivel.novel.ssconfig.settings.ILargeObjectV438Config;
import com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config;
import com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseV415Config;
import com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config;
import com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config;
import com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config;
import com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config;
import com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config;
import com.fenrivel.novel.ssconfig.settings.IMallFluencyOptV425Config;
import com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config;
import com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config;
import com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config;
import com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig;
import com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config;
import com.fenrivel.novel.ssconfig.settings.IMePageOnetapV400Config;
import com.fenrivel.novel.ssconfig.settings.IMeTabOnetapV365Config;
import com.fenrivel.novel.ssconfig.settings.IMeTabOptV410Config;
import com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config;
import com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config;
import com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425;
import com.fenrivel.novel.ssconfig.settings.IMineListV440Config;
import com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config;
import com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config;
import com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450;
import com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450;
import com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config;
import com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config;
import com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig;
import com.fenrivel.novel.ssconfig.settings.IOneTapV395Config;
import com.fenrivel.novel.ssconfig.settings.IPageAdV335Config;
import com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig;
import com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config;
import com.fenrivel.novel.ssconfig.settings.IPopGovernContinueInterceptV440Config;
import com.fenrivel.novel.ssconfig.settings.IPopGovernDayInterceptV440Config;
import com.fenrivel.novel.ssconfig.settings.IPopGovernDayInterceptV448Config;
import com.fenrivel.novel.ssconfig.settings.IPopGovernNewUserContinueInterceptV440Config;
import com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config;
import com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config;
import com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config;
import com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config;
import com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config;
import com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config;
import com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config;
import com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config;
import com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config;
import com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config;
import com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config;
import com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config;
import com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config;
import com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config;
import com.fenrivel.novel.ssconfig.settings.IReaderHotZoneV448Config;
import com.fenrivel.novel.ssconfig.settings.IReaderLongPressTimeV310Config;
import com.fenrivel.novel.ssconfig.settings.IReaderMainThreadOptV454Config;
import com.fenrivel.novel.ssconfig.settings.IReaderNightModeTestV452Config;
import com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config;
import com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config;
import com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config;
import com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config;
import com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config;
import com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config;
import com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig;
import com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config;
import com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config;
import com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config;
import com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config;
import com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config;
import com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config;
import com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config;
import com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config;
import com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config;
import com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config;
import com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config;
import com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config;
import com.fenrivel.novel.ssconfig.settings.ISearchResultPageOptV430Config;
import com.fenrivel.novel.ssconfig.settings.ISeriesAddImmersiveV452Config;
import com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config;
import com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config;
import com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config;
import com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config;
import com.fenrivel.novel.ssconfig.settings.ISimilarBookRecommendConfigV1Config;
import com.fenrivel.novel.ssconfig.settings.ISimilarBookRecommendConfigV2Config;
import com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config;
import com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370;
import com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config;
import com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config;
import com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config;
import com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config;
import com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config;
import com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config;
import com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config;
import com.fenrivel.novel.ssconfig.settings.ITtsAudioToneRemindV365Config;
import com.fenrivel.novel.ssconfig.settings.ITtsIconOptV350Config;
import com.fenrivel.novel.ssconfig.settings.ITtsPlayOptV410Config;
import com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config;
import com.fenrivel.novel.ssconfig.settings.ITtsSdkAudioPlayConfigConfig;
import com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig;
import com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayPreloadConfigConfig;
import com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayPrepareConfigConfig;
import com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config;
import com.fenrivel.novel.ssconfig.settings.IUnlimitedClickOptV335Config;
import com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config;
import com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config;
import com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config;
import com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig;
import com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig;
import com.fenrivel.novel.ssconfig.settings.IWebViewCrashFallbackV350Config;

/**
 * Implements Preparable with one method and declares no fields or constructor, so Java's default
 * no-argument constructor is the only way to create it and every instance behaves the same.
 */
public final class LibraInitializerImpl implements Preparable {
    @Override
    public final void prepare() {
        // Every call passes its arguments in the same order: key string, model class, interface
        // class. The interface is always the third argument and always an I-prefixed type from the
        // settings package, which is how to tell the two class arguments apart when editing.
        SsConfigManager.register("ab_reversal_2023", OptEnableConfig.class, IAbReversal2023Config.class);
        // AdConfigV320Model is registered whole under this key, and its nested type
        // AdConfigV320Model.ChapterAd is registered separately under chapter_ad_v330. The two keys
        // bind distinct classes even though one class is nested inside the other.
        SsConfigManager.register("ad_config_v320", AdConfigV320Model.class, IAdConfigV320Config.class);
        // The key puts the version last, but the interface name IAdLeaksOptConfigV440 puts Config
        // before the version. Because of this, an interface name cannot be turned into its key by
        // a fixed rule, and the literal has to be copied exactly.
        SsConfigManager.register("ad_leaks_opt_v440", AdLeaksOptModel.class, IAdLeaksOptConfigV440.class);
        SsConfigManager.register("ad_native_interstitial_load_v448", PreloadFlagsConfig.class, IAdNativeInterstitialLoadV448Config.class);
        // The key adsdk_config_v335 and the interface IAdSdkModuleV335Config share only the
        // version number, so searching for the interface name will not find this key; search for
        // the interface class literal instead.
        SsConfigManager.register("adsdk_config_v335", ToggleConfig.class, IAdSdkModuleV335Config.class);
        SsConfigManager.register("add_reader_bottom_v450", ShowOptionsConfig.class, IAddReaderBottomV450Config.class);
        // By Java's rules, evaluating a class literal such as EnabledByDefaultConfig.class does
        // not run that class's static initializers, so this call by itself does not initialize the
        // model or the interface.
        SsConfigManager.register("add_shelf_not_show_dialog_v405", EnabledByDefaultConfig.class, IAddShelfNotShowDialogV405Config.class);
        SsConfigManager.register("and_inflater_v390", InflaterConfig.class, IAndInflaterV390Config.class);
        // AbConfigBaseD here, AbConfigBaseB under remove_tts_guide_v420 and AbConfigBaseC under
        // sync_this_page_loading_v438 are three distinct classes bound to three keys. Similar
        // model names do not mean a shared binding.
        SsConfigManager.register("anr_opt_v365", AbConfigBaseD.class, IAnrOptV365Config.class);
        // Some keys carry suffixes of the form 24q2 or v1_24q1 instead of a plain vNNN, so key
        // suffixes have no single format and a key must be copied as it stands, never rebuilt from
        // a pattern.
        SsConfigManager.register("aot_opt_24q2", DelayRetryConfig.class, IAotOpt24q2Config.class);
        SsConfigManager.register("apm_downgrade_config", DowngradeConfig2.class, IApmDowngradeConfigConfig.class);
        // SizeConfig3 here, SizeConfig2 under comic_detail_img_display_v345 and SizeConfig under
        // shrink_native_thread_v410 are separate classes. The numeric suffix on a model name has
        // no link to the key's version.
        SsConfigManager.register("art_heap_expand", SizeConfig3.class, IArtHeapExpandConfig.class);
        SsConfigManager.register("async_opt_v1_24q1", CookieCacheScheduleConfig.class, IAsyncOptV124q1Config.class);
        // The high-core and low-core keys bind different models, SchedulerConfig here and
        // SchedulerDefaultConfig on the next call. Editing one of these two registrations leaves
        // the other key's binding unchanged.
        SsConfigManager.register("async_scheduler_opt_high_core_24q2", SchedulerConfig.class, IAsyncSchedulerOptHighCore24q2Config.class);
        SsConfigManager.register("async_scheduler_opt_low_core_24q2", SchedulerDefaultConfig.class, IAsyncSchedulerOptLowCore24q2Config.class);
        // The model bound to a key is found only by reading this table. For example,
        // audio_async_looper_v410 is backed by ReaderAdConfig, a model whose name does not mention
        // audio.
        SsConfigManager.register("audio_async_looper_v410", ReaderAdConfig.class, IAudioAsyncLooperV410Config.class);
        // audio_history_preload_size binds PreloadSizeConfig, and audio_reader_preload_size binds
        // PreloadSizeConfig2. These are two registrations with two model classes, not one model
        // shared by both keys.
        SsConfigManager.register("audio_history_preload_size", PreloadSizeConfig.class, IAudioHistoryPreloadSizeConfig.class);
        SsConfigManager.register("audio_history_preload_v436", SharedInstanceConfig.class, IAudioHistoryPreloadV436Config.class);
        // GroupOnlyConfig is the model for this key. It is a separate class from GroupConfig and
        // the numbered GroupConfig types used elsewhere in this method.
        SsConfigManager.register("audio_notification_v425", GroupOnlyConfig.class, IAudioNotificationV425Config.class);
        SsConfigManager.register("audio_play_info_cache_v430", PreloadDefaultConfig.class, IAudioPlayInfoCacheV430Config.class);
        SsConfigManager.register("audio_reader_preload_size", PreloadSizeConfig2.class, IAudioReaderPreloadSizeConfig.class);
        SsConfigManager.register("audio_sync_button_exclude_v420", AdBannerBaseConfig.class, IAudioSyncButtonExcludeV420Config.class);
        // Most models, ReaderSettings among them, come from app.config.model. MmkvOptions,
        // AppRateConfig, ReadHistorySubheadConfig and the two referral_recommend models are
        // imported from other packages, so moving a model class means updating its import at the
        // top of this file.
        SsConfigManager.register("audio_sync_guide_v415", ReaderSettings.class, IAudioSyncGuideV415Config.class);
        SsConfigManager.register("audio_timeout_conf_v415", PlayerTimeoutConfig.class, IAudioTimeoutConfV415Config.class);
        // DisabledFlagConfig backs author_speak_show_simple, DisabledToggleConfig backs
        // launch_ad_close_v415, DisabledSwitchConfig backs userprivilege_config_v330 and
        // DisabledFeatureConfig backs chatbot_cold_launch_v454. These are four classes with four
        // keys.
        SsConfigManager.register("author_speak_show_simple", DisabledFlagConfig.class, IAuthorSpeakShowSimpleConfig.class);
        SsConfigManager.register("bad_phone_opt_v320", BookDetailOptConfig.class, IBadPhoneOptV320Config.class);
        SsConfigManager.register("bad_phone_opt_v325", GsonOptConfig.class, IBadPhoneOptV325Config.class);
        // The key starts with bitmap_565, the interface is IComic565V380Config and the model is
        // EnableComic565Config. The three names share only 565 and the version, so the link
        // between them exists only in this call.
        SsConfigManager.register("bitmap_565_v380", EnableComic565Config.class, IComic565V380Config.class);
        SsConfigManager.register("bitmap_oom_uncaught_extend_v450", FeatureSwitchConfig.class, IBitmapOomUncaughtExtendV450Config.class);
        SsConfigManager.register("book_detail_add_post_v420", AdSwitchConfig.class, IBookDetailAddPostV420Config.class);
        SsConfigManager.register("book_detail_open_reader_turn_mode_v385", GuideConfig.class, IBookDetailOpenReaderTurnModeV385Config.class);
        SsConfigManager.register("book_dislike_explore_v355", BookDislikeExploreConfig.class, IBookDislikeExploreV355Config.class);
        SsConfigManager.register("book_end_recommend_opt_v415", FeatureEnableConfig.class, IBookEndRecommendOptV415Config.class);
        // ConfigSubtypeA binds here, and ConfigSubtypeB binds to comic_add_bookshelf_opt_v400. The
        // two subtypes are registered under unrelated keys.
        SsConfigManager.register("book_end_sequel_opt_v420", ConfigSubtypeA.class, IBookEndSequelOptV420Config.class);
        SsConfigManager.register("book_end_update_v380", ChapterEnableConfig.class, IBookEndUpdateV380Config.class);
        // book_mall_fps_385 has no v before its number, unlike the next key,
        // book_mall_skeleton_v450. Both bind ITalveTix-named interfaces whose names do not contain
        // the book_mall text of their keys.
        SsConfigManager.register("book_mall_fps_385", TalveTixFpsConfig.class, ITalveTixFps385Config.class);
        SsConfigManager.register("book_mall_skeleton_v450", ViewInflateConfig.class, ITalveTixSkeletonV450Config.class);
        // TypeOnlyConfig here and TypeOnlyConfig2 under post_community_card_scroll_opt_v395 are
        // distinct models. Neither is one of the TypeConfig types.
        SsConfigManager.register("book_off_shelf_page_recommend_v415", TypeOnlyConfig.class, IBookOffShelfPageRecommendV415Config.class);
        SsConfigManager.register("book_off_shelf_page_v415", EnabledOnlyConfig.class, IBookOffShelfPageV415Config.class);
        SsConfigManager.register("book_sequel_dialog_v418", EmptyAdConfig.class, IBookSequelDialogV418Config.class);
        // TypeConfig through TypeConfig5 are five classes bound to five keys:
        // mall_search_area_opt_v450, short_video_unlimited_show_info_v454,
        // book_sequel_module_click_type, unlimited_similar_book_opt_v454 and
        // continue_dialog_style_opt_v380, in that order.
        SsConfigManager.register("book_sequel_module_click_type", TypeConfig3.class, IBookSequelModuleClickTypeConfig.class);
        SsConfigManager.register("book_shelf_info_v430", EnableToggleConfig.class, IBookShelfInfoV430Config.class);
        // ConfigOptionA to ConfigOptionE back fizzo_chat_bot_v440, referral_dialog_mix_show_v415,
        // book_shelf_widget_v430, referral_dialog_jump_detail_V450 and talvetix_cdn_v420, in that
        // order.
        SsConfigManager.register("book_shelf_widget_v430", ConfigOptionC.class, IBookShelfWidgetV430Config.class);
        // This key sits between book_shelf and bookshelf keys, so the calls are not sorted by key
        // string. To find a binding, search for the literal instead of scanning in alphabetical
        // order.
        SsConfigManager.register("talvetix_cdn_v420", ConfigOptionE.class, ITalvetixCdnV420Config.class);
        SsConfigManager.register("bookshelf_filter_anchor_v420", EnableModel2.class, IBookshelfFilterAnchorV420Config.class);
        SsConfigManager.register("bookshelf_tab_anchor_v454", ReaderSlideConfigModel.class, IBookshelfTabAnchorV454Config.class);
        SsConfigManager.register("category_filter_opt_v430", ReservedAbConfigOne.class, ICategoryFilterOptV430Config.class);
        SsConfigManager.register("category_prefer_collect_v454", ItemTypeConfig.class, ICategoryPreferCollectV454Config.class);
        SsConfigManager.register("cdn_config_v415", CdnImageConfig.class, ICdnConfigV415Config.class);
        // ChapterAd is reached through the imported outer class, so it needs no import of its own.
        // Renaming ChapterAd or moving it out of AdConfigV320Model means updating this qualified
        // name.
        SsConfigManager.register("chapter_ad_v330", AdConfigV320Model.ChapterAd.class, IChapterAdV330Config.class);
        // chapter_ad_v330 and chapter_ad_v335 are separate keys with separate models (the nested
        // ChapterAd on the previous call, ChapterAdConfig here) and separate interfaces.
        SsConfigManager.register("chapter_ad_v335", ChapterAdConfig.class, IChapterAdV335Config.class);
        // The two chapter_end_add_shelf keys differ only by the _enable segment and bind
        // ShelfEnableConfig2 and ShowChapterConfig. Editing one literal into the other swaps which
        // pair of types that key names.
        SsConfigManager.register("chapter_end_add_shelf_enable_v405", ShelfEnableConfig2.class, IChapterEndAddShelfEnableV405Config.class);
        SsConfigManager.register("chapter_end_add_shelf_v405", ShowChapterConfig.class, IChapterEndAddShelfV405Config.class);
        SsConfigManager.register("chapter_end_comment_compress_v375", SwitchConfig.class, IChapterEndCommentCompressV375Config.class);
        SsConfigManager.register("chapter_end_recommend_v370", AddShelfShowConfig.class, IChapterEndRecommendV370Config.class);
        // EnableFlagConfig through EnableFlagConfig4 back chapter_end_reward_config_v395,
        // gecko_init_delay_v454, launch_request_opt_abtest_v415 and reader_add_bookshelf_opt_v385.
        // EnableFlagConfigAlt is a fifth, separate class used for mylist_filter_v435.
        SsConfigManager.register("chapter_end_reward_config_v395", EnableFlagConfig.class, IChapterEndRewardConfigV395Config.class);
        SsConfigManager.register("chapter_end_scroll_v395", MultiListScrollConfig.class, IChapterEndScrollV395Config.class);
        SsConfigManager.register("chapter_end_v395", AdFrequencyConfig.class, IChapterEndV395Config.class);
        SsConfigManager.register("chapter_inside_ad_opt_v440", ChapterInsideAdOpt.class, IChapterInsideAdOptConfigV440.class);
        SsConfigManager.register("chapter_lock_ad_v345", ChapterLockAdConfig.class, IChapterLockAdConfigV345Config.class);
        SsConfigManager.register("chatbot_cold_launch_v454", DisabledFeatureConfig.class, IChatbotColdLaunchV454Config.class);
        // ToggleConfig backs adsdk_config_v335, ToggleConfig2 backs coldboot_maintab_v410 and
        // ToggleConfigAlt backs disk_clean_v440. The Alt suffix marks a separate class, not a
        // variant of the same registration.
        SsConfigManager.register("coldboot_maintab_v410", ToggleConfig2.class, IColdbootMaintabV410Config.class);
        SsConfigManager.register("comic_add_bookshelf_opt_v400", ConfigSubtypeB.class, IComicAddBookshelfOptV400Config.class);
        SsConfigManager.register("comic_bitmap_v380", AndroidCacheConfig.class, IComicBitmapV380Config.class);
        SsConfigManager.register("comic_book_end_opt_v350", OptTypeConfig.class, IComicBookEndOptV350Config.class);
        SsConfigManager.register("comic_catalog_v370", ClickBackConfig.class, IComicCatalogV370Config.class);
        // IntRangeConfig is the model for this key. Nothing in this method checks or limits the
        // model's values; the call passes only the class literal.
        SsConfigManager.register("comic_chapter_end_v405", IntRangeConfig.class, IComicChapterEndV405Config.class);
        SsConfigManager.register("comic_detail_img_display_v345", SizeConfig2.class, IComicDetailImgDisplayV345Config.class);
        // The key comic_preload_36516 carries a number with no v prefix. Like every key here, it
        // is passed verbatim as a string literal.
        SsConfigManager.register("comic_preload_36516", ContinueReadConfig.class, IComicPreload36516Config.class);
        SsConfigManager.register("comic_retry_v390", ForceCloseConfig.class, IComicRetryV390Config.class);
        SsConfigManager.register("comment_line_extend_v405", LineCountConfig.class, ICommentLineExtendV405Config.class);
        SsConfigManager.register("continue_dialog_style_opt_v380", TypeConfig5.class, IContinueDialogStyleOptV380Config.class);
        SsConfigManager.register("continue_listen_popup_v410", ExtraConfigModel.class, IContinueListenPopupV410Config.class);
        // AbConfigModel is a separate class from the AbConfigBase types, AbConfigExtension,
        // AbGroupConfig and the Empty, Placeholder and Reserved Ab models. Each of these is bound
        // to its own key.
        SsConfigManager.register("continue_read_dialog_v355", AbConfigModel.class, IContinueReadDialogV355Config.class);
        SsConfigManager.register("continue_read_expand_interaction_v360", GroupConfig3.class, IContinueReadExpandInteractionV360Config.class);
        SsConfigManager.register("detail_download_expand_v454", ReadingTimeConfig.class, IDetailDownloadExpandV454Config.class);
        SsConfigManager.register("detail_info_bar_v450", BookScoreDisplayConfig.class, IDetailInfoBarV450Config.class);
        // AbConfigExtension backs detail_read_btn_v452. Its name does not tie it to any other Ab
        // model in this table.
        SsConfigManager.register("detail_read_btn_v452", AbConfigExtension.class, IDetailReadBtnV452Config.class);
        SsConfigManager.register("detail_remove_shelf_v430", EnableSwitchConfig3.class, IDetailRemoveShelfV430Config.class);
        // device_config has no version suffix and binds FloatScoreConfig to IDeviceConfigConfig.
        // The interface repeats Config because the key text ends in config.
        SsConfigManager.register("device_config", FloatScoreConfig.class, IDeviceConfigConfig.class);
        SsConfigManager.register("disk_atime_v440", AdEnableConfig.class, IDiskAtimeV440Config.class);
        // disk_clean_config and disk_clean_v440 share a prefix, but they are separate keys with
        // separate models (ClearDiskConfig and ToggleConfigAlt) and separate interfaces.
        SsConfigManager.register("disk_clean_config", ClearDiskConfig.class, IDiskCleanConfigConfig.class);
        SsConfigManager.register("disk_clean_v440", ToggleConfigAlt.class, IDiskCleanV440Config.class);
        SsConfigManager.register("disk_scan_v435", ReaderEnableConfig.class, IDiskScanV435Config.class);
        // FeatureToggleConfig backs dislike_dialog_v435, FeatureToggleConfig2 backs
        // me_tab_opt_v425 and FeatureToggleConfig3 backs launch_ad_close_in_score_low_7_v438. They
        // are three distinct classes.
        SsConfigManager.register("dislike_dialog_v435", FeatureToggleConfig.class, IDislikeDialogV435Config.class);
        SsConfigManager.register("dislike_questionnaire_config_v365", ChapterAdShowConfig.class, IDislikeQuestionnaireConfigV365Config.class);
        // The key contains a settings segment that its interface IDynamicOptV415Config leaves out,
        // while the next key, dynamic_opt_v418, lines up with its interface name. Keys and
        // interface names must be matched by reading each call.
        SsConfigManager.register("dynamic_opt_settings_v415", DeviceStateConfig.class, IDynamicOptV415Config.class);
        SsConfigManager.register("dynamic_opt_v418", ReaderFeatureSwitch.class, IDynamicOptV418Config.class);
        SsConfigManager.register("exit_dialog_v390", DiffDailyConfig.class, IExitDialogV390Config.class);
        SsConfigManager.register("fix_vector_v340", EnableTypeConfig.class, IFixVectorV340Config.class);
        SsConfigManager.register("fizzo_chat_bot_v440", ConfigOptionA.class, IFizzoChatBotV440Config.class);
        // OptEnableConfig2 is a different class from OptEnableConfig, which backs ab_reversal_2023
        // at the top of this method.
        SsConfigManager.register("fizzo_quality_reversal_2024", OptEnableConfig2.class, IFizzoQualityReversal2024Config.class);
        SsConfigManager.register("gecko_init_delay_v454", EnableFlagConfig2.class, IGeckoInitDelayV454Config.class);
        SsConfigManager.register("half_login_in_social_v380", OneTapConfig.class, IHalfLoginInSocialV380Config.class);
        // The key's middle text, book_mall, does not appear in its interface name
        // IHyphTalveTixV445Config, so the hyph_ keys cannot be found by searching for the
        // interface text.
        SsConfigManager.register("hyph_book_mall_v445", BookshelfEnableModel.class, IHyphTalveTixV445Config.class);
        SsConfigManager.register("hyph_book_shelf_v445", ChapterEnableModel.class, IHyphBookShelfV445Config.class);
        SsConfigManager.register("hyph_genre_v445", ReaderSwitchConfig.class, IHyphGenreV445Config.class);
        // EnableSwitchConfig backs large_object_v438, EnableSwitchConfig2 backs hyphenator_v438
        // and EnableSwitchConfig3 backs detail_remove_shelf_v430. All three keys are registered on
        // every run of prepare.
        SsConfigManager.register("hyphenator_v438", EnableSwitchConfig2.class, IHyphenatorV438Config.class);
        // SettingsHolder here and SettingsHolderAlt under mall_preload_opt_v440 are different
        // classes, so changing one model does not change the type bound to the other key.
        SsConfigManager.register("infinite_allow_expand_v415", SettingsHolder.class, IInfiniteAllowExpandV415Config.class);
        SsConfigManager.register("infinite_interact_opt", ShrinkConfig.class, IInfiniteInteractOptConfig.class);
        // The v1 and v2 inittask keys bind ShelfEnableConfig and DowngradeConfig.
        // DowngradeConfig2, bound to apm_downgrade_config, is a separate class, despite the shared
        // name.
        SsConfigManager.register("inittask_opt_v1_24q1", ShelfEnableConfig.class, IInittaskOptV124q1Config.class);
        SsConfigManager.register("inittask_opt_v2_24q1", DowngradeConfig.class, IInittaskOptV224q1Config.class);
        SsConfigManager.register("landing_page_book_expand_enable", CommentDialogConfig.class, ILandingPageBookExpandEnableConfig.class);
        // LegacyReaderConfig, SecondaryReaderConfig, TertiaryReaderConfig and
        // QuaternaryReaderConfig back landing_page_go_detail_page_reader_switch,
        // pop_govern_new_user_continue_intercept_v440,
        // referral_dailog_go_detail_page_reader_switch and unlimited_click_opt_v335, in that
        // order.
        SsConfigManager.register("landing_page_go_detail_page_reader_switch", LegacyReaderConfig.class, ILandingPageGoDetailPageReaderSwitchConfig.class);
        SsConfigManager.register("large_object_v438", EnableSwitchConfig.class, ILargeObjectV438Config.class);
        SsConfigManager.register("launch_ad_close_in_score_low_7_v438", FeatureToggleConfig3.class, ILaunchAdCloseInScoreLow7V438Config.class);
        SsConfigManager.register("launch_ad_close_v415", DisabledToggleConfig.class, ILaunchAdCloseV415Config.class);
        SsConfigManager.register("launch_event_report_v400", DefaultEnabledConfig.class, ILaunchEventReportV400Config.class);
        SsConfigManager.register("launch_request_opt_abtest_v415", EnableFlagConfig3.class, ILaunchRequestOptAbtestV415Config.class);
        SsConfigManager.register("live_audio_sync_v430", LiveAudioSyncConfig.class, ILiveAudioSyncV430Config.class);
        SsConfigManager.register("login_fragment_compact_v400", LoginFragmentCompactConfig.class, ILoginFragmentCompactV400Config.class);
        SsConfigManager.register("mall_data_fetch_opt_v410", DataFetchConfig.class, IMallDataFetchOptV410Config.class);
        SsConfigManager.register("mall_fluency_opt_v425", MallFluencyOptConfig.class, IMallFluencyOptV425Config.class);
        // AppReportExtraConfig backs this key. AppReportBaseConfig, AppReportOptConfig and
        // AppReportVariantConfig back search_result_expand_v430, search_result_page_opt_v430 and
        // tts_play_opt_v410, so the four AppReport models are spread over unrelated keys.
        SsConfigManager.register("mall_page_fluency_monitor_v385", AppReportExtraConfig.class, IMallPageFluencyMonitorV385Config.class);
        SsConfigManager.register("mall_preload_opt_v440", SettingsHolderAlt.class, IMallPreloadOptV440Config.class);
        SsConfigManager.register("mall_search_area_opt_v450", TypeConfig.class, IMallSearchAreaOptV450Config.class);
        SsConfigManager.register("mall_trending_card_read_style", ReadStyleConfig.class, IMallTrendingCardReadStyleConfig.class);
        SsConfigManager.register("me_history_v435", ShowTypeConfig.class, IMeHistoryV435Config.class);
        SsConfigManager.register("me_page_onetap_v400", EnabledConfig.class, IMePageOnetapV400Config.class);
        SsConfigManager.register("me_tab_onetap_v365", DisplayLimitConfig.class, IMeTabOnetapV365Config.class);
        SsConfigManager.register("me_tab_opt_v410", EnabledFlagConfig.class, IMeTabOptV410Config.class);
        SsConfigManager.register("me_tab_opt_v425", FeatureToggleConfig2.class, IMeTabOptV425Config.class);
        SsConfigManager.register("memory_release_opt_v450", MemoryOptConfig.class, IMemoryReleaseOptV450Config.class);
        // This key's middle words differ from those of IMineAddGameItemConfigV425, and the
        // interface puts its version last with no Config after it. Only the literal here links the
        // two.
        SsConfigManager.register("mine_add_google_game_config_v425", EnableOnlyConfig.class, IMineAddGameItemConfigV425.class);
        SsConfigManager.register("mine_list_v440", SwitchConfig2.class, IMineListV440Config.class);
        // MmkvOptions is imported from app.mmkv.option, not from the config model packages. It is
        // also the only model in this table whose name ends in Options instead of Config or Model.
        SsConfigManager.register("mmkv_opt_v390", MmkvOptions.class, IMmkvOptV390Config.class);
        SsConfigManager.register("mylist_filter_v435", EnableFlagConfigAlt.class, IMylistFilterV435Config.class);
        // The two native_ad interfaces place their version after ConfigV, as in
        // INativeAdRatioOptConfigV450. IAdLeaksOptConfigV440 and IChapterInsideAdOptConfigV440
        // share this layout, but most interfaces here do not.
        SsConfigManager.register("native_ad_ratio_opt_v450", NativeAdRatioOptModel.class, INativeAdRatioOptConfigV450.class);
        SsConfigManager.register("native_ad_touch_opt_v450", NativeAdTouchOpt.class, INativeAdTouchOptConfigV450.class);
        SsConfigManager.register("notification_permission_guide_v430", FrequencyAdConfig.class, INotificationPermissionGuideV430Config.class);
        SsConfigManager.register("notification_permission_v415", DefaultOnEnableConfig.class, INotificationPermissionV415Config.class);
        // The key ends in v396, but INuwaSamsungOptConfig carries no version, and the key's middle
        // word is spelled differently from the interface's. The literal is passed exactly as
        // written, so changing its spelling changes the string register receives.
        SsConfigManager.register("nuwa_samsaung_opt_v396", EnableOnFlagConfig.class, INuwaSamsungOptConfig.class);
        SsConfigManager.register("one_tap_v395", FrequencyLimitConfig.class, IOneTapV395Config.class);
        SsConfigManager.register("page_ad_v335", PageAdV335Config.class, IPageAdV335Config.class);
        // user_login_config is placed among the p keys because its interface, IPhoneLoginConfig,
        // is the name the listing follows here. The model LoginCountryConfig adds a word that
        // neither the key nor the interface has.
        SsConfigManager.register("user_login_config", LoginCountryConfig.class, IPhoneLoginConfig.class);
        SsConfigManager.register("play_from_word_v425", GroupConfig.class, IPlayFromWordV425Config.class);
        // ConfigItemA to ConfigItemD back pop_govern_continue_intercept_v440,
        // reader_tag_soup_opt_v340, tts_tone_name_opt_v405 and reader_tts_preload_2_v448, in that
        // order.
        SsConfigManager.register("pop_govern_continue_intercept_v440", ConfigItemA.class, IPopGovernContinueInterceptV440Config.class);
        // The v440 and v448 day_intercept keys bind DayLimitConfig and DayLimitConfig2. Since
        // prepare has no branches, both keys are registered on every run, whichever of them is
        // read later.
        SsConfigManager.register("pop_govern_day_intercept_v440", DayLimitConfig.class, IPopGovernDayInterceptV440Config.class);
        SsConfigManager.register("pop_govern_day_intercept_v448", DayLimitConfig2.class, IPopGovernDayInterceptV448Config.class);
        SsConfigManager.register("pop_govern_new_user_continue_intercept_v440", SecondaryReaderConfig.class, IPopGovernNewUserContinueInterceptV440Config.class);
        SsConfigManager.register("post_card_opt_v420", EnableGateConfig.class, IPostCardOptV420Config.class);
        SsConfigManager.register("post_community_card_scroll_opt_v395", TypeOnlyConfig2.class, IPostCommunityCardScrollOptV395Config.class);
        // AppRateConfig is imported from app.config4, which is a different package from
        // app.config.model.
        SsConfigManager.register("praise_dialog_es_pt_v315", AppRateConfig.class, IPraiseDialogEsPtV315Config.class);
        SsConfigManager.register("read_double_task_v320", ChapterIndexConfig.class, IReadDoubleTaskV320Config.class);
        // ReadHistorySubheadConfig comes from app.core.settings.ssconfig.model, the same package
        // as the two referral_recommend models further down.
        SsConfigManager.register("read_history_add_subhead_info_v395", ReadHistorySubheadConfig.class, IReadHistoryAddSubheadInfoV395Config.class);
        SsConfigManager.register("reader_ad_reversal_v430", EnableConfigAlt.class, IReaderAdReversalV430Config.class);
        SsConfigManager.register("reader_add_bookshelf_opt_v385", EnableFlagConfig4.class, IReaderAddBookshelfOptV385Config.class);
        // ColorConfig is the model for the default background color key. This call passes no color
        // value itself, only the class literal.
        SsConfigManager.register("reader_default_bg_color_v452", ColorConfig.class, IReaderDefaultBgColorV452Config.class);
        SsConfigManager.register("reader_default_font_v448", ReaderFontCache.class, IReaderDefaultFontV448Config.class);
        SsConfigManager.register("reader_default_line_space_v452", GroupConfig4.class, IReaderDefaultLineSpaceV452Config.class);
        SsConfigManager.register("reader_detail_time_config_v435", IntervalConfig.class, IReaderDetailTimeConfigV435Config.class);
        SsConfigManager.register("reader_detail_view_v435", EnableOffConfig.class, IReaderDetailViewV435Config.class);
        SsConfigManager.register("reader_download_expand_v448", ReaderDownloadExpandConfig.class, IReaderDownloadExpandV448Config.class);
        // ReservedAbConfigOne, ReservedAbConfigSeven and ReservedAbConfigNine back
        // category_filter_opt_v430, reader_font_size_v390 and tts_audio_tone_remind_v365. Their
        // numbers have no link to the keys.
        SsConfigManager.register("reader_font_size_v390", ReservedAbConfigSeven.class, IReaderFontSizeV390Config.class);
        SsConfigManager.register("reader_hot_zone_v448", GroupConfig6.class, IReaderHotZoneV448Config.class);
        SsConfigManager.register("reader_long_press_time_v310", PressTimeConfig.class, IReaderLongPressTimeV310Config.class);
        SsConfigManager.register("reader_main_thread_opt_v454", ReaderMainThreadConfig.class, IReaderMainThreadOptV454Config.class);
        // VersionConfig backs reader_night_mode_test_v452. Its name does not describe which key
        // uses it, so it is located through this call.
        SsConfigManager.register("reader_night_mode_test_v452", VersionConfig.class, IReaderNightModeTestV452Config.class);
        SsConfigManager.register("reader_press_opt_v310", SearchEnableConfig.class, IReaderPressOptV310Config.class);
        SsConfigManager.register("reader_scroll_ratio_v310", RatioConfig.class, IReaderScrollRatioV310Config.class);
        SsConfigManager.register("reader_setting_icon_v448", GroupIndexConfig.class, IReaderSettingIconV448Config.class);
        SsConfigManager.register("reader_tag_soup_opt_v340", ConfigItemB.class, IReaderTagSoupOptV340Config.class);
        SsConfigManager.register("reader_tts_preload_2_v448", ConfigItemD.class, IReaderTtsPreload2V448Config.class);
        SsConfigManager.register("recommend_coin_text_v315", EndPageConfig.class, IRecommendCoinTextV315Config.class);
        // Both the key and its interface IReferralDailogGoDetailPageReaderSwitchConfig use the
        // spelling dailog. They match each other as they stand, so neither should be edited on its
        // own.
        SsConfigManager.register("referral_dailog_go_detail_page_reader_switch", TertiaryReaderConfig.class, IReferralDailogGoDetailPageReaderSwitchConfig.class);
        // This key uses an uppercase V before its version, unlike most keys. The literal is passed
        // unchanged, so lowering the V changes the string register receives.
        SsConfigManager.register("referral_deduplication_V448", BookShelfSettings.class, IReferralDeduplicationV448Config.class);
        SsConfigManager.register("referral_dialog_continue_read_v415", AddShelfSettings.class, IReferralDialogContinueReadV415Config.class);
        SsConfigManager.register("referral_dialog_mix_show_v415", ConfigOptionB.class, IReferralDialogMixShowV415Config.class);
        // The uppercase V in this key is kept verbatim, and the interface
        // IReferralJumpDetailV450Config leaves out the dialog segment of the key.
        SsConfigManager.register("referral_dialog_jump_detail_V450", ConfigOptionD.class, IReferralJumpDetailV450Config.class);
        // ReferralRecommendDialogOptConfig and the ReferralRecommendTagConfig on the next call are
        // among the few models whose names follow their keys.
        SsConfigManager.register("referral_recommend_dialog_opt_v410", ReferralRecommendDialogOptConfig.class, IReferralRecommendDialogOptV410Config.class);
        SsConfigManager.register("referral_recommend_tag_v420", ReferralRecommendTagConfig.class, IReferralRecommendTagV420Config.class);
        SsConfigManager.register("remove_tts_guide_v420", AbConfigBaseB.class, IRemoveTtsGuideV420Config.class);
        // ThreadMonitorConfig is bound to the rxjava_scheduler key. This method makes no RxJava
        // call of its own; it only passes class literals.
        SsConfigManager.register("rxjava_scheduler_opt_v386", ThreadMonitorConfig.class, IRxjavaSchedulerOptV386Config.class);
        SsConfigManager.register("search_filter_v440", ExtendedBaseConfig.class, ISearchFilterV440Config.class);
        // EmptyAbConfig backs search_no_network_opt_v405, and PlaceholderAbConfig backs
        // tts_audio_catalog_v365. These are two separate classes with separate keys.
        SsConfigManager.register("search_no_network_opt_v405", EmptyAbConfig.class, ISearchNoNetworkOptV405Config.class);
        SsConfigManager.register("search_opt_v435", GroupConfig5.class, ISearchOptV435Config.class);
        SsConfigManager.register("search_result_expand_v430", AppReportBaseConfig.class, ISearchResultExpandV430Config.class);
        SsConfigManager.register("search_result_page_opt_v430", AppReportOptConfig.class, ISearchResultPageOptV430Config.class);
        // ConfigType backs series_add_immersive_v452. It is a model class passed like the others,
        // not an interface.
        SsConfigManager.register("series_add_immersive_v452", ConfigType.class, ISeriesAddImmersiveV452Config.class);
        // EnableConfig is the model ISeriesBottomAdjustV452Config reads. It is a separate type
        // from EnableConfigAlt, EnableOnlyConfig and the other Enable* models.
        SsConfigManager.register("series_bottom_adjust_v452", EnableConfig.class, ISeriesBottomAdjustV452Config.class);
        // CollectCardConfig backs series_collect_v440, the third of the series_ keys. Each of the
        // three binds a different model.
        SsConfigManager.register("series_collect_v440", CollectCardConfig.class, ISeriesCollectV440Config.class);
        SsConfigManager.register("short_video_unlimited_show_info_v454", TypeConfig2.class, IShortVideoUnlimitedShowInfoV454Config.class);
        // SizeConfig here is the unnumbered member of the SizeConfig family. The numbered members
        // back art_heap_expand and comic_detail_img_display_v345.
        SsConfigManager.register("shrink_native_thread_v410", SizeConfig.class, IShrinkNativeThreadV410Config.class);
        // similar_book_recommend_config_v1 and v2 bind PageTouchConfig and TimeWindowConfig.
        // SimilarBookRecommendConfig, the model whose name matches these keys, is bound instead to
        // unlimited_similar_book_recommend_v418.
        SsConfigManager.register("similar_book_recommend_config_v1", PageTouchConfig.class, ISimilarBookRecommendConfigV1Config.class);
        SsConfigManager.register("similar_book_recommend_config_v2", TimeWindowConfig.class, ISimilarBookRecommendConfigV2Config.class);
        // GroupConfig through GroupConfig6 back play_from_word_v425, single_book_widget_v438,
        // continue_read_expand_interaction_v360, reader_default_line_space_v452, search_opt_v435
        // and reader_hot_zone_v448, in that order.
        SsConfigManager.register("single_book_widget_v438", GroupConfig2.class, ISingleBookWidgetV438Config.class);
        // ISplashAdLandingSecConfigV370 puts the version after Config, while the key has config
        // before v370. Both names are copied exactly as they are.
        SsConfigManager.register("splash_ad_landing_sec_config_v370", SplashAdLandingSecConfig.class, ISplashAdLandingSecConfigV370.class);
        SsConfigManager.register("splash_ad_v340", SplashAdV340Config.class, ISplashAdV340Config.class);
        // AbConfigBaseC backs sync_this_page_loading_v438. It is the third of the AbConfigBase
        // classes bound in this method.
        SsConfigManager.register("sync_this_page_loading_v438", AbConfigBaseC.class, ISyncThisPageLoadingV438Config.class);
        // The three thread_pool_opt keys bind ReaderCacheSizeConfig, CacheSizeConfig2 and
        // PreloadCacheConfig. The high-score and low-score variants are separate keys, and prepare
        // registers both on every run.
        SsConfigManager.register("thread_pool_opt_high_score_v452", ReaderCacheSizeConfig.class, IThreadPoolOptHighScoreV452Config.class);
        SsConfigManager.register("thread_pool_opt_low_score_v452", CacheSizeConfig2.class, IThreadPoolOptLowScoreV452Config.class);
        SsConfigManager.register("thread_pool_opt_v452", PreloadCacheConfig.class, IThreadPoolOptV452Config.class);
        // TimeoutOptConfig backs timeout_opt_v385, and PlayerTimeoutConfig backs
        // audio_timeout_conf_v415. The two timeout keys have separate models.
        SsConfigManager.register("timeout_opt_v385", TimeoutOptConfig.class, ITimeoutOptV385Config.class);
        SsConfigManager.register("tts_audio_catalog_v365", PlaceholderAbConfig.class, ITtsAudioCatalogV365Config.class);
        SsConfigManager.register("tts_audio_tone_remind_v365", ReservedAbConfigNine.class, ITtsAudioToneRemindV365Config.class);
        // GroupHolder is a separate class from GroupOnlyConfig and the GroupConfig family, even
        // though the names are alike.
        SsConfigManager.register("tts_icon_opt_v350", GroupHolder.class, ITtsIconOptV350Config.class);
        SsConfigManager.register("tts_play_opt_v410", AppReportVariantConfig.class, ITtsPlayOptV410Config.class);
        // IntegerConfig backs tts_remove_new_user_guide_v390. Its name says nothing about which
        // key it belongs to.
        SsConfigManager.register("tts_remove_new_user_guide_v390", IntegerConfig.class, ITtsRemoveNewUserGuideV390Config.class);
        // The four tts_sdk keys have no version suffix, and each one binds its own model:
        // AudioPlayConfig, AddressCacheConfig, NativeMdlPreloadConfig and AudioPrepareConfig.
        // Their interfaces end in ConfigConfig.
        SsConfigManager.register("tts_sdk_audio_play_config", AudioPlayConfig.class, ITtsSdkAudioPlayConfigConfig.class);
        SsConfigManager.register("tts_sdk_play_address_cache_config", AddressCacheConfig.class, ITtsSdkPlayAddressCacheConfigConfig.class);
        SsConfigManager.register("tts_sdk_play_preload_config", NativeMdlPreloadConfig.class, ITtsSdkPlayPreloadConfigConfig.class);
        SsConfigManager.register("tts_sdk_play_prepare_config", AudioPrepareConfig.class, ITtsSdkPlayPrepareConfigConfig.class);
        SsConfigManager.register("tts_tone_name_opt_v405", ConfigItemC.class, ITtsToneNameOptV405Config.class);
        // QuaternaryReaderConfig backs unlimited_click_opt_v335. It is the fourth of the
        // reader-named model classes spread over unrelated keys.
        SsConfigManager.register("unlimited_click_opt_v335", QuaternaryReaderConfig.class, IUnlimitedClickOptV335Config.class);
        SsConfigManager.register("unlimited_similar_book_opt_v454", TypeConfig4.class, IUnlimitedSimilarBookOptV454Config.class);
        // SimilarBookRecommendConfig is bound only here and not to the
        // similar_book_recommend_config keys, which use PageTouchConfig and TimeWindowConfig.
        SsConfigManager.register("unlimited_similar_book_recommend_v418", SimilarBookRecommendConfig.class, IUnlimitedSimilarBookRecommendV418Config.class);
        SsConfigManager.register("userprivilege_config_v330", DisabledSwitchConfig.class, IUserPrivilegeConfigV330Config.class);
        // The two v454_ keys put the version first, the reverse of the suffix form most keys use,
        // and their interfaces follow the same order, as in IV454ReaderUnderlineConfig.
        SsConfigManager.register("v454_reader_underline", AbGroupConfig.class, IV454ReaderUnderlineConfig.class);
        // ScreenshotForbidModel is one of the few models named Model instead of Config, along with
        // AdConfigV320Model, AdLeaksOptModel, NativeAdRatioOptModel, ExtraConfigModel,
        // AbConfigModel, EnableModel2, ReaderSlideConfigModel and BookshelfEnableModel.
        SsConfigManager.register("v454_screenshot_forbid", ScreenshotForbidModel.class, IV454ScreenshotForbidConfig.class);
        // This is the last registration. Since prepare has no branches or early returns, this call
        // runs on every invocation, just like the first one.
        SsConfigManager.register("webview_crash_fallback_v350", ReaderDefaultConfig.class, IWebViewCrashFallbackV350Config.class);
    }
}
