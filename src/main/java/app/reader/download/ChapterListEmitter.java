/*
 * Emits all the store's download items as one Single result, or an error when the store returns
 * null.
 */
package app.reader.download;

import app.download.BookDownloaderBase;
import java.util.List;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

// 从存储中获取全部下载信息
public final class ChapterListEmitter<T> implements SingleOnSubscribe {
	public final BookDownloaderBase downloader;

	public ChapterListEmitter(BookDownloaderBase downloader) {
		this.downloader = downloader;
	}

	@Override
	public final void subscribe(SingleEmitter it) {
		Intrinsics.checkNotNullParameter(it, "it");
		List<DownloadItem> list = this.downloader.getStore().getAllBookInfos();
		// The error is a bare Throwable with no message, and onSuccess is then skipped.
		if (list == null) {
			Throwable error = new Throwable();
			it.onError(error);
		}

		if (list != null) {
			it.onSuccess(list);
		}
	}
}
