package app.analytics;

import analytics.event.Params;

/**
 * The params of a report event (app.report2.ReportManager) under the name these callers import.
 */
public class Args extends Params {
}
