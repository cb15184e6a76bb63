/*
 * Declares int constants that each identify one string resource by number: feedback scene labels,
 * find-the-book and find-the-novel entries, reward, invite, genre, gold box, inbox and library
 * text. Nothing here holds the text itself or runs any logic; callers pass a field to a resource
 * lookup, such as Android's getString, to fetch the string. Each field is public static final with
 * a literal initializer, so it is a compile-time constant that the compiler copies into every
 * class that reads it. The values rise in the character order of the field names, not in the order
 * the fields are written, so a field's place in the list says nothing about its value.
 */
package com.fenrivel.novel.advert.aduniqueidapi;

// This file is one section of a larger generated class. It holds constant
// string resource identifiers, covering feedback, find-the-book and novel
// strings, genre names, gold box, invite and library text.
public final class R$string {

    /**
     * The four feedback_wirteguide ids span 2131822576 to 2131822579 in name order (detailpage,
     * helpcenter, reader, search), so search, though declared first, has the largest value.
     */
    public static final int feedback_wirteguide_search=2131822579;

    /**
     * Because these are constant variables, a class compiled against this one keeps the literal,
     * for example 2131822576, in its own bytecode; changing a value here reaches such a class only
     * when it is recompiled too.
     */
    public static final int feedback_wirteguide_detailpage=2131822576;

    public static final int feedback_wirteguide_reader=2131822578;

    public static final int feedback_wirteguide_helpcenter=2131822577;

    /**
     * Numbered suffixes sort by character, not by number: detailpage1 is 2131822580, detailpage14
     * is ...581, detailpage15 is ...582 and detailpage2 is ...583. The id for detailpageN
     * therefore can't be found by adding N to a base value.
     */
    public static final int feedback_writepage_sceneselect_detailpage15=2131822582;

    public static final int feedback_writepage_sceneselect_detailpage14=2131822581;

    public static final int feedback_writepage_sceneselect_detailpage1=2131822580;

    public static final int feedback_writepage_sceneselect_detailpage7=2131822588;

    public static final int feedback_writepage_sceneselect_detailpage6=2131822587;

    public static final int feedback_writepage_sceneselect_detailpage5=2131822586;

    public static final int feedback_writepage_sceneselect_detailpage4=2131822585;

    public static final int feedback_writepage_sceneselect_helpcenter10=2131822590;

    public static final int feedback_writepage_sceneselect_detailpage3=2131822584;

    public static final int feedback_writepage_sceneselect_detailpage2=2131822583;

    /**
     * The helpcenter scenes follow the same rule: helpcenter1, 10, 11 and 15 take 2131822589 to
     * ...592, and helpcenter2 follows at ...593, with helpcenter9 last at ...600.
     */
    public static final int feedback_writepage_sceneselect_helpcenter1=2131822589;

    public static final int feedback_writepage_sceneselect_helpcenter11=2131822591;

    public static final int feedback_writepage_sceneselect_helpcenter2=2131822593;

    public static final int feedback_writepage_sceneselect_helpcenter3=2131822594;

    public static final int feedback_writepage_sceneselect_helpcenter4=2131822595;

    public static final int feedback_writepage_sceneselect_helpcenter5=2131822596;

    public static final int feedback_writepage_sceneselect_helpcenter6=2131822597;

    public static final int feedback_writepage_sceneselect_helpcenter15=2131822592;

    public static final int feedback_writepage_sceneselect_helpcenter7=2131822598;

    public static final int feedback_writepage_sceneselect_helpcenter8=2131822599;

    public static final int feedback_writepage_sceneselect_helpcenter9=2131822600;

    /**
     * The name entry, 2131822601, falls between helpcenter9 (...600) and reader1 (...602), because
     * 'n' sorts after 'h' and before 'r'.
     */
    public static final int feedback_writepage_sceneselect_name=2131822601;

    public static final int feedback_writepage_sceneselect_reader11=2131822604;

    public static final int feedback_writepage_sceneselect_reader10=2131822603;

    public static final int feedback_writepage_sceneselect_reader15=2131822605;

    public static final int feedback_writepage_sceneselect_reader9=2131822613;

    public static final int feedback_writepage_sceneselect_reader8=2131822612;

    public static final int feedback_writepage_sceneselect_reader7=2131822611;

    public static final int feedback_writepage_sceneselect_reader6=2131822610;

    public static final int feedback_writepage_sceneselect_reader5=2131822609;

    public static final int feedback_writepage_sceneselect_reader4=2131822608;

    public static final int feedback_writepage_sceneselect_reader1=2131822602;

    public static final int feedback_writepage_sceneselect_reader3=2131822607;

    public static final int feedback_writepage_sceneselect_reader2=2131822606;

    public static final int feedback_writepage_sceneselect_search5=2131822620;

    /**
     * search1 is 2131822614, then search14 (...615), search15 (...616), search2 (...617), up to
     * search5 at ...620, the top of the sceneselect range.
     */
    public static final int feedback_writepage_sceneselect_search1=2131822614;

    public static final int feedback_writepage_sceneselect_search2=2131822617;

    public static final int feedback_writepage_sceneselect_search15=2131822616;

    public static final int feedback_writepage_sceneselect_search14=2131822615;

    public static final int feedback_writepage_sceneselect_search3=2131822618;

    public static final int feedback_writepage_sceneselect_search4=2131822619;

    /**
     * find_the_book2 is 2131822632: it follows book19 (...631) and comes before book20 (...633),
     * since "2" is shorter than "20" and both start after every "1x" name.
     */
    public static final int find_the_book2=2131822632;

    public static final int find_the_book10=2131822622;

    public static final int find_the_book11=2131822623;

    public static final int find_the_book12=2131822624;

    public static final int find_the_book13=2131822625;

    public static final int find_the_book14=2131822626;

    public static final int find_the_book15=2131822627;

    public static final int find_the_book16=2131822628;

    public static final int find_the_book1=2131822621;

    public static final int find_the_book17=2131822629;

    public static final int find_the_book4=2131822635;

    public static final int find_the_book19=2131822631;

    public static final int find_the_book18=2131822630;

    public static final int find_the_book3=2131822634;

    public static final int find_the_book6=2131822637;

    public static final int find_the_book5=2131822636;

    public static final int find_the_book8=2131822639;

    public static final int find_the_book7=2131822638;

    public static final int find_the_book9=2131822640;

    public static final int find_the_book20=2131822633;

    /**
     * The 32 find_the_novel ids fill 2131822641 to ...672 without a break: novel1 is ...641,
     * novel10 to 19 are ...642 to ...651, novel2 is ...652, novel20 to 29 are ...653 to ...662,
     * novel3 is ...663, novel30 to 32 are ...664 to ...666, and novel4 to novel9 are ...667 to
     * ...672.
     */
    public static final int find_the_novel9=2131822672;

    public static final int find_the_novel8=2131822671;

    public static final int find_the_novel7=2131822670;

    public static final int find_the_novel6=2131822669;

    public static final int find_the_novel5=2131822668;

    public static final int find_the_novel4=2131822667;

    public static final int find_the_novel3=2131822663;

    public static final int find_the_novel2=2131822652;

    public static final int find_the_novel1=2131822641;

    public static final int find_the_novel10=2131822642;

    public static final int find_the_novel19=2131822651;

    public static final int find_the_novel18=2131822650;

    public static final int find_the_novel16=2131822648;

    public static final int find_the_novel17=2131822649;

    public static final int find_the_novel21=2131822654;

    public static final int find_the_novel20=2131822653;

    public static final int find_the_novel11=2131822643;

    public static final int find_the_novel12=2131822644;

    public static final int find_the_novel15=2131822647;

    public static final int find_the_novel14=2131822646;

    public static final int find_the_novel13=2131822645;

    public static final int find_the_novel24=2131822657;

    public static final int find_the_novel23=2131822656;

    public static final int find_the_novel22=2131822655;

    public static final int find_the_novel29=2131822662;

    public static final int find_the_novel28=2131822661;

    public static final int find_the_novel27=2131822660;

    public static final int find_the_novel26=2131822659;

    public static final int find_the_novel25=2131822658;

    public static final int find_the_novel30=2131822664;

    public static final int find_the_novel32=2131822666;

    public static final int find_the_novel31=2131822665;

    /**
     * finish_album (...673) and finish_count (...674) come before finished_task_name (...675),
     * because '_' is a lower character code than 'e'.
     */
    public static final int finished_task_name=2131822675;

    public static final int finish_count=2131822674;

    public static final int finish_album=2131822673;

    /**
     * first_5_mins_reading_reward, at 2131822676, heads the first_ names because a digit sorts
     * before any letter.
     */
    public static final int first_5_mins_reading_reward=2131822676;

    public static final int fizzo_reward=2131822705;

    public static final int first_time_invite_friend=2131822680;

    public static final int first_invitation_reward=2131822679;

    public static final int first_friend_install_and_login_MyTopia=2131822677;

    /**
     * The fist_ names, ...681 to ...686, follow the first_ names since 's' comes after 'r'. A name
     * that is a prefix of another goes first, so fist_withdraw_window_unfinish (...683) is below
     * its _continue, _mins and _to variants.
     */
    public static final int fist_withdraw_window_unfinish_mins=2131822685;

    public static final int fist_withdraw_window_unfinish_continue=2131822684;

    public static final int fist_withdraw_window_unfinish_to=2131822686;

    public static final int fist_withdraw_window_unfinish=2131822683;

    public static final int fist_withdraw_window_finished_fist_read=2131822682;

    public static final int flutterbase=2131822710;

    public static final int fist_withdraw_window_finished=2131822681;

    /**
     * Upper case sorts before lower case: fizzo_border_line_case_NU is ...687, done_task is ...688
     * and not_NU is ...689.
     */
    public static final int fizzo_border_line_case_not_NU=2131822689;

    public static final int fizzo_border_line_case_done_task=2131822688;

    public static final int fizzo_border_line_case_NU=2131822687;

    public static final int fizzo_lynx_details_landing_page_trending=2131822695;

    public static final int fizzo_lynx_details_landing_page_overview=2131822692;

    public static final int fizzo_subtitle=2131822706;

    public static final int fizzo_push_hexiao_title=2131822704;

    public static final int fizzo_lynx_general_landing_page_title=2131822702;

    public static final int fizzo_lynx_details_landing_page_words=2131822696;

    public static final int fizzo_lynx_details_landing_page_terms_ending=2131822694;

    public static final int fizzo_tt_landing_most_popular=2131822708;

    public static final int fizzo_lynx_general_landing_page_no_internet_status_button=2131822698;

    public static final int fizzo_lynx_general_landing_page_no_internet_status_title=2131822700;

    public static final int fizzo_tt_landing_guess_you_like=2131822707;

    public static final int fizzo_lynx_general_landing_page_no_internet_status_subtitle=2131822699;

    /**
     * The four font names take ...711 to ...714 in the order georgia, source_sans_pro,
     * system_font, title.
     */
    public static final int font_georgia=2131822711;

    public static final int font_title=2131822714;

    public static final int font_system_font=2131822713;

    public static final int font_source_sans_pro=2131822712;

    /**
     * friend_invites_earn_cash (...717) precedes the friend_read_ day names, and both precede the
     * friends_ names (...724, ...726), because '_' sorts below 's'.
     */
    public static final int friend_invites_earn_cash=2131822717;

    public static final int friend_read_thirtyth_day=2131822723;

    public static final int friend_read_third_day=2131822722;

    public static final int friend_read_second_day=2131822720;

    public static final int friend_read_fourteenth_day=2131822719;

    /**
     * The friend_read_ day ids follow spelling, not day count: first_day ...718, fourteenth
     * ...719, second ...720, seventh ...721, third ...722, thirtyth ...723.
     */
    public static final int friend_read_first_day=2131822718;

    public static final int friends_enter_invite_code=2131822726;

    public static final int friend_read_seventh_day=2131822721;

    public static final int friends_download_MyTopia=2131822724;

    /**
     * The genrename_ ids cover 2131822744 to ...833. Every name starting with a capital sits in
     * ...744 to ...819, and every lower-case one in ...820 to ...833, so Workhard (...819) is
     * followed directly by affair (...820).
     */
    public static final int genrename_Hidden_Identity=2131822764;

    public static final int genrename_Historical=2131822765;

    public static final int genrename_GxG=2131822761;

    public static final int genrename_Harem=2131822762;

    public static final int genrename_Games=2131822760;

    /**
     * HiddenIdentity (...763) and Hidden_Identity (...764) are two separate resources, so fetching
     * one never gives the other's text. 'I' sorts before '_', which puts the name without the
     * underscore first.
     */
    public static final int genrename_HiddenIdentity=2131822763;

    public static final int genrename_Enemiestolovers=2131822756;

    public static final int genrename_Erotica=2131822757;

    public static final int genrename_Fanfiction=2131822758;

    public static final int genrename_Fantasy=2131822759;

    public static final int genrename_Action=2131822744;

    public static final int genrename_Contract_Love=2131822753;

    public static final int genrename_Contemporary=2131822752;

    public static final int genrename_BxB=2131822751;

    public static final int genrename_Boss=2131822750;

    public static final int genrename_Billionaire=2131822749;

    public static final int genrename_Badboy=2131822748;

    public static final int genrename_Angst=2131822747;

    public static final int genrename_Alpha_Male=2131822746;

    public static final int genrename_Adventure=2131822745;

    public static final int genrename_SciFi=2131822799;

    public static final int genrename_Secret_Babies=2131822800;

    public static final int genrename_Royal=2131822797;

    public static final int genrename_Revenge=2131822790;

    public static final int genrename_Reincarnation=2131822789;

    public static final int genrename_Queen=2131822788;

    public static final int genrename_Professor=2131822787;

    public static final int genrename_Pregnancy=2131822785;

    public static final int genrename_Priest=2131822786;

    public static final int genrename_Super_Rich=2131822806;

    public static final int genrename_Super_power=2131822807;

    public static final int genrename_One_Night_Stand=2131822781;

    public static final int genrename_Paranormal=2131822782;

    public static final int genrename_Humor=2131822768;

    public static final int genrename_Kickass_Heroine=2131822769;

    public static final int genrename_King=2131822770;

    public static final int genrename_Live_Action=2131822771;

    public static final int genrename_Mafia=2131822772;

    public static final int genrename_MaleLead=2131822773;

    /**
     * Four separate Male ids sit in a row: MaleLead ...773, Male_Imagination ...774, Male_Lead
     * ...775, Male_Others ...776; 'L' sorts before '_', which is why MaleLead leads.
     */
    public static final int genrename_Male_Lead=2131822775;

    public static final int genrename_Male_Imagination=2131822774;

    public static final int genrename_Male_Others=2131822776;

    public static final int genrename_Modern_love=2131822777;

    public static final int genrename_Monster=2131822778;

    public static final int genrename_Mystery=2131822779;

    public static final int genrename_New_Adult=2131822780;

    public static final int genrename_high_school=2131822825;

    public static final int genrename_Historical_romance=2131822766;

    /**
     * affair, at 2131822820, is the lowest lower-case genre id, directly above Workhard at ...819.
     */
    public static final int genrename_affair=2131822820;

    public static final int genrename_Horror=2131822767;

    public static final int genrename_early_marriage=2131822822;

    public static final int genrename_Doctor=2131822754;

    public static final int genrename_arranged_marriage=2131822821;

    public static final int genrename_Eastern_Fantasy=2131822755;

    public static final int genrename_TeenFic=2131822810;

    public static final int genrename_Werewolf=2131822816;

    public static final int genrename_Western_Fantasy=2131822817;

    public static final int genrename_family_romance=2131822824;

    public static final int genrename_ex=2131822823;

    public static final int genrename_Warlord=2131822815;

    public static final int genrename_morro=2131822828;

    public static final int genrename_Sweet=2131822809;

    public static final int genrename_urban_life=2131822831;

    public static final int genrename_Showbiz=2131822802;

    public static final int genrename_islam=2131822826;

    public static final int genrename_Shounen=2131822801;

    public static final int genrename_Vampire=2131822814;

    public static final int genrename_Soninlaw=2131822804;

    public static final int genrename_Time_Travel=2131822813;

    public static final int genrename_Single_daddy=2131822803;

    public static final int genrename_Thriller=2131822812;

    public static final int genrename_Work_hard=2131822818;

    /**
     * Work_hard (...818) and Workhard (...819) are distinct ids; here '_' is below 'h', so the
     * underscore form comes first, the reverse of the Hidden pair.
     */
    public static final int genrename_Workhard=2131822819;

    public static final int genrename_Spoiled_Wife=2131822805;

    public static final int genrename_Plot_twist=2131822784;

    public static final int genrename_urban_youth=2131822833;

    public static final int genrename_playboy=2131822829;

    public static final int genrename_system=2131822830;

    public static final int genrename_urban_romance=2131822832;

    /**
     * TeenFic (...810) comes before Teen_Fic (...811) because 'F' sorts below '_'.
     */
    public static final int genrename_Teen_Fic=2131822811;

    public static final int genrename_mistress=2131822827;

    /**
     * Super_Rich is ...806, Super_power ...807 and Superpower ...808: 'R' sorts before 'p', and
     * '_' sorts before 'p'.
     */
    public static final int genrename_Superpower=2131822808;

    public static final int genrename_Romance_Others=2131822795;

    /**
     * Romance (...791) is a prefix of its underscore variants, so it comes first;
     * Romance_Imagination to Romance_Teen take ...792 to ...796, and Royal follows at ...797.
     */
    public static final int genrename_Romance=2131822791;

    public static final int genrename_Romance_Imagination=2131822792;

    public static final int genrename_Romance_KickassHeroine=2131822793;

    public static final int genrename_Romance_Teen=2131822796;

    public static final int genrename_Romance_Modernlife=2131822794;

    public static final int genrename_Paranormal_Others=2131822783;

    public static final int genrename_School=2131822798;

    /**
     * The genre_ ids, ...728 to ...743, all sit below the genrename_ ids because '_' sorts before
     * 'n'; genre_tab_name, declared first, has the highest value in its group.
     */
    public static final int genre_tab_name=2131822743;

    public static final int genre_no_content_guide=2131822742;

    public static final int genre_filter_btn=2131822741;

    public static final int genre_filter_below100_chapters_btn=2131822740;

    public static final int genre_filter_200_more_chapters_btn=2131822739;

    /**
     * The chapter-count filters order as 100_200 (...738), 200_more (...739), below100 (...740),
     * then genre_filter_btn (...741), by character and not by size.
     */
    public static final int genre_filter_100_200_chapters_btn=2131822738;

    public static final int genre_empty_text=2131822737;

    public static final int genre_dimension_trope=2131822736;

    public static final int genre_dimension_theme=2131822735;

    public static final int genre_dimension_male=2131822734;

    public static final int genre_dimension_hot=2131822733;

    public static final int genre_dimension_female=2131822732;

    public static final int genre_dimension_comics=2131822731;

    public static final int genre_dimension_character=2131822730;

    public static final int genre_dimension_all=2131822729;

    public static final int genre_completion_filter_name=2131822728;

    public static final int invite_code_entered=2131822905;

    /**
     * Like the other fields, google_app_id holds only a resource number, ...843; whatever text it
     * names is read through the resource lookup. It sorts after google_api_key (...842) because
     * 'i' is below 'p'.
     */
    public static final int google_app_id=2131822843;

    public static final int graph_fail_text=2131822847;

    public static final int google_api_key=2131822842;

    /**
     * gold_box_check_in_completed (...836) comes before the five gold_boxv2_ ids (...837 to
     * ...841), since '_' sorts below 'v'.
     */
    public static final int gold_boxv2_reader_login=2131822841;

    public static final int gold_boxv2_checkin_title=2131822840;

    public static final int gold_boxv2_checkin_btn_undone=2131822839;

    public static final int gold_boxv2_checkin_btn_done=2131822838;

    public static final int gold_boxv2_checkin_amount=2131822837;

    public static final int gold_box_check_in_completed=2131822836;

    public static final int go_to_rewards_page=2131822835;

    public static final int go_to_page_for_reward=2131822834;

    public static final int guide_collect=2131822848;

    public static final int guide_download=2131822849;

    public static final int guide_library=2131822850;

    public static final int guide_task=2131822851;

    public static final int guide_tts=2131822852;

    /**
     * Ids follow spelling, not meaning: hours_ago is ...860 while just_now, a related label, sits
     * at ...928.
     */
    public static final int hours_ago=2131822860;

    public static final int how_to_invite_your_friends=2131822863;

    public static final int how_to_get_the_rewards=2131822862;

    public static final int how_to_earn_rewards=2131822861;

    public static final int hexiao_push_title=2131822855;

    public static final int hexiao_push_subtitle=2131822854;

    public static final int hide_bottom_view_on_scroll_behavior=2131822856;

    public static final int history_tab_subscribed_successfully_toast=2131822858;

    public static final int history_tab_subscribed_toast=2131822859;

    public static final int helpcenter45=2131822853;

    public static final int icon_content_description=2131822864;

    public static final int id_survey=2131822865;

    /**
     * The image quality ids sort by text: 1080p ...866, 1440p ...867, 480p ...868, 720p ...869, so
     * a larger id doesn't mean a higher resolution.
     */
    public static final int image_quality_1080p=2131822866;

    public static final int image_quality_1440p=2131822867;

    public static final int image_quality_480p=2131822868;

    public static final int image_quality_720p=2131822869;

    public static final int important_push_notification_channel_name=2131822870;

    public static final int invite_code_reward_toast=2131822911;

    public static final int invite_button=2131822899;

    /**
     * invite_code (...900) is a prefix of invite_code_confirm (...901) and the longer invite_code_
     * names, so it has the lowest value of that set.
     */
    public static final int invite_code=2131822900;

    public static final int invite_code_subtitle=2131822912;

    public static final int invite_code_reward_earned=2131822910;

    public static final int invite_code_popup_without_friend_info_title=2131822909;

    public static final int invite_code_popup_without_friend_info_button=2131822908;

    /**
     * popup_with_friend_info_button and _title take ...906 and ...907, ahead of the without_ pair
     * at ...908 and ...909, because '_' sorts below 'o'.
     */
    public static final int invite_code_popup_with_friend_info_title=2131822907;

    public static final int invite_code_popup_with_friend_info_button=2131822906;

    public static final int invite_code_copy_toast=2131822904;

    public static final int invite_code_copy=2131822903;

    public static final int invite_code_confirmed=2131822902;

    public static final int invite_code_confirm=2131822901;

    public static final int invite_friends=2131822913;

    public static final int invite_friends_toast=2131822916;

    public static final int invite_friends_popup_button=2131822914;

    public static final int invite_friends_popup_title=2131822915;

    public static final int invite_now=2131822917;

    public static final int invite_to_earn_rp=2131822918;

    public static final int invite_via_whatsapp=2131822919;

    /**
     * invoke_api_error, at ...920, is the highest of the in- names: "invo" sorts after every
     * "invi" and "inte" name.
     */
    public static final int invoke_api_error=2131822920;

    public static final int invitation_code_entered=2131822898;

    public static final int invalid_case=2131822897;

    public static final int interception_main_reason=2131822896;

    public static final int interads_task_compliancetoast=2131822895;

    /**
     * The inbox_ group spans ...871 to ...894, from book_comment_detail_page up to replied_to_you.
     */
    public static final int inbox_replied_to_post=2131822893;

    public static final int inbox_replied_to_comment=2131822892;

    public static final int inbox_replied_to_you=2131822894;

    public static final int inbox_post_not_exist=2131822891;

    public static final int inbox_post_deleted=2131822890;

    public static final int inbox_message_login_text=2131822889;

    public static final int inbox_like_tab=2131822888;

    public static final int inbox_like_chapter_comment=2131822886;

    public static final int inbox_like_book_review=2131822885;

    public static final int inbox_like_post=2131822887;

    public static final int inbox_forum_not_support_toast=2131822884;

    public static final int inbox_follow_tab=2131822883;

    public static final int inbox_follow_message=2131822882;

    public static final int inbox_empty_status=2131822881;

    public static final int inbox_comment_text=2131822880;

    public static final int inbox_comment_reply_text=2131822878;

    public static final int inbox_comment_not_exist=2131822877;

    public static final int inbox_comment_likefail_reply=2131822876;

    public static final int inbox_comment_deleted_toast=2131822875;

    public static final int inbox_comment_deleted=2131822874;

    public static final int inbox_comment_delete_text=2131822873;

    public static final int inbox_chapter_comment_detail_page=2131822872;

    public static final int inbox_book_comment_detail_page=2131822871;

    /**
     * inbox_comment_tab is declared after the detail page ids, yet its value ...879 sits between
     * comment_reply_text (...878) and comment_text (...880), since "tab" sorts before "text".
     */
    public static final int inbox_comment_tab=2131822879;

    public static final int join_MyTopia_for_rp=2131822922;

    public static final int item_view_role_description=2131822921;

    /**
     * join_MyTopia_for_rp (...922) precedes its _amount_str (...923) and _no_amount (...924)
     * forms, since a prefix sorts first.
     */
    public static final int join_MyTopia_for_rp_no_amount=2131822924;

    public static final int just_now=2131822928;

    public static final int join_MyTopia_for_rp_amount_str=2131822923;

    public static final int library_btn_addedstatus_toast=2131822949;

    public static final int leave_remind_text=2131822936;

    public static final int leave_confirm_button=2131822935;

    public static final int leave_cancel_button=2131822934;

    public static final int kefu_book=2131822929;

    public static final int kefu_deduction=2131822930;

    public static final int kefu_subsidy=2131822931;

    public static final int key_external_derectory_device_parameter=2131822932;

    public static final int library_book_update=2131822948;

    public static final int library_add_limit_toast=2131822939;

    public static final int library_add_bookshelf_saved=2131822938;

    public static final int library_add_bookshelf_save=2131822937;

    public static final int latest_album=2131822933;

    public static final int library_already_read_progress_vol_text=2131822946;

    /**
     * The library_history_ ids run from btn (...969) to title (...982); empty1, empty2 and empty3
     * take ...971 to ...973.
     */
    public static final int library_history_title=2131822982;

    public static final int library_history_tab=2131822981;

    public static final int library_complete_process_comic=2131822954;

    public static final int library_foryou_label=2131822965;

    public static final int library_earlier=2131822961;

    public static final int library_collection_tab=2131822950;

    public static final int library_comic_progress_unread_text=2131822953;

    public static final int library_comic_button=2131822951;

    public static final int library_comic_progress_reading_text=2131822952;

    public static final int library_completed_read=2131822956;

    public static final int library_history_readtime_min=2131822979;

    public static final int library_history_readtime_date=2131822978;

    public static final int library_history_readtime_now=2131822980;

    public static final int library_history_empty2=2131822972;

    public static final int library_history_no_book_text=2131822975;

    /**
     * no_book_text is ...975 and no_book_text2 is ...976, the bare name sorting first.
     */
    public static final int library_history_no_book_text2=2131822976;

    public static final int library_history_ongoing_text=2131822977;

    public static final int library_history_inreview_toast=2131822974;

    public static final int library_history_empty3=2131822973;

    public static final int library_history_empty1=2131822971;

    public static final int library_history_btn=2131822969;

    public static final int library_history_completed_text=2131822970;

    public static final int library_go_store_text=2131822968;

    public static final int library_furthest_read_vol=2131822967;

    public static final int library_furthest_read=2131822966;

    public static final int library_fiction_button=2131822964;

    public static final int library_edit_btn=2131822962;

    public static final int library_download_comic_notification=2131822958;

    public static final int library_edit_download_book_subtext=2131822963;

    public static final int library_complete_process_novel=2131822955;

    public static final int library_audio_chapter_num=2131822947;

    public static final int library_all_button=2131822942;

    public static final int library_already_read_progress_text=2131822945;

    public static final int library_completed_read_vol=2131822957;

    public static final int library_addbook_upperlimit_toast=2131822941;

    public static final int library_addbook_limit_toast=2131822940;

    public static final int library_all_chapter_num=2131822943;

    public static final int library_all_episode_num=2131822944;

    /**
     * The six library_last_read_ ids, ...983 to ...988, order as comic_latest, earlier,
     * novel_latest, today, tts_latest, yesterday.
     */
    public static final int library_last_read_yesterday=2131822988;

    public static final int library_last_read_tts_latest=2131822987;

    public static final int library_last_read_today=2131822986;

    public static final int library_last_read_novel_latest=2131822985;

    public static final int library_last_read_earlier=2131822984;

    public static final int library_last_read_comic_latest=2131822983;

    public static final int library_drama_subinfo_watching_chapter=2131822960;

    public static final int library_mylist_manage_btn_name=2131822990;

    public static final int library_mylist_progress_comic=2131822991;

    public static final int library_drama_subinfo_update_chapter=2131822959;

    /**
     * library_mylist_entrance_name, manage_btn_name and progress_comic take ...989 to ...991;
     * ...991 is the largest value declared in this class.
     */
    public static final int library_mylist_entrance_name=2131822989;
}
