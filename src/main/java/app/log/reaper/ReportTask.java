package app.log.reaper;

import app.log.reaper.report.ScanTask;

/**
 * Sends the report that a scan made.
 */
public class ReportTask extends LogTask {

    public ScanTask scanTask;
}
