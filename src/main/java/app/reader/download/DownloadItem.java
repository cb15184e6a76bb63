package app.reader.download;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下载信息实体类
 * 存储书籍下载的基本信息
 */
public final class DownloadItem {
	public final String bookId;
	public int state;
	public final int chapterCount;
	public final int priority;

	/**
	 * extra is not stored; state is the only field that can change after construction.
	 */
	public DownloadItem(String bookId, int extra, int state, int chapterCount, int priority) {
		Intrinsics.checkNotNullParameter(bookId, "bookId");

		this.bookId = bookId;
		this.state = state;
		this.chapterCount = chapterCount;
		this.priority = priority;
	}

	/** The download state, under the name the shelf reads it by. */
	public int getStatus() {
		return state;
	}

}
