/*
 * Declares, with no implementation, what a download cache must offer: task infos looked up by int
 * id, file name or URL; each task's chunk list and chunk progress; its segments as a Long-keyed
 * map or as a list; and status transitions, several of which take the bytes done so far and return
 * a DownloadInfo.
 */
package download.cache.lru;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import lib.download.sdk.core.impl.segment.DownloadSegment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The download core's cache of task infos, their chunks and segments, and the status changes a task
 * goes through (LruDownloadCache keeps them in memory over a store).
 */
public abstract class DownloadCache {
    public abstract void addChunk(DownloadChunk chunk);

    public abstract void onChunkUpdated(DownloadChunk chunk);

    /**
     * A segment is addressed by task id, the index of its chunk, and its own index within that
     * chunk.
     */
    public abstract void onSegmentUpdated(int downloadId, int chunkIndex, int segmentIndex, int rangeUpdate);

    public abstract void onChunksLoaded(int id, List<DownloadChunk> chunks);

    public abstract List<DownloadChunk> getChunks(int downloadId);

    public abstract void removeChunkList(int downloadId);

    public abstract DownloadInfo getInfo(int downloadId);

    public abstract boolean replaceInfo(DownloadInfo info);

    public abstract boolean removeInfo(int downloadId);

    public abstract List<DownloadInfo> findByFileName(String name);

    public abstract List<DownloadInfo> findByUrl(String url);

    public abstract void addOrUpdate(DownloadInfo info);

    public abstract boolean removeAll(int downloadId);

    public abstract void putChunks(int downloadId, List<DownloadChunk> chunks);

    public abstract List<DownloadInfo> getAllInfos();

    public abstract List<String> listKeys();

    public abstract void replaceChunks(int downloadId, List<DownloadChunk> chunks);

    /**
     * markPrepared, markStarted, markCompleted, markWaitingWifi and setLastError take only the id;
     * the other status changes also pass curBytes.
     */
    public abstract DownloadInfo markPrepared(int downloadId);

    public abstract DownloadInfo markStarted(int downloadId);

    /**
     * Resuming also passes the etag and md5 along with the bytes reached.
     */
    public abstract DownloadInfo markResumed(int downloadId, long curBytes, String etag, String md5);

    public abstract DownloadInfo markCompleted(int downloadId);

    public abstract DownloadInfo markErrored(int downloadId, long curBytes);

    public abstract DownloadInfo setLastError(int downloadId, int error);

    public abstract DownloadInfo cancel(int downloadId, long curBytes);

    public abstract DownloadInfo pause(int downloadId, long curBytes);

    public abstract DownloadInfo restartDownload(int downloadId, long curBytes);

    /**
     * Chunk progress is keyed by the parent chunk's id; updateSubChunkProgress adds the child's id
     * under that parent.
     */
    public abstract void updateChunkProgress(int downloadId, int parentId, long curBytes);

    public abstract void updateSubChunkProgress(int downloadId, int childId, int parentId, long curBytes);

    public abstract DownloadInfo markWaitingWifi(int downloadId);

    public abstract void clearAll();

    public abstract void saveInfo(DownloadInfo info);

    public abstract List<DownloadInfo> queryByName(String name);

    public abstract HashMap<Integer, Integer> getUnreadMap();

    public abstract List<DownloadInfo> getInfoList();

    /**
     * Segments go in as a Long-keyed map per task id; getSegments returns that shape and
     * getSegmentList returns a List.
     */
    public abstract boolean putSegments(int downloadId, Map<Long, DownloadSegment> segmentList);

    public abstract Map<Long, DownloadSegment> getSegments(int downloadId);

    public abstract void removeSegments(int downloadId);

    public abstract List<DownloadSegment> getSegmentList(int downloadId);
}
