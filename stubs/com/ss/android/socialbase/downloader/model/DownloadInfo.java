// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader.model), which no registry
// serves. One download task; the app's callbacks only pass it on.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
}
