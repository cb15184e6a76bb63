// Stands in for the file downloader SDK's segment (lib.download.sdk.core.impl.segment), which no registry serves:
// one byte range of a download; the cache only keeps it by its start offset.
package lib.download.sdk.core.impl.segment;

public class DownloadSegment {
}
