package app.core.novel.common.download;

import app.reader.download.DownloadLogger;

/**
 * A book download listener as the detail pages hold it: the downloader's DownloadLogger, whose tags
 * name the books it follows and whose logEvent carries each status code.
 */
public interface DownloadListener extends DownloadLogger {
}
