/*
 * Plain mutable row for one chapter, filled in by both list combiners. The defaults are empty
 * strings, index -1 and size -1, so an unfilled item can be told apart from a real one; selected
 * starts false.
 */
package comic.download.model;

import app.download.model.DownloadStatus;

public final class DownloadItem {
  // 章节Id
  public String chapterId;
  // 书籍id
  public String bookId;
  // 章节名字
  public String catalogName;
  // 章节编号
  public int index;
  // 章节下载状态
  public int state;
  // 章节缓存大小
  public long size;
  // 章节是否被选中
  public boolean selected;

  /**
   * 是否既未在下载中，也未下载完成
   * @return true/false
   */
  public final boolean isPending() {
    // Any state other than DOWNLOADING or COMPLETE counts as pending, including NOT_STARTED and
    // any value not listed.
    return this.state != DownloadStatus.DOWNLOADING.getValue() && this.state != DownloadStatus.COMPLETE.getValue();
  }

  public DownloadItem() {
    this.chapterId = "";
    this.bookId = "";
    this.catalogName = "";
    this.index = -1;
    this.size = -1L;
  }
}
