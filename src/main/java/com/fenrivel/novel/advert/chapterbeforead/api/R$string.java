/*
 * Declares compile-time int constants, one per named string identifier, and nothing else: no
 * methods, no changing state and no required order of calls. Callers read a field such as
 * genre_tab_name and pass the number on. The class only maps names to numbers and never holds or
 * touches any text. Values climb from 0x7f1107f0 to 0x7f11098f in the order the names sort by
 * character code, with gaps between some neighbours. Each field is static final with a literal
 * initializer, so javac copies the number into every class that reads it, and a changed value
 * reaches a caller only once that caller is recompiled.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

/**
 * Generated string resource identifier constants.
 */
public final class R$string {
  /**
   * The values rise strictly from top to bottom, so no two names share a number and an equality
   * test on an id picks out exactly one name. The four feedback_wirteguide names take 0x7f1107f0
   * through 0x7f1107f3, one apart, in the order detailpage, helpcenter, reader, search.
   */
  public static final int feedback_wirteguide_detailpage  = 0x7f1107f0;

  public static final int feedback_wirteguide_helpcenter  = 0x7f1107f1;

  public static final int feedback_wirteguide_reader  = 0x7f1107f2;

  public static final int feedback_wirteguide_search  = 0x7f1107f3;

  /**
   * Suffixes sort as text, not as numbers. detailpage1 is 0x7f1107f4, detailpage14 is 0x7f1107f5
   * and detailpage15 is 0x7f1107f6, and detailpage2 only follows at 0x7f1107f7. Adding to the
   * first member's id to reach a later member lands on the wrong name, so read each field by its
   * name.
   */
  public static final int feedback_writepage_sceneselect_detailpage1    = 0x7f1107f4;

  public static final int feedback_writepage_sceneselect_detailpage14    = 0x7f1107f5;

  public static final int feedback_writepage_sceneselect_detailpage15    = 0x7f1107f6;

  public static final int feedback_writepage_sceneselect_detailpage2    = 0x7f1107f7;

  public static final int feedback_writepage_sceneselect_detailpage3    = 0x7f1107f8;

  public static final int feedback_writepage_sceneselect_detailpage4    = 0x7f1107f9;

  public static final int feedback_writepage_sceneselect_detailpage5    = 0x7f1107fa;

  public static final int feedback_writepage_sceneselect_detailpage6    = 0x7f1107fb;

  public static final int feedback_writepage_sceneselect_detailpage7    = 0x7f1107fc;

  /**
   * The helpcenter family has twelve members, suffixes 1 to 11 and 15, spread over 0x7f1107fd to
   * 0x7f110808. That range is 0x808 - 0x7fd = 11 steps, so the twelve values leave no gap. Even
   * so, helpcenter10 (0x7f1107fe) comes straight after helpcenter1, and helpcenter2 only appears
   * at 0x7f110801.
   */
  public static final int feedback_writepage_sceneselect_helpcenter1    = 0x7f1107fd;

  public static final int feedback_writepage_sceneselect_helpcenter10    = 0x7f1107fe;

  public static final int feedback_writepage_sceneselect_helpcenter11    = 0x7f1107ff;

  public static final int feedback_writepage_sceneselect_helpcenter15    = 0x7f110800;

  public static final int feedback_writepage_sceneselect_helpcenter2    = 0x7f110801;

  public static final int feedback_writepage_sceneselect_helpcenter3    = 0x7f110802;

  public static final int feedback_writepage_sceneselect_helpcenter4    = 0x7f110803;

  public static final int feedback_writepage_sceneselect_helpcenter5    = 0x7f110804;

  public static final int feedback_writepage_sceneselect_helpcenter6    = 0x7f110805;

  public static final int feedback_writepage_sceneselect_helpcenter7    = 0x7f110806;

  public static final int feedback_writepage_sceneselect_helpcenter8    = 0x7f110807;

  public static final int feedback_writepage_sceneselect_helpcenter9    = 0x7f110808;

  /**
   * feedback_writepage_sceneselect_name sits at 0x7f110809, between the helpcenter and reader
   * families, because n sorts after h and before r. It therefore splits what might look like one
   * continuous run of scene-select ids.
   */
  public static final int feedback_writepage_sceneselect_name  = 0x7f110809;

  public static final int feedback_writepage_sceneselect_reader1  = 0x7f11080a;

  public static final int feedback_writepage_sceneselect_reader10    = 0x7f11080b;

  public static final int feedback_writepage_sceneselect_reader11    = 0x7f11080c;

  public static final int feedback_writepage_sceneselect_reader15    = 0x7f11080d;

  public static final int feedback_writepage_sceneselect_reader2    = 0x7f11080e;

  public static final int feedback_writepage_sceneselect_reader3    = 0x7f11080f;

  public static final int feedback_writepage_sceneselect_reader4    = 0x7f110810;

  public static final int feedback_writepage_sceneselect_reader5    = 0x7f110811;

  public static final int feedback_writepage_sceneselect_reader6    = 0x7f110812;

  public static final int feedback_writepage_sceneselect_reader7    = 0x7f110813;

  public static final int feedback_writepage_sceneselect_reader8    = 0x7f110814;

  public static final int feedback_writepage_sceneselect_reader9    = 0x7f110815;

  /**
   * There are only seven search suffixes: 1, 2 to 5, 14 and 15. Adding 7 to search1's 0x7f110816
   * already gives 0x7f11081d, which is find_the_book1 and not a search entry.
   */
  public static final int feedback_writepage_sceneselect_search1  = 0x7f110816;

  public static final int feedback_writepage_sceneselect_search14    = 0x7f110817;

  public static final int feedback_writepage_sceneselect_search15    = 0x7f110818;

  public static final int feedback_writepage_sceneselect_search2    = 0x7f110819;

  public static final int feedback_writepage_sceneselect_search3    = 0x7f11081a;

  public static final int feedback_writepage_sceneselect_search4    = 0x7f11081b;

  public static final int feedback_writepage_sceneselect_search5    = 0x7f11081c;

  /**
   * The twenty find_the_book constants fill 0x7f11081d to 0x7f110830 with no gap (0x830 - 0x81d =
   * 19 steps), but in text order: book1, book10 to book19, then book2, book20, and book3 to book9.
   * So find_the_book2 is 0x7f110828, eleven above book1 rather than one.
   */
  public static final int find_the_book1  = 0x7f11081d;

  public static final int find_the_book10  = 0x7f11081e;

  public static final int find_the_book11  = 0x7f11081f;

  public static final int find_the_book12  = 0x7f110820;

  public static final int find_the_book13  = 0x7f110821;

  public static final int find_the_book14  = 0x7f110822;

  public static final int find_the_book15  = 0x7f110823;

  public static final int find_the_book16  = 0x7f110824;

  public static final int find_the_book17  = 0x7f110825;

  public static final int find_the_book18  = 0x7f110826;

  public static final int find_the_book19  = 0x7f110827;

  public static final int find_the_book2  = 0x7f110828;

  public static final int find_the_book20  = 0x7f110829;

  public static final int find_the_book3  = 0x7f11082a;

  public static final int find_the_book4  = 0x7f11082b;

  public static final int find_the_book5  = 0x7f11082c;

  public static final int find_the_book6  = 0x7f11082d;

  public static final int find_the_book7  = 0x7f11082e;

  public static final int find_the_book8  = 0x7f11082f;

  public static final int find_the_book9  = 0x7f110830;

  /**
   * find_the_novel has 32 members, 0x7f110831 to 0x7f110850. novel3 sits at 0x7f110847, right
   * after novel29 at 0x7f110846. novel30 to novel32 follow it, and only then does novel4 appear at
   * 0x7f11084b.
   */
  public static final int find_the_novel1  = 0x7f110831;

  public static final int find_the_novel10  = 0x7f110832;

  public static final int find_the_novel11  = 0x7f110833;

  public static final int find_the_novel12  = 0x7f110834;

  public static final int find_the_novel13  = 0x7f110835;

  public static final int find_the_novel14  = 0x7f110836;

  public static final int find_the_novel15  = 0x7f110837;

  public static final int find_the_novel16  = 0x7f110838;

  public static final int find_the_novel17  = 0x7f110839;

  public static final int find_the_novel18  = 0x7f11083a;

  public static final int find_the_novel19  = 0x7f11083b;

  public static final int find_the_novel2  = 0x7f11083c;

  public static final int find_the_novel20  = 0x7f11083d;

  public static final int find_the_novel21  = 0x7f11083e;

  public static final int find_the_novel22  = 0x7f11083f;

  public static final int find_the_novel23  = 0x7f110840;

  public static final int find_the_novel24  = 0x7f110841;

  public static final int find_the_novel25  = 0x7f110842;

  public static final int find_the_novel26  = 0x7f110843;

  public static final int find_the_novel27  = 0x7f110844;

  public static final int find_the_novel28  = 0x7f110845;

  public static final int find_the_novel29  = 0x7f110846;

  public static final int find_the_novel3  = 0x7f110847;

  public static final int find_the_novel30  = 0x7f110848;

  public static final int find_the_novel31  = 0x7f110849;

  public static final int find_the_novel32  = 0x7f11084a;

  public static final int find_the_novel4  = 0x7f11084b;

  public static final int find_the_novel5  = 0x7f11084c;

  public static final int find_the_novel6  = 0x7f11084d;

  public static final int find_the_novel7  = 0x7f11084e;

  public static final int find_the_novel8  = 0x7f11084f;

  public static final int find_the_novel9  = 0x7f110850;

  /**
   * finish_album and finish_count come before finished_task_name (0x7f110853) because the
   * underscore (0x5F) is lower than e (0x65).
   */
  public static final int finish_album  = 0x7f110851;

  public static final int finish_count  = 0x7f110852;

  public static final int finished_task_name  = 0x7f110853;

  /**
   * first_5_mins_reading_reward comes before first_friend_install_and_login_MyTopia because the
   * digit 5 sorts below every letter.
   */
  public static final int first_5_mins_reading_reward  = 0x7f110854;

  public static final int first_friend_install_and_login_MyTopia  = 0x7f110855;

  /**
   * A gap opens here. first_friend_install_and_login_MyTopia is 0x7f110855 and
   * first_invitation_reward is 0x7f110857, so no constant in this class carries 0x7f110856. Ids
   * are unique but not contiguous, which is another reason never to derive a neighbour's id by
   * arithmetic.
   */
  public static final int first_invitation_reward  = 0x7f110857;

  public static final int first_time_invite_friend  = 0x7f110858;

  /**
   * Each shorter name precedes the longer names that extend it. fist_withdraw_window_finished is
   * 0x7f110859 and its _fist_read form is 0x7f11085a. fist_withdraw_window_unfinish is 0x7f11085b,
   * and its _continue, _mins and _to forms take 0x7f11085c to 0x7f11085e.
   */
  public static final int fist_withdraw_window_finished  = 0x7f110859;

  public static final int fist_withdraw_window_finished_fist_read  = 0x7f11085a;

  public static final int fist_withdraw_window_unfinish  = 0x7f11085b;

  public static final int fist_withdraw_window_unfinish_continue  = 0x7f11085c;

  public static final int fist_withdraw_window_unfinish_mins  = 0x7f11085d;

  public static final int fist_withdraw_window_unfinish_to  = 0x7f11085e;

  /**
   * Uppercase sorts before lowercase. fizzo_border_line_case_NU (0x7f11085f) therefore precedes
   * fizzo_border_line_case_done_task (0x7f110860), and _not_NU comes last at 0x7f110861.
   */
  public static final int fizzo_border_line_case_NU  = 0x7f11085f;

  public static final int fizzo_border_line_case_done_task  = 0x7f110860;

  public static final int fizzo_border_line_case_not_NU  = 0x7f110861;

  /**
   * Gaps cluster in this fizzo block. After 0x7f110861 the values go to 0x7f110864, then
   * 0x7f110866, 0x7f11086a, 0x7f11086e and 0x7f110870. Six values in this stretch have no constant
   * here: 0x862, 0x863, 0x865, 0x869, 0x86d and 0x86f.
   */
  public static final int fizzo_lynx_details_landing_page_overview  = 0x7f110864;

  public static final int fizzo_lynx_details_landing_page_terms_ending  = 0x7f110866;

  public static final int fizzo_lynx_details_landing_page_trending  = 0x7f110867;

  public static final int fizzo_lynx_details_landing_page_words  = 0x7f110868;

  public static final int fizzo_lynx_general_landing_page_no_internet_status_button    = 0x7f11086a;

  public static final int fizzo_lynx_general_landing_page_no_internet_status_subtitle    = 0x7f11086b;

  public static final int fizzo_lynx_general_landing_page_no_internet_status_title  = 0x7f11086c;

  public static final int fizzo_lynx_general_landing_page_title  = 0x7f11086e;

  public static final int fizzo_push_hexiao_title  = 0x7f110870;

  public static final int fizzo_reward  = 0x7f110871;

  public static final int fizzo_subtitle  = 0x7f110872;

  public static final int fizzo_tt_landing_guess_you_like  = 0x7f110873;

  public static final int fizzo_tt_landing_most_popular  = 0x7f110874;

  /**
   * flutterbase at 0x7f110876 follows fizzo_tt_landing_most_popular at 0x7f110874, skipping
   * 0x7f110875.
   */
  public static final int flutterbase  = 0x7f110876;

  /**
   * The font_ names take four consecutive values, 0x7f110877 to 0x7f11087a. font_source_sans_pro
   * precedes font_system_font because o sorts before y.
   */
  public static final int font_georgia  = 0x7f110877;

  public static final int font_source_sans_pro  = 0x7f110878;

  public static final int font_system_font  = 0x7f110879;

  public static final int font_title  = 0x7f11087a;

  /**
   * friend_invites_earn_cash jumps to 0x7f11087d from font_title at 0x7f11087a, leaving 0x7f11087b
   * and 0x7f11087c unused by this class. The friend_read_ day names that follow sort by spelling,
   * not by day: first, fourteenth, second, seventh, third, thirtyth, at 0x7f11087e to 0x7f110883.
   */
  public static final int friend_invites_earn_cash  = 0x7f11087d;

  public static final int friend_read_first_day  = 0x7f11087e;

  public static final int friend_read_fourteenth_day  = 0x7f11087f;

  public static final int friend_read_second_day  = 0x7f110880;

  public static final int friend_read_seventh_day  = 0x7f110881;

  public static final int friend_read_third_day  = 0x7f110882;

  public static final int friend_read_thirtyth_day  = 0x7f110883;

  public static final int friends_download_MyTopia  = 0x7f110884;

  public static final int friends_enter_invite_code  = 0x7f110886;

  /**
   * Every genre_ constant precedes every genrename_ constant because, after genre, the underscore
   * sorts below n. The genre_ run spans 0x7f110888 to 0x7f110897.
   */
  public static final int genre_completion_filter_name  = 0x7f110888;

  public static final int genre_dimension_all  = 0x7f110889;

  public static final int genre_dimension_character  = 0x7f11088a;

  public static final int genre_dimension_comics  = 0x7f11088b;

  public static final int genre_dimension_female  = 0x7f11088c;

  public static final int genre_dimension_hot  = 0x7f11088d;

  public static final int genre_dimension_male  = 0x7f11088e;

  public static final int genre_dimension_theme  = 0x7f11088f;

  public static final int genre_dimension_trope  = 0x7f110890;

  public static final int genre_empty_text  = 0x7f110891;

  /**
   * The chapter filter buttons also sort as text. genre_filter_100_200_chapters_btn is 0x7f110892,
   * then 200_more is 0x7f110893, below100 is 0x7f110894 and plain genre_filter_btn is 0x7f110895.
   * Digits sort below letters, and e sorts below t.
   */
  public static final int genre_filter_100_200_chapters_btn  = 0x7f110892;

  public static final int genre_filter_200_more_chapters_btn    = 0x7f110893;

  public static final int genre_filter_below100_chapters_btn    = 0x7f110894;

  public static final int genre_filter_btn  = 0x7f110895;

  public static final int genre_no_content_guide  = 0x7f110896;

  public static final int genre_tab_name  = 0x7f110897;

  /**
   * Ninety genrename_ constants follow with no gap, 0x7f110898 to 0x7f1108f1 (0x8f1 - 0x898 = 89
   * steps). The capitalised names come first, and the lowercase ones start at genrename_affair.
   */
  public static final int genrename_Action  = 0x7f110898;

  public static final int genrename_Adventure  = 0x7f110899;

  public static final int genrename_Alpha_Male  = 0x7f11089a;

  public static final int genrename_Angst  = 0x7f11089b;

  public static final int genrename_Badboy  = 0x7f11089c;

  public static final int genrename_Billionaire  = 0x7f11089d;

  public static final int genrename_Boss  = 0x7f11089e;

  public static final int genrename_BxB  = 0x7f11089f;

  public static final int genrename_Contemporary  = 0x7f1108a0;

  public static final int genrename_Contract_Love  = 0x7f1108a1;

  public static final int genrename_Doctor  = 0x7f1108a2;

  public static final int genrename_Eastern_Fantasy  = 0x7f1108a3;

  public static final int genrename_Enemiestolovers  = 0x7f1108a4;

  public static final int genrename_Erotica  = 0x7f1108a5;

  public static final int genrename_Fanfiction  = 0x7f1108a6;

  public static final int genrename_Fantasy  = 0x7f1108a7;

  public static final int genrename_Games  = 0x7f1108a8;

  public static final int genrename_GxG  = 0x7f1108a9;

  public static final int genrename_Harem  = 0x7f1108aa;

  /**
   * Names that differ only by an underscore are separate constants with separate values.
   * genrename_HiddenIdentity is 0x7f1108ab and genrename_Hidden_Identity is 0x7f1108ac, because I
   * (0x49) sorts below the underscore (0x5F). The same holds for MaleLead and Male_Lead, and for
   * TeenFic and Teen_Fic. A switch or comparison must name each of them that it means to match.
   */
  public static final int genrename_HiddenIdentity  = 0x7f1108ab;

  public static final int genrename_Hidden_Identity  = 0x7f1108ac;

  public static final int genrename_Historical  = 0x7f1108ad;

  public static final int genrename_Historical_romance  = 0x7f1108ae;

  public static final int genrename_Horror  = 0x7f1108af;

  public static final int genrename_Humor  = 0x7f1108b0;

  public static final int genrename_Kickass_Heroine  = 0x7f1108b1;

  public static final int genrename_King  = 0x7f1108b2;

  public static final int genrename_Live_Action  = 0x7f1108b3;

  public static final int genrename_Mafia  = 0x7f1108b4;

  public static final int genrename_MaleLead  = 0x7f1108b5;

  public static final int genrename_Male_Imagination  = 0x7f1108b6;

  public static final int genrename_Male_Lead  = 0x7f1108b7;

  public static final int genrename_Male_Others  = 0x7f1108b8;

  public static final int genrename_Modern_love  = 0x7f1108b9;

  public static final int genrename_Monster  = 0x7f1108ba;

  public static final int genrename_Mystery  = 0x7f1108bb;

  public static final int genrename_New_Adult  = 0x7f1108bc;

  public static final int genrename_One_Night_Stand  = 0x7f1108bd;

  public static final int genrename_Paranormal  = 0x7f1108be;

  public static final int genrename_Paranormal_Others  = 0x7f1108bf;

  public static final int genrename_Plot_twist  = 0x7f1108c0;

  public static final int genrename_Pregnancy  = 0x7f1108c1;

  public static final int genrename_Priest  = 0x7f1108c2;

  public static final int genrename_Professor  = 0x7f1108c3;

  public static final int genrename_Queen  = 0x7f1108c4;

  public static final int genrename_Reincarnation  = 0x7f1108c5;

  public static final int genrename_Revenge  = 0x7f1108c6;

  public static final int genrename_Romance  = 0x7f1108c7;

  public static final int genrename_Romance_Imagination  = 0x7f1108c8;

  public static final int genrename_Romance_KickassHeroine    = 0x7f1108c9;

  public static final int genrename_Romance_Modernlife  = 0x7f1108ca;

  public static final int genrename_Romance_Others    = 0x7f1108cb;

  public static final int genrename_Romance_Teen  = 0x7f1108cc;

  public static final int genrename_Royal  = 0x7f1108cd;

  public static final int genrename_School  = 0x7f1108ce;

  public static final int genrename_SciFi  = 0x7f1108cf;

  public static final int genrename_Secret_Babies  = 0x7f1108d0;

  public static final int genrename_Shounen  = 0x7f1108d1;

  public static final int genrename_Showbiz  = 0x7f1108d2;

  public static final int genrename_Single_daddy  = 0x7f1108d3;

  public static final int genrename_Soninlaw  = 0x7f1108d4;

  public static final int genrename_Spoiled_Wife  = 0x7f1108d5;

  public static final int genrename_Super_Rich  = 0x7f1108d6;

  /**
   * Here the order flips. genrename_Super_power (0x7f1108d7) precedes genrename_Superpower
   * (0x7f1108d8) because the underscore sorts below p. In the HiddenIdentity pair a capital letter
   * met the underscore instead, which is the reverse outcome. Work_hard and Workhard follow this
   * same flipped rule.
   */
  public static final int genrename_Super_power  = 0x7f1108d7;

  public static final int genrename_Superpower  = 0x7f1108d8;

  public static final int genrename_Sweet  = 0x7f1108d9;

  public static final int genrename_TeenFic  = 0x7f1108da;

  public static final int genrename_Teen_Fic  = 0x7f1108db;

  public static final int genrename_Thriller  = 0x7f1108dc;

  public static final int genrename_Time_Travel  = 0x7f1108dd;

  public static final int genrename_Vampire  = 0x7f1108de;

  public static final int genrename_Warlord  = 0x7f1108df;

  public static final int genrename_Werewolf  = 0x7f1108e0;

  public static final int genrename_Western_Fantasy  = 0x7f1108e1;

  public static final int genrename_Work_hard  = 0x7f1108e2;

  public static final int genrename_Workhard  = 0x7f1108e3;

  /**
   * genrename_affair at 0x7f1108e4 starts the lowercase names. It sits after genrename_Workhard
   * because every uppercase letter sorts below every lowercase one.
   */
  public static final int genrename_affair  = 0x7f1108e4;

  public static final int genrename_arranged_marriage  = 0x7f1108e5;

  public static final int genrename_early_marriage  = 0x7f1108e6;

  public static final int genrename_ex  = 0x7f1108e7;

  public static final int genrename_family_romance    = 0x7f1108e8;

  public static final int genrename_high_school  = 0x7f1108e9;

  public static final int genrename_islam  = 0x7f1108ea;

  public static final int genrename_mistress  = 0x7f1108eb;

  public static final int genrename_morro  = 0x7f1108ec;

  public static final int genrename_playboy  = 0x7f1108ed;

  public static final int genrename_system  = 0x7f1108ee;

  public static final int genrename_urban_life    = 0x7f1108ef;

  public static final int genrename_urban_romance    = 0x7f1108f0;

  public static final int genrename_urban_youth  = 0x7f1108f1;

  /**
   * go_to_page_for_reward and go_to_rewards_page come before gold_box_check_in_completed because
   * the underscore after go sorts below l.
   */
  public static final int go_to_page_for_reward    = 0x7f1108f2;

  public static final int go_to_rewards_page    = 0x7f1108f3;

  public static final int gold_box_check_in_completed  = 0x7f1108f4;

  /**
   * gold_box_check_in_completed (0x7f1108f4) precedes the gold_boxv2_ names (0x7f1108f5 to
   * 0x7f1108f9) because the underscore sorts below v.
   */
  public static final int gold_boxv2_checkin_amount  = 0x7f1108f5;

  public static final int gold_boxv2_checkin_btn_done  = 0x7f1108f6;

  public static final int gold_boxv2_checkin_btn_undone    = 0x7f1108f7;

  public static final int gold_boxv2_checkin_title  = 0x7f1108f8;

  public static final int gold_boxv2_reader_login  = 0x7f1108f9;

  /**
   * google_api_key and google_app_id are plain int fields like the rest, 0x7f1108fa and
   * 0x7f1108fb. This class holds only those numbers, not any text they name.
   */
  public static final int google_api_key  = 0x7f1108fa;

  public static final int google_app_id  = 0x7f1108fb;

  /**
   * graph_fail_text jumps to 0x7f1108ff, so 0x7f1108fc to 0x7f1108fe have no constant here.
   */
  public static final int graph_fail_text  = 0x7f1108ff;

  public static final int guide_collect  = 0x7f110900;

  public static final int guide_download  = 0x7f110901;

  public static final int guide_library  = 0x7f110902;

  public static final int guide_task  = 0x7f110903;

  public static final int guide_tts  = 0x7f110904;

  public static final int helpcenter45  = 0x7f110905;

  public static final int hexiao_push_subtitle  = 0x7f110906;

  public static final int hexiao_push_title  = 0x7f110907;

  /**
   * hide_bottom_view_on_scroll_behavior (0x7f110908) and history_tab_subscribed_successfully_toast
   * (0x7f11090a) bracket another unused value, 0x7f110909.
   */
  public static final int hide_bottom_view_on_scroll_behavior    = 0x7f110908;

  public static final int history_tab_subscribed_successfully_toast    = 0x7f11090a;

  public static final int history_tab_subscribed_toast    = 0x7f11090b;

  public static final int hours_ago  = 0x7f11090c;

  public static final int how_to_earn_rewards    = 0x7f11090d;

  public static final int how_to_get_the_rewards    = 0x7f11090e;

  public static final int how_to_invite_your_friends    = 0x7f11090f;

  public static final int icon_content_description  = 0x7f110910;

  public static final int id_survey  = 0x7f110911;

  /**
   * The image_quality_ names sort as text, so 1080p, 1440p, 480p and 720p take 0x7f110912 to
   * 0x7f110915 in that order. Code that needs them ordered by resolution must sort them itself,
   * because 480p carries a larger id than 1440p.
   */
  public static final int image_quality_1080p    = 0x7f110912;

  public static final int image_quality_1440p    = 0x7f110913;

  public static final int image_quality_480p    = 0x7f110914;

  public static final int image_quality_720p    = 0x7f110915;

  public static final int important_push_notification_channel_name    = 0x7f110916;

  /**
   * Twenty-four inbox_ constants fill 0x7f110917 to 0x7f11092e with no gap (0x92e - 0x917 = 23
   * steps).
   */
  public static final int inbox_book_comment_detail_page    = 0x7f110917;

  public static final int inbox_chapter_comment_detail_page    = 0x7f110918;

  public static final int inbox_comment_delete_text  = 0x7f110919;

  public static final int inbox_comment_deleted  = 0x7f11091a;

  public static final int inbox_comment_deleted_toast    = 0x7f11091b;

  public static final int inbox_comment_likefail_reply  = 0x7f11091c;

  public static final int inbox_comment_not_exist  = 0x7f11091d;

  public static final int inbox_comment_reply_text  = 0x7f11091e;

  public static final int inbox_comment_tab  = 0x7f11091f;

  public static final int inbox_comment_text  = 0x7f110920;

  public static final int inbox_empty_status  = 0x7f110921;

  public static final int inbox_follow_message  = 0x7f110922;

  public static final int inbox_follow_tab  = 0x7f110923;

  public static final int inbox_forum_not_support_toast    = 0x7f110924;

  public static final int inbox_like_book_review  = 0x7f110925;

  public static final int inbox_like_chapter_comment    = 0x7f110926;

  public static final int inbox_like_post  = 0x7f110927;

  public static final int inbox_like_tab  = 0x7f110928;

  public static final int inbox_message_login_text  = 0x7f110929;

  public static final int inbox_post_deleted  = 0x7f11092a;

  public static final int inbox_post_not_exist  = 0x7f11092b;

  public static final int inbox_replied_to_comment  = 0x7f11092c;

  public static final int inbox_replied_to_post  = 0x7f11092d;

  public static final int inbox_replied_to_you  = 0x7f11092e;

  public static final int interads_task_compliancetoast    = 0x7f11092f;

  public static final int interception_main_reason    = 0x7f110930;

  public static final int invalid_case  = 0x7f110931;

  /**
   * invitation_code_entered (0x7f110932) sorts before invite_button (0x7f110933) because a sorts
   * below e at the sixth letter. invitation_code_entered and invite_code_entered are distinct
   * constants, 0x7f110932 and 0x7f110939.
   */
  public static final int invitation_code_entered  = 0x7f110932;

  public static final int invite_button  = 0x7f110933;

  public static final int invite_code  = 0x7f110934;

  public static final int invite_code_confirm  = 0x7f110935;

  public static final int invite_code_confirmed  = 0x7f110936;

  public static final int invite_code_copy  = 0x7f110937;

  public static final int invite_code_copy_toast  = 0x7f110938;

  public static final int invite_code_entered  = 0x7f110939;

  /**
   * The four invite_code_popup_ names put with_friend_info ahead of without_friend_info, because
   * the underscore after with sorts below o. Together they take 0x7f11093a to 0x7f11093d.
   */
  public static final int invite_code_popup_with_friend_info_button    = 0x7f11093a;

  public static final int invite_code_popup_with_friend_info_title    = 0x7f11093b;

  public static final int invite_code_popup_without_friend_info_button    = 0x7f11093c;

  public static final int invite_code_popup_without_friend_info_title    = 0x7f11093d;

  public static final int invite_code_reward_earned  = 0x7f11093e;

  public static final int invite_code_reward_toast  = 0x7f11093f;

  public static final int invite_code_subtitle  = 0x7f110940;

  public static final int invite_friends  = 0x7f110941;

  public static final int invite_friends_popup_button  = 0x7f110942;

  public static final int invite_friends_popup_title  = 0x7f110943;

  public static final int invite_friends_toast  = 0x7f110944;

  public static final int invite_now  = 0x7f110945;

  public static final int invite_to_earn_rp    = 0x7f110946;

  public static final int invite_via_whatsapp    = 0x7f110947;

  public static final int invoke_api_error  = 0x7f110948;

  public static final int item_view_role_description = 0x7f110949;
    /**
     * join_MyTopia_for_rp and its _amount_str and _no_amount forms take 0x7f11094a to 0x7f11094c,
     * right after item_view_role_description at 0x7f110949. As elsewhere, the shorter name comes
     * first.
     */
    public static final int join_MyTopia_for_rp    = 0x7f11094a;

    public static final int join_MyTopia_for_rp_amount_str    = 0x7f11094b;

    public static final int join_MyTopia_for_rp_no_amount    = 0x7f11094c;

    /**
     * just_now jumps to 0x7f110950, leaving 0x7f11094d to 0x7f11094f without a constant in this
     * class.
     */
    public static final int just_now        = 0x7f110950;

    public static final int kefu_book       = 0x7f110951;

    public static final int kefu_deduction  = 0x7f110952;

    public static final int kefu_subsidy    = 0x7f110953;

    public static final int key_external_derectory_device_parameter    = 0x7f110954;

    public static final int latest_album    = 0x7f110955;

    public static final int leave_cancel_button    = 0x7f110956;

    public static final int leave_confirm_button    = 0x7f110957;

    public static final int leave_remind_text    = 0x7f110958;

    /**
     * From here the library_ names run with no gap: fifty-five constants from 0x7f110959 to the
     * last field at 0x7f11098f (0x98f - 0x959 = 54 steps).
     */
    public static final int library_add_bookshelf_save    = 0x7f110959;

    public static final int library_add_bookshelf_saved    = 0x7f11095a;

    public static final int library_add_limit_toast    = 0x7f11095b;

    /**
     * library_add_limit_toast (0x7f11095b) precedes library_addbook_limit_toast (0x7f11095c)
     * because the underscore sorts below b. These two near-identical names map to adjacent but
     * distinct values.
     */
    public static final int library_addbook_limit_toast    = 0x7f11095c;

    public static final int library_addbook_upperlimit_toast    = 0x7f11095d;

    public static final int library_all_button              = 0x7f11095e;

    public static final int library_all_chapter_num         = 0x7f11095f;

    public static final int library_all_episode_num         = 0x7f110960;

    public static final int library_already_read_progress_text    = 0x7f110961;

    /**
     * library_already_read_progress_text and its _vol_text variant are adjacent, 0x7f110961 and
     * 0x7f110962. The same plain-then-vol pairing recurs for library_completed_read and
     * library_furthest_read.
     */
    public static final int library_already_read_progress_vol_text = 0x7f110962;

    public static final int library_audio_chapter_num           = 0x7f110963;

    public static final int library_book_update                 = 0x7f110964;

    public static final int library_btn_addedstatus_toast       = 0x7f110965;

    public static final int library_collection_tab              = 0x7f110966;

    public static final int library_comic_button                = 0x7f110967;

    public static final int library_comic_progress_reading_text    = 0x7f110968;

    public static final int library_comic_progress_unread_text    = 0x7f110969;

    public static final int library_complete_process_comic    = 0x7f11096a;

    public static final int library_complete_process_novel    = 0x7f11096b;

    /**
     * library_completed_read follows both library_complete_process_ names because the underscore
     * after complete sorts below d.
     */
    public static final int library_completed_read            = 0x7f11096c;

    public static final int library_completed_read_vol        = 0x7f11096d;

    public static final int library_download_comic_notification    = 0x7f11096e;

    public static final int library_drama_subinfo_update_chapter    = 0x7f11096f;

    public static final int library_drama_subinfo_watching_chapter    = 0x7f110970;

    public static final int library_earlier                   = 0x7f110971;

    public static final int library_edit_btn                  = 0x7f110972;

    public static final int library_edit_download_book_subtext    = 0x7f110973;

    public static final int library_fiction_button            = 0x7f110974;

    public static final int library_foryou_label              = 0x7f110975;

    public static final int library_furthest_read             = 0x7f110976;

    public static final int library_furthest_read_vol         = 0x7f110977;

    public static final int library_go_store_text             = 0x7f110978;

    public static final int library_history_btn               = 0x7f110979;

    public static final int library_history_completed_text    = 0x7f11097a;

    /**
     * library_history_empty1 to empty3 take three consecutive values, 0x7f11097b to 0x7f11097d.
     * With single-digit suffixes, text order matches numeric order, unlike the find_the_book
     * family.
     */
    public static final int library_history_empty1            = 0x7f11097b;

    public static final int library_history_empty2            = 0x7f11097c;

    public static final int library_history_empty3            = 0x7f11097d;

    public static final int library_history_inreview_toast    = 0x7f11097e;

    public static final int library_history_no_book_text      = 0x7f11097f;

    public static final int library_history_no_book_text2     = 0x7f110980;

    public static final int library_history_ongoing_text      = 0x7f110981;

    public static final int library_history_readtime_date     = 0x7f110982;

    public static final int library_history_readtime_min      = 0x7f110983;

    public static final int library_history_readtime_now      = 0x7f110984;

    public static final int library_history_tab               = 0x7f110985;

    public static final int library_history_title             = 0x7f110986;

    /**
     * The library_last_read_ group mixes kinds in spelling order: comic_latest (0x7f110987),
     * earlier, novel_latest, today, tts_latest and yesterday (0x7f11098c).
     */
    public static final int library_last_read_comic_latest    = 0x7f110987;

    public static final int library_last_read_earlier         = 0x7f110988;

    public static final int library_last_read_novel_latest    = 0x7f110989;

    public static final int library_last_read_today           = 0x7f11098a;

    public static final int library_last_read_tts_latest      = 0x7f11098b;

    public static final int library_last_read_yesterday       = 0x7f11098c;

    public static final int library_mylist_entrance_name      = 0x7f11098d;

    public static final int library_mylist_manage_btn_name    = 0x7f11098e;

    /**
     * library_mylist_progress_comic holds the highest value in the class, 0x7f11098f.
     */
    public static final int library_mylist_progress_comic     = 0x7f11098f;
}
