/*
 * Describes one file to fetch: the source URL, a target directory and file name, and an extra
 * string. These four are final and checked for null, while progress can change.
 */
package comic.download.model2;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {
    public final String extraString;
    public int progress;
    public final String saveDir;
    public final String saveName;
    public final String url;

    public DownloadTask(String url, String saveDir, String saveName, String extraString) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(saveDir, "saveDir");
        Intrinsics.checkNotNullParameter(saveName, "saveName");
        Intrinsics.checkNotNullParameter(extraString, "extraString");
        this.url = url;
        this.saveDir = saveDir;
        this.saveName = saveName;
        this.extraString = extraString;
        // Progress starts at -1 rather than the int default 0, so a new task can be told apart
        // from one that has reported 0.
        this.progress = -1;
    }
}
