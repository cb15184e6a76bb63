/*
 * View-ID constants for the component package's ad, comment, download and mask layouts; it also
 * repeats the shared positional IDs used by the other R$id classes.
 */
package com.ss.android.mannor.component;

public final class R$id {
    public static final int ad_desc = 1896218624;
    public static final int ad_icon = 1896218625;
    public static final int ad_name = 1896218626;
    /**
     * bottom, end, left, right, right_icon, start and top carry the same values as in the api,
     * base and mannor_data R$id classes, so a lookup through any of them finds the same view.
     */
    public static final int bottom = 1896218631;
    public static final int button_learn_more = 1896218633;
    public static final int center = 1896218642;
    public static final int comment_ad_btn = 1896218651;
    public static final int comment_ad_close_btn = 1896218652;
    public static final int comment_ad_divide = 1896218653;
    public static final int comment_ad_label_des_tv = 1896218654;
    public static final int comment_ad_label_source_tv = 1896218655;
    public static final int comment_ad_ll = 1896218656;
    public static final int comment_ad_user_avatar_iv = 1896218657;
    public static final int download_label_detail = 1896218669;
    public static final int download_mask = 1896218670;
    public static final int download_mask_v2 = 1896218671;
    public static final int download_more_status_view = 1896218672;
    public static final int download_status_view = 1896218673;
    public static final int end = 1896218677;
    public static final int feed_ad_layout = 1896218681;
    public static final int feed_ad_replay = 1896218682;
    public static final int feed_ad_replay_layout = 1896218683;
    public static final int fl_button = 1896218690;
    public static final int fl_mask_bottom_content = 1896218691;
    public static final int fl_mask_top_content = 1896218692;
    public static final int follow_action_mask = 1896218693;
    public static final int left = 1896218728;
    public static final int ll_tag = 1896218732;
    /**
     * Three separate text-view IDs for the loading state: a "more" label, a percentage and a size.
     */
    public static final int loading_more_txt = 1896218738;
    public static final int loading_percent_txt = 1896218739;
    public static final int loading_size_txt = 1896218740;
    public static final int mask_fl = 1896218744;
    public static final int right = 1896218763;
    public static final int right_icon = 1896218764;
    public static final int start = 1896218786;
    /**
     * tag_1 to tag_3 are consecutive IDs, one per tag slot under the ll_tag container.
     */
    public static final int tag_1 = 1896218792;
    public static final int tag_2 = 1896218793;
    public static final int tag_3 = 1896218794;
    public static final int top = 1896218800;
    public static final int tv = 1896218803;
    public static final int tv_app_name = 1896218805;
    public static final int tv_status = 1896218819;
    public static final int user_avatar = 1896218827;

    /**
     * Private constructor; the class serves only as a namespace for the constants.
     */
    private R$id() {
    }
}
