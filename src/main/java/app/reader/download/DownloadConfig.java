package app.reader.download;

import com.fenrivel.novel.reader.data.ChapterInfo;
import java.io.File;

/**
 * The chapter-file part of the download storage, under the name the reader's chapter loading uses;
 * BookStorage (what IBookDownload.getDownloadConfig returns) is the full storage.
 */
public interface DownloadConfig {

	ChapterInfo getChapterInfo(String bookId, String chapterId, int readerType);

	File getChapterFile(ChapterInfo info, boolean onlyFirstCheck, int readerType);
}
