package app.download.aidl;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Local side of RelatedNovelErrorConsumer: a value it answers, a check, and the handling of a
 * task's response (its total size, charset and media type).
 */
public interface RelatedNovelSuccessConsumer {
    String getValue();

    boolean check(boolean force);

    void handle(int totalSize, DownloadInfo downloadInfo, String charset, String mediaType);
}
