/*
 * Defines the fixed set of sentence templates that the RPC model exchanges as numbers, so each
 * template has one stable numeric code in JSON and in code. Gson writes and reads a constant by
 * its @SerializedName string, which is the decimal form of its value, for example
 * NovelFM_EarnCoinPrompt is sent as "42". getValue gives the int for a constant, and findByValue
 * turns an int back into a constant. The codes run in three blocks, 1 to 79, 101 to 103 and 201 to
 * 203. The numbers between those blocks have no constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SentenceTemplate {
	@SerializedName("1")
	GoldCoinPrompt(1),
	@SerializedName("2")
	WatchVideoPrompt_Channel(2),
	@SerializedName("3")
	PlayerWatchVideoPrompt_Channel(3),
	@SerializedName("4")
	PlayOverLatest_Novel(4),
	@SerializedName("5")
	PlayOverLast_Novel(5),
	@SerializedName("6")
	ListenGoldCoinPrompt_NovelFM(6),
	@SerializedName("7")
	ListenDrawCardPrompt_NovelFM(7),
	@SerializedName("8")
	StartSendCash_NovelFM(8),
	@SerializedName("9")
	StartSendCashOneMinute_NovelFM(9),
	@SerializedName("10")
	ListenGoldCoinPromptWelfare_NovelFM(10),
	@SerializedName("11")
	RecommendNextBook_NovelFM(11),
	@SerializedName("12")
	GoldCoinPrompt_Ios_NovelFM(12),
	@SerializedName("13")
	GoldCoinPrompt_Tomato_NovelFM(13),
	@SerializedName("14")
	StartSendCash_v2_NovelFM(14),
	@SerializedName("15")
	Advertisement_Novel(15),
	@SerializedName("16")
	AdvertisementGoldcoin_Novel(16),
	@SerializedName("17")
	AdvertisementTomato_Novel(17),
	@SerializedName("18")
	Advertisement_Novel_V2(18),
	@SerializedName("19")
	AdvertisementGoldcoin_Novel_V2(19),
	@SerializedName("20")
	AdvertisementTomato_Novel_V2(20),
	@SerializedName("21")
	GoldCoinPrompt_Android_Earn(21),
	@SerializedName("22")
	GoldCoinPrompt_Android_Wait(22),
	@SerializedName("23")
	GoldCoinPrompt_Android_SimpleWithPre(23),
	@SerializedName("24")
	GoldCoinPrompt_Android_Simple(24),
	@SerializedName("25")
	GoldCoinPrompt_IOS_Earn(25),
	@SerializedName("26")
	GoldCoinPrompt_IOS_Wait(26),
	@SerializedName("27")
	GoldCoinPrompt_IOS_SimpleWithPre(27),
	@SerializedName("28")
	GoldCoinPrompt_IOS_Simple(28),
	@SerializedName("29")
	PlayOverLatest_Novel_Recommend_Dynamic(29),
	@SerializedName("30")
	PlayOverLatest_Novel_Recommend_Static(30),
	@SerializedName("31")
	NovelSale_OpenAppAndRecharge(31),
	@SerializedName("32")
	NovelSDK_RemindReceiveCoins(32),
	@SerializedName("33")
	WatchADVideoPrompt_Channel(33),
	@SerializedName("34")
	NovelSDK_PlayOutOfTime(34),
	@SerializedName("35")
	NovelSDK_OpenAppReceiveCoins(35),
	@SerializedName("36")
	NovelFM_AutoPlayNextChapterTips(36),
	@SerializedName("37")
	NovelSDK_RecommendBook4NewUser(37),
	@SerializedName("38")
	NovelSDK_RecommendBook(38),
	@SerializedName("39")
	Novel_PurchaseVipReadBook_(39),
	@SerializedName("40")
	NovelSDK_GetFreeAdTimePrompt(40),
	@SerializedName("41")
	NovelSDK_EarnCoinPrompt(41),
	@SerializedName("42")
	NovelFM_EarnCoinPrompt(42),
	@SerializedName("43")
	NovelFM_EarnTomatoPrompt(43),
	@SerializedName("44")
	NovelFM_RewardGoldCoinPrompt(44),
	@SerializedName("45")
	NovelFM_RewardTomatoPrompt(45),
	@SerializedName("46")
	NovelSDK_GetFreeAdTimeInPlayerPrompt(46),
	@SerializedName("47")
	NovelFM_LowPricePurchaseVIPPrompt(47),
	@SerializedName("48")
	NovelSDK_ListenTimeNotEnoughPrompt(48),
	@SerializedName("49")
	NovelFM_VIPWillExpirePrompt(49),
	@SerializedName("50")
	NovelFM_VIPWillExpireWithRewardVIP(50),
	@SerializedName("51")
	NovelFM_VIPHasExpiredAndLessFreeAd(51),
	@SerializedName("52")
	NovelFM_VIPHasExpiredAndLessFreeAdWihtRewardVIP(52),
	@SerializedName("53")
	NovelFM_VIPHasExpiredAndNoFreeAd(53),
	@SerializedName("54")
	NovelFM_VIPHasExpiredAndNoFreeAdWihtRewardVIP(54),
	@SerializedName("55")
	NovelSDK_ContinuePlayTip1(55),
	@SerializedName("56")
	NovelSDK_ContinuePlayTip2(56),
	@SerializedName("57")
	NovelSDK_OpenAppReceiveCoinsIos(57),
	@SerializedName("58")
	NovelSDK_TouJiEarnCoinPromptIos(58),
	@SerializedName("59")
	NovelSDK_TouJiEarnCoinPromptArd(59),
	@SerializedName("60")
	NovelSDK_OpenAppReceiveCoinsV2(60),
	@SerializedName("61")
	Novel_UseAPPAndWithdraw(61),
	@SerializedName("62")
	NovelFMLite_EarnCoinPrompt(62),
	@SerializedName("63")
	NovelFMLite_RewardGoldCoinPrompt(63),
	@SerializedName("64")
	NovelSDK_DYHSRemindReceiveCoins(64),
	@SerializedName("65")
	Novel_ChapterNeedAdForFree(65),
	@SerializedName("66")
	NovelSDK_StoryAudioPlayerTip1(66),
	@SerializedName("67")
	NovelSDK_StoryAudioPlayerTip2(67),
	@SerializedName("68")
	NovelGoldCoinIOSPrompt(68),
	@SerializedName("69")
	NovelFMLadderRewardPrompt(69),
	@SerializedName("70")
	NovelSDK_OpenPlayerGetTimePrompt(70),
	@SerializedName("71")
	NovelSDK_GetTimePrompt(71),
	@SerializedName("72")
	NovelSDK_ListenTimeOutPrompt(72),
	@SerializedName("73")
	NovelSDK_GetTimeSuccessPrompt(73),
	@SerializedName("74")
	NovelFM_RecommendSimilarBook(74),
	@SerializedName("75")
	NovelFM_RecommendOtherBook(75),
	@SerializedName("76")
	NovelFM_RecommendSimilarBookWithNameV1(76),
	@SerializedName("77")
	NovelFM_RecommendOtherBookWithNameV1(77),
	@SerializedName("78")
	NovelFM_RecommendSimilarBookWithNameV2(78),
	@SerializedName("79")
	NovelFM_RecommendOtherBookWithNameV2(79),

	/**
	 * This block starts at 101, so codes 80 to 100 have no constant. findByValue returns null for
	 * them, and Gson reading an unknown name such as "90" also yields null rather than throwing.
	 */
	@SerializedName("101")
	I18n_ItemLack1AudioGoNext(101),
	@SerializedName("102")
	I18n_ItemLackNAudioGoNext(102),
	@SerializedName("103")
	I18n_ItemLackNAudioStop(103),

	/**
	 * This block starts at 201, so codes 104 to 200 have no constant and, like the earlier gap,
	 * resolve to null.
	 */
	@SerializedName("201")
	Novelsale_ChapterNoVideo(201),
	@SerializedName("202")
	Novelsale_ChapterUnlock(202),
	@SerializedName("203")
	Novelsale_BookPlayFinish(203),
	;


	/**
	 * Holds the numeric code given in each constant's declaration. It is not the ordinal:
	 * I18n_ItemLack1AudioGoNext has ordinal 79 but value 101, so ordinal() must not stand in for
	 * this.
	 */
	private final int value;

	private SentenceTemplate(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Maps a numeric code back to its constant with a switch over every declared value, for
	 * example 102 gives I18n_ItemLackNAudioGoNext. Callers must handle a null result, since any
	 * code outside the three blocks, including 0, negatives and gap numbers such as 150, matches
	 * no case.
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

		// Unknown codes come back as null rather than an exception, so a code that is not listed
		// here passes through without a failure at this point.
		default: return null;
		}
	}
}
