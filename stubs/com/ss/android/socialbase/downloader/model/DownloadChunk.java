// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader.model), which no registry
// serves. One piece of a download task; the app's caches only pass it on, and the download core (download.cache.lru) keeps its offset.
package com.ss.android.socialbase.downloader.model;

import java.util.List;

public class DownloadChunk {
    public int b_4;                 // task id
    public int r;                   // chunk index
    public long curBytes;            // bytes downloaded
    public List<DownloadChunk> u;   // sub-chunks

    /** Whether the chunk is split into sub-chunks. */
    public boolean k() {
        return u != null && !u.isEmpty();
    }

    public void p(long curBytes) {
        this.curBytes = curBytes;
    }
}
