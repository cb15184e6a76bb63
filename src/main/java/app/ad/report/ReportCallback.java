/*
 * Interface declaring no methods, so any class may implement it without writing code.
 */
package app.ad.report;

public interface ReportCallback {
}
