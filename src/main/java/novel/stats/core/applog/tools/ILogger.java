package novel.stats.core.applog.tools;

import app.applog.log.AppLogLogger;

/**
 * The event log's logger, as the host implements it.
 */
public interface ILogger extends AppLogLogger {
}
