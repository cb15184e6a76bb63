package app.reader.download;

import com.fenrivel.novel.reader.data.ChapterInfo;
import java.io.File;
import java.util.List;

/**
 * 小说下载存储接口，定义下载数据的存储操作
 */
public interface BookStorage extends DownloadConfig {
	/**
	 * Get all downloaded books info.
	 */
	List<DownloadItem> getAllBookInfos();

	/**
	 * Get book info.
	 *
	 * @param id book id
	 */
	DownloadItem getBookInfo(String id);

	/**
	 * Get [count] download info instances.
	 *
	 * @param count count of items need to fetch
	 */
	List<DownloadItem> getChapterInfos(int count);

	/**
	 * Get chapter info.
	 */
	ChapterInfo getChapterInfo(String chapterId, String bookId, int readerType);

	/**
	 * Get chapter text's file.
	 *
	 * @param info chapter info instance
	 */
	File getChapterFile(ChapterInfo info, boolean onlyFirstCheck, int readerType);

	/**
	 * Delete book.
	 *
	 * @param bookId book id
	 */
	boolean deleteBook(String bookId);

	/**
	 * Deletes the book's cached (preloaded) chapter copies, as the catalog deleter asks after
	 * deleting the book.
	 */
	default boolean deleteBookCache(String bookId) {
		return deleteBook(bookId);
	}

	/**
	 * book is download finished
	 *
	 * @param bookId book id
	 */
	boolean isBookDownloaded(String bookId);

	/**
	 * 新章节下载完成
	 */
	boolean updateChapter(String bookId, String chapterId, int readerType);

	/**
	 * Get downloaded books
	 */
	List<String> getDownloadedBookIds();

	/**
	 * 缓存总大小
	 */
	long getCacheSize();

	/**
	 * Delete every downloaded book.
	 */
	default void clearAll() {
		List<DownloadItem> items = getAllBookInfos();
		if (items != null) {
			for (DownloadItem item : items) {
				deleteBook(item.bookId);
			}
		}
	}
}
