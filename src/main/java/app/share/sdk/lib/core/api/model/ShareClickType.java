package app.share.sdk.lib.core.api.model;

/** What a click on the recognize-token dialog chose: the content's detail, the sharer's page, or close. */
public enum ShareClickType {
    CLICK_TYPE_DETAIL,
    CLICK_TYPE_USER_DETAIL,
    CLICK_TYPE_CLOSE
}
