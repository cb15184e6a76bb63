package app.core.base.report;

/**
 * Event reports (core.app.base.report.Analytics) under the name these callers import.
 */
public class EventReporter extends core.app.base.report.Analytics {
}
