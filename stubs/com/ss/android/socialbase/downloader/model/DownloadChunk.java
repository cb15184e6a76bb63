// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader.model), which no registry
// serves. One piece of a download task; the app's caches only pass it on.
package com.ss.android.socialbase.downloader.model;

public class DownloadChunk {
}
