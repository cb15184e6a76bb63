/*
 * Describes one download: a book, a request type, optional chapter ids and callbacks. Its equality
 * decides duplicates in the downloader's queue and running map. Requests match on book id and
 * type, type 1 requests also on batchSize, and type 3 requests also on the exact ordered chapter
 * ids.
 */
package app.download;

import app.reader.download.DownloadListener;
import app.report2.PageRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DownloadRequest {

    public final int requestType;

    public Function0<Unit> onComplete;
    public boolean needsRefresh;

    public DownloadListener listener;
    public final int batchSize;

    public PageRecorder eventParams;
    /**
     * Type 3 requests compare this list, so changing it after queuing changes which requests it
     * equals; the list object itself is never replaced.
     */
    public final List<String> chapterIds = new ArrayList<>();
    /**
     * Stays -1 until a caller sets a reader source.
     */
    public int source = -1;
    public final boolean useCache;
    public final String bookId;

    public DownloadRequest(String bookId, int requestType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
        this.requestType = requestType;
        // Always 1 here, so type 1 requests built by this constructor always compare equal on
        // batchSize.
        this.batchSize = 1;
        // Only type 1 requests may take their catalog from the cache.
        this.useCache = requestType == 1;
    }

    @Override
    public boolean equals(Object obj) {
        boolean sameIds;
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
        int type = this.requestType;
        if (type == 1) {
            if (downloadRequest.batchSize == this.batchSize) {
                return true;
            }
            return false;
        } else if (type != 3) {
            return true;
        } else {
            List<String> ownIds = this.chapterIds;
            List<String> otherIds = downloadRequest.chapterIds;
            if (ownIds.size() != otherIds.size()) {
                return false;
            }
            try {
                int size = ownIds.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        sameIds = true;
                        break;
                    } else if (!Intrinsics.areEqual(ownIds.get(i), otherIds.get(i))) {
                        sameIds = false;
                        break;
                    } else {
                        i++;
                    }
                }
                return sameIds;
            } catch (Exception unused) {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses only book id and type, so equal requests always share a hash. Type 3 requests that
        // differ in chapter ids share it too and are told apart by equals. Book b1 of type 3
        // hashes as the string "b1|3".
        return (this.bookId + '|' + this.requestType).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DownloadRequest{");
        sb.append("bookId=" + this.bookId + ',');
        sb.append("requestType=" + this.requestType + ',');
        sb.append("hash=" + hashCode());
        // Chapter ids are printed for type 3 only, each followed by a comma.
        if (this.requestType == 3) {
            sb.append("chapterIdList=[");
            for (String chapterId : this.chapterIds) {
                sb.append(chapterId);
                sb.append(",");
            }
            sb.append("]");
        }
        sb.append("}");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }
}
