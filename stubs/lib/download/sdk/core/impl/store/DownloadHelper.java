// Stands in for the file downloader SDK's store helper (lib.download.sdk.core.impl.store), which no registry serves:
// the stand-in store lives in memory, so there is nothing to open before it is read.
package lib.download.sdk.core.impl.store;

public class DownloadHelper {
    public static void prepare() {
    }
}
