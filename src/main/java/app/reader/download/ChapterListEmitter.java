package app.reader.download;

import app.download.BookDownloaderBase;
import java.util.List;
import x.a.SingleEmitter;
import x.a.SingleOnSubscribe;
import z.x.c.Intrinsics;

// 从存储中获取全部下载信息
public final class ChapterListEmitter<T> implements SingleOnSubscribe {
	public final BookDownloaderBase downloader;

	public ChapterListEmitter(BookDownloaderBase downloader) {
		this.downloader = downloader;
	}

	@Override
	public final void subscribe(SingleEmitter it) {
		Intrinsics.g(it, "it");
		List<DownloadItem> list = this.downloader.getStore().getAllBookInfos();
		// A null list fails with a message-less error; any non-null list, even an empty one, is
		// emitted as success.
		if (list == null) {
			Throwable error = new Throwable();
			((x.a.g0.e.f.a.a_2) it).a(error);
		}

		if (list != null) {
			((x.a.g0.e.f.a.a_2) it).b(list);
		}
	}
}
