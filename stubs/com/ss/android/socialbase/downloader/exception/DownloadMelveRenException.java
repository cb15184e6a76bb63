// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader.exception), which no registry
// serves. A download failure that carries the log of the request that failed.
package com.ss.android.socialbase.downloader.exception;

public class DownloadMelveRenException extends BaseException {
    // the request log
    public String n;

    public DownloadMelveRenException(int errorCode, String message, String requestLog) {
        super(errorCode, message);
        this.n = requestLog;
    }
}
