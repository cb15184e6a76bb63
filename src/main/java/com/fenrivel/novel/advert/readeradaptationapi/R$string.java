/*
 * Holds the integer identifiers that Android resource lookups use to find string entries in the
 * app's packaged resource table. Other code passes one of these fields to a call such as
 * Context.getString or Resources.getString and receives the text for the current locale. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it, and
 * renumbering a field has no effect on callers until they are recompiled. The class has no methods
 * and no mutable state, so there is no call order to keep. All 395 fields share one layout: high
 * byte 0x7f, next byte 0x14, and an entry index in the low 16 bits.
 */
package com.fenrivel.novel.advert.readeradaptationapi;

/**
 * Final and made only of static constants, so callers reach every value through the class name and
 * never need an instance. Each field is a constant variable in the Java sense, so it can appear in
 * a switch case label and in other constant expressions. Every value stays below Integer.MAX_VALUE
 * because the top byte is 0x7f, so none of them is negative. For example, 0x7f140000 equals 127 ×
 * 16777216 + 20 × 65536, which is 2132017152.
 */
public final class R$string {
    /**
     * This entry opens the block at index 0. In Android's resource id layout, 0x7f140000 splits
     * into package byte 0x7f, type byte 0x14 and entry 0x0000. From here the entry part rises by
     * one per line, so the eleventh line, Auto_purchase_toast_text, carries 0x000a, which is 10.
     */
    public static final int Active_level_Ad_button = 0x7f140000;
    public static final int Active_level_Ad_card_1 = 0x7f140001;
    public static final int Active_level_Ad_card_2 = 0x7f140002;
    public static final int Active_level_Ad_subtitle = 0x7f140003;
    public static final int Active_level_Ad_title = 0x7f140004;
    public static final int Auto_purchase_Volume_text = 0x7f140005;
    public static final int Auto_purchase_episode_text = 0x7f140006;
    public static final int Auto_purchase_fail_text = 0x7f140007;
    public static final int Auto_purchase_setting_test = 0x7f140008;
    public static final int Auto_purchase_text = 0x7f140009;
    public static final int Auto_purchase_toast_text = 0x7f14000a;
    /**
     * The digits at the end of these names belong to the name only and do not come from the id.
     * BeginnerGuide_1 sits at entry 0x000b, which is 11, not 1. Code that builds a name from a
     * number and resolves it through getIdentifier must use the exact suffix shown here.
     */
    public static final int BeginnerGuide_1 = 0x7f14000b;
    public static final int BeginnerGuide_2 = 0x7f14000c;
    public static final int BeginnerGuide_3 = 0x7f14000d;
    public static final int BeginnerGuide_4 = 0x7f14000e;
    public static final int BookKey_1 = 0x7f14000f;
    public static final int BookKey_2 = 0x7f140010;
    public static final int BookKey_3 = 0x7f140011;
    public static final int BookKey_4_1 = 0x7f140012;
    public static final int BookKey_4_2 = 0x7f140013;
    public static final int BookKey_4_3 = 0x7f140014;
    public static final int BookKey_5 = 0x7f140015;
    /**
     * Like the entries around it, each entry in this group is a separate resource. Bottom_1
     * through Bottom_3 take entries 0x0016 to 0x0018, which are 22 to 24. Adding a string between
     * two of them would shift every later value by one, and that is why callers must be recompiled
     * instead of relying on old numbers.
     */
    public static final int Bottom_1 = 0x7f140016;
    public static final int Bottom_2 = 0x7f140017;
    public static final int Bottom_3 = 0x7f140018;
    public static final int Card_1 = 0x7f140019;
    public static final int Card_2 = 0x7f14001a;
    public static final int Counting = 0x7f14001b;
    public static final int EndofBook_1 = 0x7f14001c;
    public static final int EndofBook_2 = 0x7f14001d;
    /**
     * The ten FW_unlock entries run from 0x001e to 0x0027, which is 30 to 39. The names that
     * differ only by a trailing letter or digit, such as notes_text and notes1_text, or text_j and
     * text_z, are separate keys with separate ids. None of them falls back to another when looked
     * up.
     */
    public static final int FW_unlock_coin_button = 0x7f14001e;
    public static final int FW_unlock_free_button = 0x7f14001f;
    public static final int FW_unlock_note1_text = 0x7f140020;
    public static final int FW_unlock_note2_text = 0x7f140021;
    public static final int FW_unlock_note3_text = 0x7f140022;
    public static final int FW_unlock_notes1_text = 0x7f140023;
    public static final int FW_unlock_notes_text = 0x7f140024;
    public static final int FW_unlock_text = 0x7f140025;
    public static final int FW_unlock_text_j = 0x7f140026;
    public static final int FW_unlock_text_z = 0x7f140027;
    /**
     * Names starting with F_ and those starting with FW_ or Free_ are distinct prefixes with their
     * own ids. Matching on a prefix string, for example startsWith("F"), would gather all three
     * groups together.
     */
    public static final int F_offers_description = 0x7f140028;
    public static final int F_offers_title = 0x7f140029;
    public static final int F_read_push_description = 0x7f14002a;
    public static final int F_read_push_title = 0x7f14002b;
    public static final int Free_btn = 0x7f14002c;
    public static final int Free_end_btn = 0x7f14002d;
    public static final int Free_end_time = 0x7f14002e;
    public static final int Free_end_time2 = 0x7f14002f;
    public static final int Free_end_title = 0x7f140030;
    public static final int Free_end_title2 = 0x7f140031;
    public static final int Free_title = 0x7f140032;
    public static final int Free_title2 = 0x7f140033;
    public static final int Free_tos = 0x7f140034;
    public static final int Free_tos_all = 0x7f140035;
    /**
     * Google_Play_01 at 0x0036 and Google_Play_1 at 0x0039 are different resources even though the
     * digits read alike. A lookup by name is an exact string match, so dropping or adding the
     * leading zero reaches a different entry or finds none.
     */
    public static final int Google_Play_01 = 0x7f140036;
    public static final int Google_Play_02 = 0x7f140037;
    public static final int Google_Play_03 = 0x7f140038;
    public static final int Google_Play_1 = 0x7f140039;
    public static final int Google_Play_2 = 0x7f14003a;
    public static final int Google_Play_3 = 0x7f14003b;
    public static final int Google_Play_4 = 0x7f14003c;
    public static final int Google_Play_5 = 0x7f14003d;
    public static final int Google_Play_6 = 0x7f14003e;
    public static final int Google_Play_7 = 0x7f14003f;
    /**
     * Limited_logo is the single entry under its prefix and takes index 0x0040, which is 64, just
     * before the Me_ and MyTopia_ entries.
     */
    public static final int Limited_logo = 0x7f140040;
    public static final int Me_premium_banner1 = 0x7f140041;
    public static final int Me_premium_banner2 = 0x7f140042;
    public static final int Me_premium_banner3 = 0x7f140043;
    public static final int Me_premium_banner4 = 0x7f140044;
    public static final int MyTopia_introduction = 0x7f140045;
    public static final int MyTopia_lynx_details_landing_page_button = 0x7f140046;
    /**
     * The names are kept exactly as spelled, including terms_cppywriting. Any lookup by name or
     * any reference in resource XML must repeat this spelling, or it will not resolve to
     * 0x7f140047 or 0x7f140049.
     */
    public static final int MyTopia_lynx_details_landing_page_terms_cppywriting = 0x7f140047;
    public static final int MyTopia_lynx_general_landing_page_button = 0x7f140048;
    public static final int MyTopia_lynx_general_landing_page_terms_cppywriting = 0x7f140049;
    public static final int MyTopia_push_hexiao_content = 0x7f14004a;
    public static final int MyTopia_tt_landing_terms_of_use = 0x7f14004b;
    /**
     * The four Newcomer_pelnefen entries, 0x004c to 0x004f, come before Newcomer_interest at
     * 0x0050. The order here therefore does not follow plain alphabetical order of full names, and
     * a reader cannot find an entry by binary search over the names.
     */
    public static final int Newcomer_pelnefen_age = 0x7f14004c;
    public static final int Newcomer_pelnefen_subbutton = 0x7f14004d;
    public static final int Newcomer_pelnefen_subtitle = 0x7f14004e;
    public static final int Newcomer_pelnefen_title = 0x7f14004f;
    public static final int Newcomer_interest_adventure = 0x7f140050;
    public static final int Newcomer_interest_affair = 0x7f140051;
    public static final int Newcomer_interest_arranged = 0x7f140052;
    public static final int Newcomer_interest_billionaire = 0x7f140053;
    public static final int Newcomer_interest_button = 0x7f140054;
    public static final int Newcomer_interest_contract = 0x7f140055;
    public static final int Newcomer_interest_fantasy = 0x7f140056;
    public static final int Newcomer_interest_horor = 0x7f140057;
    public static final int Newcomer_interest_humor = 0x7f140058;
    public static final int Newcomer_interest_kickass = 0x7f140059;
    public static final int Newcomer_interest_mafia = 0x7f14005a;
    public static final int Newcomer_interest_male = 0x7f14005b;
    public static final int Newcomer_interest_modern = 0x7f14005c;
    public static final int Newcomer_interest_mystery = 0x7f14005d;
    public static final int Newcomer_interest_new = 0x7f14005e;
    public static final int Newcomer_interest_romance = 0x7f14005f;
    public static final int Newcomer_interest_skip = 0x7f140060;
    public static final int Newcomer_interest_subbutton = 0x7f140061;
    public static final int Newcomer_interest_subtitle = 0x7f140062;
    public static final int Newcomer_interest_teen = 0x7f140063;
    public static final int Newcomer_interest_title = 0x7f140064;
    public static final int Newcomer_interest_title_new = 0x7f140065;
    /**
     * Newcomer_interest_toast closes the interest group at 0x0066, which is 102. Counting from
     * Newcomer_interest_adventure at 0x0050 gives 23 consecutive entries under that prefix.
     */
    public static final int Newcomer_interest_toast = 0x7f140066;
    public static final int Newcomer_loading_subtitle = 0x7f140067;
    public static final int Newcomer_opening_subtitle = 0x7f140068;
    public static final int Newcomer_opening_title = 0x7f140069;
    public static final int Newcomer_retain_leave = 0x7f14006a;
    public static final int Newcomer_retain_stay = 0x7f14006b;
    public static final int Newcomer_retain_subtitle = 0x7f14006c;
    public static final int Newcomer_retain_subtitle_1 = 0x7f14006d;
    public static final int Newcomer_retain_subtitle_2 = 0x7f14006e;
    public static final int Newcomer_retain_subtitle_3 = 0x7f14006f;
    public static final int Newcomer_retain_title = 0x7f140070;
    public static final int Note_version = 0x7f140071;
    /**
     * The P_ prefix is its own group from 0x0072 to 0x007f, fourteen entries. Name matching is
     * case-sensitive, so these do not mix with Paragraph_ or PraiseDialog_, which also start with
     * P.
     */
    public static final int P_netwrong = 0x7f140072;
    public static final int P_top_fi_text = 0x7f140073;
    public static final int P_top_fileft_text = 0x7f140074;
    public static final int P_top_text = 0x7f140075;
    public static final int P_unlock_button = 0x7f140076;
    public static final int P_unlock_ch_text = 0x7f140077;
    public static final int P_unlock_djuan_text = 0x7f140078;
    public static final int P_unlock_ep_text = 0x7f140079;
    public static final int P_unlock_goumai_text = 0x7f14007a;
    public static final int P_unlock_juan_text = 0x7f14007b;
    public static final int P_unlock_shidu_text = 0x7f14007c;
    public static final int P_unlock_text = 0x7f14007d;
    public static final int P_unlock_text_j = 0x7f14007e;
    public static final int P_unlock_text_z = 0x7f14007f;
    public static final int Paragraph_guide_btn = 0x7f140080;
    public static final int Paragraph_guide_title = 0x7f140081;
    public static final int Paragraph_guide_txt = 0x7f140082;
    public static final int Paragraph_hide = 0x7f140083;
    public static final int Paragraph_show = 0x7f140084;
    public static final int Paragraph_write = 0x7f140085;
    public static final int PraiseDialog_button_feedback = 0x7f140086;
    public static final int PraiseDialog_button_star = 0x7f140087;
    public static final int PraiseDialog_subtitle_and = 0x7f140088;
    public static final int PraiseDialog_subtitle_ios = 0x7f140089;
    /**
     * The capital M in this name is significant. Resource names are case-sensitive, so
     * PraiseDialog_title_m would not find entry 0x008a.
     */
    public static final int PraiseDialog_title_M = 0x7f14008a;
    public static final int PraiseDialog_toast = 0x7f14008b;
    public static final int Premiumpage_banner1 = 0x7f14008c;
    public static final int Premiumpage_banner2 = 0x7f14008d;
    public static final int Premiumpage_benefit1 = 0x7f14008e;
    public static final int Premiumpage_benefit2 = 0x7f14008f;
    public static final int Premiumpage_button1 = 0x7f140090;
    public static final int Premiumpage_button2 = 0x7f140091;
    public static final int Premiumpage_cardtitle_sub = 0x7f140092;
    public static final int Premiumpage_cardtitle_unsub = 0x7f140093;
    public static final int Premiumpage_error1 = 0x7f140094;
    public static final int Premiumpage_error2 = 0x7f140095;
    public static final int Premiumpage_free_trial = 0x7f140096;
    public static final int Premiumpage_log1 = 0x7f140097;
    public static final int Premiumpage_log2 = 0x7f140098;
    public static final int Premiumpage_log4 = 0x7f140099;
    public static final int Premiumpage_log5 = 0x7f14009a;
    public static final int Premiumpage_slogan = 0x7f14009b;
    public static final int Premiumpage_terms1 = 0x7f14009c;
    /**
     * Each platform variant here is its own constant. The android and ios forms of a term number
     * interleave, for example terms2_android at 0x009d and terms2_ios at 0x009e. Code that picks a
     * variant must choose the field directly, because neither id can be derived from the other by
     * a fixed offset once terms5_ios and terms6_ios appear without an android partner.
     */
    public static final int Premiumpage_terms2_android = 0x7f14009d;
    public static final int Premiumpage_terms2_ios = 0x7f14009e;
    public static final int Premiumpage_terms3_android = 0x7f14009f;
    public static final int Premiumpage_terms3_ios = 0x7f1400a0;
    public static final int Premiumpage_terms4_android = 0x7f1400a1;
    public static final int Premiumpage_terms4_ios = 0x7f1400a2;
    public static final int Premiumpage_terms5_ios = 0x7f1400a3;
    public static final int Premiumpage_terms6_ios = 0x7f1400a4;
    public static final int Premiumpage_title_sub = 0x7f1400a5;
    public static final int Premiumpage_title_unsub = 0x7f1400a6;
    /**
     * Profile_1 is entry 0x00a7, which is 167. Its numeric suffix is unrelated to its position.
     */
    public static final int Profile_1 = 0x7f1400a7;
    public static final int Push_checkin_title = 0x7f1400a8;
    public static final int Push_checkin_txt = 0x7f1400a9;
    public static final int Push_continue_title = 0x7f1400aa;
    public static final int Push_continue_txt = 0x7f1400ab;
    public static final int Push_recommend_title = 0x7f1400ac;
    public static final int Push_recommend_title2 = 0x7f1400ad;
    public static final int Push_refresh_title = 0x7f1400ae;
    public static final int Push_refresh_txt = 0x7f1400af;
    /**
     * Reader_1 through Reader_5 take 0x00b0 to 0x00b4, and Search_1 through Search_5 follow at
     * 0x00b5 to 0x00b9. The two groups are adjacent but share no offset rule that callers could
     * use to step from one to the other.
     */
    public static final int Reader_1 = 0x7f1400b0;
    public static final int Reader_2 = 0x7f1400b1;
    public static final int Reader_3 = 0x7f1400b2;
    public static final int Reader_4 = 0x7f1400b3;
    public static final int Reader_5 = 0x7f1400b4;
    public static final int Search_1 = 0x7f1400b5;
    public static final int Search_2 = 0x7f1400b6;
    public static final int Search_3 = 0x7f1400b7;
    public static final int Search_4 = 0x7f1400b8;
    public static final int Search_5 = 0x7f1400b9;
    public static final int TTUser_real_voice_error = 0x7f1400ba;
    /**
     * The Task_ letter-and-number names are not evenly numbered. Task_B has 01, 03, 04, 06, 08 and
     * 10, and each is a separate consecutive id from 0x00bd to 0x00c2. A loop that builds names
     * such as Task_B_02 would find no entry for the missing numbers.
     */
    public static final int Task_A_01_revise = 0x7f1400bb;
    public static final int Task_A_new = 0x7f1400bc;
    public static final int Task_B_01 = 0x7f1400bd;
    public static final int Task_B_03 = 0x7f1400be;
    public static final int Task_B_04 = 0x7f1400bf;
    public static final int Task_B_06 = 0x7f1400c0;
    public static final int Task_B_08 = 0x7f1400c1;
    public static final int Task_B_10 = 0x7f1400c2;
    public static final int Task_C_01 = 0x7f1400c3;
    public static final int Task_C_02 = 0x7f1400c4;
    public static final int Task_C_03 = 0x7f1400c5;
    public static final int Task_D_01 = 0x7f1400c6;
    public static final int Task_E_02 = 0x7f1400c7;
    public static final int Task_E_03 = 0x7f1400c8;
    public static final int Task_E_04 = 0x7f1400c9;
    public static final int Task_F_01 = 0x7f1400ca;
    public static final int Task_F_02 = 0x7f1400cb;
    public static final int Task_F_03 = 0x7f1400cc;
    public static final int Task_F_04 = 0x7f1400cd;
    public static final int Task_G_01 = 0x7f1400ce;
    public static final int Task_G_02 = 0x7f1400cf;
    public static final int Task_H_01 = 0x7f1400d0;
    public static final int Task_H_02 = 0x7f1400d1;
    public static final int Task_I_01 = 0x7f1400d2;
    public static final int Task_I_01_2 = 0x7f1400d3;
    public static final int Task_I_02 = 0x7f1400d4;
    public static final int Task_btn_go = 0x7f1400d5;
    public static final int Task_btn_view = 0x7f1400d6;
    public static final int Task_check = 0x7f1400d7;
    public static final int Task_check2 = 0x7f1400d8;
    public static final int Task_check_coins = 0x7f1400d9;
    public static final int Task_check_coins2 = 0x7f1400da;
    public static final int Task_check_day2 = 0x7f1400db;
    public static final int Task_check_day2s = 0x7f1400dc;
    public static final int Task_check_daytitle2 = 0x7f1400dd;
    public static final int Task_check_enter = 0x7f1400de;
    public static final int Task_check_note = 0x7f1400df;
    public static final int Task_check_note2 = 0x7f1400e0;
    public static final int Task_check_note3 = 0x7f1400e1;
    public static final int Task_check_succ = 0x7f1400e2;
    public static final int Task_check_today = 0x7f1400e3;
    public static final int Task_claim = 0x7f1400e4;
    public static final int Task_like_text = 0x7f1400e5;
    /**
     * Task_min at 0x00e6 and Task_new_min at 0x00ea are different keys. The same holds for the
     * other Task_new_ names and the Task_check_ variants with a 2 or s suffix.
     */
    public static final int Task_min = 0x7f1400e6;
    public static final int Task_new_day = 0x7f1400e7;
    public static final int Task_new_end = 0x7f1400e8;
    public static final int Task_new_hour = 0x7f1400e9;
    public static final int Task_new_min = 0x7f1400ea;
    public static final int Task_read = 0x7f1400eb;
    public static final int Task_read_get = 0x7f1400ec;
    public static final int Task_read_note1 = 0x7f1400ed;
    public static final int Task_read_note2 = 0x7f1400ee;
    public static final int Task_toast = 0x7f1400ef;
    public static final int Task_unlock = 0x7f1400f0;
    public static final int Task_worth = 0x7f1400f1;
    public static final int UG_coldstart_booklist = 0x7f1400f2;
    public static final int UG_coldstart_booklist_backend = 0x7f1400f3;
    public static final int Underline_btn = 0x7f1400f4;
    public static final int Underline_del_btn = 0x7f1400f5;
    public static final int Underline_guide = 0x7f1400f6;
    public static final int Underline_guide2 = 0x7f1400f7;
    public static final int Underline_tos1 = 0x7f1400f8;
    public static final int Underline_tos2 = 0x7f1400f9;
    public static final int Update_bab = 0x7f1400fa;
    /**
     * V136 and V138 are kept as they stand, at entries 0x00fb and 0x00fc, which are 251 and 252.
     */
    public static final int V136 = 0x7f1400fb;
    public static final int V138 = 0x7f1400fc;
    public static final int Wallet_all = 0x7f1400fd;
    public static final int Wallet_filter = 0x7f1400fe;
    /**
     * Wallet_recharge sits at entry 0x00ff, which is 255. The next line moves to 0x0100, which
     * shows that the entry field is wider than one byte. It carries into the second byte of the
     * 16-bit field and does not touch the type byte 0x14.
     */
    public static final int Wallet_recharge = 0x7f1400ff;
    public static final int Wallet_refund = 0x7f140100;
    public static final int Wallet_reward = 0x7f140101;
    public static final int Watch_video_button = 0x7f140102;
    public static final int Watch_video_complete = 0x7f140103;
    public static final int Watch_video_record = 0x7f140104;
    public static final int Watch_video_subtitle = 0x7f140105;
    public static final int Watch_video_success = 0x7f140106;
    public static final int Watch_video_title = 0x7f140107;
    public static final int Watch_video_toast_fail = 0x7f140108;
    public static final int Watch_video_toast_load = 0x7f140109;
    /**
     * The Withdrawal_v2 group runs unbroken from 0x010a to 0x0128, thirty-one entries. Names such
     * as balance_insufficient_cancel, cont and redirect are siblings that differ only in their
     * last word, so code choosing among them must reference each field by its full name.
     */
    public static final int Withdrawal_v2_amount_5min = 0x7f14010a;
    public static final int Withdrawal_v2_amount_5min_popup = 0x7f14010b;
    public static final int Withdrawal_v2_amount_5min_popup_cancel = 0x7f14010c;
    public static final int Withdrawal_v2_amount_5min_popup_goread = 0x7f14010d;
    public static final int Withdrawal_v2_amount_balance_insufficient = 0x7f14010e;
    public static final int Withdrawal_v2_amount_balance_insufficient_cancel = 0x7f14010f;
    public static final int Withdrawal_v2_amount_balance_insufficient_cont = 0x7f140110;
    public static final int Withdrawal_v2_amount_balance_insufficient_redirect = 0x7f140111;
    public static final int Withdrawal_v2_amount_balance_maxlimit_btn = 0x7f140112;
    public static final int Withdrawal_v2_amount_balance_maxlimit_cont = 0x7f140113;
    public static final int Withdrawal_v2_amount_balance_maxlimit_title = 0x7f140114;
    public static final int Withdrawal_v2_balance = 0x7f140115;
    public static final int Withdrawal_v2_history = 0x7f140116;
    public static final int Withdrawal_v2_history_intro_account = 0x7f140117;
    public static final int Withdrawal_v2_history_intro_amount = 0x7f140118;
    public static final int Withdrawal_v2_history_intro_orderid = 0x7f140119;
    public static final int Withdrawal_v2_history_popup_btn = 0x7f14011a;
    public static final int Withdrawal_v2_history_popup_cont_fail = 0x7f14011b;
    public static final int Withdrawal_v2_history_popup_cont_process = 0x7f14011c;
    public static final int Withdrawal_v2_history_popup_cont_success = 0x7f14011d;
    public static final int Withdrawal_v2_history_popup_title_fail = 0x7f14011e;
    public static final int Withdrawal_v2_history_popup_title_process = 0x7f14011f;
    public static final int Withdrawal_v2_history_popup_title_success = 0x7f140120;
    public static final int Withdrawal_v2_history_status_fail = 0x7f140121;
    public static final int Withdrawal_v2_history_status_process = 0x7f140122;
    public static final int Withdrawal_v2_history_status_success = 0x7f140123;
    public static final int Withdrawal_v2_history_tab_cash = 0x7f140124;
    public static final int Withdrawal_v2_history_tab_coin = 0x7f140125;
    public static final int Withdrawal_v2_mobile_btn = 0x7f140126;
    public static final int Withdrawal_v2_mobile_cont = 0x7f140127;
    public static final int Withdrawal_v2_mobile_title = 0x7f140128;
    /**
     * Names starting with a lowercase letter begin here at 0x0129, which is 297, after all of the
     * names with an uppercase first letter. This matches ordering by character code, where
     * uppercase letters sort before lowercase ones.
     */
    public static final int abc_action_bar_home_description = 0x7f140129;
    public static final int abc_action_bar_up_description = 0x7f14012a;
    public static final int abc_action_menu_overflow_description = 0x7f14012b;
    public static final int abc_action_mode_done = 0x7f14012c;
    public static final int abc_activity_chooser_view_see_all = 0x7f14012d;
    public static final int abc_activitychooserview_choose_application = 0x7f14012e;
    public static final int abc_capital_off = 0x7f14012f;
    public static final int abc_capital_on = 0x7f140130;
    public static final int abc_menu_alt_shortcut_label = 0x7f140131;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f140132;
    public static final int abc_menu_delete_shortcut_label = 0x7f140133;
    public static final int abc_menu_enter_shortcut_label = 0x7f140134;
    public static final int abc_menu_function_shortcut_label = 0x7f140135;
    public static final int abc_menu_meta_shortcut_label = 0x7f140136;
    public static final int abc_menu_shift_shortcut_label = 0x7f140137;
    public static final int abc_menu_space_shortcut_label = 0x7f140138;
    public static final int abc_menu_sym_shortcut_label = 0x7f140139;
    public static final int abc_prepend_shortcut_label = 0x7f14013a;
    public static final int abc_search_hint = 0x7f14013b;
    public static final int abc_searchview_description_clear = 0x7f14013c;
    public static final int abc_searchview_description_query = 0x7f14013d;
    public static final int abc_searchview_description_search = 0x7f14013e;
    public static final int abc_searchview_description_submit = 0x7f14013f;
    public static final int abc_searchview_description_voice = 0x7f140140;
    public static final int abc_shareactionprovider_share_with = 0x7f140141;
    public static final int abc_shareactionprovider_share_with_application = 0x7f140142;
    public static final int abc_toolbar_collapse_description = 0x7f140143;
    /**
     * The rest of the entries use lowercase prefixes such as about_, account_, acticity_ and
     * activity_. Each is still one distinct key.
     */
    public static final int about_writer_account = 0x7f140144;
    public static final int account_balance_insufficient = 0x7f140145;
    public static final int account_bind_email_guide = 0x7f140146;
    public static final int account_change_email_popup_title = 0x7f140147;
    public static final int account_delete_code_continue_button = 0x7f140148;
    public static final int account_delete_code_error_text = 0x7f140149;
    public static final int account_delete_code_resend_text = 0x7f14014a;
    public static final int account_delete_code_text = 0x7f14014b;
    public static final int account_delete_code_title = 0x7f14014c;
    public static final int account_delete_pop_cancel_button = 0x7f14014d;
    public static final int account_delete_pop_delete_button = 0x7f14014e;
    public static final int account_delete_pop_text = 0x7f14014f;
    public static final int account_delete_reactivate_button = 0x7f140150;
    public static final int account_delete_reactivate_logout = 0x7f140151;
    public static final int account_delete_reactivate_text1 = 0x7f140152;
    public static final int account_delete_reactivate_text2 = 0x7f140153;
    public static final int account_delete_reactivate_title = 0x7f140154;
    public static final int account_delete_terms_continue_button = 0x7f140155;
    public static final int account_delete_terms_text1 = 0x7f140156;
    public static final int account_delete_terms_text2 = 0x7f140157;
    public static final int account_delete_terms_text3 = 0x7f140158;
    public static final int account_delete_terms_text4 = 0x7f140159;
    public static final int account_delete_terms_title = 0x7f14015a;
    public static final int account_delete_toast_text = 0x7f14015b;
    public static final int account_delete_verify_continue_button = 0x7f14015c;
    public static final int account_delete_verify_text = 0x7f14015d;
    public static final int account_delete_verify_title = 0x7f14015e;
    public static final int account_feedback_button = 0x7f14015f;
    public static final int account_login_method = 0x7f140160;
    public static final int account_purchase_button = 0x7f140161;
    /**
     * Each account_ entry follows the same id layout. For example, account_suspected_of_cheating
     * is entry 0x0162, which is 354.
     */
    public static final int account_suspected_of_cheating = 0x7f140162;
    public static final int account_wallet_button = 0x7f140163;
    /**
     * acticity_withdraw_words and activitity_next_round_pop_up keep their spelling as shown. They
     * sort and resolve separately from the activity_ entries, so a search or lookup for
     * activity_withdraw_words will not find this key.
     */
    public static final int acticity_withdraw_words = 0x7f140164;
    public static final int activitity_next_round_pop_up = 0x7f140165;
    public static final int activity_MyTopia_afterpublish_content3 = 0x7f140166;
    public static final int activity_MyTopia_afterpublish_pagetitle = 0x7f140167;
    public static final int activity_MyTopia_afterpublish_title1 = 0x7f140168;
    public static final int activity_MyTopia_prepublish_content3 = 0x7f140169;
    public static final int activity_MyTopia_prepublish_pagetitle = 0x7f14016a;
    public static final int activity_MyTopia_prepublish_title1 = 0x7f14016b;
    public static final int activity_achievement = 0x7f14016c;
    public static final int activity_all_end = 0x7f14016d;
    public static final int activity_all_end_title = 0x7f14016e;
    public static final int activity_bonus_guide = 0x7f14016f;
    public static final int activity_bonus_guide_title = 0x7f140170;
    public static final int activity_challenge = 0x7f140171;
    public static final int activity_challenge_new = 0x7f140172;
    public static final int activity_countdown = 0x7f140173;
    public static final int activity_doing_tasks_title = 0x7f140174;
    public static final int activity_event_end = 0x7f140175;
    public static final int activity_event_reminder = 0x7f140176;
    public static final int activity_find = 0x7f140177;
    /**
     * The fizzo afterpublish and prepublish entries, like the MyTopia ones above them, are paired
     * by name only. Their ids do not follow a fixed offset from one form to the other.
     */
    public static final int activity_fizzo_afterpublish_content1 = 0x7f140178;
    public static final int activity_fizzo_afterpublish_content2 = 0x7f140179;
    public static final int activity_fizzo_afterpublish_download_btn = 0x7f14017a;
    public static final int activity_fizzo_afterpublish_title2 = 0x7f14017b;
    public static final int activity_fizzo_afterpublish_title3 = 0x7f14017c;
    public static final int activity_fizzo_prepublish_content1 = 0x7f14017d;
    public static final int activity_fizzo_prepublish_content2 = 0x7f14017e;
    public static final int activity_fizzo_prepublish_title2 = 0x7f14017f;
    public static final int activity_fizzo_prepublish_title3 = 0x7f140180;
    /**
     * This is the last entry in the unbroken run that started at 0x0000. Lines through here hold
     * 386 fields numbered 0 to 385.
     */
    public static final int activity_friends_download_MyTopia_new = 0x7f140181;
    /**
     * The entry value goes from 0x0181 to 0x0183 here, so index 0x0182 has no field in this class.
     * From this point, a field's entry number is one more than its position counted from zero.
     * Code that computes an id by adding an offset to another field will be wrong across this
     * step.
     */
    public static final int activity_get_your_rewards = 0x7f140183;
    public static final int activity_help = 0x7f140184;
    public static final int activity_help_claim_your_bonus = 0x7f140185;
    public static final int activity_help_fail = 0x7f140186;
    /**
     * The activity_help_fail_ variants each have their own id, from 0x0186 to 0x018b. Code
     * choosing a failure message needs its own mapping from a failure case to one of these fields,
     * because nothing here links the two.
     */
    public static final int activity_help_fail_already_bounded = 0x7f140187;
    public static final int activity_help_fail_bounded_twice = 0x7f140188;
    public static final int activity_help_fail_event_end = 0x7f140189;
    public static final int activity_help_fail_help_yourself = 0x7f14018a;
    /**
     * This is the highest value in the class, 0x7f14018b, which has entry index 395 and is
     * 2132017547 in decimal.
     */
    public static final int activity_help_fail_invalid_code = 0x7f14018b;
}
