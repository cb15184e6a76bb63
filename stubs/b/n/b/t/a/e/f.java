// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader, shortened b.n.b.t.a), which
// no registry serves: the process-wide table of download tasks by id and the threads that run them.
package b.n.b.t.a.e;

import b.n.b.t.a.d.b_2;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f {
    private static final f INSTANCE = new f();

    private final Map<Integer, p> running = new ConcurrentHashMap<>();
    private final Map<Integer, File> finished = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "downloader");
        thread.setDaemon(true);
        return thread;
    });

    public static f d() {
        return INSTANCE;
    }

    /** The running (or queued) task with this id, or null. */
    public p a(int id) {
        return running.get(id);
    }

    /** Drops the listener of task id; a task reports to one listener and leaves the table when it ends, so nothing is kept to drop. */
    public void e(int id, b_2 listener, b.n.b.t.a.b.g_2 type, boolean notify) {
    }

    /** The running task for url saving into dir, or null. */
    DownloadInfo find(String url, String dir) {
        for (p task : running.values()) {
            if (String.valueOf(url).equals(task.info.o) && String.valueOf(dir).equals(task.info.p)) {
                return task.info;
            }
        }
        return null;
    }

    /** Queues a task; a second start of a task already running under the same id is answered when that task ends. */
    public synchronized int start(DownloadInfo.b_2 builder, b_2 listener) {
        int id = (String.valueOf(builder.b_4) + "|" + builder.c + "|" + builder.a).hashCode() & 0x7fffffff;
        if (id == 0) {
            id = 1;
        }
        p old = running.get(id);
        if (old == null || !old.join(listener)) {
            p task = new p(builder.build(id), listener);
            running.put(id, task);
            finished.remove(id);
            executor.execute(task);
        }
        return id;
    }

    void remove(p task) {
        running.remove(task.info.id, task);
    }

    void finished(p task) {
        finished.put(task.info.id, new File(task.info.p, task.info.b_4));
    }

    File finishedFile(int id) {
        return finished.remove(id);
    }
}
