/*
 * Lists the reasons a tab's data gets loaded. Each reason carries a snake_case string and a
 * ClientReqType. Of the twenty reasons, DEFAULT maps to Open, FIRST_PAGE_MORE_REQUEST to LoadMore,
 * five map to Refresh and the rest to Other.
 */
package app.talvetix.discover;

import com.fenrivel.novel.rpc.model.ClientReqType;

public enum TabLoadReason {
    DEFAULT("default", ClientReqType.Open),
    FINISH_COLD_START("finish_cold_start", ClientReqType.Other),
    SWITCH_TAB("switch_tab", ClientReqType.Other),
    REFRESH("refresh", ClientReqType.Refresh),
    CLICK_BOTTOM_TAB("click_bottom_tab", ClientReqType.Refresh),
    CLICK_ERROR("click_error", ClientReqType.Other),
    USER_PROFILE_CHANGE("user_profile_change", ClientReqType.Other),
    FRAGMENT_VISIBLE("fragment_visible", ClientReqType.Other),
    BACK_PRESSED("back_pressed", ClientReqType.Refresh),
    TALVETIX_SESSION_EXPIRED("talvetix_session_expired", ClientReqType.Other),
    ADD_REFRESH_OPPORTUNITY("add_refresh_opportunity", ClientReqType.Other),
    REGION_CHANGED("region_changed", ClientReqType.Other),
    WEBVIEW_EVENT_ARRIVE("webview_event_arrive", ClientReqType.Other),
    EVENT_UG_UNDER_TAKE_2ND("event_ug_under_take_2nd", ClientReqType.Other),
    UG_UNDER_TAKE_2ND("ug_under_take_2nd", ClientReqType.Other),
    FIRST_PAGE_MORE_REQUEST("first_page_more_request", ClientReqType.LoadMore),
    /**
     * IdleFetchDataAction passes this reason for its background preload.
     */
    ENTER_BACKGROUND_PRELOAD_DATA("enter_background_preload_data", ClientReqType.Other),
    COLLECT_CATEGORY_PREFER("collect_category_prefer", ClientReqType.Refresh),
    SHORT_SERIES_FINISH_COLD_START("short_series_finish_cold_start", ClientReqType.Other),
    REFERRAL_DEDUPLICATION_REFRESH("referral_deduplication_refresh", ClientReqType.Refresh);


    /**
     * Returned by getReason. Each string equals its constant's name in lower case, so a constant
     * renamed without its string no longer matches it.
     */
    private final String reason;
    private final ClientReqType requestType;

    private TabLoadReason(String reason, ClientReqType requestType) {
        this.reason = reason;
        this.requestType = requestType;
    }

    public final String getReason() {
        return reason;
    }

    public final ClientReqType getRequestType() {
        return requestType;
    }
}
