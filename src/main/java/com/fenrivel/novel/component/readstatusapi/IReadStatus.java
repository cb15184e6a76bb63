/*
 * Declares a read-status service contract as an IService. Its methods are keyed by user, book,
 * chapter and day strings, and the counting methods return int.
 */
package com.fenrivel.novel.component.readstatusapi;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

public interface IReadStatus extends IService {
  void init(Context context);

  boolean isChapterRead(String userId, String bookId, String chapterId);

  void addDailyReadChapter(String userId, String bookId, String chapterId);

  void addDailyReadChapterCntForDid(String userId, String bookId, String chapterId);

  /**
   * The only adder that takes an explicit day string. removeDailyReadChapterCnt and
   * getDailyReadChapterCnt take a day and a bookId but no user.
   */
  void addDailyReadChapterCnt(String userId, String day, String bookId, String chapterId);

  void removeDailyReadChapterCnt(String day, String bookId);

  int getDailyReadChapterCntByDid(String userId);

  int getDailyReadChapterCnt(String day, String bookId);

  void removeAllChapterProtectRecordByDid(String userId);

  int getTotalReadChapterCntByDid(String userId);

  void removeReadChapter(String userId, String bookId, String chapterId);

  int getDailyReadChapterCount();
}
