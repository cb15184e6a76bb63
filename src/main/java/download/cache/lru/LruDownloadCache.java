/*
 * Keeps download infos, chunk lists and segment maps in memory in front of a DownloadStore. Infos
 * sit in an access-ordered LinkedHashMap capped at DownloadSettings.maxCacheSize. An evicted id is
 * recorded in unreadMap, and getInfo goes back to the store only for ids found there, so a miss
 * for an id that was never cached returns null. Chunk lists and segment maps are read through: a
 * cache miss falls back to the store and caches the result. The state-changing methods fetch the
 * info through getInfo and modify that same object in place; each structure is guarded by
 * synchronizing on itself, and id 0 is never cached.
 */
package download.cache.lru;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import lib.download.sdk.core.impl.segment.DownloadSegment;
import lib.download.sdk.core.impl.settings.DownloadSettings;
import lib.download.sdk.core.impl.store.DownloadHelper;
import lib.download.sdk.core.impl.store.DownloadStore;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LruDownloadCache extends DownloadCache {
    /**
     * Chunk lists keyed by download id; the list stored here is the same object getChunks returns,
     * so addChunk appends to the cached list directly.
     */
    public final SparseArray<List<DownloadChunk>> lruChunkListMap = new SparseArray<>();
    /**
     * Segment maps keyed by download id; unlike chunk lists, an empty map loaded from the store is
     * cached as well.
     */
    public final SparseArray<Map<Long, DownloadSegment>> lruSegmentListMap = new SparseArray<>();
    /**
     * 未读列表：从lru中淘汰的id，再次读取时从store中加载
     */
    public final HashMap<Integer, Integer> unreadMap = new HashMap<>();
    public final List<DownloadInfo> infoList = new ArrayList<>();
    public DownloadStore store;

    /**
     * lru
     * 最近最少使用，淘汰
     */
    public final LinkedHashMap<Integer, DownloadInfo> lruInfoMap = new LinkedHashMap<Integer, DownloadInfo>(0, 0.75F, true) {
        // LinkedHashMap calls this after every put; with accessOrder true the eldest entry is the
        // one least recently read or written. Example with maxCacheSize 2: put 1, put 2, get 1,
        // put 3 leaves order 2,1,3 with size 3 > 2, so id 2 is dropped and added to unreadMap.
        @Override
        public boolean removeEldestEntry(Map.Entry<Integer, DownloadInfo> eldest) {
            //队首元素(最近最少使用的)
            if (size() > DownloadSettings.maxCacheSize) {
                Log.d("LruDownloadCache", "will delete eldest key=" + eldest.getKey());
                // Recording the id before it leaves the map is what lets getInfo reload it from
                // the store later.
                addToUnreadMap(eldest.getKey());
                return true;
            } else {
                Log.d("LruDownloadCache", "will add new to tail key=" + eldest.getKey());
                return false;
            }
        }
    };

    public LruDownloadCache(DownloadStore dbStore) {
        this.store = dbStore;
    }

    @Override
    public void addChunk(DownloadChunk chunk) {
        final int downloadId = chunk.b_4;
        // getChunks may load the list from the store, so the new chunk is appended after the
        // stored chunks rather than replacing them.
        List<DownloadChunk> chunkList = getChunks(downloadId);
        if (chunkList == null) {
            chunkList = new ArrayList<>();
            // The new list is cached before the chunk is added, so later getChunks calls return
            // this same list with the chunk in it; for id 0 cacheChunkList stores nothing.
            cacheChunkList(downloadId, chunkList);
        }
        chunkList.add(chunk);
    }

    @Override
    public void onChunkUpdated(DownloadChunk chunk) {
    }

    @Override
    public void onSegmentUpdated(final int downloadId, int chunkIndex, int segmentIndex, final int rangeUpdate) {
    }

    @Override
    public void onChunksLoaded(int id, List<DownloadChunk> chunks) {
    }

    /**
     * 优先从缓存中获取chunkList，若没有则从store中获取，同时缓存到内存中
     */
    @Override
    public List<DownloadChunk> getChunks(int downloadId) {
        List<DownloadChunk> chunkList = null;
        try {
            // Id 0 skips the cache lookup but still queries the store.
            if (downloadId != 0) {
                synchronized (lruChunkListMap) {
                    chunkList = lruChunkListMap.get(downloadId);
                }
            }
            if (chunkList != null) {
                return chunkList;
            }
            chunkList = store.getChunks(downloadId);
            // An empty list from the store is neither cached nor returned, so callers get null
            // just as when no chunks exist.
            if (chunkList != null && chunkList.size() > 0) {
                cacheChunkList(downloadId, chunkList);
                return chunkList;
            }
            return null;
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and the method falls through to return the
            // current value of chunkList.
            e.printStackTrace();
        }
        return chunkList;
    }

    public final void cacheChunkList(int downloadId, List<DownloadChunk> chunkList) {
        Log.d("LruDownloadCache", "addToLruChunkListMap+++++key=" + downloadId);
        // Because id 0 is never cached, every lookup for it reaches the store.
        if (downloadId == 0) {
            return;
        }
        synchronized (lruChunkListMap) {
            lruChunkListMap.put(downloadId, chunkList);
        }
    }

    @Override
    public void removeChunkList(int downloadId) {
        Log.d("LruDownloadCache", "removeFromLruChunkListMap+++++key=" + downloadId);
        if (downloadId == 0) {
            return;
        }
        synchronized (lruChunkListMap) {
            lruChunkListMap.remove(downloadId);
        }
    }

    /**
     * 优先从缓存中获取info，若没有且在未读列表中则从store中获取，同时缓存到内存中
     */
    @Override
    public DownloadInfo getInfo(int downloadId) {
        DownloadInfo info = null;
        try {
            // Reads also take the lock because get on an access-ordered LinkedHashMap moves the
            // entry to the tail, which changes the map.
            synchronized (lruInfoMap) {
                info = lruInfoMap.get(downloadId);
            }
            if (info != null) {
                return info;
            }
            boolean isInUnreadList = false;
            if (downloadId != 0) {
                synchronized (unreadMap) {
                    isInUnreadList = unreadMap.containsKey(downloadId);
                }
            }
            // A miss for an id not in unreadMap returns null without asking the store; only ids
            // evicted by removeEldestEntry are reloaded.
            if (!isInUnreadList) {
                return info;
            }
            info = store.getInfo(downloadId);
            if (info != null) {
                // Caching the reloaded info can in turn evict another entry into unreadMap.
                cacheInfo(downloadId, info);
            }
            // The unread mark is dropped even when the store returned null, so a second getInfo
            // for that id returns null without querying again.
            removeUnread(downloadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public final void cacheInfo(Integer downloadId, DownloadInfo info) {
        if (downloadId == 0) {
            return;
        }
        synchronized (lruInfoMap) {
            lruInfoMap.put(downloadId, info);
        }
    }

    @Override
    public boolean replaceInfo(DownloadInfo info) {
        boolean isExist = true;
        // A null info changes nothing and is reported as existing.
        if (info == null) {
            return true;
        }
        // The result is true when the id was cached or reloadable from unreadMap; getInfo may
        // reload an evicted entry from the store only for it to be overwritten on the next line.
        if (getInfo(info.z()) == null) {
            isExist = false;
        }
        cacheInfo(info.z(), info);
        // Once cached, the id is no longer evicted, so its unread mark must go.
        removeUnread(info.z());
        return isExist;
    }

    @Override
    public boolean removeInfo(int downloadId) {
        synchronized (lruInfoMap) {
            lruInfoMap.remove(downloadId);
        }
        // Dropping the unread mark keeps a later getInfo from reloading the removed info from the
        // store.
        removeUnread(downloadId);
        return true;
    }

    @Override
    public List<DownloadInfo> findByFileName(String name) {
        // Null or empty input returns null without querying the store.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return store.findByFileName(name);
    }

    @Override
    public List<DownloadInfo> findByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return store.findByUrl(url);
    }

    @Override
    public void addOrUpdate(DownloadInfo info) {
        // Delegates to replaceInfo and discards its existence result.
        replaceInfo(info);
    }

    @Override
    public boolean removeAll(int downloadId) {
        removeInfo(downloadId);
        removeChunkList(downloadId);
        removeSegments(downloadId);
        removeUnread(downloadId);
        return true;
    }

    @Override
    public void putChunks(final int downloadId, final List<DownloadChunk> chunks) {
        cacheChunkList(downloadId, chunks);
    }

    @Override
    public List<DownloadInfo> getAllInfos() {
        // Reads the store directly, not lruInfoMap.
        return store.getAllInfos();
    }

    @Override
    public List<String> listKeys() {
        DownloadHelper.prepare();
        return null;
    }

    @Override
    public void replaceChunks(int downloadId, List<DownloadChunk> chunks) {
        if (chunks == null) {
            return;
        }
        // The old cached list is dropped first so the given chunks replace it rather than being
        // appended to it.
        removeChunkList(downloadId);
        for (DownloadChunk chunk : chunks) {
            if (chunk == null) {
                continue;
            }
            addChunk(chunk);
            // When k() is true, every entry of the chunk's u list is added right after its parent,
            // producing one flat list.
            if (chunk.k()) {
                for (DownloadChunk subChunk : chunk.u) {
                    addChunk(subChunk);
                }
            }
        }
    }

    @Override
    public DownloadInfo markPrepared(int downloadId) {
        // Only infos in lruInfoMap or listed in unreadMap are found; the cached object is modified
        // in place and nothing here writes to the store.
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.u0(1);
        }
        return info;
    }

    @Override
    public DownloadInfo markStarted(int downloadId) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.u0(2);
        }
        return info;
    }

    @Override
    public DownloadInfo markResumed(int downloadId, long curBytes, String etag, String md5) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.n0 = curBytes;
            info.O = etag;
            // An existing b_4 value is kept; md5 fills it only when b_4 is empty and md5 is not.
            if (TextUtils.isEmpty(info.b_4) && !TextUtils.isEmpty(md5)) {
                info.b_4 = md5;
            }
            info.u0(3);
        }
        return info;
    }

    @Override
    public DownloadInfo markCompleted(int downloadId) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.u0(5);
            info.q0 = false;
        }
        return info;
    }

    @Override
    public DownloadInfo markErrored(int downloadId, long curBytes) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.l0(curBytes, false);
            info.u0(-1);
            info.q0 = false;
        }
        return info;
    }

    @Override
    public DownloadInfo setLastError(int downloadId, int error) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.l0 = error;
        }
        return info;
    }

    @Override
    public DownloadInfo cancel(int downloadId, long curBytes) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.l0(curBytes, false);
            info.u0(-3);
            info.q0 = false;
            info.r0 = false;
        }
        return info;
    }

    @Override
    public DownloadInfo pause(int downloadId, long curBytes) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.l0(curBytes, false);
            info.u0(-2);
        }
        return info;
    }

    @Override
    public DownloadInfo restartDownload(int downloadId, long curBytes) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.l0(curBytes, false);
            // l0 runs for every found info, but u0(4) is called only when F() is none of -3, -2,
            // -1, -7 and -4; for example F() of -2 is left unchanged, while F() of 0 becomes 4.
            if (info.F() != -3 && info.F() != -2) {
                boolean shouldDelete = (info.F() == -1 || info.F() == -7);
                if (!shouldDelete && info.F() != -4) {
                    info.u0(4);
                }
            }
        }
        return info;
    }

    @Override
    public void updateChunkProgress(int downloadId, int parentId, long curBytes) {
        List<DownloadChunk> chunks = getChunks(downloadId);
        if (chunks == null) {
            return;
        }
        for (DownloadChunk chunk : chunks) {
            // Only the first chunk whose r equals parentId is updated.
            if (chunk != null && chunk.r == parentId) {
                chunk.p(curBytes);
                break;
            }
        }
    }


    @Override
    public void updateSubChunkProgress(int downloadId, int childId, int parentId, long curBytes) {
        List<DownloadChunk> chunks = getChunks(downloadId);
        if (chunks == null) {
            return;
        }
        for (DownloadChunk chunk : chunks) {
            // The search stops at the first chunk matching parentId with k() true, whether or not
            // a sub-chunk with childId is found in it.
            if (chunk != null && chunk.r == parentId && chunk.k()) {
                if (chunk.u != null) {
                    for (DownloadChunk subChunk : chunk.u) {
                        if (subChunk != null && subChunk.r == childId) {
                            subChunk.p(curBytes);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public DownloadInfo markWaitingWifi(int downloadId) {
        DownloadInfo info = getInfo(downloadId);
        if (info != null) {
            info.u0(-7);
        }
        return info;
    }

    @Override
    public void clearAll() {
        // Each map is cleared under its own lock, one after another, so another thread can briefly
        // see some maps cleared and others not yet.
        synchronized (lruInfoMap) {
            lruInfoMap.clear();
        }
        synchronized (unreadMap) {
            unreadMap.clear();
        }
        synchronized (lruChunkListMap) {
            lruChunkListMap.clear();
        }
        synchronized (lruSegmentListMap) {
            lruSegmentListMap.clear();
        }
    }

    @Override
    public void saveInfo(DownloadInfo info) {
        // Like replaceInfo but with no existence check, so no store reload happens first.
        cacheInfo(info.z(), info);
        removeUnread(info.z());
    }

    @Override
    public List<DownloadInfo> queryByName(String name) {
        try {
            // Store exceptions are printed and null is returned.
            return store.queryByName(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public HashMap<Integer, Integer> getUnreadMap() {
        // Returns the live map, not a copy; code in this class reads and writes it only while
        // synchronized on it.
        return unreadMap;
    }

    @Override
    public List<DownloadInfo> getInfoList() {
        return infoList;
    }

    public final void removeUnread(Integer downloadId) {
        Log.d("LruDownloadCache", "removeFromUnreadMap+++++key=" + downloadId);
        // The Integer is unboxed for the comparison, and id 0 never has an unread mark because it
        // is never cached.
        if (downloadId == 0) {
            return;
        }
        synchronized (unreadMap) {
            unreadMap.remove(downloadId);
        }
    }

    private void addToUnreadMap(Integer downloadId) {
        Log.d("LruDownloadCache", "addToUnreadMap+++++key=" + downloadId);
        synchronized (unreadMap) {
            // Only the keys matter; the value stored is always 0.
            unreadMap.put(downloadId, 0);
        }
    }

    @Override
    public boolean putSegments(final int downloadId, final Map<Long, DownloadSegment> segmentList) {
        // The map is stored as given, id 0 is ignored, and the result is always true.
        cacheSegments(downloadId, segmentList);
        return true;
    }

    @Override
    public Map<Long, DownloadSegment> getSegments(int downloadId) {
        Map<Long, DownloadSegment> segmentList;
        synchronized (lruSegmentListMap) {
            segmentList = lruSegmentListMap.get(downloadId);
        }
        if (segmentList != null) {
            return segmentList;
        }
        segmentList = store.getSegments(downloadId);
        // Unlike getChunks, an empty map from the store is cached and returned; only null is
        // passed through as null.
        if (segmentList == null) {
            return null;
        }
        cacheSegments(downloadId, segmentList);
        return segmentList;
    }

    @Override
    public void removeSegments(int downloadId) {
        synchronized (lruSegmentListMap) {
            lruSegmentListMap.remove(downloadId);
        }
    }

    @Override
    public List<DownloadSegment> getSegmentList(int downloadId) {
        Map<Long, DownloadSegment> segmentList = getSegments(downloadId);
        if (segmentList == null) {
            return null;
        }
        // A new list is built from the values, so changing it does not touch the cached map;
        // element order follows the map's iteration order.
        return new ArrayList<>(segmentList.values());
    }

    public final void cacheSegments(int downloadId, Map<Long, DownloadSegment> segmentList) {
        Log.d("LruDownloadCache", "addToLruSegmentListMap+++++key=" + downloadId);
        if (downloadId == 0) {
            return;
        }
        synchronized (lruSegmentListMap) {
            lruSegmentListMap.put(downloadId, segmentList);
        }
    }
}
