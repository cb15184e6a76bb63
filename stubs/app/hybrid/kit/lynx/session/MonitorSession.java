// Stands in for the hybrid monitor kit's per-page session; written from its callers: it holds the page's blank report.
package app.hybrid.kit.lynx.session;

import app.hybrid.kit.lynx.view.monitor.model.BlankReport;

public class MonitorSession {
    public BlankReport blankReport;
}
