package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Numeric template identifiers. Values run 1 to 79, then 101 to 103, then 201 to 203. The numbers
 * in between belong to no constant.
 */
@RpcKeep
public enum SentenceTemplate {
	/**
	 * Each annotation string is the constant's own number written in decimal, e.g. "45" on the
	 * constant built with 45. Keep the two in step when adding or renumbering a constant.
	 */
	@b_2("1")
	GoldCoinPrompt(1),
	@b_2("2")
	WatchVideoPrompt_Channel(2),
	@b_2("3")
	PlayerWatchVideoPrompt_Channel(3),
	@b_2("4")
	PlayOverLatest_Novel(4),
	@b_2("5")
	PlayOverLast_Novel(5),
	@b_2("6")
	ListenGoldCoinPrompt_NovelFM(6),
	@b_2("7")
	ListenDrawCardPrompt_NovelFM(7),
	@b_2("8")
	StartSendCash_NovelFM(8),
	@b_2("9")
	StartSendCashOneMinute_NovelFM(9),
	@b_2("10")
	ListenGoldCoinPromptWelfare_NovelFM(10),
	@b_2("11")
	RecommendNextBook_NovelFM(11),
	@b_2("12")
	GoldCoinPrompt_Ios_NovelFM(12),
	@b_2("13")
	GoldCoinPrompt_Tomato_NovelFM(13),
	@b_2("14")
	StartSendCash_v2_NovelFM(14),
	@b_2("15")
	Advertisement_Novel(15),
	@b_2("16")
	AdvertisementGoldcoin_Novel(16),
	@b_2("17")
	AdvertisementTomato_Novel(17),
	@b_2("18")
	Advertisement_Novel_V2(18),
	@b_2("19")
	AdvertisementGoldcoin_Novel_V2(19),
	@b_2("20")
	AdvertisementTomato_Novel_V2(20),
	@b_2("21")
	GoldCoinPrompt_Android_Earn(21),
	@b_2("22")
	GoldCoinPrompt_Android_Wait(22),
	@b_2("23")
	GoldCoinPrompt_Android_SimpleWithPre(23),
	@b_2("24")
	GoldCoinPrompt_Android_Simple(24),
	@b_2("25")
	GoldCoinPrompt_IOS_Earn(25),
	@b_2("26")
	GoldCoinPrompt_IOS_Wait(26),
	@b_2("27")
	GoldCoinPrompt_IOS_SimpleWithPre(27),
	@b_2("28")
	GoldCoinPrompt_IOS_Simple(28),
	@b_2("29")
	PlayOverLatest_Novel_Recommend_Dynamic(29),
	@b_2("30")
	PlayOverLatest_Novel_Recommend_Static(30),
	@b_2("31")
	NovelSale_OpenAppAndRecharge(31),
	@b_2("32")
	NovelSDK_RemindReceiveCoins(32),
	@b_2("33")
	WatchADVideoPrompt_Channel(33),
	@b_2("34")
	NovelSDK_PlayOutOfTime(34),
	@b_2("35")
	NovelSDK_OpenAppReceiveCoins(35),
	@b_2("36")
	NovelFM_AutoPlayNextChapterTips(36),
	@b_2("37")
	NovelSDK_RecommendBook4NewUser(37),
	@b_2("38")
	NovelSDK_RecommendBook(38),
	@b_2("39")
	Novel_PurchaseVipReadBook_(39),
	@b_2("40")
	NovelSDK_GetFreeAdTimePrompt(40),
	@b_2("41")
	NovelSDK_EarnCoinPrompt(41),
	@b_2("42")
	NovelFM_EarnCoinPrompt(42),
	@b_2("43")
	NovelFM_EarnTomatoPrompt(43),
	@b_2("44")
	NovelFM_RewardGoldCoinPrompt(44),
	@b_2("45")
	NovelFM_RewardTomatoPrompt(45),
	@b_2("46")
	NovelSDK_GetFreeAdTimeInPlayerPrompt(46),
	@b_2("47")
	NovelFM_LowPricePurchaseVIPPrompt(47),
	@b_2("48")
	NovelSDK_ListenTimeNotEnoughPrompt(48),
	@b_2("49")
	NovelFM_VIPWillExpirePrompt(49),
	@b_2("50")
	NovelFM_VIPWillExpireWithRewardVIP(50),
	@b_2("51")
	NovelFM_VIPHasExpiredAndLessFreeAd(51),
	@b_2("52")
	NovelFM_VIPHasExpiredAndLessFreeAdWihtRewardVIP(52),
	@b_2("53")
	NovelFM_VIPHasExpiredAndNoFreeAd(53),
	@b_2("54")
	NovelFM_VIPHasExpiredAndNoFreeAdWihtRewardVIP(54),
	@b_2("55")
	NovelSDK_ContinuePlayTip1(55),
	@b_2("56")
	NovelSDK_ContinuePlayTip2(56),
	@b_2("57")
	NovelSDK_OpenAppReceiveCoinsIos(57),
	@b_2("58")
	NovelSDK_TouJiEarnCoinPromptIos(58),
	@b_2("59")
	NovelSDK_TouJiEarnCoinPromptArd(59),
	@b_2("60")
	NovelSDK_OpenAppReceiveCoinsV2(60),
	@b_2("61")
	Novel_UseAPPAndWithdraw(61),
	@b_2("62")
	NovelFMLite_EarnCoinPrompt(62),
	@b_2("63")
	NovelFMLite_RewardGoldCoinPrompt(63),
	@b_2("64")
	NovelSDK_DYHSRemindReceiveCoins(64),
	@b_2("65")
	Novel_ChapterNeedAdForFree(65),
	@b_2("66")
	NovelSDK_StoryAudioPlayerTip1(66),
	@b_2("67")
	NovelSDK_StoryAudioPlayerTip2(67),
	@b_2("68")
	NovelGoldCoinIOSPrompt(68),
	@b_2("69")
	NovelFMLadderRewardPrompt(69),
	@b_2("70")
	NovelSDK_OpenPlayerGetTimePrompt(70),
	@b_2("71")
	NovelSDK_GetTimePrompt(71),
	@b_2("72")
	NovelSDK_ListenTimeOutPrompt(72),
	@b_2("73")
	NovelSDK_GetTimeSuccessPrompt(73),
	@b_2("74")
	NovelFM_RecommendSimilarBook(74),
	@b_2("75")
	NovelFM_RecommendOtherBook(75),
	@b_2("76")
	NovelFM_RecommendSimilarBookWithNameV1(76),
	@b_2("77")
	NovelFM_RecommendOtherBookWithNameV1(77),
	@b_2("78")
	NovelFM_RecommendSimilarBookWithNameV2(78),
	@b_2("79")
	NovelFM_RecommendOtherBookWithNameV2(79),

	/**
	 * A separate range starts at 101. Numbers 80 to 100 are left free, so findByValue returns null
	 * for them.
	 */
	@b_2("101")
	I18n_ItemLack1AudioGoNext(101),
	@b_2("102")
	I18n_ItemLackNAudioGoNext(102),
	@b_2("103")
	I18n_ItemLackNAudioStop(103),

	/**
	 * Another range starts at 201. Numbers 104 to 200 have no constant and also map to null.
	 */
	@b_2("201")
	Novelsale_ChapterNoVideo(201),
	@b_2("202")
	Novelsale_ChapterUnlock(202),
	@b_2("203")
	Novelsale_BookPlayFinish(203),
	;


	/**
	 * Set once by the constructor and never changed. getValue and findByValue both depend on it
	 * matching the case labels below.
	 */
	private final int value;

	private SentenceTemplate(int value) {
		this.value = value;
	}

	/**
	 * Returns the number the constant was built with, e.g. NovelFM_RewardTomatoPrompt gives 45.
	 */
	public int getValue() {
		return this.value;
	}

	/**
	 * Reverse of getValue: maps a number back to its constant. Every constant needs its own case
	 * here. A constant added above without a case can still be used, but findByValue can never
	 * return it.
	 */
	public static SentenceTemplate findByValue(int value) {
		switch(value) {
		case 1: return GoldCoinPrompt;
		case 2: return WatchVideoPrompt_Channel;
		case 3: return PlayerWatchVideoPrompt_Channel;
		case 4: return PlayOverLatest_Novel;
		case 5: return PlayOverLast_Novel;
		case 6: return ListenGoldCoinPrompt_NovelFM;
		case 7: return ListenDrawCardPrompt_NovelFM;
		case 8: return StartSendCash_NovelFM;
		case 9: return StartSendCashOneMinute_NovelFM;
		case 10: return ListenGoldCoinPromptWelfare_NovelFM;
		case 11: return RecommendNextBook_NovelFM;
		case 12: return GoldCoinPrompt_Ios_NovelFM;
		case 13: return GoldCoinPrompt_Tomato_NovelFM;
		case 14: return StartSendCash_v2_NovelFM;
		case 15: return Advertisement_Novel;
		case 16: return AdvertisementGoldcoin_Novel;
		case 17: return AdvertisementTomato_Novel;
		case 18: return Advertisement_Novel_V2;
		case 19: return AdvertisementGoldcoin_Novel_V2;
		case 20: return AdvertisementTomato_Novel_V2;
		case 21: return GoldCoinPrompt_Android_Earn;
		case 22: return GoldCoinPrompt_Android_Wait;
		case 23: return GoldCoinPrompt_Android_SimpleWithPre;
		case 24: return GoldCoinPrompt_Android_Simple;
		case 25: return GoldCoinPrompt_IOS_Earn;
		case 26: return GoldCoinPrompt_IOS_Wait;
		case 27: return GoldCoinPrompt_IOS_SimpleWithPre;
		case 28: return GoldCoinPrompt_IOS_Simple;
		case 29: return PlayOverLatest_Novel_Recommend_Dynamic;
		case 30: return PlayOverLatest_Novel_Recommend_Static;
		case 31: return NovelSale_OpenAppAndRecharge;
		case 32: return NovelSDK_RemindReceiveCoins;
		case 33: return WatchADVideoPrompt_Channel;
		case 34: return NovelSDK_PlayOutOfTime;
		case 35: return NovelSDK_OpenAppReceiveCoins;
		case 36: return NovelFM_AutoPlayNextChapterTips;
		case 37: return NovelSDK_RecommendBook4NewUser;
		case 38: return NovelSDK_RecommendBook;
		case 39: return Novel_PurchaseVipReadBook_;
		case 40: return NovelSDK_GetFreeAdTimePrompt;
		case 41: return NovelSDK_EarnCoinPrompt;
		case 42: return NovelFM_EarnCoinPrompt;
		case 43: return NovelFM_EarnTomatoPrompt;
		case 44: return NovelFM_RewardGoldCoinPrompt;
		case 45: return NovelFM_RewardTomatoPrompt;
		case 46: return NovelSDK_GetFreeAdTimeInPlayerPrompt;
		case 47: return NovelFM_LowPricePurchaseVIPPrompt;
		case 48: return NovelSDK_ListenTimeNotEnoughPrompt;
		case 49: return NovelFM_VIPWillExpirePrompt;
		case 50: return NovelFM_VIPWillExpireWithRewardVIP;
		case 51: return NovelFM_VIPHasExpiredAndLessFreeAd;
		case 52: return NovelFM_VIPHasExpiredAndLessFreeAdWihtRewardVIP;
		case 53: return NovelFM_VIPHasExpiredAndNoFreeAd;
		case 54: return NovelFM_VIPHasExpiredAndNoFreeAdWihtRewardVIP;
		case 55: return NovelSDK_ContinuePlayTip1;
		case 56: return NovelSDK_ContinuePlayTip2;
		case 57: return NovelSDK_OpenAppReceiveCoinsIos;
		case 58: return NovelSDK_TouJiEarnCoinPromptIos;
		case 59: return NovelSDK_TouJiEarnCoinPromptArd;
		case 60: return NovelSDK_OpenAppReceiveCoinsV2;
		case 61: return Novel_UseAPPAndWithdraw;
		case 62: return NovelFMLite_EarnCoinPrompt;
		case 63: return NovelFMLite_RewardGoldCoinPrompt;
		case 64: return NovelSDK_DYHSRemindReceiveCoins;
		case 65: return Novel_ChapterNeedAdForFree;
		case 66: return NovelSDK_StoryAudioPlayerTip1;
		case 67: return NovelSDK_StoryAudioPlayerTip2;
		case 68: return NovelGoldCoinIOSPrompt;
		case 69: return NovelFMLadderRewardPrompt;
		case 70: return NovelSDK_OpenPlayerGetTimePrompt;
		case 71: return NovelSDK_GetTimePrompt;
		case 72: return NovelSDK_ListenTimeOutPrompt;
		case 73: return NovelSDK_GetTimeSuccessPrompt;
		case 74: return NovelFM_RecommendSimilarBook;
		case 75: return NovelFM_RecommendOtherBook;
		case 76: return NovelFM_RecommendSimilarBookWithNameV1;
		case 77: return NovelFM_RecommendOtherBookWithNameV1;
		case 78: return NovelFM_RecommendSimilarBookWithNameV2;
		case 79: return NovelFM_RecommendOtherBookWithNameV2;

		case 101: return I18n_ItemLack1AudioGoNext;
		case 102: return I18n_ItemLackNAudioGoNext;
		case 103: return I18n_ItemLackNAudioStop;

		case 201: return Novelsale_ChapterNoVideo;
		case 202: return Novelsale_ChapterUnlock;
		case 203: return Novelsale_BookPlayFinish;

		// Unassigned numbers yield null rather than an exception, so callers have to check the
		// result. This covers 0, negatives, 80 to 100, 104 to 200 and anything above 203.
		default: return null;
		}
	}
}
