package share.api.model;

/** What happened to a share dialog. */
public enum ShareAction {
    SHOW,
    CLICK,
    DISMISS
}
