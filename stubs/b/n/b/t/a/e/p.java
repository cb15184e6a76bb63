// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader, shortened b.n.b.t.a), which
// no registry serves: one running download task. It fetches the url with OkHttp into the save folder
// (through a .tmp file, renamed when complete), retrying as many times as the task asks, and reports
// start, progress, pause, cancel, success and failure to its listener; a second start of the task while it
// runs is answered with the same end.
package b.n.b.t.a.e;

import b.n.b.t.a.d.b_2;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class p implements Runnable {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    final DownloadInfo info;
    final b_2 listener;
    private final List<b_2> ending = new ArrayList<>();
    private boolean ended;
    private volatile boolean paused;
    private volatile boolean canceled;
    private volatile boolean deleteOnCancel;

    p(DownloadInfo info, b_2 listener) {
        this.info = info;
        this.listener = listener;
        ending.add(listener);
    }

    /** Answers a second start's listener when this task ends; false once it has ended. */
    synchronized boolean join(b_2 other) {
        if (!ended) {
            ending.add(other);
        }
        return !ended;
    }

    private synchronized List<b_2> end() {
        ended = true;
        return ending;
    }

    /** Pauses the task with this id; what is downloaded so far is dropped. */
    public void I(int id) {
        if (id == info.id) {
            paused = true;
        }
    }

    void cancel(boolean deleteFile) {
        deleteOnCancel = deleteFile;
        canceled = true;
    }

    private File target() {
        return new File(info.p, info.b_4);
    }

    @Override
    public void run() {
        info.running = true;
        try {
            if (listener != null) {
                listener.b0(info);
            }
            BaseException failure = null;
            for (int attempt = 0; attempt <= Math.max(info.x, 0); attempt++) {
                info.P = attempt;
                try {
                    if (fetch()) {
                        failure = null;
                    }
                    break;
                } catch (IOException e) {
                    failure = new BaseException(1000, e);
                    if (paused || canceled) {
                        break;
                    }
                    if (attempt < info.x) {
                        info.retryTimeInTotal++;
                    }
                }
            }
            if (canceled) {
                File file = target();
                if (deleteOnCancel && file.exists()) {
                    file.delete();
                }
            } else if (!paused && failure == null) {
                f.d().finished(this);
            }
            for (b_2 each : end()) {
                if (each == null) {
                    continue;
                }
                if (canceled) {
                    each.E0(info);
                } else if (paused) {
                    each.S(info);
                } else if (failure != null) {
                    each.V(info, failure);
                } else {
                    each.O(info);
                }
            }
        } finally {
            info.running = false;
            f.d().remove(this);
        }
    }

    /** Downloads the url; false when stopped by a pause or cancel. */
    private boolean fetch() throws IOException {
        long start = System.currentTimeMillis();
        Request request = new Request.Builder().url(info.o).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + info.o);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("no body for " + info.o);
            }
            info.n0 = body.contentLength();
            info.curBytes = 0;
            File dir = new File(info.p);
            if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
                throw new IOException("can't make " + dir);
            }
            File tmp = new File(dir, info.b_4 + ".tmp");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (paused || canceled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    info.curBytes += read;
                    if (listener != null) {
                        listener.P(info);
                    }
                }
            }
            if (paused || canceled) {
                tmp.delete();
                return false;
            }
            File file = target();
            if (file.exists()) {
                file.delete();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("can't move " + tmp + " to " + file);
            }
            if (info.n0 <= 0) {
                info.n0 = info.curBytes;
            }
            info.s0 = System.currentTimeMillis() - start;
            return true;
        }
    }
}
