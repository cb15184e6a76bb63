package app.download;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable outcome of one request. The constructor order is total, finished, progress, isExists,
 * which differs from the field order.
 */
public final class DownloadResult {

    public final DownloadRequest request;

    public final boolean isExists;
    public final int finishedSize;
    public final int progress;
    public final int totalSize;

    public DownloadResult(DownloadRequest downloadRequest, int i2, int i3, int i4, boolean z2) {
        Intrinsics.checkNotNullParameter(downloadRequest, "request");
        this.request = downloadRequest;
        this.totalSize = i2;
        this.finishedSize = i3;
        this.progress = i4;
        this.isExists = z2;
    }

    @Override
    public String toString() {
        return "DownloadResult(request='" + this.request + "', totalSize=" + this.totalSize + ", finishedSize=" + this.finishedSize + ", progress=" + this.progress + ", isExists=" + this.isExists + ')';
    }
}
