// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader.exception), which no registry
// serves. The device has no room left for a download.
package com.ss.android.socialbase.downloader.exception;

public class DownloadOutOfSpaceException extends BaseException {
    public DownloadOutOfSpaceException(int errorCode, String message) {
        super(errorCode, message);
    }
}
