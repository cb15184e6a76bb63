/*
 * Reasons a web page load is reported; getValue gives the lowercase string that PageLoadReporter
 * writes as reason.
 */
package webview.hook.report;

public enum LoadReason {
    NORMAL("normal"),
    TAB_CLICK("tab_click"),
    MANUAL_RETRY("manual_retry");

    private final String value;

    LoadReason(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
