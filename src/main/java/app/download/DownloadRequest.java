package app.download;

import app.reader.download.DownloadListener;
import app.report2.PageRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests are equal when bookId and requestType match. Type 1 also compares batchSize, and type 3
 * compares chapter ids in order. hashCode uses only bookId and type, so type 3 requests for the
 * same book share a hash but stay distinct keys.
 */
public final class DownloadRequest {

    public final int requestType;

    public Function0<Unit> onComplete;
    public boolean needsRefresh;

    public DownloadListener listener;
    public final int batchSize;

    public PageRecorder eventParams;
    public final List<String> chapterIds = new ArrayList<>();
    /**
     * Stays -1 until a caller assigns it.
     */
    public int source = -1;
    public final boolean useCache;
    public final String bookId;

    public DownloadRequest(String str, int i2) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        this.bookId = str;
        this.requestType = i2;
        // Always 1 for this constructor, so the type 1 batchSize check matches any two requests
        // built here.
        this.batchSize = 1;
        // Only type 1 requests read the cached catalog.
        this.useCache = i2 == 1;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z2;
        if (super.equals(obj)) {
            return true;
        }
        if (!(obj instanceof DownloadRequest)) {
            return false;
        }
        DownloadRequest downloadRequest = (DownloadRequest) obj;
        if (!Intrinsics.areEqual(downloadRequest.bookId, this.bookId) || downloadRequest.requestType != this.requestType) {
            return false;
        }
        int i2 = this.requestType;
        if (i2 == 1) {
            if (downloadRequest.batchSize == this.batchSize) {
                return true;
            }
            return false;
        } else if (i2 != 3) {
            return true;
        } else {
            List<String> list = this.chapterIds;
            List<String> list2 = downloadRequest.chapterIds;
            if (list.size() != list2.size()) {
                return false;
            }
            try {
                int size = list.size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size) {
                        z2 = true;
                        break;
                    } else if (!Intrinsics.areEqual(list.get(i3), list2.get(i3))) {
                        z2 = false;
                        break;
                    } else {
                        i3++;
                    }
                }
                return z2;
            } catch (Exception unused) {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return (this.bookId + '|' + this.requestType).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadRequest{");
        sb.append("bookId=" + this.bookId + ',');
        sb.append("requestType=" + this.requestType + ',');
        sb.append("hash=" + hashCode());
        if (this.requestType == 3) {
            sb.append("chapterIdList=[");
            for (String str : this.chapterIds) {
                sb.append(str);
                sb.append(",");
            }
            sb.append("]");
        }
        sb.append("}");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}
