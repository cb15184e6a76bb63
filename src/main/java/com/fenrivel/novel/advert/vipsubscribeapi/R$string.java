/*
 * Maps string-resource names to int identifiers for this package, so code can name localized text
 * by a symbolic field instead of a bare number. Each field is a public static final int set from a
 * constant, so every one is a compile-time constant and javac copies its value into each class
 * that reads it. The class holds no state and has no methods. Callers pass a field to
 * Context.getString or Resources.getString, which resolves the text for the current configuration.
 * The values rise strictly in listing order, and all of them share the top sixteen bits 0x7f11.
 */
package com.fenrivel.novel.advert.vipsubscribeapi;

// Resource ID constants: each int field is a compile-time string resource
// identifier used via Context.getString(int) for localized text.
public final class R$string {
  /**
   * Android resource identifiers use the 0xPPTTEEEE layout: PP is the package byte, TT the type
   * byte and EEEE the entry index. So 0x7f110000 splits into package 0x7f, type 0x11 and entry 0.
   * Every field in this class uses type byte 0x11, so only the low sixteen bits tell one string
   * from another.
   */
  public static final int Active_level_Ad_button=0x7f110000;
  /**
   * Because these are constant variables, a class that reads Active_level_Ad_card_1 stores
   * 0x7f110001 in its own bytecode rather than a reference to this field. If the value here
   * changes but a dependent class is not recompiled, that class keeps the old number and resolves
   * a different string, or none at all.
   */
  public static final int Active_level_Ad_card_1=0x7f110001;
  public static final int Active_level_Ad_card_2=0x7f110002;
  public static final int Active_level_Ad_subtitle=0x7f110003;
  public static final int Active_level_Ad_title=0x7f110004;
  public static final int Auto_purchase_Volume_text=0x7f110005;
  public static final int Auto_purchase_episode_text=0x7f110006;
  public static final int Auto_purchase_fail_text=0x7f110007;
  public static final int Auto_purchase_setting_test=0x7f110008;
  public static final int Auto_purchase_text=0x7f110009;
  /**
   * Worked example of the entry index: 0x7f11000a keeps 0x000a in its low sixteen bits, which is
   * entry 10. So Auto_purchase_toast_text sits ten places after Active_level_Ad_button, counting
   * from zero.
   */
  public static final int Auto_purchase_toast_text=0x7f11000a;
  public static final int BeginnerGuide_1=0x7f11000b;
  public static final int BeginnerGuide_2=0x7f11000c;
  public static final int BeginnerGuide_3=0x7f11000d;
  public static final int BeginnerGuide_4=0x7f11000e;
  public static final int BookKey_1=0x7f11000f;
  public static final int BookKey_2=0x7f110010;
  public static final int BookKey_3=0x7f110011;
  public static final int BookKey_4_1=0x7f110012;
  public static final int BookKey_4_2=0x7f110013;
  public static final int BookKey_4_3=0x7f110014;
  public static final int BookKey_5=0x7f110015;
  public static final int Bottom_1=0x7f110016;
  public static final int Bottom_2=0x7f110017;
  public static final int Bottom_3=0x7f110018;
  public static final int Card_1=0x7f110019;
  public static final int Card_2=0x7f11001a;
  /**
   * Resources.getString(Counting) returns the text for the current locale as a non-null String. An
   * identifier with no matching entry in the resource table makes getString throw
   * Resources.NotFoundException rather than return null, so callers handle a bad ID as an
   * exception, not a null check.
   */
  public static final int Counting=0x7f11001b;
  public static final int EndofBook_1=0x7f11001c;
  public static final int EndofBook_2=0x7f11001d;
  public static final int FW_unlock_coin_button=0x7f11001e;
  public static final int FW_unlock_free_button=0x7f11001f;
  public static final int FW_unlock_note1_text=0x7f110020;
  public static final int FW_unlock_note2_text=0x7f110021;
  public static final int FW_unlock_note3_text=0x7f110022;
  public static final int FW_unlock_notes1_text=0x7f110023;
  public static final int FW_unlock_notes_text=0x7f110024;
  public static final int FW_unlock_text=0x7f110025;
  /**
   * FW_unlock_text_j and FW_unlock_text_z share a prefix but are separate fields with entries 0x26
   * and 0x27 (38 and 39). Each one resolves on its own, and Java names are case- and
   * character-exact, so a near-miss name either fails to compile or picks a different string.
   */
  public static final int FW_unlock_text_j=0x7f110026;
  public static final int FW_unlock_text_z=0x7f110027;
  public static final int F_offers_description=0x7f110028;
  public static final int F_offers_title=0x7f110029;
  public static final int F_read_push_description=0x7f11002a;
  public static final int F_read_push_title=0x7f11002b;
  public static final int Free_btn=0x7f11002c;
  public static final int Free_end_btn=0x7f11002d;
  public static final int Free_end_time=0x7f11002e;
  public static final int Free_end_time2=0x7f11002f;
  public static final int Free_end_title=0x7f110030;
  public static final int Free_end_title2=0x7f110031;
  public static final int Free_title=0x7f110032;
  public static final int Free_title2=0x7f110033;
  public static final int Free_tos=0x7f110034;
  public static final int Free_tos_all=0x7f110035;
  /**
   * Google_Play_01 and Google_Play_1 differ only by a leading zero, yet they are distinct
   * identifiers with entries 0x36 and 0x39. Using the wrong one still compiles and quietly shows
   * other text, because both are plain ints.
   */
  public static final int Google_Play_01=0x7f110036;
  public static final int Google_Play_02=0x7f110037;
  public static final int Google_Play_03=0x7f110038;
  public static final int Google_Play_1=0x7f110039;
  public static final int Google_Play_2=0x7f11003a;
  public static final int Google_Play_3=0x7f11003b;
  public static final int Google_Play_4=0x7f11003c;
  public static final int Google_Play_5=0x7f11003d;
  public static final int Google_Play_6=0x7f11003e;
  public static final int Google_Play_7=0x7f11003f;
  public static final int Limited_logo=0x7f110040;
  public static final int Me_premium_banner1=0x7f110041;
  public static final int Me_premium_banner2=0x7f110042;
  public static final int Me_premium_banner3=0x7f110043;
  public static final int Me_premium_banner4=0x7f110044;
  public static final int MyTopia_introduction=0x7f110045;
  public static final int MyTopia_lynx_details_landing_page_button=0x7f110046;
  public static final int MyTopia_lynx_details_landing_page_terms_cppywriting=0x7f110047;
  public static final int MyTopia_lynx_general_landing_page_button=0x7f110048;
  public static final int MyTopia_lynx_general_landing_page_terms_cppywriting=0x7f110049;
  public static final int MyTopia_push_hexiao_content=0x7f11004a;
  public static final int MyTopia_tt_landing_terms_of_use=0x7f11004b;
  /**
   * Listing order follows the rising values, not the alphabet of the names. The Newcomer_pelnefen_
   * group takes entries 0x4c to 0x4f, ahead of the Newcomer_interest_ group, which starts at 0x50.
   */
  public static final int Newcomer_pelnefen_age=0x7f11004c;
  public static final int Newcomer_pelnefen_subbutton=0x7f11004d;
  public static final int Newcomer_pelnefen_subtitle=0x7f11004e;
  public static final int Newcomer_pelnefen_title=0x7f11004f;
  public static final int Newcomer_interest_adventure=0x7f110050;
  public static final int Newcomer_interest_affair=0x7f110051;
  public static final int Newcomer_interest_arranged=0x7f110052;
  public static final int Newcomer_interest_billionaire=0x7f110053;
  public static final int Newcomer_interest_button=0x7f110054;
  public static final int Newcomer_interest_contract=0x7f110055;
  public static final int Newcomer_interest_fantasy=0x7f110056;
  public static final int Newcomer_interest_horor=0x7f110057;
  public static final int Newcomer_interest_humor=0x7f110058;
  public static final int Newcomer_interest_kickass=0x7f110059;
  public static final int Newcomer_interest_mafia=0x7f11005a;
  public static final int Newcomer_interest_male=0x7f11005b;
  public static final int Newcomer_interest_modern=0x7f11005c;
  public static final int Newcomer_interest_mystery=0x7f11005d;
  public static final int Newcomer_interest_new=0x7f11005e;
  public static final int Newcomer_interest_romance=0x7f11005f;
  public static final int Newcomer_interest_skip=0x7f110060;
  public static final int Newcomer_interest_subbutton=0x7f110061;
  public static final int Newcomer_interest_subtitle=0x7f110062;
  public static final int Newcomer_interest_teen=0x7f110063;
  public static final int Newcomer_interest_title=0x7f110064;
  public static final int Newcomer_interest_title_new=0x7f110065;
  public static final int Newcomer_interest_toast=0x7f110066;
  public static final int Newcomer_loading_subtitle=0x7f110067;
  public static final int Newcomer_opening_subtitle=0x7f110068;
  public static final int Newcomer_opening_title=0x7f110069;
  public static final int Newcomer_retain_leave=0x7f11006a;
  public static final int Newcomer_retain_stay=0x7f11006b;
  public static final int Newcomer_retain_subtitle=0x7f11006c;
  public static final int Newcomer_retain_subtitle_1=0x7f11006d;
  public static final int Newcomer_retain_subtitle_2=0x7f11006e;
  public static final int Newcomer_retain_subtitle_3=0x7f11006f;
  public static final int Newcomer_retain_title=0x7f110070;
  /**
   * The field type is plain int, so the compiler accepts Note_version anywhere an int fits,
   * including calls that expect another kind of resource. Only the type byte 0x11 inside the value
   * marks it as belonging to this string block.
   */
  public static final int Note_version=0x7f110071;
  public static final int P_netwrong=0x7f110072;
  public static final int P_top_fi_text=0x7f110073;
  public static final int P_top_fileft_text=0x7f110074;
  public static final int P_top_text=0x7f110075;
  public static final int P_unlock_button=0x7f110076;
  public static final int P_unlock_ch_text=0x7f110077;
  public static final int P_unlock_djuan_text=0x7f110078;
  public static final int P_unlock_ep_text=0x7f110079;
  public static final int P_unlock_goumai_text=0x7f11007a;
  public static final int P_unlock_juan_text=0x7f11007b;
  public static final int P_unlock_shidu_text=0x7f11007c;
  public static final int P_unlock_text=0x7f11007d;
  public static final int P_unlock_text_j=0x7f11007e;
  public static final int P_unlock_text_z=0x7f11007f;
  public static final int Paragraph_guide_btn=0x7f110080;
  public static final int Paragraph_guide_title=0x7f110081;
  public static final int Paragraph_guide_txt=0x7f110082;
  public static final int Paragraph_hide=0x7f110083;
  public static final int Paragraph_show=0x7f110084;
  public static final int Paragraph_write=0x7f110085;
  public static final int PraiseDialog_button_feedback=0x7f110086;
  public static final int PraiseDialog_button_star=0x7f110087;
  public static final int PraiseDialog_subtitle_and=0x7f110088;
  public static final int PraiseDialog_subtitle_ios=0x7f110089;
  public static final int PraiseDialog_title_M=0x7f11008a;
  public static final int PraiseDialog_toast=0x7f11008b;
  /**
   * The Premiumpage_ fields run from 0x8c to 0xa6 with no other names between them. Entry order
   * within this block therefore also keeps related page texts next to each other numerically.
   */
  public static final int Premiumpage_banner1=0x7f11008c;
  public static final int Premiumpage_banner2=0x7f11008d;
  public static final int Premiumpage_benefit1=0x7f11008e;
  public static final int Premiumpage_benefit2=0x7f11008f;
  public static final int Premiumpage_button1=0x7f110090;
  public static final int Premiumpage_button2=0x7f110091;
  public static final int Premiumpage_cardtitle_sub=0x7f110092;
  public static final int Premiumpage_cardtitle_unsub=0x7f110093;
  public static final int Premiumpage_error1=0x7f110094;
  public static final int Premiumpage_error2=0x7f110095;
  public static final int Premiumpage_free_trial=0x7f110096;
  public static final int Premiumpage_log1=0x7f110097;
  public static final int Premiumpage_log2=0x7f110098;
  public static final int Premiumpage_log4=0x7f110099;
  public static final int Premiumpage_log5=0x7f11009a;
  public static final int Premiumpage_slogan=0x7f11009b;
  public static final int Premiumpage_terms1=0x7f11009c;
  /**
   * The _android and _ios variants of a term both have identifiers here: for example, entries 0x9d
   * and 0x9e. Both are resolvable in this build whatever the suffix says, and the code that reads
   * them decides which one is shown.
   */
  public static final int Premiumpage_terms2_android=0x7f11009d;
  public static final int Premiumpage_terms2_ios=0x7f11009e;
  public static final int Premiumpage_terms3_android=0x7f11009f;
  public static final int Premiumpage_terms3_ios=0x7f1100a0;
  public static final int Premiumpage_terms4_android=0x7f1100a1;
  public static final int Premiumpage_terms4_ios=0x7f1100a2;
  public static final int Premiumpage_terms5_ios=0x7f1100a3;
  public static final int Premiumpage_terms6_ios=0x7f1100a4;
  public static final int Premiumpage_title_sub=0x7f1100a5;
  public static final int Premiumpage_title_unsub=0x7f1100a6;
  public static final int Profile_1=0x7f1100a7;
  public static final int Push_checkin_title=0x7f1100a8;
  public static final int Push_checkin_txt=0x7f1100a9;
  public static final int Push_continue_title=0x7f1100aa;
  public static final int Push_continue_txt=0x7f1100ab;
  public static final int Push_recommend_title=0x7f1100ac;
  public static final int Push_recommend_title2=0x7f1100ad;
  public static final int Push_refresh_title=0x7f1100ae;
  public static final int Push_refresh_txt=0x7f1100af;
  public static final int Reader_1=0x7f1100b0;
  public static final int Reader_2=0x7f1100b1;
  public static final int Reader_3=0x7f1100b2;
  public static final int Reader_4=0x7f1100b3;
  public static final int Reader_5=0x7f1100b4;
  public static final int Search_1=0x7f1100b5;
  public static final int Search_2=0x7f1100b6;
  public static final int Search_3=0x7f1100b7;
  public static final int Search_4=0x7f1100b8;
  public static final int Search_5=0x7f1100b9;
  /**
   * TTUser_real_voice_error is entry 0xba, which is 186. Like every field here, it can be passed
   * to Resources.getString(int, Object...), which formats the stored text with String.format using
   * the configuration's locale. Whether a given string expects arguments depends on the resource
   * text, not on this constant.
   */
  public static final int TTUser_real_voice_error=0x7f1100ba;
  public static final int Task_A_01_revise=0x7f1100bb;
  public static final int Task_A_new=0x7f1100bc;
  public static final int Task_B_01=0x7f1100bd;
  public static final int Task_B_03=0x7f1100be;
  public static final int Task_B_04=0x7f1100bf;
  public static final int Task_B_06=0x7f1100c0;
  public static final int Task_B_08=0x7f1100c1;
  public static final int Task_B_10=0x7f1100c2;
  public static final int Task_C_01=0x7f1100c3;
  public static final int Task_C_02=0x7f1100c4;
  public static final int Task_C_03=0x7f1100c5;
  public static final int Task_D_01=0x7f1100c6;
  public static final int Task_E_02=0x7f1100c7;
  public static final int Task_E_03=0x7f1100c8;
  public static final int Task_E_04=0x7f1100c9;
  public static final int Task_F_01=0x7f1100ca;
  public static final int Task_F_02=0x7f1100cb;
  public static final int Task_F_03=0x7f1100cc;
  public static final int Task_F_04=0x7f1100cd;
  public static final int Task_G_01=0x7f1100ce;
  public static final int Task_G_02=0x7f1100cf;
  public static final int Task_H_01=0x7f1100d0;
  public static final int Task_H_02=0x7f1100d1;
  public static final int Task_I_01=0x7f1100d2;
  public static final int Task_I_01_2=0x7f1100d3;
  public static final int Task_I_02=0x7f1100d4;
  /**
   * Task_btn_go and Task_btn_view are constant expressions. That lets them serve as case labels in
   * a switch over a resource ID, and the compiler rejects two labels with the same value. Their
   * distinct entries 0xd5 and 0xd6 keep such a switch valid.
   */
  public static final int Task_btn_go=0x7f1100d5;
  public static final int Task_btn_view=0x7f1100d6;
  public static final int Task_check=0x7f1100d7;
  public static final int Task_check2=0x7f1100d8;
  public static final int Task_check_coins=0x7f1100d9;
  public static final int Task_check_coins2=0x7f1100da;
  public static final int Task_check_day2=0x7f1100db;
  public static final int Task_check_day2s=0x7f1100dc;
  public static final int Task_check_daytitle2=0x7f1100dd;
  public static final int Task_check_enter=0x7f1100de;
  public static final int Task_check_note=0x7f1100df;
  public static final int Task_check_note2=0x7f1100e0;
  public static final int Task_check_note3=0x7f1100e1;
  public static final int Task_check_succ=0x7f1100e2;
  public static final int Task_check_today=0x7f1100e3;
  public static final int Task_claim=0x7f1100e4;
  public static final int Task_like_text=0x7f1100e5;
  public static final int Task_min=0x7f1100e6;
  public static final int Task_new_day=0x7f1100e7;
  public static final int Task_new_end=0x7f1100e8;
  public static final int Task_new_hour=0x7f1100e9;
  public static final int Task_new_min=0x7f1100ea;
  public static final int Task_read=0x7f1100eb;
  public static final int Task_read_get=0x7f1100ec;
  public static final int Task_read_note1=0x7f1100ed;
  public static final int Task_read_note2=0x7f1100ee;
  public static final int Task_toast=0x7f1100ef;
  public static final int Task_unlock=0x7f1100f0;
  public static final int Task_worth=0x7f1100f1;
  public static final int UG_coldstart_booklist=0x7f1100f2;
  public static final int UG_coldstart_booklist_backend=0x7f1100f3;
  public static final int Underline_btn=0x7f1100f4;
  public static final int Underline_del_btn=0x7f1100f5;
  public static final int Underline_guide=0x7f1100f6;
  public static final int Underline_guide2=0x7f1100f7;
  public static final int Underline_tos1=0x7f1100f8;
  public static final int Underline_tos2=0x7f1100f9;
  public static final int Update_bab=0x7f1100fa;
  /**
   * V136 and V138 are used as they stand. Their values, 0x7f1100fb and 0x7f1100fc, are adjacent
   * entries 251 and 252, so they resolve to different strings despite the similar names.
   */
  public static final int V136=0x7f1100fb;
  public static final int V138=0x7f1100fc;
  /**
   * Worked carry: Wallet_recharge is 0x7f1100ff, entry 255, and Wallet_refund is 0x7f110100, entry
   * 256. The increment carries into the third byte but not into the type byte, which shows the
   * entry field is sixteen bits wide and this block can hold up to 65536 entries under 0x7f11.
   */
  public static final int Wallet_all=0x7f1100fd;
  public static final int Wallet_filter=0x7f1100fe;
  public static final int Wallet_recharge=0x7f1100ff;
  public static final int Wallet_refund=0x7f110100;
  public static final int Wallet_reward=0x7f110101;
  public static final int Watch_video_button=0x7f110102;
  public static final int Watch_video_complete=0x7f110103;
  public static final int Watch_video_record=0x7f110104;
  public static final int Watch_video_subtitle=0x7f110105;
  public static final int Watch_video_success=0x7f110106;
  public static final int Watch_video_title=0x7f110107;
  public static final int Watch_video_toast_fail=0x7f110108;
  public static final int Watch_video_toast_load=0x7f110109;
  /**
   * The Withdrawal_v2_ fields fill entries 0x10a to 0x128 in one unbroken run. Popups, history
   * rows and status labels for this feature are therefore looked up by neighbouring numbers, but
   * each still needs its own field to be referenced.
   */
  public static final int Withdrawal_v2_amount_5min=0x7f11010a;
  public static final int Withdrawal_v2_amount_5min_popup=0x7f11010b;
  public static final int Withdrawal_v2_amount_5min_popup_cancel=0x7f11010c;
  public static final int Withdrawal_v2_amount_5min_popup_goread=0x7f11010d;
  public static final int Withdrawal_v2_amount_balance_insufficient=0x7f11010e;
  public static final int Withdrawal_v2_amount_balance_insufficient_cancel=0x7f11010f;
  public static final int Withdrawal_v2_amount_balance_insufficient_cont=0x7f110110;
  public static final int Withdrawal_v2_amount_balance_insufficient_redirect=0x7f110111;
  public static final int Withdrawal_v2_amount_balance_maxlimit_btn=0x7f110112;
  public static final int Withdrawal_v2_amount_balance_maxlimit_cont=0x7f110113;
  public static final int Withdrawal_v2_amount_balance_maxlimit_title=0x7f110114;
  public static final int Withdrawal_v2_balance=0x7f110115;
  public static final int Withdrawal_v2_history=0x7f110116;
  public static final int Withdrawal_v2_history_intro_account=0x7f110117;
  public static final int Withdrawal_v2_history_intro_amount=0x7f110118;
  public static final int Withdrawal_v2_history_intro_orderid=0x7f110119;
  public static final int Withdrawal_v2_history_popup_btn=0x7f11011a;
  public static final int Withdrawal_v2_history_popup_cont_fail=0x7f11011b;
  public static final int Withdrawal_v2_history_popup_cont_process=0x7f11011c;
  public static final int Withdrawal_v2_history_popup_cont_success=0x7f11011d;
  public static final int Withdrawal_v2_history_popup_title_fail=0x7f11011e;
  public static final int Withdrawal_v2_history_popup_title_process=0x7f11011f;
  public static final int Withdrawal_v2_history_popup_title_success=0x7f110120;
  public static final int Withdrawal_v2_history_status_fail=0x7f110121;
  public static final int Withdrawal_v2_history_status_process=0x7f110122;
  public static final int Withdrawal_v2_history_status_success=0x7f110123;
  public static final int Withdrawal_v2_history_tab_cash=0x7f110124;
  public static final int Withdrawal_v2_history_tab_coin=0x7f110125;
  public static final int Withdrawal_v2_mobile_btn=0x7f110126;
  public static final int Withdrawal_v2_mobile_cont=0x7f110127;
  public static final int Withdrawal_v2_mobile_title=0x7f110128;
  /**
   * From here on, names start in lowercase. Their values keep rising from entry 0x129, continuing
   * the same sequence as the capitalized names before them rather than opening a new range.
   */
  public static final int abc_action_bar_home_description=0x7f110129;
  public static final int abc_action_bar_up_description=0x7f11012a;
  public static final int abc_action_menu_overflow_description=0x7f11012b;
  public static final int abc_action_mode_done=0x7f11012c;
  public static final int abc_activity_chooser_view_see_all=0x7f11012d;
  public static final int abc_activitychooserview_choose_application=0x7f11012e;
  public static final int abc_capital_off=0x7f11012f;
  public static final int abc_capital_on=0x7f110130;
  public static final int abc_menu_alt_shortcut_label=0x7f110131;
  public static final int abc_menu_ctrl_shortcut_label=0x7f110132;
  public static final int abc_menu_delete_shortcut_label=0x7f110133;
  public static final int abc_menu_enter_shortcut_label=0x7f110134;
  public static final int abc_menu_function_shortcut_label=0x7f110135;
  public static final int abc_menu_meta_shortcut_label=0x7f110136;
  public static final int abc_menu_shift_shortcut_label=0x7f110137;
  public static final int abc_menu_space_shortcut_label=0x7f110138;
  public static final int abc_menu_sym_shortcut_label=0x7f110139;
  public static final int abc_prepend_shortcut_label=0x7f11013a;
  public static final int abc_search_hint=0x7f11013b;
  public static final int abc_searchview_description_clear=0x7f11013c;
  public static final int abc_searchview_description_query=0x7f11013d;
  public static final int abc_searchview_description_search=0x7f11013e;
  public static final int abc_searchview_description_submit=0x7f11013f;
  public static final int abc_searchview_description_voice=0x7f110140;
  public static final int abc_shareactionprovider_share_with=0x7f110141;
  public static final int abc_shareactionprovider_share_with_application=0x7f110142;
  public static final int abc_toolbar_collapse_description=0x7f110143;
  /**
   * about_writer_account is entry 0x144, which is 324. Its field name is the only source-level
   * handle to that entry, while at run time only the number is passed around, so log output or
   * debugging shows 0x7f110144 rather than the name.
   */
  public static final int about_writer_account=0x7f110144;
  public static final int account_balance_insufficient=0x7f110145;
  public static final int account_bind_email_guide=0x7f110146;
  public static final int account_change_email_popup_title=0x7f110147;
  public static final int account_delete_code_continue_button=0x7f110148;
  public static final int account_delete_code_error_text=0x7f110149;
  public static final int account_delete_code_resend_text=0x7f11014a;
  public static final int account_delete_code_text=0x7f11014b;
  public static final int account_delete_code_title=0x7f11014c;
  public static final int account_delete_pop_cancel_button=0x7f11014d;
  public static final int account_delete_pop_delete_button=0x7f11014e;
  public static final int account_delete_pop_text=0x7f11014f;
  public static final int account_delete_reactivate_button=0x7f110150;
  public static final int account_delete_reactivate_logout=0x7f110151;
  public static final int account_delete_reactivate_text1=0x7f110152;
  public static final int account_delete_reactivate_text2=0x7f110153;
  public static final int account_delete_reactivate_title=0x7f110154;
  public static final int account_delete_terms_continue_button=0x7f110155;
  public static final int account_delete_terms_text1=0x7f110156;
  public static final int account_delete_terms_text2=0x7f110157;
  public static final int account_delete_terms_text3=0x7f110158;
  public static final int account_delete_terms_text4=0x7f110159;
  public static final int account_delete_terms_title=0x7f11015a;
  public static final int account_delete_toast_text=0x7f11015b;
  public static final int account_delete_verify_continue_button=0x7f11015c;
  public static final int account_delete_verify_text=0x7f11015d;
  public static final int account_delete_verify_title=0x7f11015e;
  public static final int account_feedback_button=0x7f11015f;
  public static final int account_login_method=0x7f110160;
  public static final int account_purchase_button=0x7f110161;
  public static final int account_suspected_of_cheating=0x7f110162;
  public static final int account_wallet_button=0x7f110163;
  /**
   * acticity_withdraw_words and activitity_next_round_pop_up are used as spelled. Any caller must
   * match these exact identifiers, and a corrected spelling would be a different, unknown field
   * that fails to compile.
   */
  public static final int acticity_withdraw_words=0x7f110164;
  public static final int activitity_next_round_pop_up=0x7f110165;
  /**
   * The activity_MyTopia_ and activity_fizzo_ names mix case inside the identifier. Java treats
   * that case as significant, so activity_MyTopia_prepublish_title1 at 0x16b cannot be reached
   * through any lowercase spelling.
   */
  public static final int activity_MyTopia_afterpublish_content3=0x7f110166;
  public static final int activity_MyTopia_afterpublish_pagetitle=0x7f110167;
  public static final int activity_MyTopia_afterpublish_title1=0x7f110168;
  public static final int activity_MyTopia_prepublish_content3=0x7f110169;
  public static final int activity_MyTopia_prepublish_pagetitle=0x7f11016a;
  public static final int activity_MyTopia_prepublish_title1=0x7f11016b;
  public static final int activity_achievement=0x7f11016c;
  public static final int activity_all_end=0x7f11016d;
  public static final int activity_all_end_title=0x7f11016e;
  public static final int activity_bonus_guide=0x7f11016f;
  public static final int activity_bonus_guide_title=0x7f110170;
  public static final int activity_challenge=0x7f110171;
  public static final int activity_challenge_new=0x7f110172;
  public static final int activity_countdown=0x7f110173;
  public static final int activity_doing_tasks_title=0x7f110174;
  public static final int activity_event_end=0x7f110175;
  public static final int activity_event_reminder=0x7f110176;
  public static final int activity_find=0x7f110177;
  public static final int activity_fizzo_afterpublish_content1=0x7f110178;
  public static final int activity_fizzo_afterpublish_content2=0x7f110179;
  public static final int activity_fizzo_afterpublish_download_btn=0x7f11017a;
  public static final int activity_fizzo_afterpublish_title2=0x7f11017b;
  public static final int activity_fizzo_afterpublish_title3=0x7f11017c;
  public static final int activity_fizzo_prepublish_content1=0x7f11017d;
  public static final int activity_fizzo_prepublish_content2=0x7f11017e;
  public static final int activity_fizzo_prepublish_title2=0x7f11017f;
  public static final int activity_fizzo_prepublish_title3=0x7f110180;
  /**
   * activity_friends_download_MyTopia_new holds 0x7f110181. The next field,
   * activity_get_your_rewards, holds 0x7f110183, so values rise strictly in listing order here as
   * well.
   */
  public static final int activity_friends_download_MyTopia_new=0x7f110181;
  public static final int activity_get_your_rewards=0x7f110183;
  public static final int activity_help=0x7f110184;
  public static final int activity_help_claim_your_bonus=0x7f110185;
  public static final int activity_help_fail=0x7f110186;
  public static final int activity_help_fail_already_bounded=0x7f110187;
  public static final int activity_help_fail_bounded_twice=0x7f110188;
  public static final int activity_help_fail_event_end=0x7f110189;
  public static final int activity_help_fail_help_yourself=0x7f11018a;
  /**
   * activity_help_fail_invalid_code holds the largest value, 0x7f11018b, which is entry 0x18b or
   * 395. Since every field sits in the 0x7f11 block, the test (id >>> 16) == 0x7f11 is true for
   * all of them and false for any value outside that block.
   */
  public static final int activity_help_fail_invalid_code=0x7f11018b;
}
