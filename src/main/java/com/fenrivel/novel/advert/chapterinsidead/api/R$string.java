/*
 * Declares only static final int fields with constant initializers, one integer per string name,
 * and no methods, so the class holds no state or behaviour beyond these values. Because each field
 * is a compile-time constant, javac copies its value into every class that reads it. Changing a
 * number here therefore has no effect on callers that are already compiled until they are rebuilt.
 * Within each name prefix the numbers rise in the character order of the names, not in declaration
 * order, so the order of the lines below says nothing about the order of the values.
 */
package com.fenrivel.novel.advert.chapterinsidead.api;

/**
 * String resource identifiers.
 */
public final class R$string {

    /**
     * The 7day title holds 2131824342, one above the 30day title at 2131824341. The name
     * containing "30day" sorts first because '3' comes before '7', so a larger day count does not
     * map to a larger value.
     */
    public static final int reflux_7day_checkin_title = 2131824342;

    /**
     * This is the lower of the two reflux values; region_Afghanistan continues at 2131824343,
     * directly after reflux_7day_checkin_title.
     */
    public static final int reflux_30day_checkin_title = 2131824341;

    /**
     * The eleven record_ constants fill 2131824274 through 2131824284, one value each, in name
     * order. The values end in 274 for added_button, 275 for charge, 276 for comic_button, 277 for
     * empty_text, 278 for novel_button, 279 for purchase_button, 280 for recharge_text, 281 for
     * serial_button, 282 for total_text, 283 for used_button and 284 for used_text.
     */
    public static final int record_added_button = 2131824274;
    public static final int record_used_button = 2131824283;
    public static final int record_purchase_button = 2131824279;
    public static final int record_charge = 2131824275;
    public static final int record_empty_text = 2131824277;
    public static final int record_recharge_text = 2131824280;
    public static final int record_used_text = 2131824284;
    public static final int record_serial_button = 2131824281;
    public static final int record_total_text = 2131824282;
    public static final int record_comic_button = 2131824276;
    public static final int record_novel_button = 2131824278;


    /**
     * register_cancel_button and register_confirm_button take 2131824582 and 2131824583, the
     * values right after region_Zimbabwe at 2131824581. "register" sorts after every "region_"
     * name because 's' follows 'o' at the fifth letter.
     */
    public static final int register_cancel_button = 2131824582;
    public static final int register_confirm_button = 2131824583;
    /**
     * resend_code holds 2131824585, which places it between the register pair (ending in 583) and
     * reward_ad_vip_btn1 (ending in 586).
     */
    public static final int resend_code = 2131824585;
    /**
     * The six referral_onelink_loading_ constants run from 2131824317 to 2131824322 in name order,
     * not in declaration order. The values are bound_pop 317, bound_pop_btn 318, bound_pop_title
     * 319, invite_expired 320, pop 321 and pop_btn 322, so pop_btn is higher than invite_expired
     * even though it is declared earlier.
     */
    public static final int referral_onelink_loading_bound_pop = 2131824317;
    public static final int referral_onelink_loading_bound_pop_btn = 2131824318;
    public static final int referral_onelink_loading_bound_pop_title = 2131824319;
    public static final int referral_onelink_loading_pop_btn = 2131824322;
    public static final int referral_onelink_loading_invite_expired = 2131824320;
    public static final int referral_onelink_loading_pop = 2131824321;
    /**
     * The fourteen red_packet_5mins_ constants cover 2131824285 to 2131824298. They start with
     * claim_btn at 285 and end with title at 298. The fin_ group sits at 287 through 290 and the
     * task_page_ group at 294 through 297.
     */
    public static final int red_packet_5mins_claim_btn = 2131824285;
    public static final int red_packet_5mins_cont = 2131824286;
    public static final int red_packet_5mins_fin_cont = 2131824287;
    public static final int red_packet_5mins_fin_info = 2131824288;
    public static final int red_packet_5mins_fin_title = 2131824289;
    public static final int red_packet_5mins_fin_withdraw_btn = 2131824290;
    public static final int red_packet_5mins_info = 2131824291;
    /**
     * login_caseline (ending in 292) and login_claim_btn (ending in 293) follow info at 291,
     * because "caseline" sorts before "claim".
     */
    public static final int red_packet_5mins_login_caseline = 2131824292;
    public static final int red_packet_5mins_login_claim_btn = 2131824293;
    public static final int red_packet_5mins_task_page_cont = 2131824294;
    public static final int red_packet_5mins_task_page_info = 2131824295;
    public static final int red_packet_5mins_task_page_read_btn = 2131824296;
    public static final int red_packet_5mins_task_page_title = 2131824297;
    public static final int red_packet_5mins_title = 2131824298;
    /**
     * referral_book_popup_continue (ending in 300) is declared before referral_bonus_name (ending
     * in 299) but holds the larger value, since "bon" sorts before "boo".
     */
    public static final int referral_book_popup_continue = 2131824300;
    public static final int referral_bonus_name = 2131824299;

    /**
     * The referral_friend_read_time_ day constants are ordered by their text, not by day count.
     * The values are 14_day 2131824305, 2_day 306, 30_day 307, 3_day 308 and 7_day 309. "30_day"
     * precedes "3_day" because '0' comes before '_', so code that picks one of these by day number
     * must map each day to its named constant rather than add an offset to one base value.
     */
    public static final int referral_friend_read_time_2_day = 2131824306;

    /**
     * 3_day (ending in 308) is two above 2_day (ending in 306), with 30_day (ending in 307)
     * between them.
     */
    public static final int referral_friend_read_time_3_day = 2131824308;

    public static final int referral_friend_read_time_7_day = 2131824309;

    public static final int referral_friend_read_time_14_day = 2131824305;

    public static final int referral_friend_read_time_30_day = 2131824307;

    /**
     * referral_reward_day, at 2131824326, sits after referral_popup_title (ending in 325) and
     * before referral_widget_MyTopia (ending in 327).
     */
    public static final int referral_reward_day = 2131824326;

    /**
     * The referred_friend_read_time_ series runs fourteenth 2131824336, second 337, seventh 338,
     * third 339 and thirtyth 340. second_day is declared near the end of the class but still holds
     * 337 within this series.
     */
    public static final int referred_friend_read_time_third_day = 2131824339;

    public static final int referred_friend_read_time_seventh_day = 2131824338;

    public static final int referred_friend_read_time_fourteenth_day = 2131824336;

    public static final int referred_friend_read_time_thirtyth_day = 2131824340;

    /**
     * referred_friend_first_day (ending in 330) starts the referred_ block. The read_ ordinals
     * follow at fourteenth 331, second 332, seventh 333, third 334 and thirtyth 335, again in name
     * order rather than day order.
     */
    public static final int referred_friend_first_day = 2131824330;

    public static final int referred_friend_read_second_day = 2131824332;

    public static final int referred_friend_read_third_day = 2131824334;

    public static final int referred_friend_read_seventh_day = 2131824333;

    public static final int referred_friend_read_fourteenth_day = 2131824331;

    public static final int referred_friend_read_thirtyth_day = 2131824335;

    /**
     * In each push title and content pair, the content value is one below the title value: checkin
     * 301 and 302, event 303 and 304, friends 310 and 311. This is because "content" sorts before
     * "title".
     */
    public static final int referral_checkin_push_title = 2131824302;

    public static final int referral_checkin_push_content = 2131824301;

    public static final int referral_friends_push_title = 2131824311;

    public static final int referral_friends_push_content = 2131824310;

    public static final int referral_event_push_title = 2131824304;

    public static final int referral_event_push_content = 2131824303;

    /**
     * invite_pop_up (ending in 312) and invite_pop_up_button (ending in 313) are adjacent; the
     * longer name, which extends the shorter one, takes the higher value.
     */
    public static final int referral_invite_pop_up = 2131824312;

    public static final int referral_invite_pop_up_button = 2131824313;


    /**
     * reader_more_btn, at 2131824222, comes before the reader_more_function1 to 5 run (223 to 227)
     * and the reader_more_guide run (228 to 230). All of these lie inside the reader_ span of
     * 2131824183 to 2131824239.
     */
    public static final int reader_more_btn = 2131824222;

    /**
     * The reward_ad_vip buttons are declared in the order 3, 2, 1 but hold 2131824588, 2131824587
     * and 2131824586. btn1 therefore has the smallest value, and declaration order here is the
     * reverse of numeric order.
     */
    public static final int reward_ad_vip_btn3 = 2131824588;

    public static final int reward_ad_vip_btn2 = 2131824587;

    public static final int reward_ad_vip_btn1 = 2131824586;

    /**
     * success (ending in 590) is declared before pic (ending in 589) but is one higher, since
     * "pic" sorts before "success".
     */
    public static final int reward_ad_vip_success = 2131824590;
    public static final int reward_ad_vip_pic = 2131824589;

    /**
     * title2 (ending in 592) is one above title (ending in 591), because the shorter name comes
     * first.
     */
    public static final int reward_ad_vip_title2 = 2131824592;

    public static final int reward_ad_vip_title = 2131824591;

    /**
     * This holds 2131824219, between button_two (ending in 218) and reader_library_guide_text
     * (ending in 220), because "library_text" sorts before "text".
     */
    public static final int reader_library_guide_library_text = 2131824219;

    /**
     * The change_profile buttons btn1 and btn2 take 2131824186 and 187, popup1 to popup4 take 188
     * to 191, and reader_comment_popup_note takes 192.
     */
    public static final int reader_comment_change_profile_btn1 = 2131824186;
    public static final int reader_comment_change_profile_btn2 = 2131824187;
    public static final int reader_comment_change_profile_popup1 = 2131824188;

    public static final int reader_comment_change_profile_popup2 = 2131824189;
    public static final int reader_comment_change_profile_popup3 = 2131824190;
    public static final int reader_comment_change_profile_popup4 = 2131824191;
    public static final int reader_comment_popup_note = 2131824192;

    public static final int reader_library_guide_button_one = 2131824217;
    public static final int reader_library_guide_button_two = 2131824218;
    public static final int reader_library_guide_text = 2131824220;

    /**
     * reader_coins_ads, at 2131824183, is the lowest reader_ value; ads_btn and ads_record follow
     * at 184 and 185.
     */
    public static final int reader_coins_ads = 2131824183;
    public static final int reader_coins_ads_btn = 2131824184;
    public static final int reader_coins_ads_record = 2131824185;


    /**
     * chapternum_title, at 2131824193, opens the reader_detailpage_ values. fontsettings_toast
     * follows at 194, then the pageturn_guide values flip, scroll and slide at 195, 196 and 197,
     * although they are declared as slide, scroll, flip.
     */
    public static final int reader_detailpage_chapternum_title = 2131824193;

    /**
     * The reader_end_ names without "page" take 198 to 201, below every reader_end_page_ value.
     */
    public static final int reader_end_author_discussion = 2131824198;
    public static final int reader_end_back_button = 2131824199;
    public static final int reader_end_interaction_detail_page = 2131824200;
    public static final int reader_end_interaction_topicpost = 2131824201;
    /**
     * Within reader_end_page_ the suffixes set the order: completed_comic 202, completed_comic_1
     * 203, completed_comic_vol 204, completed_comic_vol1 205, completed_novel 206,
     * completed_novel_1 207 and completed_text 208. The ongoing names start at 209, and toast_text
     * is last at 216.
     */
    public static final int reader_end_page_completed_comic = 2131824202;

    public static final int reader_end_page_completed_novel = 2131824206;

    public static final int reader_end_page_toast_text = 2131824216;
    public static final int reader_end_page_completed_comic_1 = 2131824203;
    public static final int reader_end_page_completed_novel_1 = 2131824207;

    public static final int reader_end_page_completed_text = 2131824208;

    /**
     * ongoing_comic1 (ending in 210) and ongoing_comic_1 (ending in 211) differ only by an
     * underscore but are distinct constants. '1' sorts before '_', so the form without the
     * underscore is lower. The same holds for ongoing_novel1 (ending in 214) and ongoing_novel_1
     * (ending in 215).
     */
    public static final int reader_end_page_ongoing_comic1 = 2131824210;

    public static final int reader_end_page_ongoing_novel1 = 2131824214;

    public static final int reader_end_page_ongoing_comic = 2131824209;
    public static final int reader_end_page_ongoing_novel = 2131824213;

    public static final int reader_end_page_ongoing_novel_1 = 2131824215;
    public static final int reader_end_page_ongoing_comic_1 = 2131824211;
    /**
     * ongoing_comic_vol (ending in 212) comes after both comic1 forms and before ongoing_novel
     * (ending in 213).
     */
    public static final int reader_end_page_ongoing_comic_vol = 2131824212;
    public static final int reader_end_page_completed_comic_vol1 = 2131824205;
    public static final int reader_end_page_completed_comic_vol = 2131824204;

    public static final int reader_detailpage_pageturn_guide_slide = 2131824197;

    public static final int reader_detailpage_pageturn_guide_scroll = 2131824196;

    public static final int reader_detailpage_pageturn_guide_flip = 2131824195;

    public static final int reader_detailpage_fontsettings_toast = 2131824194;

    /**
     * reader_screen_record_text (ending in 232) sits just below the reader_settings_ run.
     */
    public static final int reader_screen_record_text = 2131824232;

    /**
     * This holds 2131824239, the highest reader_ value, because "settngs" sorts after "settings"
     * at the fifth letter ('n' after 'i'). It is not part of the 233 to 238 run of
     * reader_settings_ constants.
     */
    public static final int reader_settngs_fontsize = 2131824239;

    /**
     * The reader_settings_ values run bgcolor 233, brightness 234, font 235, linespace 236,
     * pageturn 237 and textstyle 238.
     */
    public static final int reader_settings_textstyle = 2131824238;
    public static final int reader_settings_font = 2131824235;

    public static final int reader_settings_linespace = 2131824236;

    public static final int reader_settings_bgcolor = 2131824233;

    public static final int reader_settings_brightness = 2131824234;

    public static final int reader_settings_pageturn = 2131824237;

    public static final int reader_more_function1 = 2131824223;
    public static final int reader_more_function2 = 2131824224;
    public static final int reader_more_function3 = 2131824225;
    public static final int reader_more_function4 = 2131824226;
    public static final int reader_more_function5 = 2131824227;

    public static final int reader_more_guide1 = 2131824228;
    public static final int reader_more_guide2 = 2131824229;
    public static final int reader_more_guide_feedback = 2131824230;

    public static final int reader_note_from_author = 2131824231;

    /**
     * reader_login (ending in 221) falls between reader_library_guide_text (ending in 220) and
     * reader_more_btn (ending in 222).
     */
    public static final int reader_login = 2131824221;

    /**
     * The reading_ minute values follow text order. The toast values are 10 minutes 252, 120
     * minutes 253, 180 minutes 254, 30 minutes 255, 5 minutes 256 and 60 minutes 257, so 5 minutes
     * is higher than 180 minutes. The same pattern repeats for reading_task_N_mins (259 to 264)
     * and reading_task_reward_N_mins (267 to 272).
     */
    public static final int reading_task_reward_30_mins = 2131824270;

    public static final int reading_task_button = 2131824265;

    public static final int reading_reward_toast_5_mins = 2131824256;

    public static final int reading_reward_toast_180_mins = 2131824254;

    public static final int reading_task_reward_60_mins = 2131824272;

    public static final int reading_reward_toast_60_mins = 2131824257;
    /**
     * reading_task (ending in 258) begins the reading_task_ block. reading_task_button (ending in
     * 265) and reading_task_mins (ending in 266) fall between the plain minute run and the reward
     * run.
     */
    public static final int reading_task = 2131824258;

    public static final int reading_reward_toast_10_mins = 2131824252;

    public static final int reading_task_reward_120_mins = 2131824268;

    public static final int reading_reward_toast_30_mins = 2131824255;

    public static final int reading_reward_toast_120_mins = 2131824253;

    public static final int reading_task_5_mins = 2131824263;

    public static final int reading_task_mins = 2131824266;

    public static final int reading_task_reward_180_mins = 2131824269;

    public static final int reading_task_120_mins = 2131824260;

    public static final int reading_task_reward_10_mins = 2131824267;

    public static final int reading_task_10_mins = 2131824259;

    public static final int reading_task_reward_5_mins = 2131824271;

    public static final int reading_task_180_mins = 2131824261;

    public static final int reading_task_30_mins = 2131824262;

    public static final int reading_task_60_mins = 2131824264;

    /**
     * The male preference values run from 2131824245 to 249 and the female ones from 240 to 244,
     * so female is lower even though it is declared second. popup_genre_title (ending in 250) and
     * popup_title (ending in 251) close the reading_preference_ group.
     */
    public static final int reading_preference_male = 2131824245;
    public static final int reading_preference_male2 = 2131824246;
    public static final int reading_preference_male3 = 2131824247;
    public static final int reading_preference_male4 = 2131824248;
    public static final int reading_preference_male5 = 2131824249;

    public static final int reading_preference_female = 2131824240;
    public static final int reading_preference_female2 = 2131824241;
    public static final int reading_preference_female3 = 2131824242;
    public static final int reading_preference_female4 = 2131824243;
    public static final int reading_preference_female5 = 2131824244;

    public static final int reading_preference_popup_title = 2131824251;
    public static final int reading_preference_popup_genre_title = 2131824250;

    /**
     * reward_already_issued (ending in 593) follows reward_ad_vip_title2 (ending in 592). The book
     * recommendation popup values then run button 594, subtitle 595 and title 596.
     */
    public static final int reward_already_issued = 2131824593;

    public static final int reward_book_recommendation_popup_subtitle = 2131824595;

    public static final int reward_book_recommendation_popup_button = 2131824594;

    public static final int reward_book_recommendation_popup_title = 2131824596;

    /**
     * This holds 2131824603, between reward_box_UG_page_btn (ending in 602) and
     * reward_box_daily_reading_claim_btn (ending in 604). Names starting with a digit or an
     * uppercase letter sort before lowercase ones, so the 15mins group takes 597 to 601 and UG
     * takes 602.
     */
    public static final int reward_box_coin_rule = 2131824603;


    /**
     * The referral_onboarding_ values are invitation_code 314, read 315 and skip 316. skip is
     * declared further down, after the widget constants, but still holds the next value after
     * read.
     */
    public static final int referral_onboarding_invitation_code = 2131824314;
    /**
     * The referral_popup_subtitle_ values are reward 323 and withdraw 324. referral_popup_title,
     * declared last in the class, holds 325.
     */
    public static final int referral_popup_subtitle_withdraw = 2131824324;

    public static final int referral_popup_subtitle_reward = 2131824323;

    public static final int referral_onboarding_read = 2131824315;

    /**
     * The referral_widget_ values are MyTopia 327, claim 328 and fizzo 329. The capitalised name
     * comes first because uppercase letters sort before lowercase ones.
     */
    public static final int referral_widget_claim = 2131824328;

    public static final int referral_widget_fizzo = 2131824329;

    public static final int referral_widget_MyTopia = 2131824327;
    public static final int referral_onboarding_skip = 2131824316;
    /**
     * The 15mins reading values run claim_btn 597, completed_btn 598, cont 599, read_btn 600 and
     * title 601. The daily_reading pair takes claim_btn 604 and completed_btn 605.
     */
    public static final int reward_box_daily_reading_completed_btn = 2131824605;
    public static final int reward_box_daily_reading_claim_btn = 2131824604;
    public static final int reward_box_UG_page_btn = 2131824602;
    public static final int reward_box_15mins_reading_title = 2131824601;
    public static final int reward_box_15mins_reading_read_btn = 2131824600;
    public static final int reward_box_15mins_reading_cont = 2131824599;
    public static final int reward_box_15mins_reading_completed_btn = 2131824598;
    public static final int reward_box_15mins_reading_claim_btn = 2131824597;


    /**
     * receive_date holds 2131824273, one below record_added_button (ending in 274), because "rece"
     * sorts before "reco".
     */
    public static final int receive_date = 2131824273;

    /**
     * This holds 2131824337, between fourteenth (ending in 336) and seventh (ending in 338) of the
     * same series.
     */
    public static final int referred_friend_read_time_second_day = 2131824337;


    /**
     * The region_ constants run without gaps from 2131824343 for region_Afghanistan to 2131824581
     * for region_Zimbabwe, 239 in all, in declaration order. Each value equals 2131824343 plus the
     * name's zero-based position in the list; for example, region_Albania is 2131824344.
     */
    public static final int region_Afghanistan = 2131824343;
    public static final int region_Albania = 2131824344;
    public static final int region_Algeria = 2131824345;
    public static final int region_AmericanSamoa = 2131824346;
    public static final int region_Andorra = 2131824347;
    public static final int region_Angola = 2131824348;
    public static final int region_Anguilla = 2131824349;
    public static final int region_Antarctica = 2131824350;
    public static final int region_AntiguaandBarbuda = 2131824351;
    public static final int region_Argentina = 2131824352;
    public static final int region_Armenia = 2131824353;
    public static final int region_Aruba = 2131824354;
    public static final int region_Australia = 2131824355;
    public static final int region_Austria = 2131824356;
    public static final int region_Azerbaijan = 2131824357;
    public static final int region_Bahamas = 2131824358;
    public static final int region_Bahrain = 2131824359;
    public static final int region_Bangladesh = 2131824360;
    public static final int region_Barbados = 2131824361;
    public static final int region_Belarus = 2131824362;
    public static final int region_Belgium = 2131824363;
    public static final int region_Belize = 2131824364;
    public static final int region_Benin = 2131824365;
    public static final int region_Bermuda = 2131824366;
    public static final int region_Bhutan = 2131824367;
    public static final int region_Bolivia = 2131824368;
    public static final int region_BosniaandHerzegovina = 2131824369;
    public static final int region_Botswana = 2131824370;
    public static final int region_Brazil = 2131824371;
    public static final int region_BritishIndianOceanTerritory = 2131824372;
    public static final int region_BritishVirginIslands = 2131824373;
    public static final int region_Brunei = 2131824374;
    public static final int region_Bulgaria = 2131824375;
    public static final int region_BurkinaFaso = 2131824376;
    public static final int region_Burundi = 2131824377;
    public static final int region_Cambodia = 2131824378;
    public static final int region_Cameroon = 2131824379;
    public static final int region_Canada = 2131824380;
    public static final int region_CapeVerde = 2131824381;
    public static final int region_CaymanIslands = 2131824382;
    public static final int region_CentralAfricanRepublic = 2131824383;
    public static final int region_Chad = 2131824384;
    public static final int region_Chile = 2131824385;
    public static final int region_China = 2131824386;
    public static final int region_ChristmasIsland = 2131824387;
    public static final int region_CocosIslands = 2131824388;
    public static final int region_Colombia = 2131824389;
    public static final int region_Comoros = 2131824390;
    public static final int region_CookIslands = 2131824391;
    public static final int region_CostaRica = 2131824392;
    public static final int region_Croatia = 2131824393;
    public static final int region_Cuba = 2131824394;
    public static final int region_Curacao = 2131824395;
    public static final int region_Cyprus = 2131824396;
    public static final int region_CzechRepublic = 2131824397;
    public static final int region_DemocraticRepublicoftheCongo = 2131824398;
    public static final int region_Denmark = 2131824399;
    public static final int region_Djibouti = 2131824400;
    public static final int region_Dominica = 2131824401;
    public static final int region_DominicanRepublic = 2131824402;
    public static final int region_EastTimor = 2131824403;
    public static final int region_Ecuador = 2131824404;
    public static final int region_Egypt = 2131824405;
    public static final int region_ElSalvador = 2131824406;
    public static final int region_EquatorialGuinea = 2131824407;
    public static final int region_Eritrea = 2131824408;
    public static final int region_Estonia = 2131824409;
    public static final int region_Ethiopia = 2131824410;
    public static final int region_FalklandIslands = 2131824411;
    public static final int region_FaroeIslands = 2131824412;
    public static final int region_Fiji = 2131824413;
    public static final int region_Finland = 2131824414;
    public static final int region_France = 2131824415;
    public static final int region_FrenchPolynesia = 2131824416;
    public static final int region_Gabon = 2131824417;
    public static final int region_Gambia = 2131824418;
    public static final int region_Georgia = 2131824419;
    public static final int region_Germany = 2131824420;
    public static final int region_Ghana = 2131824421;
    public static final int region_Gibraltar = 2131824422;
    public static final int region_Greece = 2131824423;
    public static final int region_Greenland = 2131824424;
    public static final int region_Grenada = 2131824425;
    public static final int region_Guam = 2131824426;
    public static final int region_Guatemala = 2131824427;
    public static final int region_Guernsey = 2131824428;
    public static final int region_Guinea = 2131824429;
    /**
     * region_Guinea_Bissau (ending in 430) keeps its underscore and still sorts between
     * region_Guinea (ending in 429) and region_Guyana (ending in 431).
     */
    public static final int region_Guinea_Bissau = 2131824430;
    public static final int region_Guyana = 2131824431;
    public static final int region_Haiti = 2131824432;
    public static final int region_Honduras = 2131824433;
    public static final int region_HongKong = 2131824434;
    public static final int region_Hungary = 2131824435;
    public static final int region_Iceland = 2131824436;
    public static final int region_India = 2131824437;
    public static final int region_Indonesia = 2131824438;
    public static final int region_Iran = 2131824439;
    public static final int region_Iraq = 2131824440;
    public static final int region_Ireland = 2131824441;
    public static final int region_IsleofMan = 2131824442;
    public static final int region_Israel = 2131824443;
    public static final int region_Italy = 2131824444;
    public static final int region_IvoryCoast = 2131824445;
    public static final int region_Jamaica = 2131824446;
    public static final int region_Japan = 2131824447;
    public static final int region_Jersey = 2131824448;
    public static final int region_Jordan = 2131824449;
    public static final int region_Kazakhstan = 2131824450;
    public static final int region_Kenya = 2131824451;
    public static final int region_Kiribati = 2131824452;
    public static final int region_Kosovo = 2131824453;
    public static final int region_Kuwait = 2131824454;
    public static final int region_Kyrgyzstan = 2131824455;
    public static final int region_Laos = 2131824456;
    public static final int region_Latvia = 2131824457;
    public static final int region_Lebanon = 2131824458;
    public static final int region_Lesotho = 2131824459;
    public static final int region_Liberia = 2131824460;
    public static final int region_Libya = 2131824461;
    public static final int region_Liechtenstein = 2131824462;
    public static final int region_Lithuania = 2131824463;
    public static final int region_Luxembourg = 2131824464;
    public static final int region_Macau = 2131824465;
    public static final int region_Macedonia = 2131824466;
    public static final int region_Madagascar = 2131824467;
    public static final int region_Malawi = 2131824468;
    public static final int region_Malaysia = 2131824469;
    public static final int region_Maldives = 2131824470;
    public static final int region_Mali = 2131824471;
    public static final int region_Malta = 2131824472;
    public static final int region_MarshallIslands = 2131824473;
    public static final int region_Mauritania = 2131824474;
    public static final int region_Mauritius = 2131824475;
    public static final int region_Mayotte = 2131824476;
    public static final int region_Mexico = 2131824477;
    public static final int region_Micronesia = 2131824478;
    public static final int region_Moldova = 2131824479;
    public static final int region_Monaco = 2131824480;
    public static final int region_Mongolia = 2131824481;
    public static final int region_Montenegro = 2131824482;
    public static final int region_Montserrat = 2131824483;
    public static final int region_Morocco = 2131824484;
    public static final int region_Mozambique = 2131824485;
    public static final int region_Myanmar = 2131824486;
    public static final int region_Namibia = 2131824487;
    public static final int region_Nauru = 2131824488;
    public static final int region_Nepal = 2131824489;
    public static final int region_Netherlands = 2131824490;
    public static final int region_NetherlandsAntilles = 2131824491;
    public static final int region_NewCaledonia = 2131824492;
    public static final int region_NewZealand = 2131824493;
    public static final int region_Nicaragua = 2131824494;
    public static final int region_Niger = 2131824495;
    public static final int region_Nigeria = 2131824496;
    public static final int region_Niue = 2131824497;
    public static final int region_NorthKorea = 2131824498;
    public static final int region_NorthernMarianaIslands = 2131824499;
    public static final int region_Norway = 2131824500;
    public static final int region_Oman = 2131824501;
    public static final int region_Pakistan = 2131824502;
    public static final int region_Palau = 2131824503;
    public static final int region_Palestine = 2131824504;
    public static final int region_Panama = 2131824505;
    public static final int region_PapuaNewGuinea = 2131824506;
    public static final int region_Paraguay = 2131824507;
    public static final int region_Peru = 2131824508;
    public static final int region_Philippines = 2131824509;
    public static final int region_Pitcairn = 2131824510;
    public static final int region_Poland = 2131824511;
    public static final int region_Portugal = 2131824512;
    public static final int region_PuertoRico = 2131824513;
    public static final int region_Qatar = 2131824514;
    public static final int region_RepublicoftheCongo = 2131824515;
    public static final int region_Reunion = 2131824516;
    public static final int region_Romania = 2131824517;
    public static final int region_Russia = 2131824518;
    public static final int region_Rwanda = 2131824519;
    public static final int region_SaintBarthelemy = 2131824520;
    public static final int region_SaintHelena = 2131824521;
    public static final int region_SaintKittsandNevis = 2131824522;
    public static final int region_SaintLucia = 2131824523;
    public static final int region_SaintMartin = 2131824524;
    public static final int region_SaintPierreandMiquelon = 2131824525;
    public static final int region_SaintVincentandtheGrenadines = 2131824526;
    public static final int region_Samoa = 2131824527;
    public static final int region_SanMarino = 2131824528;
    public static final int region_SaoTomeandPrincipe = 2131824529;
    public static final int region_SaudiArabia = 2131824530;
    public static final int region_Senegal = 2131824531;
    public static final int region_Serbia = 2131824532;
    public static final int region_Seychelles = 2131824533;
    public static final int region_SierraLeone = 2131824534;
    public static final int region_Singapore = 2131824535;
    public static final int region_SintMaarten = 2131824536;
    public static final int region_Slovakia = 2131824537;
    public static final int region_Slovenia = 2131824538;
    public static final int region_SolomonIslands = 2131824539;
    public static final int region_Somalia = 2131824540;
    public static final int region_SouthAfrica = 2131824541;
    public static final int region_SouthKorea = 2131824542;
    public static final int region_SouthSudan = 2131824543;
    public static final int region_Spain = 2131824544;
    public static final int region_SriLanka = 2131824545;
    public static final int region_Sudan = 2131824546;
    public static final int region_Suriname = 2131824547;
    public static final int region_SvalbardandJanMayen = 2131824548;
    public static final int region_Swaziland = 2131824549;
    public static final int region_Sweden = 2131824550;
    public static final int region_Switzerland = 2131824551;
    public static final int region_Syria = 2131824552;
    public static final int region_Taiwan = 2131824553;
    public static final int region_Tajikistan = 2131824554;

    /**
     * region_Tanzania, at 2131824555, continues directly from region_Tajikistan at 2131824554,
     * despite the blank line above.
     */
    public static final int region_Tanzania = 2131824555;
    public static final int region_Thailand = 2131824556;
    public static final int region_Togo = 2131824557;
    public static final int region_Tokelau = 2131824558;
    public static final int region_Tonga = 2131824559;
    public static final int region_TrinidadandTobago = 2131824560;
    public static final int region_Tunisia = 2131824561;
    public static final int region_Turkey = 2131824562;
    public static final int region_Turkmenistan = 2131824563;
    public static final int region_TurksandCaicosIslands = 2131824564;
    public static final int region_Tuvalu = 2131824565;
    public static final int region_Uganda = 2131824566;
    public static final int region_Ukraine = 2131824567;
    public static final int region_UnitedArabEmirates = 2131824568;
    public static final int region_UnitedKingdom = 2131824569;
    public static final int region_UnitedStates = 2131824570;
    public static final int region_Uruguay = 2131824571;
    public static final int region_Uzbekistan = 2131824572;
    public static final int region_Vanuatu = 2131824573;
    public static final int region_Vatican = 2131824574;
    public static final int region_Venezuela = 2131824575;
    public static final int region_Vietnam = 2131824576;
    public static final int region_WallisandFutuna = 2131824577;
    public static final int region_WesternSahara = 2131824578;
    public static final int region_Yemen = 2131824579;
    public static final int region_Zambia = 2131824580;
    public static final int region_Zimbabwe = 2131824581;

    /**
     * This holds 2131824325. It is declared last in the class but falls numerically inside the
     * referral_ group, right after referral_popup_subtitle_withdraw (ending in 324) and before
     * referral_reward_day (ending in 326).
     */
    public static final int referral_popup_title = 2131824325;
}
