/*
 * Turns a book id into a load result for the PrepareMonitor base and reports timing for the book
 * and catalog steps. findItem, loadItem and fetchItem turn their failures into ErrorResult values
 * with a numeric code or an IllegalArgumentException, rather than letting them propagate. loadItem
 * checks that the file exists and has an epub suffix. fetchItem looks up chapters in the reader
 * client's book store. onBindItem and onUnbindItem read per-book elapsed times and report them
 * under a success flag.
 */
package app.epub.book;

import android.util.Log;

import app.util2.AppUtils;
import app.share.util.ShareUtils;
import app.reader.api.ReaderStyle;
import app.reader.error.ReaderException;
import app.reader.error.ReaderRuntimeException;
import prepare.PrepareMonitor;
import chapter.BookData2;
import chapter.BookResult;
import chapter.CatalogResult;
import chapter.ChapterItem;
import chapter.ErrorResult;
import chapter.LoadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

public class BookFileProvider extends PrepareMonitor {
  @Override public LoadResult findItem(String bookId) {
    System.currentTimeMillis();
    try {
      new ArrayList<>();
      new LinkedHashMap<>();
      new LinkedHashMap<>();
      // Not implemented: always fails and ends in the error result below.
      throw null;
    } catch (Exception e) {
      // Reader runtime errors pass through unchanged; any other exception is wrapped with code
      // -1001 and its message.
      if (e instanceof ReaderRuntimeException) {
        return new ErrorResult(e);
      }
      return new ErrorResult(new ReaderRuntimeException(-1001, e.getMessage()));
    }
  }
  
  @Override public LoadResult loadItem(String bookId) {
    File file = new File((String) null);
    // A missing file gives error -1002 before any name parsing.
    if (!file.exists()) {
      return new ErrorResult(new ReaderException(-1002, "文件不存在"));
    }
    // The backward search starts at the name's last character; with no dot it returns -1, so the
    // suffix becomes the whole name. Example: "book.EPUB" gives index 4 and suffix "EPUB", which
    // matches "epub" because case is ignored.
    int index = StringsKt.lastIndexOf(file.getName(), ".", StringsKt.getLastIndex(file.getName()), false);
    boolean parsed = index < file.getName().length();
    if (parsed) {
      String name = file.getName();
      name = name.substring(index + 1);
      String suffix = name;
      if (kotlin.text.StringsKt.equals("epub", suffix, true)) {
        // Not implemented for epub files.
        throw null;
      }
    }
    // Names whose suffix is not epub, including names with no dot, end here with error -1003.
    return new ErrorResult(new ReaderException(-1003, "文件格式不匹配"));
  }
  
  @Override public LoadResult fetchItem(String chapterId) {
    // Chapters are keyed by id in the book data held by the reader client's book store.
    ChapterItem item = readerClient.bookStore.bookData.chapters.get(chapterId);
    if (item != null) {
      ShareUtils.logReaderDebug("DemoEpubBookProvider", AppUtils.concatTwo("get original content, href is ", item.getHref()));
      // Not implemented: fetching the original content.
      throw null;
    }
    // An unknown chapter id becomes an error result instead of an exception.
    return new ErrorResult(new IllegalArgumentException(AppUtils.concatTwo("can not find index data for id: ", chapterId)));
  }
  
  @Override public void onBindItem(BookData2 book, LoadResult result) {
    super.onBindItem(book, result);
    // The base class runs first; a null elapsed time means nothing is reported.
    Number duration = getBookElapsed(book.bookId);
    if (duration != null) {
      long elapsed = duration.longValue();
      // Only a successful BookResult counts as success; a failed result or any other result type
      // is reported as false under the same metric name.
      if (result.success && (result instanceof BookResult)) {
        readerClient.report.reportDuration("bdreader_book_file_parser_duration", true, elapsed);
      } else {
        readerClient.report.reportDuration("bdreader_book_file_parser_duration", false, elapsed);
      }
    }
  }
  
  @Override public void onUnbindItem(BookData2 book, LoadResult result) {
    super.onUnbindItem(book, result);
    // Same pattern as onBindItem, but for catalog timing, where only a successful CatalogResult
    // counts as success.
    Number duration = getCatalogElapsed(book.bookId);
    if (duration != null) {
      long elapsed = duration.longValue();
      if (result.success && (result instanceof CatalogResult)) {
        readerClient.report.reportDuration("reader_sdk_epub_load_catalog", true, elapsed);
      } else {
        readerClient.report.reportDuration("reader_sdk_epub_load_catalog", false, elapsed);
      }
    }
  }
  
  @Override public void onReset() {
    try {
      throw null;
    } catch (Exception e) {
      // In dark mode the stack trace goes to standard error; otherwise it goes to the reader error
      // log. The base reset runs in both cases.
      ReaderStyle style = readerClient.readerConfig;
      if (style.isDarkMode()) {
        e.printStackTrace();
      } else {
        ShareUtils.logReaderError(Log.getStackTraceString(e));
      }
      super.onReset();
    }
  }
  
  /**
   * Only subclasses or code in the same package can construct this; null is passed to the
   * PrepareMonitor constructor.
   */
  protected BookFileProvider() {
    super(null);
  }
}
