// Stands in for the file downloader SDK's task store (lib.download.sdk.core.impl.store), which no registry serves:
// task infos, chunks and segments kept in memory (the SDK keeps them in its database).
package lib.download.sdk.core.impl.store;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import lib.download.sdk.core.impl.segment.DownloadSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadStore {
    public final Map<Integer, DownloadInfo> infos = new ConcurrentHashMap<>();
    public final Map<Integer, List<DownloadChunk>> chunks = new ConcurrentHashMap<>();
    public final Map<Integer, Map<Long, DownloadSegment>> segments = new ConcurrentHashMap<>();

    public DownloadInfo getInfo(int id) {
        return infos.get(id);
    }

    public List<DownloadChunk> getChunks(int id) {
        return chunks.get(id);
    }

    public Map<Long, DownloadSegment> getSegments(int id) {
        return segments.get(id);
    }

    public List<DownloadInfo> getAllInfos() {
        return new ArrayList<>(infos.values());
    }

    /** The infos whose file name (b_4) is name. */
    public List<DownloadInfo> findByFileName(String name) {
        List<DownloadInfo> found = new ArrayList<>();
        for (DownloadInfo info : infos.values()) {
            if (name.equals(info.b_4)) {
                found.add(info);
            }
        }
        return found;
    }

    public List<DownloadInfo> queryByName(String name) {
        return findByFileName(name);
    }

    /** The infos whose url (o) is url. */
    public List<DownloadInfo> findByUrl(String url) {
        List<DownloadInfo> found = new ArrayList<>();
        for (DownloadInfo info : infos.values()) {
            if (url.equals(info.o)) {
                found.add(info);
            }
        }
        return found;
    }
}
