// Stand-in for the push SDK's process description (its shortened package as the app imports it), written from its callers.
package app.base.push.config;

public class ProcessInfo {
    /** The part of the process name after ':' (empty for the main process). */
    public final String processSuffix;

    public ProcessInfo(String processSuffix) {
        this.processSuffix = processSuffix;
    }
}
