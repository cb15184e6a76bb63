/*
 * Declares an IService contract that is set up with a Context and answers lock questions either
 * per page or per chapter, where a chapter is given by both an id string and an index.
 */
package com.fenrivel.novel.advert.chapterlockadapi;

import android.content.Context;

import app.page.NavigationListener;
import app.page.PageController;
import app.page.PageListener;
import app.reader.core.ReaderContext;
import reader.page.data.PageData;

import com.bytedance.news.common.service.manager.IService;

public interface IChapterLockAdExhibitor extends IService {
    void enterAbTest();

    PageController getAdReaderBusiness(PageListener pageListener);

    NavigationListener getDataFlowListener(ReaderContext readerContext);

    void init(Context context);

    boolean isChapterLockPage(PageData pageData);

    /**
     * Both chapterId and chapterIndex are passed, so an implementation may use either.
     */
    boolean isChapterLocked(ReaderContext readerContext, String chapterId, int chapterIndex);
}
