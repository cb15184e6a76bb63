package app.event;

import analytics.event.Params;

/**
 * The params of a report event (ReportManager.onReport) under the name these callers import.
 */
public class ReportArgs extends Params {
}
