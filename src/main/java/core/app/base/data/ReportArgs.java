package core.app.base.data;

import analytics.event.Params;

/**
 * The params of a report event (app.report2.ReportManager) under the name these callers import.
 */
public class ReportArgs extends Params {
}
