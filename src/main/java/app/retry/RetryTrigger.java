/*
 * Names three retry triggers, each holding the lowercase string that getValue returns.
 */
package app.retry;

public enum RetryTrigger {
    NORMAL("normal"),
    TAB_CLICK("tab_click"),
    MANUAL_RETRY("manual_retry");
    private final String value;

    RetryTrigger(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
