/*
 * Maps each string-resource name to a fixed int id, in the form Android resource classes use; the
 * text itself is not held here, only the key that resource lookups take. The class has no state,
 * no methods and no order of calls: every member is a static final int read directly by name. Ids
 * rise by one per field in declaration order, and fields are ordered by the character order of
 * their names. Because of this, neighbouring ids often have no link in meaning, and numbers inside
 * names do not sort as numbers.
 */
package com.fenrivel.novel.advert.userprivilegeapi;

/**
 * Holds only compile-time constants, so the Java compiler copies each value into every class that
 * reads it, and a changed value reaches a reader only after that reader is compiled again. Being
 * constant expressions, these fields are also legal as case labels in a switch over an id.
 */
public final class R$string {
    /**
     * Lowest id in the class and the base of its numbering: each following field, with one
     * exception further down, is one above the field before it. For example, reader_coins_ads_btn
     * is 0x7f110e38 and reader_coins_ads_record is 0x7f110e39. In decimal this first value is
     * 2131824183, which is positive, because the top bit of 0x7f is clear.
     */
    public static final int reader_coins_ads = 0x7f110e37;
    public static final int reader_coins_ads_btn = 0x7f110e38;
    public static final int reader_coins_ads_record = 0x7f110e39;
    /**
     * The btn1/btn2 and popup1 to popup4 suffixes sort in digit order here only because each is a
     * single digit, so btn1 is 0x7f110e3a and popup4 is 0x7f110e3f.
     */
    public static final int reader_comment_change_profile_btn1 = 0x7f110e3a;
    public static final int reader_comment_change_profile_btn2 = 0x7f110e3b;
    public static final int reader_comment_change_profile_popup1 = 0x7f110e3c;
    public static final int reader_comment_change_profile_popup2 = 0x7f110e3d;
    public static final int reader_comment_change_profile_popup3 = 0x7f110e3e;
    public static final int reader_comment_change_profile_popup4 = 0x7f110e3f;
    public static final int reader_comment_popup_note = 0x7f110e40;
    public static final int reader_detailpage_chapternum_title = 0x7f110e41;
    public static final int reader_detailpage_fontsettings_toast = 0x7f110e42;
    /**
     * The three pageturn guide entries fall in name order (flip, scroll, slide), so their ids
     * 0x7f110e43 to 0x7f110e45 follow the letters, not any order of use.
     */
    public static final int reader_detailpage_pageturn_guide_flip = 0x7f110e43;
    public static final int reader_detailpage_pageturn_guide_scroll = 0x7f110e44;
    public static final int reader_detailpage_pageturn_guide_slide = 0x7f110e45;
    public static final int reader_end_author_discussion = 0x7f110e46;
    public static final int reader_end_back_button = 0x7f110e47;
    public static final int reader_end_interaction_detail_page = 0x7f110e48;
    public static final int reader_end_interaction_topicpost = 0x7f110e49;
    /**
     * The end_page names mix suffixes such as comic_1, comic1, comic_vol and comic_vol1, and each
     * is a separate field with its own id. Picking a similar name still compiles but selects a
     * different entry.
     */
    public static final int reader_end_page_completed_comic = 0x7f110e4a;
    public static final int reader_end_page_completed_comic_1 = 0x7f110e4b;
    public static final int reader_end_page_completed_comic_vol = 0x7f110e4c;
    public static final int reader_end_page_completed_comic_vol1 = 0x7f110e4d;
    public static final int reader_end_page_completed_novel = 0x7f110e4e;
    public static final int reader_end_page_completed_novel_1 = 0x7f110e4f;
    public static final int reader_end_page_completed_text = 0x7f110e50;
    public static final int reader_end_page_ongoing_comic = 0x7f110e51;
    /**
     * reader_end_page_ongoing_comic1 (0x7f110e52) and reader_end_page_ongoing_comic_1 (0x7f110e53)
     * differ only by an underscore. '1' sorts before '_' in character order, which is why the form
     * without the underscore comes first.
     */
    public static final int reader_end_page_ongoing_comic1 = 0x7f110e52;
    public static final int reader_end_page_ongoing_comic_1 = 0x7f110e53;
    public static final int reader_end_page_ongoing_comic_vol = 0x7f110e54;
    public static final int reader_end_page_ongoing_novel = 0x7f110e55;
    public static final int reader_end_page_ongoing_novel1 = 0x7f110e56;
    public static final int reader_end_page_ongoing_novel_1 = 0x7f110e57;
    public static final int reader_end_page_toast_text = 0x7f110e58;
    public static final int reader_library_guide_button_one = 0x7f110e59;
    public static final int reader_library_guide_button_two = 0x7f110e5a;
    public static final int reader_library_guide_library_text = 0x7f110e5b;
    public static final int reader_library_guide_text = 0x7f110e5c;
    public static final int reader_login = 0x7f110e5d;
    public static final int reader_more_btn = 0x7f110e5e;
    /**
     * The five numbered function entries take consecutive ids from 0x7f110e5f to 0x7f110e63. An id
     * can be found by adding the suffix minus one to the first, but that holds only while no other
     * name falls between them in sort order.
     */
    public static final int reader_more_function1 = 0x7f110e5f;
    public static final int reader_more_function2 = 0x7f110e60;
    public static final int reader_more_function3 = 0x7f110e61;
    public static final int reader_more_function4 = 0x7f110e62;
    public static final int reader_more_function5 = 0x7f110e63;
    public static final int reader_more_guide1 = 0x7f110e64;
    public static final int reader_more_guide2 = 0x7f110e65;
    public static final int reader_more_guide_feedback = 0x7f110e66;
    public static final int reader_note_from_author = 0x7f110e67;
    public static final int reader_screen_record_text = 0x7f110e68;
    /**
     * The settings entries are ordered by name (bgcolor, brightness, font, linespace, pageturn,
     * textstyle), so the ids say nothing about how the settings relate to each other.
     */
    public static final int reader_settings_bgcolor = 0x7f110e69;
    public static final int reader_settings_brightness = 0x7f110e6a;
    public static final int reader_settings_font = 0x7f110e6b;
    public static final int reader_settings_linespace = 0x7f110e6c;
    public static final int reader_settings_pageturn = 0x7f110e6d;
    public static final int reader_settings_textstyle = 0x7f110e6e;
    /**
     * The name is spelled as it stands. Because 'n' sorts after 'i', it lands after every
     * reader_settings_ field and takes 0x7f110e6f, the last of the reader_ ids.
     */
    public static final int reader_settngs_fontsize = 0x7f110e6f;
    /**
     * Each preference group starts with a name that has no digit, followed by the suffixes 2 to 5.
     * The base name sorts first because a shorter prefix precedes any longer name that starts with
     * it. So female is 0x7f110e70 and female5 is 0x7f110e74, with the male group continuing
     * straight on at 0x7f110e75.
     */
    public static final int reading_preference_female = 0x7f110e70;
    public static final int reading_preference_female2 = 0x7f110e71;
    public static final int reading_preference_female3 = 0x7f110e72;
    public static final int reading_preference_female4 = 0x7f110e73;
    public static final int reading_preference_female5 = 0x7f110e74;
    public static final int reading_preference_male = 0x7f110e75;
    public static final int reading_preference_male2 = 0x7f110e76;
    public static final int reading_preference_male3 = 0x7f110e77;
    public static final int reading_preference_male4 = 0x7f110e78;
    public static final int reading_preference_male5 = 0x7f110e79;
    /**
     * The two popup entries follow the ten gender entries because 'p' sorts after 'm' and 'f'.
     * That places genre_title at 0x7f110e7a and title at 0x7f110e7b.
     */
    public static final int reading_preference_popup_genre_title = 0x7f110e7a;
    public static final int reading_preference_popup_title = 0x7f110e7b;
    /**
     * Minute counts sort as text, so the order is 10, 120, 180, 30, 5, 60. The 5-minute toast is
     * therefore 0x7f110e80, above the 10-minute toast at 0x7f110e7c. A mapping from a minute count
     * to an id has to name each field, because the ids do not rise with the minutes.
     */
    public static final int reading_reward_toast_10_mins = 0x7f110e7c;
    public static final int reading_reward_toast_120_mins = 0x7f110e7d;
    public static final int reading_reward_toast_180_mins = 0x7f110e7e;
    public static final int reading_reward_toast_30_mins = 0x7f110e7f;
    public static final int reading_reward_toast_5_mins = 0x7f110e80;
    public static final int reading_reward_toast_60_mins = 0x7f110e81;
    /**
     * The bare reading_task sorts before its suffixed forms because it is a prefix of them. The
     * numbered forms come next, then reading_task_button and reading_task_mins, because digits
     * sort before lower-case letters.
     */
    public static final int reading_task = 0x7f110e82;
    /**
     * The task ids sit a fixed 7 above the toast ids with the same minute suffix. For example, the
     * 10-minute toast is 0x7f110e7c and the 10-minute task is 0x7f110e83. This spacing comes only
     * from how the names in between sort.
     */
    public static final int reading_task_10_mins = 0x7f110e83;
    public static final int reading_task_120_mins = 0x7f110e84;
    public static final int reading_task_180_mins = 0x7f110e85;
    public static final int reading_task_30_mins = 0x7f110e86;
    public static final int reading_task_5_mins = 0x7f110e87;
    public static final int reading_task_60_mins = 0x7f110e88;
    public static final int reading_task_button = 0x7f110e89;
    public static final int reading_task_mins = 0x7f110e8a;
    /**
     * The reward ids sit 8 above the task ids with the same suffix; for example,
     * reading_task_60_mins is 0x7f110e88 and reading_task_reward_60_mins is 0x7f110e90. The offset
     * comes from the same sorting, with button and mins taking the two slots in between.
     */
    public static final int reading_task_reward_10_mins = 0x7f110e8b;
    public static final int reading_task_reward_120_mins = 0x7f110e8c;
    public static final int reading_task_reward_180_mins = 0x7f110e8d;
    public static final int reading_task_reward_30_mins = 0x7f110e8e;
    public static final int reading_task_reward_5_mins = 0x7f110e8f;
    public static final int reading_task_reward_60_mins = 0x7f110e90;
    /**
     * receive_date sorts ahead of the record_ group because "rece" precedes "reco". It takes the
     * id right after the last reading_ entry.
     */
    public static final int receive_date = 0x7f110e91;
    /**
     * The record_ entries are in name order, so button and text fields are interleaved
     * (added_button, charge, comic_button, empty_text, and so on) rather than grouped by kind.
     */
    public static final int record_added_button = 0x7f110e92;
    public static final int record_charge = 0x7f110e93;
    public static final int record_comic_button = 0x7f110e94;
    public static final int record_empty_text = 0x7f110e95;
    public static final int record_novel_button = 0x7f110e96;
    public static final int record_purchase_button = 0x7f110e97;
    public static final int record_recharge_text = 0x7f110e98;
    public static final int record_serial_button = 0x7f110e99;
    public static final int record_total_text = 0x7f110e9a;
    public static final int record_used_button = 0x7f110e9b;
    public static final int record_used_text = 0x7f110e9c;
    /**
     * The fourteen red_packet_5mins entries run from 0x7f110e9d to 0x7f110eaa in name order. The
     * fin_ forms sit between cont and info, and the plain title comes last because "title" sorts
     * after "task_page".
     */
    public static final int red_packet_5mins_claim_btn = 0x7f110e9d;
    public static final int red_packet_5mins_cont = 0x7f110e9e;
    public static final int red_packet_5mins_fin_cont = 0x7f110e9f;
    public static final int red_packet_5mins_fin_info = 0x7f110ea0;
    public static final int red_packet_5mins_fin_title = 0x7f110ea1;
    public static final int red_packet_5mins_fin_withdraw_btn = 0x7f110ea2;
    public static final int red_packet_5mins_info = 0x7f110ea3;
    public static final int red_packet_5mins_login_caseline = 0x7f110ea4;
    public static final int red_packet_5mins_login_claim_btn = 0x7f110ea5;
    public static final int red_packet_5mins_task_page_cont = 0x7f110ea6;
    public static final int red_packet_5mins_task_page_info = 0x7f110ea7;
    public static final int red_packet_5mins_task_page_read_btn = 0x7f110ea8;
    public static final int red_packet_5mins_task_page_title = 0x7f110ea9;
    public static final int red_packet_5mins_title = 0x7f110eaa;
    /**
     * The referral_ block runs from 0x7f110eab to 0x7f110ec9. As elsewhere, its order follows the
     * characters of each name, not the screen or push message a name refers to.
     */
    public static final int referral_bonus_name = 0x7f110eab;
    public static final int referral_book_popup_continue = 0x7f110eac;
    public static final int referral_checkin_push_content = 0x7f110ead;
    public static final int referral_checkin_push_title = 0x7f110eae;
    public static final int referral_event_push_content = 0x7f110eaf;
    public static final int referral_event_push_title = 0x7f110eb0;
    /**
     * Day counts sort as text here too, giving 14, 2, 30, 3, 7. So referral_friend_read_time_2_day
     * is 0x7f110eb2 and the 3-day entry is 0x7f110eb4, with the 30-day entry between them.
     */
    public static final int referral_friend_read_time_14_day = 0x7f110eb1;
    public static final int referral_friend_read_time_2_day = 0x7f110eb2;
    public static final int referral_friend_read_time_30_day = 0x7f110eb3;
    public static final int referral_friend_read_time_3_day = 0x7f110eb4;
    public static final int referral_friend_read_time_7_day = 0x7f110eb5;
    public static final int referral_friends_push_content = 0x7f110eb6;
    public static final int referral_friends_push_title = 0x7f110eb7;
    public static final int referral_invite_pop_up = 0x7f110eb8;
    public static final int referral_invite_pop_up_button = 0x7f110eb9;
    public static final int referral_onboarding_invitation_code = 0x7f110eba;
    public static final int referral_onboarding_read = 0x7f110ebb;
    public static final int referral_onboarding_skip = 0x7f110ebc;
    public static final int referral_onelink_loading_bound_pop = 0x7f110ebd;
    public static final int referral_onelink_loading_bound_pop_btn = 0x7f110ebe;
    public static final int referral_onelink_loading_bound_pop_title = 0x7f110ebf;
    public static final int referral_onelink_loading_invite_expired = 0x7f110ec0;
    public static final int referral_onelink_loading_pop = 0x7f110ec1;
    public static final int referral_onelink_loading_pop_btn = 0x7f110ec2;
    public static final int referral_popup_subtitle_reward = 0x7f110ec3;
    public static final int referral_popup_subtitle_withdraw = 0x7f110ec4;
    public static final int referral_popup_title = 0x7f110ec5;
    public static final int referral_reward_day = 0x7f110ec6;
    /**
     * The first referral_widget_ entry has an upper-case letter after the prefix. Upper-case
     * letters sort before lower-case ones, so it precedes referral_widget_claim at 0x7f110ec8.
     */
    public static final int referral_widget_MyTopia = 0x7f110ec7;
    public static final int referral_widget_claim = 0x7f110ec8;
    public static final int referral_widget_fizzo = 0x7f110ec9;
    /**
     * In the referred_friend_ names the days are written as ordinal words, so they sort
     * alphabetically: fourteenth, second, seventh, third, thirtyth. first_day comes ahead of every
     * read_ form, since "f" precedes "r".
     */
    public static final int referred_friend_first_day = 0x7f110eca;
    public static final int referred_friend_read_fourteenth_day = 0x7f110ecb;
    public static final int referred_friend_read_second_day = 0x7f110ecc;
    public static final int referred_friend_read_seventh_day = 0x7f110ecd;
    public static final int referred_friend_read_third_day = 0x7f110ece;
    public static final int referred_friend_read_thirtyth_day = 0x7f110ecf;
    /**
     * Each read_time_ entry sits 5 above the read_ entry with the same ordinal; second_day is
     * 0x7f110ecc and read_time_second_day is 0x7f110ed1. The pattern holds across all five shared
     * ordinals in this listing.
     */
    public static final int referred_friend_read_time_fourteenth_day = 0x7f110ed0;
    public static final int referred_friend_read_time_second_day = 0x7f110ed1;
    public static final int referred_friend_read_time_seventh_day = 0x7f110ed2;
    public static final int referred_friend_read_time_third_day = 0x7f110ed3;
    public static final int referred_friend_read_time_thirtyth_day = 0x7f110ed4;
    /**
     * "30day" sorts before "7day" because '3' precedes '7', so the 30-day title is 0x7f110ed5 and
     * the 7-day title 0x7f110ed6.
     */
    public static final int reflux_30day_checkin_title = 0x7f110ed5;
    public static final int reflux_7day_checkin_title = 0x7f110ed6;
    /**
     * The region_ block holds 239 entries, from 0x7f110ed7 to 0x7f110fc5, with names written as
     * joined words without spaces. An entry's id is 0x7f110ed7 plus its place in the block counted
     * from zero.
     */
    public static final int region_Afghanistan = 0x7f110ed7;
    public static final int region_Albania = 0x7f110ed8;
    public static final int region_Algeria = 0x7f110ed9;
    public static final int region_AmericanSamoa = 0x7f110eda;
    public static final int region_Andorra = 0x7f110edb;
    public static final int region_Angola = 0x7f110edc;
    public static final int region_Anguilla = 0x7f110edd;
    public static final int region_Antarctica = 0x7f110ede;
    public static final int region_AntiguaandBarbuda = 0x7f110edf;
    public static final int region_Argentina = 0x7f110ee0;
    public static final int region_Armenia = 0x7f110ee1;
    public static final int region_Aruba = 0x7f110ee2;
    public static final int region_Australia = 0x7f110ee3;
    public static final int region_Austria = 0x7f110ee4;
    public static final int region_Azerbaijan = 0x7f110ee5;
    public static final int region_Bahamas = 0x7f110ee6;
    public static final int region_Bahrain = 0x7f110ee7;
    public static final int region_Bangladesh = 0x7f110ee8;
    public static final int region_Barbados = 0x7f110ee9;
    public static final int region_Belarus = 0x7f110eea;
    public static final int region_Belgium = 0x7f110eeb;
    public static final int region_Belize = 0x7f110eec;
    public static final int region_Benin = 0x7f110eed;
    public static final int region_Bermuda = 0x7f110eee;
    public static final int region_Bhutan = 0x7f110eef;
    public static final int region_Bolivia = 0x7f110ef0;
    public static final int region_BosniaandHerzegovina = 0x7f110ef1;
    public static final int region_Botswana = 0x7f110ef2;
    public static final int region_Brazil = 0x7f110ef3;
    public static final int region_BritishIndianOceanTerritory = 0x7f110ef4;
    public static final int region_BritishVirginIslands = 0x7f110ef5;
    public static final int region_Brunei = 0x7f110ef6;
    public static final int region_Bulgaria = 0x7f110ef7;
    public static final int region_BurkinaFaso = 0x7f110ef8;
    public static final int region_Burundi = 0x7f110ef9;
    public static final int region_Cambodia = 0x7f110efa;
    public static final int region_Cameroon = 0x7f110efb;
    public static final int region_Canada = 0x7f110efc;
    public static final int region_CapeVerde = 0x7f110efd;
    public static final int region_CaymanIslands = 0x7f110efe;
    public static final int region_CentralAfricanRepublic = 0x7f110eff;
    public static final int region_Chad = 0x7f110f00;
    public static final int region_Chile = 0x7f110f01;
    /**
     * Worked example of that rule: region_China is the 44th region entry, so its id is 0x7f110ed7
     * plus 43, which is 0x7f110f02.
     */
    public static final int region_China = 0x7f110f02;
    public static final int region_ChristmasIsland = 0x7f110f03;
    public static final int region_CocosIslands = 0x7f110f04;
    public static final int region_Colombia = 0x7f110f05;
    public static final int region_Comoros = 0x7f110f06;
    public static final int region_CookIslands = 0x7f110f07;
    public static final int region_CostaRica = 0x7f110f08;
    public static final int region_Croatia = 0x7f110f09;
    public static final int region_Cuba = 0x7f110f0a;
    public static final int region_Curacao = 0x7f110f0b;
    public static final int region_Cyprus = 0x7f110f0c;
    public static final int region_CzechRepublic = 0x7f110f0d;
    public static final int region_DemocraticRepublicoftheCongo = 0x7f110f0e;
    public static final int region_Denmark = 0x7f110f0f;
    public static final int region_Djibouti = 0x7f110f10;
    public static final int region_Dominica = 0x7f110f11;
    public static final int region_DominicanRepublic = 0x7f110f12;
    public static final int region_EastTimor = 0x7f110f13;
    public static final int region_Ecuador = 0x7f110f14;
    public static final int region_Egypt = 0x7f110f15;
    public static final int region_ElSalvador = 0x7f110f16;
    public static final int region_EquatorialGuinea = 0x7f110f17;
    public static final int region_Eritrea = 0x7f110f18;
    public static final int region_Estonia = 0x7f110f19;
    public static final int region_Ethiopia = 0x7f110f1a;
    public static final int region_FalklandIslands = 0x7f110f1b;
    public static final int region_FaroeIslands = 0x7f110f1c;
    public static final int region_Fiji = 0x7f110f1d;
    public static final int region_Finland = 0x7f110f1e;
    public static final int region_France = 0x7f110f1f;
    public static final int region_FrenchPolynesia = 0x7f110f20;
    public static final int region_Gabon = 0x7f110f21;
    public static final int region_Gambia = 0x7f110f22;
    public static final int region_Georgia = 0x7f110f23;
    public static final int region_Germany = 0x7f110f24;
    public static final int region_Ghana = 0x7f110f25;
    public static final int region_Gibraltar = 0x7f110f26;
    public static final int region_Greece = 0x7f110f27;
    public static final int region_Greenland = 0x7f110f28;
    public static final int region_Grenada = 0x7f110f29;
    public static final int region_Guam = 0x7f110f2a;
    public static final int region_Guatemala = 0x7f110f2b;
    public static final int region_Guernsey = 0x7f110f2c;
    public static final int region_Guinea = 0x7f110f2d;
    /**
     * region_Guinea_Bissau follows region_Guinea because a name that is a prefix of another sorts
     * first. The underscore form is a separate field from any spelling without it.
     */
    public static final int region_Guinea_Bissau = 0x7f110f2e;
    public static final int region_Guyana = 0x7f110f2f;
    public static final int region_Haiti = 0x7f110f30;
    public static final int region_Honduras = 0x7f110f31;
    public static final int region_HongKong = 0x7f110f32;
    public static final int region_Hungary = 0x7f110f33;
    public static final int region_Iceland = 0x7f110f34;
    public static final int region_India = 0x7f110f35;
    public static final int region_Indonesia = 0x7f110f36;
    public static final int region_Iran = 0x7f110f37;
    public static final int region_Iraq = 0x7f110f38;
    public static final int region_Ireland = 0x7f110f39;
    public static final int region_IsleofMan = 0x7f110f3a;
    public static final int region_Israel = 0x7f110f3b;
    public static final int region_Italy = 0x7f110f3c;
    public static final int region_IvoryCoast = 0x7f110f3d;
    public static final int region_Jamaica = 0x7f110f3e;
    public static final int region_Japan = 0x7f110f3f;
    public static final int region_Jersey = 0x7f110f40;
    public static final int region_Jordan = 0x7f110f41;
    public static final int region_Kazakhstan = 0x7f110f42;
    public static final int region_Kenya = 0x7f110f43;
    public static final int region_Kiribati = 0x7f110f44;
    public static final int region_Kosovo = 0x7f110f45;
    public static final int region_Kuwait = 0x7f110f46;
    public static final int region_Kyrgyzstan = 0x7f110f47;
    public static final int region_Laos = 0x7f110f48;
    public static final int region_Latvia = 0x7f110f49;
    public static final int region_Lebanon = 0x7f110f4a;
    public static final int region_Lesotho = 0x7f110f4b;
    public static final int region_Liberia = 0x7f110f4c;
    public static final int region_Libya = 0x7f110f4d;
    public static final int region_Liechtenstein = 0x7f110f4e;
    public static final int region_Lithuania = 0x7f110f4f;
    public static final int region_Luxembourg = 0x7f110f50;
    public static final int region_Macau = 0x7f110f51;
    public static final int region_Macedonia = 0x7f110f52;
    public static final int region_Madagascar = 0x7f110f53;
    public static final int region_Malawi = 0x7f110f54;
    public static final int region_Malaysia = 0x7f110f55;
    public static final int region_Maldives = 0x7f110f56;
    public static final int region_Mali = 0x7f110f57;
    public static final int region_Malta = 0x7f110f58;
    public static final int region_MarshallIslands = 0x7f110f59;
    public static final int region_Mauritania = 0x7f110f5a;
    public static final int region_Mauritius = 0x7f110f5b;
    public static final int region_Mayotte = 0x7f110f5c;
    public static final int region_Mexico = 0x7f110f5d;
    public static final int region_Micronesia = 0x7f110f5e;
    public static final int region_Moldova = 0x7f110f5f;
    public static final int region_Monaco = 0x7f110f60;
    public static final int region_Mongolia = 0x7f110f61;
    public static final int region_Montenegro = 0x7f110f62;
    public static final int region_Montserrat = 0x7f110f63;
    public static final int region_Morocco = 0x7f110f64;
    public static final int region_Mozambique = 0x7f110f65;
    public static final int region_Myanmar = 0x7f110f66;
    public static final int region_Namibia = 0x7f110f67;
    public static final int region_Nauru = 0x7f110f68;
    public static final int region_Nepal = 0x7f110f69;
    public static final int region_Netherlands = 0x7f110f6a;
    /**
     * region_NetherlandsAntilles follows region_Netherlands by the same prefix rule, taking
     * 0x7f110f6b against 0x7f110f6a.
     */
    public static final int region_NetherlandsAntilles = 0x7f110f6b;
    public static final int region_NewCaledonia = 0x7f110f6c;
    public static final int region_NewZealand = 0x7f110f6d;
    public static final int region_Nicaragua = 0x7f110f6e;
    public static final int region_Niger = 0x7f110f6f;
    public static final int region_Nigeria = 0x7f110f70;
    public static final int region_Niue = 0x7f110f71;
    public static final int region_NorthKorea = 0x7f110f72;
    public static final int region_NorthernMarianaIslands = 0x7f110f73;
    public static final int region_Norway = 0x7f110f74;
    public static final int region_Oman = 0x7f110f75;
    public static final int region_Pakistan = 0x7f110f76;
    public static final int region_Palau = 0x7f110f77;
    public static final int region_Palestine = 0x7f110f78;
    public static final int region_Panama = 0x7f110f79;
    public static final int region_PapuaNewGuinea = 0x7f110f7a;
    public static final int region_Paraguay = 0x7f110f7b;
    public static final int region_Peru = 0x7f110f7c;
    public static final int region_Philippines = 0x7f110f7d;
    public static final int region_Pitcairn = 0x7f110f7e;
    public static final int region_Poland = 0x7f110f7f;
    public static final int region_Portugal = 0x7f110f80;
    public static final int region_PuertoRico = 0x7f110f81;
    public static final int region_Qatar = 0x7f110f82;
    public static final int region_RepublicoftheCongo = 0x7f110f83;
    public static final int region_Reunion = 0x7f110f84;
    public static final int region_Romania = 0x7f110f85;
    public static final int region_Russia = 0x7f110f86;
    public static final int region_Rwanda = 0x7f110f87;
    public static final int region_SaintBarthelemy = 0x7f110f88;
    public static final int region_SaintHelena = 0x7f110f89;
    public static final int region_SaintKittsandNevis = 0x7f110f8a;
    public static final int region_SaintLucia = 0x7f110f8b;
    public static final int region_SaintMartin = 0x7f110f8c;
    public static final int region_SaintPierreandMiquelon = 0x7f110f8d;
    public static final int region_SaintVincentandtheGrenadines = 0x7f110f8e;
    public static final int region_Samoa = 0x7f110f8f;
    public static final int region_SanMarino = 0x7f110f90;
    public static final int region_SaoTomeandPrincipe = 0x7f110f91;
    public static final int region_SaudiArabia = 0x7f110f92;
    public static final int region_Senegal = 0x7f110f93;
    public static final int region_Serbia = 0x7f110f94;
    public static final int region_Seychelles = 0x7f110f95;
    public static final int region_SierraLeone = 0x7f110f96;
    public static final int region_Singapore = 0x7f110f97;
    public static final int region_SintMaarten = 0x7f110f98;
    public static final int region_Slovakia = 0x7f110f99;
    public static final int region_Slovenia = 0x7f110f9a;
    public static final int region_SolomonIslands = 0x7f110f9b;
    public static final int region_Somalia = 0x7f110f9c;
    public static final int region_SouthAfrica = 0x7f110f9d;
    public static final int region_SouthKorea = 0x7f110f9e;
    public static final int region_SouthSudan = 0x7f110f9f;
    public static final int region_Spain = 0x7f110fa0;
    public static final int region_SriLanka = 0x7f110fa1;
    public static final int region_Sudan = 0x7f110fa2;
    public static final int region_Suriname = 0x7f110fa3;
    public static final int region_SvalbardandJanMayen = 0x7f110fa4;
    public static final int region_Swaziland = 0x7f110fa5;
    public static final int region_Sweden = 0x7f110fa6;
    public static final int region_Switzerland = 0x7f110fa7;
    public static final int region_Syria = 0x7f110fa8;
    public static final int region_Taiwan = 0x7f110fa9;
    public static final int region_Tajikistan = 0x7f110faa;
    public static final int region_Tanzania = 0x7f110fab;
    public static final int region_Thailand = 0x7f110fac;
    public static final int region_Togo = 0x7f110fad;
    public static final int region_Tokelau = 0x7f110fae;
    public static final int region_Tonga = 0x7f110faf;
    public static final int region_TrinidadandTobago = 0x7f110fb0;
    public static final int region_Tunisia = 0x7f110fb1;
    public static final int region_Turkey = 0x7f110fb2;
    public static final int region_Turkmenistan = 0x7f110fb3;
    public static final int region_TurksandCaicosIslands = 0x7f110fb4;
    public static final int region_Tuvalu = 0x7f110fb5;
    public static final int region_Uganda = 0x7f110fb6;
    public static final int region_Ukraine = 0x7f110fb7;
    public static final int region_UnitedArabEmirates = 0x7f110fb8;
    public static final int region_UnitedKingdom = 0x7f110fb9;
    /**
     * Another trace of the block rule: region_UnitedStates is 227 places after region_Afghanistan,
     * so its id is 0x7f110ed7 plus 0xe3, which is 0x7f110fba.
     */
    public static final int region_UnitedStates = 0x7f110fba;
    public static final int region_Uruguay = 0x7f110fbb;
    public static final int region_Uzbekistan = 0x7f110fbc;
    public static final int region_Vanuatu = 0x7f110fbd;
    public static final int region_Vatican = 0x7f110fbe;
    public static final int region_Venezuela = 0x7f110fbf;
    public static final int region_Vietnam = 0x7f110fc0;
    public static final int region_WallisandFutuna = 0x7f110fc1;
    public static final int region_WesternSahara = 0x7f110fc2;
    public static final int region_Yemen = 0x7f110fc3;
    public static final int region_Zambia = 0x7f110fc4;
    /**
     * Last region entry, at 0x7f110fc5. The register_ entries continue at 0x7f110fc6 with no step
     * between the two groups.
     */
    public static final int region_Zimbabwe = 0x7f110fc5;
    /**
     * register_cancel_button and register_confirm_button take 0x7f110fc6 and 0x7f110fc7, cancel
     * first because 'a' precedes 'o'.
     */
    public static final int register_cancel_button = 0x7f110fc6;
    public static final int register_confirm_button = 0x7f110fc7;
    /**
     * Here the ids step by two: register_confirm_button is 0x7f110fc7 and resend_code is
     * 0x7f110fc9. Every other pair of neighbours differs by one, so the ids are not contiguous
     * across the whole class, and arithmetic that walks ids by one would not land on resend_code.
     */
    public static final int resend_code = 0x7f110fc9;
    /**
     * From here on, the step of one holds again. The three btn entries take 0x7f110fca to
     * 0x7f110fcc, then pic, success, title and title2 follow in name order.
     */
    public static final int reward_ad_vip_btn1 = 0x7f110fca;
    public static final int reward_ad_vip_btn2 = 0x7f110fcb;
    public static final int reward_ad_vip_btn3 = 0x7f110fcc;
    public static final int reward_ad_vip_pic = 0x7f110fcd;
    public static final int reward_ad_vip_success = 0x7f110fce;
    public static final int reward_ad_vip_title = 0x7f110fcf;
    public static final int reward_ad_vip_title2 = 0x7f110fd0;
    /**
     * reward_already_issued sorts ahead of the reward_book_ and reward_box_ entries because "al"
     * precedes "bo", giving it 0x7f110fd1.
     */
    public static final int reward_already_issued = 0x7f110fd1;
    public static final int reward_book_recommendation_popup_button = 0x7f110fd2;
    public static final int reward_book_recommendation_popup_subtitle = 0x7f110fd3;
    public static final int reward_book_recommendation_popup_title = 0x7f110fd4;
    /**
     * The 15mins entries lead the reward_box_ group because digits sort before letters. Within the
     * group, claim_btn, completed_btn, cont, read_btn and title follow in letter order.
     */
    public static final int reward_box_15mins_reading_claim_btn = 0x7f110fd5;
    public static final int reward_box_15mins_reading_completed_btn = 0x7f110fd6;
    public static final int reward_box_15mins_reading_cont = 0x7f110fd7;
    public static final int reward_box_15mins_reading_read_btn = 0x7f110fd8;
    public static final int reward_box_15mins_reading_title = 0x7f110fd9;
    /**
     * Digits sort before upper-case and upper-case before lower-case, so reward_box_UG_page_btn
     * lands after the 15mins entries and before reward_box_coin_rule, at 0x7f110fda.
     */
    public static final int reward_box_UG_page_btn = 0x7f110fda;
    public static final int reward_box_coin_rule = 0x7f110fdb;
    public static final int reward_box_daily_reading_claim_btn = 0x7f110fdc;
    /**
     * Highest id in the class, 0x7f110fdd. It is 422 fields after reader_coins_ads, with 423
     * values between the two, because of the single skipped value before resend_code.
     */
    public static final int reward_box_daily_reading_completed_btn = 0x7f110fdd;
}
