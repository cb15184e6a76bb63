/*
 * Immutable record of a download's outcome: the request, its total and finished chapter counts,
 * the percentage and an isExists flag. Its toString prints every field, with the request shown
 * through its own toString.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadResult {

    public final DownloadRequest request;

    public final boolean isExists;
    public final int finishedSize;
    public final int progress;
    public final int totalSize;

    public DownloadResult(DownloadRequest request, int totalSize, int finishedSize, int progress, boolean isExists) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
        this.totalSize = totalSize;
        this.finishedSize = finishedSize;
        this.progress = progress;
        this.isExists = isExists;
    }

    @Override
    public String toString() {
        return "DownloadResult(request='" + this.request + "', totalSize=" + this.totalSize + ", finishedSize=" + this.finishedSize + ", progress=" + this.progress + ", isExists=" + this.isExists + ')';
    }
}
