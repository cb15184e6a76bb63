/*
 * Holds a non-null downloader that the catalog and preload helpers reach through its public
 * downloader field.
 */
package app.reader.download;

import app.download.BookDownloaderBase;
import kotlin.jvm.internal.Intrinsics;

/**
 * 持有下载器，供目录读取和章节预加载使用
 */
public final class ChapterRepository {
	public final BookDownloaderBase downloader;

	public ChapterRepository(BookDownloaderBase mDownloader) {
		Intrinsics.checkNotNullParameter(mDownloader, "mDownloader");
		this.downloader = mDownloader;
	}
}
