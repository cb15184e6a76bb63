/*
 * Holds one cached play-info record for a book chapter and a tone. Its public flags track local
 * data, download state, preloading and a retry count, and other code sets them directly. Both
 * constructors stamp constructTime from the wall clock. hasPlayableModel reports whether the
 * record can be played.
 */
package app.audio.playinfo.cache;

import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;

public final class VideoModelCacheData {
    public String bookId;
    public String chapterId;
    /**
     * This holds milliseconds since the epoch, taken from System.currentTimeMillis when the object
     * is built.
     */
    public long constructTime;
    public AudioPlayInfoV2 videoModelData;
    public boolean isLocalData;
    public int retryCount;
    public boolean isDownloaded;
    public boolean isPreloading;
    /**
     * sourceKey starts empty and videoModelVersion starts at -1, and neither constructor changes
     * them.
     */
    public String sourceKey = "";
    public int videoModelVersion = -1;
    public long toneId;

    public VideoModelCacheData(String bookId, String chapterId, long toneId, String cacheKey, AudioPlayInfoV2 videoModelData) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.toneId = toneId;
        this.videoModelData = videoModelData;
        this.constructTime = System.currentTimeMillis();
        // buildCacheKey is called only when cacheKey is null or empty and chapterId is non-empty.
        // A null or empty chapter skips the call.
        if ((cacheKey == null || cacheKey.length() == 0) && !(chapterId == null || chapterId.length() == 0)) {
            PlayPreloadUtils.buildCacheKey(chapterId, toneId);
        }
    }

    // Bits 2, 4 and 16 of mask reset chapterId, toneId and videoModelData to their defaults; cacheKey is always null.
    public VideoModelCacheData(String bookId, String chapterId, long toneId, String cacheKey, AudioPlayInfoV2 videoModelData, int mask) {
        // For example, mask 6 passes a null chapterId and tone 0 but keeps the given
        // videoModelData.
        this(bookId, (mask & 2) != 0 ? null : chapterId, (mask & 4) != 0 ? 0L : toneId, null, (mask & 16) != 0 ? null : videoModelData);
        int cacheKeyFlag = mask & 8;
    }

    // Local data always counts as playable; otherwise a non-empty video model is required.
    public final boolean hasPlayableModel() {
        boolean hasVideoModel;
        if (!this.isLocalData) {
            AudioPlayInfoV2 playInfo = this.videoModelData;
            String videoModel;
            hasVideoModel = playInfo != null && (videoModel = playInfo.videoModel) != null && videoModel.length() > 0;
        } else {
            // The model check is skipped here because the return ORs in isLocalData, which is
            // already true on this branch.
            hasVideoModel = false;
        }
        return hasVideoModel || this.isLocalData;
    }

    @Override
    public String toString() {
        // hasAddPreloadTask is always printed as false. retryCount, isDownloaded, isPreloading,
        // sourceKey and videoModelVersion are not printed.
        return "VideoModelCacheData(bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", toneId=" + this.toneId + ", constructTime=" + this.constructTime + ", hasAddPreloadTask=false, isLocalData=" + this.isLocalData + ", videoModelData=" + this.videoModelData + ")";
    }
}
