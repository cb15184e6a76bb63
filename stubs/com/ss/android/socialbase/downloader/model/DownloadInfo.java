// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader.model), which no registry
// serves. One download task; the app's callbacks only pass it on, and its monitor reports read the
// fields below (under the names the app's code reads them by).
package com.ss.android.socialbase.downloader.model;

import org.json.JSONObject;

import java.util.List;

public class DownloadInfo {
    /** How a task waits before a retry, retries a bad byte range, or handles a forbidden url. */
    public enum Status {
        NONE,
        DELAY,
        DONE
    }

    public int id;
    public String b_4;              // name
    public String o;                // url
    public String p;                // save path
    public String s;                // extra
    public String H;                // package name
    public String I;                // md5
    public String X;                // task id
    public String Z;                // event page
    public String G0;               // head connection error
    public String i0;               // network quality
    public long s0;                 // download time
    public long t0;                 // real download time, ns
    public long n0;                 // total bytes
    public long curBytes;
    public long allConnectTime;
    public long N0;                 // throttle speed
    public int l0;                  // chunk count
    public int x;                   // retry count
    public int P;                   // current retry time
    public int retryTimeInTotal;
    public int j0;                  // current backup url index
    public int H0;                  // head status code
    public int[] a0;                // statuses to monitor
    public boolean r;               // only wifi
    public boolean z;               // force
    public boolean G;               // need https degrade
    public boolean v0;              // https degrade retry used
    public boolean u0;              // backup url used
    public boolean R;               // reuse first connection
    public boolean M;               // default http service backup
    public boolean U;               // independent process
    public boolean P0;              // add listener to same task
    public boolean e0;              // succeeded with the file already there
    public volatile boolean running; // still downloading
    public Status Q = Status.NONE;  // retry delay status
    public Status E0 = Status.NONE; // byte error retry status
    public Status S = Status.NONE;  // forbidden handler status
    public List<String> D;          // backup urls
    public List<String> D0;         // forbidden urls
    public JSONObject W0 = new JSONObject(); // db json
    // as the download core (download.cache.lru) reads them
    public String O;                // etag
    public int status;
    public boolean q0;              // first download not yet done
    public boolean r0;              // first success not yet reported

    /** The status (download.cache.lru: 1 prepare, 2 start, -1 failed, -2 paused, -3 done, -4 canceled, -7 waiting for Wi-Fi). */
    public int F() {
        return status;
    }

    public void u0(int status) {
        this.status = status;
    }

    /** Sets the bytes downloaded so far. */
    public void l0(long curBytes, boolean force) {
        this.curBytes = curBytes;
    }

    /** Whether the task is still downloading, so its file is not complete. */
    public boolean c() {
        return running;
    }

    public int z() {
        return id;
    }

    public long s() {
        return curBytes;
    }

    public long p() {
        return allConnectTime;
    }

    public int t() {
        return retryTimeInTotal;
    }

    public String L() {
        return b_4;
    }

    // reads the db json into W0
    public void k() {
    }

    /** What a new task is built from (b.n.b.t.a.j.c.l): url, save folder, file name, extra, retry count. */
    public static class b_2 {
        public String b_4;  // url
        public String c;    // save path
        public String a;    // name
        public String d;    // extra
        public int e;       // retry count
        // flags and a time limit the offline resource loader sets; not looked at here
        public boolean i;
        public boolean n;
        public long o;
        public boolean l;   // cdn negotiate

        public DownloadInfo build(int id) {
            DownloadInfo info = new DownloadInfo();
            info.id = id;
            info.o = b_4;
            info.p = c;
            info.b_4 = a;
            info.s = d;
            info.x = e;
            return info;
        }
    }
}
